/*
 * Stores a city's settings in Realm and fills them from JSON through Gson, with each field tied to
 * a server key by SerializedName. The values are bounding coordinates, a centre point, phone
 * length, currency, a minimum map zoom, a call-centre number and two integer flags. Getters and
 * setters only read and write the fields.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CityModel extends RealmObject {
/**
 * Realm names columns after the Java fields and Gson matches the SerializedName strings. Renaming
 * a field therefore changes the stored schema, while changing a string changes which JSON key is
 * read.
 */
@SerializedName("id")
    private int id;
@SerializedName("name")
    private String name;
@SerializedName("country_code")
    private int country_code;
@SerializedName("country_name")
    private String country_name;
/**
 * The start and end pairs bound an area. Each latitude key fills a *_lan field and each longitude
 * key a *_long field, so start_lan holds start_latitude.
 */
@SerializedName("start_latitude")
    private double start_lan;
@SerializedName("start_longitude")
    private double start_long;
@SerializedName("end_latitude")
    private double end_lan;
@SerializedName("end_longitude")
    private double end_long;
/**
 * lan and lon hold the plain latitude and longitude keys, separate from the start and end pairs.
 */
@SerializedName("latitude")
    private double lan;
@SerializedName("longitude")
    private double lon;
@SerializedName("phone_length")
    private int phone_length;
@SerializedName("currency")
    private String currency;
/**
 * Kept as an int, so whatever number the server sends is stored unchanged.
 */
@SerializedName("is_taxometr")
    private int is_taxometr;
@SerializedName("min_map_zoom")
    private int min_map_zoom;
/**
 * Kept as a String, so leading zeros or a plus sign survive, which a numeric type would drop.
 */
@SerializedName("callcentrephone")
    private String callcentrephone;
/**
 * Another integer flag, stored exactly as received.
 */
@SerializedName("onepointorderenable")
    private int onepointorderenable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCountry_code() {
        return country_code;
    }

    public void setCountry_code(int country_code) {
        this.country_code = country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public double getStart_lan() {
        return start_lan;
    }

    public void setStart_lan(double start_lan) {
        this.start_lan = start_lan;
    }

    public double getStart_long() {
        return start_long;
    }

    public void setStart_long(double start_long) {
        this.start_long = start_long;
    }

    public double getEnd_lan() {
        return end_lan;
    }

    public void setEnd_lan(double end_lan) {
        this.end_lan = end_lan;
    }

    public double getEnd_long() {
        return end_long;
    }

    public void setEnd_long(double end_long) {
        this.end_long = end_long;
    }

    public double getLan() {
        return lan;
    }

    public void setLan(double lan) {
        this.lan = lan;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getPhone_length() {
        return phone_length;
    }

    public void setPhone_length(int phone_length) {
        this.phone_length = phone_length;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getIs_taxometr() {
        return is_taxometr;
    }

    public void setIs_taxometr(int is_taxometr) {
        this.is_taxometr = is_taxometr;
    }

    public int getMin_map_zoom() {
        return min_map_zoom;
    }

    public void setMin_map_zoom(int min_map_zoom) {
        this.min_map_zoom = min_map_zoom;
    }

    public String getCallcentrephone() {
        return callcentrephone;
    }

    public void setCallcentrephone(String callcentrephone) {
        this.callcentrephone = callcentrephone;
    }

    public int getOnepointorderenable() {
        return onepointorderenable;
    }

    public void setOnepointorderenable(int onepointorderenable) {
        this.onepointorderenable = onepointorderenable;
    }
}
