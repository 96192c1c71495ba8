/*
 * Realm-stored current order as Gson reads it from a reply. Scalar fields carry the order id,
 * state, class and price. The routes list and the driver object are nested Realm types
 * (RouteModel, DriverModel) that Gson builds along with the order. Annotated fields map snake_case
 * JSON keys to camelCase names; the rest keep their own names.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class CurrentOrdersModel extends RealmObject {
	private int id;
	@SerializedName("state_id")
	private int stateId;
	@SerializedName("class_id")
	private int classId;
	/**
	 * Price is a float here; FinishedOrderModel holds it as a double.
	 */
	private float price;
	/**
	 * Ordered route points of this order; null if the reply had no routes key.
	 */
	private RealmList<RouteModel> routes;
	/**
	 * The timestamp is kept as the raw string from the reply and is not parsed here.
	 */
	@SerializedName("date_time")
	private String dateTime;
	/**
	 * Nested driver object; it stays null when the reply carries no driver key.
	 */
	private DriverModel driver;
	@SerializedName("state_text")
	private String stateText;
	@SerializedName("class_name")
	private String className;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int stateId) {
		this.stateId = stateId;
	}

	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public RealmList<RouteModel> getRoutes() {
		return routes;
	}

	public void setRoutes(RealmList<RouteModel> routes) {
		this.routes = routes;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public DriverModel getDriver() {
		return driver;
	}

	public void setDriver(DriverModel driver) {
		this.driver = driver;
	}

	public String getStateText() {
		return stateText;
	}

	public void setStateText(String stateText) {
		this.stateText = stateText;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
