/*
 * Realm-stored favourite address as the server returns it. It carries a display name, object_id,
 * street and house with their ids, city, type, coordinates, entrance, purpoise and comment. No
 * field is annotated, so under Gson's default naming each field name is also the JSON key,
 * snake_case ones included. All members are plain accessors that neither validate nor transform
 * values.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import io.realm.RealmObject;

public class FavoriteModel extends RealmObject {
	private int id;
	private String name;
	/**
	 * Reads the JSON key object_id as is; it stays 0 when absent.
	 */
	private int object_id;
	private String street;
	private String house;
	private int type;
	private double latitude;
	private double longitude;
	/**
	 * Entrance is an int here, whereas RouteModel and FavoriteAddress keep it as a String.
	 */
	private int entrance;
	/**
	 * Street and city ids are numeric keys next to their display texts street and city_name;
	 * missing ids stay 0.
	 */
	private int street_id;
	private int city_id;
	private String city_name;
	private String purpoise;
	private String comment;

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

	public int getObject_id() {
		return object_id;
	}

	public void setObject_id(int object_id) {
		this.object_id = object_id;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getHouse() {
		return house;
	}

	public void setHouse(String house) {
		this.house = house;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public int getEntrance() {
		return entrance;
	}

	public void setEntrance(int entrance) {
		this.entrance = entrance;
	}

	public int getStreet_id() {
		return street_id;
	}

	public void setStreet_id(int street_id) {
		this.street_id = street_id;
	}

	public int getCity_id() {
		return city_id;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getPurpoise() {
		return purpoise;
	}

	public void setPurpoise(String purpoise) {
		this.purpoise = purpoise;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
