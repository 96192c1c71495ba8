package com.lantaria.taxi.ms.all.clientms.gsonmodel;

// Статус ответа сервера: "OK", "WAIT" или "BAD"
public class StatusModel {
	/**
	 * Gson fills this from the JSON field "message" by reflection; no setter is needed.
	 */
	private String message;
}
