/*
 * Favourite address object filled entirely through its setters. It carries an id, object_id, city,
 * name, street, house, type, coordinates, purpoise, street_id, entrance and comment. The code
 * shows no getters, so the values are read only by code that uses reflection or direct field
 * access.
 */
package com.lantaria.taxi.ms.all.clientms.taxi;

/**
 * Избранный адрес (разбирается FavoriteAddressDeserializer).
 */
public class FavoriteAddress {
	/**
	 * Favourite id, kept under its own field name distinct from object_id.
	 */
	private int favoriteaddress_id;
	private int object_id;
	private String city_name;
	private String name;
	private String street;
	private String house;
	private int type;
	private double latitude;
	private double longitude;
	private String purpoise;
	private int street_id;
	/**
	 * Entrance is a String here, while FavoriteModel stores it as an int.
	 */
	private String entrance;
	private String comment;

	public void setFavoriteaddress_id(int favoriteaddress_id) {
		this.favoriteaddress_id = favoriteaddress_id;
	}

	public void setObject_id(int object_id) {
		this.object_id = object_id;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setHouse(String house) {
		this.house = house;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setPurpoise(String purpoise) {
		this.purpoise = purpoise;
	}

	public void setStreet_id(int street_id) {
		this.street_id = street_id;
	}

	public void setEntrance(String entrance) {
		this.entrance = entrance;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
