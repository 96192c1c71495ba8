/*
 * Realm-stored finished order as Gson reads it. It has an id, price, class, timestamp, state and
 * the ordered route points. Unlike CurrentOrdersModel, it has no driver object. Annotated fields
 * map snake_case JSON keys onto camelCase names.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class FinishedOrderModel extends RealmObject {
	private int id;
	/**
	 * Price is a double here; CurrentOrdersModel holds it as a float.
	 */
	private double price;
	@SerializedName("class_id")
	private int classId;
	@SerializedName("class_name")
	private String className;
	/**
	 * The date_time value is kept as the raw string and not parsed.
	 */
	@SerializedName("date_time")
	private String dateTime;
	@SerializedName("state_text")
	private String stateText;
	@SerializedName("state_id")
	private int stateId;
	/**
	 * Route points reuse RouteModel; this is null when the reply has no routes key.
	 */
	private RealmList<RouteModel> routes;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getStateText() {
		return stateText;
	}

	public void setStateText(String stateText) {
		this.stateText = stateText;
	}

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int stateId) {
		this.stateId = stateId;
	}

	public RealmList<RouteModel> getRoutes() {
		return routes;
	}

	public void setRoutes(RealmList<RouteModel> routes) {
		this.routes = routes;
	}
}
