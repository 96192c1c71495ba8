/*
 * Turns one JSON object into a FavoriteAddress by copying its identifiers, address text, type,
 * coordinates and purpoise, and then three fields that may be absent. Keys are read directly, so
 * every field before the optional block must be present, or the getter on the null result throws.
 * Numbers that arrive as strings are parsed by Gson's primitive getters.
 */
package com.lantaria.taxi.ms.all.clientms.json;

import com.lantaria.taxi.ms.all.clientms.taxi.FavoriteAddress;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class FavoriteAddressDeserializer implements JsonDeserializer<FavoriteAddress> {
    @Override
    public FavoriteAddress deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();
        FavoriteAddress favoriteAddress = new FavoriteAddress();
        // The JSON key is plain id, and it is stored through the favoriteaddress_id setter.
        favoriteAddress.setFavoriteaddress_id(jsonObject.get("id").getAsInt());
        favoriteAddress.setObject_id(jsonObject.get("object_id").getAsInt());
        favoriteAddress.setCity_name(jsonObject.get("city_name").getAsString());
        favoriteAddress.setName(jsonObject.get("name").getAsString());
        favoriteAddress.setStreet(jsonObject.get("street").getAsString());
        favoriteAddress.setHouse(jsonObject.get("house").getAsString());
        favoriteAddress.setType(jsonObject.get("type").getAsInt());
        favoriteAddress.setLatitude(jsonObject.get("latitude").getAsDouble());
        favoriteAddress.setLongitude(jsonObject.get("longitude").getAsDouble());
        favoriteAddress.setPurpoise(jsonObject.get("purpoise").getAsString());
        // street_id, entrance and comment are set only when present, so the object's own defaults
        // stay otherwise. Unlike in the point deserializer, entrance is kept as a string here.
        if(jsonObject.has("street_id")){
            favoriteAddress.setStreet_id(jsonObject.get("street_id").getAsInt());
        }
        if (jsonObject.has("entrance")) {
            favoriteAddress.setEntrance(jsonObject.get("entrance").getAsString());
        }
        if(jsonObject.has("comment")){
            favoriteAddress.setComment(jsonObject.get("comment").getAsString());
        }

        return favoriteAddress;
    }
}
