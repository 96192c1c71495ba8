/*
 * Builds a ClassTaxi from one JSON object by reading its name, class id and hourly flag. All three
 * keys are required, because a missing key makes get return null and the getter call on it throws.
 */
package com.lantaria.taxi.ms.all.clientms.json;

import com.lantaria.taxi.ms.all.clientms.taxi.ClassTaxi;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ClassTaxiDeserializer implements JsonDeserializer<ClassTaxi> {
    @Override
    public ClassTaxi deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();

        ClassTaxi classTaxi = new ClassTaxi();
        classTaxi.setNameClass(jsonObject.get("name").getAsString());
        classTaxi.setValue_class_taxi(jsonObject.get("class_id").getAsInt());
        // Any nonzero value counts as hourly, so 1 or 2 give true and only 0 gives false.
        boolean isHourly = jsonObject.get("hourly_work").getAsInt() != 0;
        classTaxi.setHourly_work(isHourly);
        return classTaxi;
    }
}
