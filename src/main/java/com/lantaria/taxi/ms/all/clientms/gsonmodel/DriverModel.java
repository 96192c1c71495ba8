/*
 * Realm-stored driver record with state, car model, colour, number, position, bearing and speed.
 * It is referenced by CurrentOrdersModel.driver. Gson maps state_id and id_driver onto the
 * annotated fields, and the others match by name. Getters and setters pass values through
 * unchanged.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class DriverModel extends RealmObject {
	@SerializedName("state_id")
	private int stateId;
	private String model;
	/**
	 * Speed is a double here, unlike the int speed in CurrentOrderDriversModels.
	 */
	private double speed;
	private String color;
	/**
	 * The JSON key id_driver lands here; it stays 0 when absent.
	 */
	@SerializedName("id_driver")
	private int idDriver;
	private int bearing;
	private double longitude;
	private String number;
	private double latitude;

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int stateId) {
		this.stateId = stateId;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public double getSpeed() {
		return speed;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getIdDriver() {
		return idDriver;
	}

	public void setIdDriver(int idDriver) {
		this.idDriver = idDriver;
	}

	public int getBearing() {
		return bearing;
	}

	public void setBearing(int bearing) {
		this.bearing = bearing;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
}
