/*
 * Realm-stored point of an order route, used as the element type of the routes lists in current
 * and finished orders. It holds the point's type, its sequence number, street and house with
 * street id, entrance, coordinates, object id, city, purpoise and name. Three snake_case keys
 * (street_id, object_id, city_name) map through annotations; the other fields match by their own
 * names. Accessors perform no checks.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RouteModel extends RealmObject {
	private int type;
	private String street;
	/**
	 * The JSON key street_id lands here; it stays 0 when absent.
	 */
	@SerializedName("street_id")
	private int streetId;
	private String house;
	/**
	 * Entrance is a String here, so non-numeric values survive, unlike FavoriteModel's int
	 * entrance.
	 */
	private String entrance;
	/**
	 * A number per point, separate from the type field.
	 */
	private int number;
	private double latitude;
	private double longitude;
	/**
	 * The JSON key object_id lands here.
	 */
	@SerializedName("object_id")
	private int objectId;
	/**
	 * The JSON key city_name lands here.
	 */
	@SerializedName("city_name")
	private String cityName;
	private String purpoise;
	private String name;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public int getStreetId() {
		return streetId;
	}

	public void setStreetId(int streetId) {
		this.streetId = streetId;
	}

	public String getHouse() {
		return house;
	}

	public void setHouse(String house) {
		this.house = house;
	}

	public String getEntrance() {
		return entrance;
	}

	public void setEntrance(String entrance) {
		this.entrance = entrance;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getPurpoise() {
		return purpoise;
	}

	public void setPurpoise(String purpoise) {
		this.purpoise = purpoise;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
