/*
 * Serializes an Order into a JSON object, merging the order's fields with the id, token and city
 * of the first UserModel stored in Realm. Features and route points become arrays, added only when
 * non-empty, and the scalar properties follow. The Realm instance opened at the start is closed
 * just before returning.
 */
package com.lantaria.taxi.ms.all.clientms.json;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.taxi.Order;
import com.lantaria.taxi.ms.all.clientms.taxi.OrdersPoint;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.Map;

public class OrderSerializer implements JsonSerializer<Order> {
    @Override
    public JsonElement serialize(Order src, Type typeOfSrc, JsonSerializationContext context) {
        Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
        // The user's properties are all read below while this Realm instance is still open, before
        // close is called.
        UserModel user = realm.where(UserModel.class).findFirst();

        JsonObject order = new JsonObject();
        if(src.getFeatureList().size() > 0) {
            JsonObject feature;
            JsonArray features = new JsonArray();
            order.add("features", features);
            for (Integer featureId : src.getFeatureList()) {
                feature = new JsonObject();
                // Each integer in the feature list becomes an object with a single value_feature
                // property. For example, the list [3, 7] gives
                // [{value_feature:3},{value_feature:7}].
                feature.addProperty("value_feature", featureId);
                features.add(feature);
            }
        }

        //if points aren't empty
        if (src.getPointsOfOrder().size() > 0) {
            //for routes
            JsonObject route;
            JsonArray routes = new JsonArray();
            order.add("routes", routes);

            for (Map.Entry<Integer, OrdersPoint> entryRoutes : src.getPointsOfOrder().entrySet()) {
                route = new JsonObject();
                //add and set point
                route.addProperty("object_id", entryRoutes.getValue().getObject_id());
                // A missing entrance is sent as an empty string and a null map key as number 0, so
                // both keys appear in every route.
                route.addProperty("entrance", entryRoutes.getValue().getEntrance() == null ? "" : entryRoutes.getValue().getEntrance());
                route.addProperty("number", (entryRoutes.getKey() == null ? 0 : entryRoutes.getKey()));
                route.addProperty("comment", entryRoutes.getValue().getComment());
                routes.add(route);
            }
        }

            order.addProperty("user_id", user.getId());
            order.addProperty("order_id", src.getOrder_id());
            order.addProperty("user_token", user.getUser_tokern());
            order.addProperty("class_id", src.getClass_taxi());
            order.addProperty("start_at", src.getWhen());
            // The order-level comment is always empty, while each point's own comment travels
            // inside routes.
            order.addProperty("comment", "");
            order.addProperty("is_vip",src.getVip());
            order.addProperty("city_id", user.getCityIndex());

        realm.close();
        return order;
    }
}
