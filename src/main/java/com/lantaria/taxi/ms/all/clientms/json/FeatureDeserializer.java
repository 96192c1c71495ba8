/*
 * Maps one JSON object to a Feature with its name, numeric value, bin and the class id it belongs
 * to. All four keys are required.
 */
package com.lantaria.taxi.ms.all.clientms.json;

import com.lantaria.taxi.ms.all.clientms.taxi.Feature;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class FeatureDeserializer implements JsonDeserializer<Feature> {

        @Override
        public Feature deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            Feature feature = new Feature();
            feature.setName_feature(jsonObject.get("name").getAsString());
            feature.setValue_feature(jsonObject.get("value").getAsInt());
            feature.setBin(jsonObject.get("bin").getAsInt());
            // class_id ties the feature to a taxi class, and it is the same key that
            // ClassTaxiDeserializer reads into its class value.
            feature.setClass_value(jsonObject.get("class_id").getAsInt());
            return feature;
        }

}
