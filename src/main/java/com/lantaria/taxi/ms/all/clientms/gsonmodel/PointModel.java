/*
 * Realm-stored address point with an id, display name, type, street and street_id, house,
 * city_name, coordinates and purpoise. It has no entrance, object_id or comment, which
 * FavoriteModel has. No field is annotated, so Gson matches JSON keys to field names as written.
 * Accessors pass values through unchanged.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import io.realm.RealmObject;

public class PointModel extends RealmObject {
	private int id;
	private String name;
	private int type;
	private String street;
	/**
	 * The numeric street id sits beside the street text; it stays 0 when absent.
	 */
	private int street_id;
	private String house;
	private String city_name;
	/**
	 * Coordinates default to 0.0 if the reply omits them.
	 */
	private double latitude;
	private double longitude;
	private String purpoise;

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

	public int getStreet_id() {
		return street_id;
	}

	public void setStreet_id(int street_id) {
		this.street_id = street_id;
	}

	public String getHouse() {
		return house;
	}

	public void setHouse(String house) {
		this.house = house;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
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

	public String getPurpoise() {
		return purpoise;
	}

	public void setPurpoise(String purpoise) {
		this.purpoise = purpoise;
	}
}
