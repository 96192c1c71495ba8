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
        Point p = new Point();
        // Accepts objects carrying either "id" or only "object_id". One of the two must exist, and
        // "id" wins when both do.
        if(jsonObject.has("id")) {
            p.setId(jsonObject.get("id").getAsInt());
        }else {
            p.setId(jsonObject.get("object_id").getAsInt());
        }

        // Unlike the id, these keys are all required, and a missing one throws.
        p.setCity(jsonObject.get("city_name").getAsString());
        p.setName_object(jsonObject.get("name").getAsString());
        p.setStreet(jsonObject.get("street").getAsString());
        p.setHouse(jsonObject.get("house").getAsString());
        p.setType_id(jsonObject.get("type").getAsInt());
        p.setLatitude(jsonObject.get("latitude").getAsDouble());
        p.setLongitude(jsonObject.get("longitude").getAsDouble());
        p.setPurpoise(jsonObject.get("purpoise").getAsString());
        if(jsonObject.has("street_id")){
            p.setStreet_id(jsonObject.get("street_id").getAsInt());
        }
        if (jsonObject.has("entrance")) {
            // Entrance is parsed as an int, so a non-numeric string such as "2a" throws
            // NumberFormatException. FavoriteAddressDeserializer keeps it as a string.
            p.setEntrance(jsonObject.get("entrance").getAsInt());
        }
        return p;
    }
}
