/*
 * Realm-persisted taxi class record holding an id, a name, a class_id and an hourly_work number.
 * Each is read and written through a plain getter and setter pair with no checks or defaults
 * beyond Java's zero and null.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import io.realm.RealmObject;

public class ClassTaxiModel extends RealmObject {
	private int id;
	private String name;
	private int class_id;
	private int hourly_work;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getClass_id() {
		return class_id;
	}

	public void setClass_id(int class_id) {
		this.class_id = class_id;
	}

	public int getHourly_work() {
		return hourly_work;
	}

	public void setHourly_work(int hourly_work) {
		this.hourly_work = hourly_work;
	}
}
