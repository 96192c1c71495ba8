/*
 * Realm-stored record of the signed-in user, with no Gson annotations. MyOrdersListFragment reads
 * the first stored row to build its packet from city index, id, user_tokern and locality. The
 * field initialisers supply the values a freshly created record holds until the setters run.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import io.realm.RealmObject;

public class UserModel extends RealmObject {
    private int id=0;
    /**
     * phoneNumber and password start as null, unlike user_tokern, which starts as an empty string.
     */
    private String phoneNumber=null;
    private String password=null;
    private int cityIndex=0;
    private String user_tokern="";
    private int balls=0;
    /**
     * Defaults to "ru", so a record whose locality is never set sends ru as the last packet field.
     */
    private String locality="ru";
    private int screenorientation=0;
    private int defaultClassTaxi=0;


    public int getId() {
        return id;
    }

    /**
     * The parameter is named uid but it sets the id field.
     */
    public void setId(int uid) {
        this.id = uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getCityIndex() {
        return cityIndex;
    }

    public void setCityIndex(int cityIndex) {
        this.cityIndex = cityIndex;
    }

    public String getUser_tokern() {
        return user_tokern;
    }

    public void setUser_tokern(String user_tokern) {
        this.user_tokern = user_tokern;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public int getScreenorientation() {
        return screenorientation;
    }

    public void setScreenorientation(int screenorientation) {
        this.screenorientation = screenorientation;
    }

    public int getDefaultClassTaxi() {
        return defaultClassTaxi;
    }

    public void setDefaultClassTaxi(int defaultClassTaxi) {
        this.defaultClassTaxi = defaultClassTaxi;
    }
}
