/*
 * Gson deserializer that builds a Driver from a JSON object by reading each field by name and
 * setting it on a new Driver.
 */
package com.lantaria.taxi.ms.all.clientms.adapters;

import com.lantaria.taxi.ms.all.clientms.taxi.Driver;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DriverDeserializer implements JsonDeserializer<Driver> {

	public Driver deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		// The input must be a JSON object, or getAsJsonObject throws. Every key read below is
		// required: a missing key makes get return null, and the following getAs call then throws.
		JsonObject jsonObject = json.getAsJsonObject();

		Driver driver = new Driver();
		driver.setState_id(jsonObject.get("state_id").getAsInt());
		driver.setColor(jsonObject.get("color").getAsString());

		driver.setId_driver(jsonObject.get("id_driver").getAsInt());
		driver.setLatitude(jsonObject.get("latitude").getAsDouble());
		driver.setLongitude(jsonObject.get("longitude").getAsDouble());
		driver.setModel(jsonObject.get("model").getAsString());
		driver.setNumber(jsonObject.get("number").getAsString());
		driver.setBearing(jsonObject.get("bearing").getAsFloat());
		driver.setSpeed(jsonObject.get("speed").getAsFloat());
		return driver;
	}

}
