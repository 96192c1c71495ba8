/*
 * Route point of an order, combining address text, object id, type, sequence number and
 * coordinates. Its main logic is getStreetName, which chooses the display text from type and
 * comment. Street and house start as empty strings so that the string joining has no null to
 * handle unless a setter passes one.
 */
package com.lantaria.taxi.ms.all.clientms.taxi;

/**
 * Точка маршрута заказа (ключ в Order.pointsOfOrder - её номер).
 */
public class OrdersPoint {
	private String street = "";
	private String house = "";
	private String entrance;
	private String comment;
	private int object_id;
	private int type;
	private int number;
	private double latitude;
	private double longitude;

	// для объектов (типы 2 и 5) название хранится в комментарии
	public String getStreetName() {
		// Example: type 5 with comment "Airport" returns "Airport"; type 5 with a null comment
		// falls through to the street text.
		if ((type == 2 || type == 5) && comment != null) {
			return comment;
		}
		// House must not be null here. Street "Lenin" with house "5" gives "Lenin, 5", and an
		// empty house gives just "Lenin".
		return house.length() > 0 ? street.concat(", ").concat(house) : street;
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

	public String getEntrance() {
		return entrance;
	}

	public void setEntrance(String entrance) {
		this.entrance = entrance;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getObject_id() {
		return object_id;
	}

	public void setObject_id(int object_id) {
		this.object_id = object_id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
