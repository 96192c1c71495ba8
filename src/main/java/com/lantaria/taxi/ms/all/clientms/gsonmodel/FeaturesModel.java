package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import io.realm.RealmObject;

// Дополнительная услуга заказа (первичный ключ id)
public class FeaturesModel extends RealmObject {
	private int id;
	private String name;
	private int value;
	private int bin;
	private int class_id;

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

	public int getBin() {
		return bin;
	}

	public void setBin(int bin) {
		this.bin = bin;
	}

	public int getClass_id() {
		return class_id;
	}

	public void setClass_id(int class_id) {
		this.class_id = class_id;
	}
}
