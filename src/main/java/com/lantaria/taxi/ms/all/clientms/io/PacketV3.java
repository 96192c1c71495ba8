/*
 * Builds one HTTP request for a passenger backend from a numeric request type and, optionally, a
 * "!"-separated parameter string or a ready JsonObject. Each constructor stores its inputs and
 * calls GenerateMessage, which picks the endpoint path, fills a name-to-value map from the
 * parameters by position, and turns a non-empty map into the JSON body. Callers then read the full
 * URL, a cached UTF-8 body entity, an optional Base64 signature or a copy of the map. The entity
 * and signature are built lazily on first request, under a lock on the instance, and reused
 * afterwards.
 */
package com.lantaria.taxi.ms.all.clientms.io;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class PacketV3 implements Packet {
    private static String TAG = PacketV3.class.getName();

    protected int type = 0;
    protected String[] params = null;
    protected String text = null;

    private HttpEntity entity;
    /**
     * Base address of the backend; getURL and toString join it with endUrl without any separator.
     */
    private String url = "https://sandbox.cab-backend.example";
    /**
     * Replaced by the path chosen in GenerateMessage, which then always appends "?debug", so type
     * 5 yields "/passenger/new/order?debug" and an unknown type yields "/?debug".
     */
    private String endUrl = "/";
    /**
     * Raw signature bytes cached by getSign; encoded to Base64 only when read.
     */
    private byte[] sign = null;
    /**
     * Either the object given to the constructor or the JSON form of urlParams; it is the source
     * of the request body.
     */
    private JsonObject jsonObject = null;
    private Map<String,String> urlParams = null;
    private String contentType = "text/plain";

    public PacketV3(int type) {
        this.type = type;
        this.urlParams = new HashMap<>();
        // params is still null here, so any type that reads params[0] fails inside GenerateMessage
        // and is only logged; types 5, 1000, -1, 2 and 4 read no parameters.
        GenerateMessage(this.type, this.params);
    }

    public PacketV3(int type, JsonObject jsObject) {
        this.type = type;
        this.jsonObject = jsObject;
        this.urlParams = new HashMap<>();
        // GenerateMessage replaces the supplied object whenever it puts at least one map entry, so
        // the given JSON survives only for types that add none, such as 5 or an unknown type.
        GenerateMessage(this.type, this.params);
    }

    public PacketV3(int type, String params) {
        this.type = type;
        this.urlParams = new HashMap<>();
        if(params!=null){
            // Splits by position, e.g. "1!tok!42!7!3" for type 8 gives city_id=1, user_token=tok,
            // user_id=42, order_id=7, feature_id=3. String.split drops trailing empty parts, so
            // "1!a!!" yields only two elements.
            this.params = params.split("!");
        }
        GenerateMessage(this.type, this.params);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getParamString(){
        return null;
    }

    @Override
    public String getSign() {
        // Checked again inside the lock so that two threads arriving together do not both compute
        // the sign; nothing is computed while there is no JSON body.
        if(sign == null) {
            synchronized(this) {
                if (sign == null && jsonObject != null) {
                    sign = generateSign();
                }
            }
        }
        // NO_WRAP keeps the encoded signature on one line; with generateSign returning null here,
        // the result stays null unless a subclass overrides it.
        return (sign != null)?Base64.encodeToString(sign, Base64.NO_WRAP): null;
    }

    @Override
    public byte[] generateSign() {
        return null;
    }

    @Override
    public String getURL() {
        // The result includes the "?debug" suffix added to endUrl.
        return url.concat(endUrl);
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    protected void GenerateMessage(int type, String[] params) {

        // Missing or short params fail inside the try and are only logged
        try {
            // Each case sets the path and copies parameters by fixed position, and the order
            // differs between types, e.g. type 8 reads the token before the user id while type 12
            // reads the user id first. An unknown type leaves the map empty and the path "/".
            switch(type) {
                case 8:
                    endUrl= "/passenger/publish/order";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_token", params[1]);
                    urlParams.put("user_id", params[2]);
                    urlParams.put("order_id", params[3]);
                    urlParams.put("feature_id", params[4]);
                    break;

                case 12:
                    endUrl= "/passenger/reject/order";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("order_id", params[3]);
                    break;

                case 19:
                    endUrl= "/passenger/get/my/old/orders";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("lang", params[3]);
                    break;

                case 24:
                    endUrl= "/passenger/my/old/orders/del";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("order_id", params[3]);
                    break;

                case 26:
                    endUrl= "/passenger/get/review/for/order";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("order_id", params[3]);
                    break;

                case 25:
                    endUrl= "/passenger/send/review/for/order";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("order_id", params[3]);
                    urlParams.put("balls", params[4]);
                    urlParams.put("review", params[5]);
                    break;

                case 9:
                    endUrl= "/passenger/send/reviews";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("theme", params[3]);
                    urlParams.put("request", params[4]);
                    break;

                case 10:
                    endUrl= "/passenger/get/my/current/orders";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("lang", params[3]);
                    break;

                case 15:
                    endUrl= "/passenger/get/all/class/taxi/from/city";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("lang", params[3]);
                    break;

                case 17:
                    endUrl= "/passenger/get/all/features/from/city";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("lang", params[3]);
                    break;

                case 23:
                    endUrl= "/passenger/get/driver/for/current/order";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("order_id", params[3]);
                    break;

                // The new-order request sends no map entries, so its body comes only from the
                // JsonObject given to the constructor.
                case 5:
                    endUrl= "/passenger/new/order";
                    break;

                case 13:
                    endUrl= "/passenger/set/push/information";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("registration_id", params[2]);
                    urlParams.put("device", params[3]);
                    urlParams.put("user_token", params[4]);
                    break;

                // No path is set for this type, so the request goes to the base address with
                // "/?debug"; the body carries the "do" code and a fixed city of "1".
                case 11:
                    urlParams.put("do", Integer.toString(type));
                    urlParams.put("city", "1");
                    urlParams.put("user_id", params[0]);
                    urlParams.put("order_id", params[1]);
                    urlParams.put("name_feature", params[2]);
                    urlParams.put("value_feature", params[3]);
                    break;

                case 1000:
                    endUrl= "/passenger/get/all/cities";
                    urlParams.put("city_id", "1");
                    break;

                case 7:
                    endUrl= "/passenger/get/street/manual";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("input", params[3]);
                    // The street id is an optional fifth part; four parts are enough.
                    if(params.length >= 5) {
                        urlParams.put("street_id", params[4]);
                    }
                    break;

                case 6:
                    endUrl= "/passenger/get/addresses/for/point";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("latitude", params[3]);
                    urlParams.put("longitude", params[4]);
                    break;

                case 20:
                    endUrl= "/passenger/get/favorite/address";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    break;
                case 21:
                    endUrl= "/passenger/add/favorite/address";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("name", params[3]);
                    urlParams.put("object_id", params[4]);
                    urlParams.put("address_id", params[5]);
                    urlParams.put("entrance", params[6]);
                    // The comment is an optional eighth part; seven parts are enough.
                    if(params.length > 7) {
                        urlParams.put("comment", params[7]);
                    }
                    break;

                case 22:
                    endUrl= "/passenger/delete/favorite/address";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    urlParams.put("address_id", params[3]);
                    break;

                // With five or more parts, user_id and user_password come from parts 2 and 3 and
                // part 4 is not read; app_version needs six or more parts and sign exactly seven.
                // Fewer than five gives user_id "0". For "1!555!55!pw!x!2.0" the map holds city_id
                // 1, user_id 55, user_password pw, app_version 2.0, user_phone 555 and no sign.
                case 16:
                    endUrl= "/passenger/login";
                    urlParams.put("city_id", params[0]);
                    if(params.length >= 5) {
                        urlParams.put("user_id", params[2]);
                        urlParams.put("user_password", params[3]);
                        if(params.length > 5) {
                            urlParams.put("app_version", params[5]);
                        }
                    } else {
                        urlParams.put("user_id", "0");
                    }
                    if(params.length == 7) {
                        urlParams.put("sign", params[6]);
                    }
                    // The phone is put last, so a single-part string fails here after city_id and
                    // user_id "0" are already in the map.
                    urlParams.put("user_phone", params[1]);
                    break;



                case 18:
                    endUrl= "/passenger/get/balss";
                    urlParams.put("city_id", params[0]);
                    urlParams.put("user_id", params[1]);
                    urlParams.put("user_token", params[2]);
                    break;

                // This type and type 2 send only their own code under "do".
                case -1:
                    urlParams.put("do", Integer.toString(type));
                    break;

                case 1:
                    urlParams.put("do", Integer.toString(type));
                    urlParams.put("city", "1");
                    urlParams.put("user_id", params[0]);
                    urlParams.put("order_id", params[1]);
                    urlParams.put("address_txt", params[2]);
                    urlParams.put("house", params[3]);
                    urlParams.put("entrance", params[4]);
                    urlParams.put("comment", params[5]);
                    urlParams.put("point", params[6]);
                    urlParams.put("point_number", params[7]);
                    break;

                case 2:
                    urlParams.put("do", Integer.toString(type));
                    break;

                case 3:
                    urlParams.put("do", Integer.toString(type));
                    urlParams.put("city", "1");
                    urlParams.put("user_id", params[0]);
                    urlParams.put("order_id", params[1]);
                    break;

                case 4:
                    urlParams.put("do", Integer.toString(type));
                    urlParams.put("city", "1");
                    urlParams.put("do", Integer.toString(type));
                    break;

            }

        } catch (Exception e) {
            // Entries put before the failing index stay in the map and still reach the JSON body,
            // e.g. type 8 with three parts sends city_id, user_token and user_id but no order_id.
            Log.e(TAG, TAG+"GenerateMessage Exception"+String.valueOf(type), e);
        } finally {

            // An empty map keeps whatever jsonObject already held, either null or the
            // constructor's object.
            if(urlParams.size() > 0) {
                Gson gson = new GsonBuilder().create();
                jsonObject = gson.toJsonTree(urlParams).getAsJsonObject();
            }

            // Runs even after an exception, so every instance ends with the suffix exactly once.
            endUrl += "?debug";
        }

    }

    @Override
    public String toString() {
        // Gives the same string as getURL.
        return url.concat(endUrl);
    }

    @Override
    public HttpEntity getEntity() {

        // The body is built once from jsonObject under the lock; it stays null when there is no
        // JSON. If UTF-8 encoding fails, entity remains null and the next call tries again.
        if(entity == null) {
            synchronized(this) {
                if (entity == null && jsonObject != null) {
                    try {
                        entity = new StringEntity(jsonObject.toString(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return entity;
    }

    @Override
    public JsonObject toJSON() {
        // Returns the held instance itself, so changes made by a caller before getEntity is first
        // called show up in the body.
        return jsonObject;
    }

    @Override
    public Map<String,Object> getMapParamRequest(){
        // Copies into a new map with Object values, so changes by the caller do not reach
        // urlParams or the JSON built from it.
        Map<String,Object> paramRequest = new HashMap<>();


        for(Map.Entry<String,String> entry : urlParams.entrySet()){
            paramRequest.put(entry.getKey(),entry.getValue());
        }
        return paramRequest;
    }

    @Override
    public String endPath(){
        // The path includes the "?debug" suffix.
        return endUrl;
    }

}
