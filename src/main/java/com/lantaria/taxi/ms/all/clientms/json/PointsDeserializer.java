/*
 * Builds a Point from one JSON object describing a place: its identifier, city, name, street,
 * house, type, coordinates and purpoise, plus the optional street_id and entrance. Required keys
 * that are missing make the getter call on null throw.
 */
package com.lantaria.taxi.ms.all.clientms.json;

import com.lantaria.taxi.ms.all.clientms.taxi.Point;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PointsDeserializer implements JsonDeserializer<Point> {

    @Override
    public Point deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        //open element
        JsonObject jsonObject = json.getAsJsonObject();
        Point point = new Point();
        // Accepts either id or object_id, preferring id. If neither exists, get returns null and
        // the call fails.
        if(jsonObject.has("id")) {
            point.setId(jsonObject.get("id").getAsInt());
        }else {
            point.setId(jsonObject.get("object_id").getAsInt());
        }

        point.setCity(jsonObject.get("city_name").getAsString());
        point.setName_object(jsonObject.get("name").getAsString());
        point.setStreet(jsonObject.get("street").getAsString());
        point.setHouse(jsonObject.get("house").getAsString());
        point.setType_id(jsonObject.get("type").getAsInt());
        point.setLatitude(jsonObject.get("latitude").getAsDouble());
        point.setLongitude(jsonObject.get("longitude").getAsDouble());
        point.setPurpoise(jsonObject.get("purpoise").getAsString());
        if(jsonObject.has("street_id")){
            point.setStreet_id(jsonObject.get("street_id").getAsInt());
        }
        if (jsonObject.has("entrance")) {
            // entrance is read as an int here, so a non-numeric string throws
            // NumberFormatException.
            point.setEntrance(jsonObject.get("entrance").getAsInt());
        }
        return point;
    }
}
