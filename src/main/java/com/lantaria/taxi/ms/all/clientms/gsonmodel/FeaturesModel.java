/*
 * Realm-stored order feature with an id, a display name and an int value. Each is exposed through
 * an unchecked getter and setter pair.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import io.realm.RealmObject;

// Дополнительная услуга заказа (первичный ключ id)
public class FeaturesModel extends RealmObject {
	private int id;
	private String name;
	private int value;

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

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
