/*
 * Holds one address point for the taxi client: street, house, a named object, coordinates,
 * entrance, comment and several ids. A Point can be built from a database Cursor by column
 * position, from a JSON object by key, or from plain values. It moves between Android components
 * as a Parcelable, and the private Parcel constructor reads fields in the same order writeToParcel
 * writes them. getStreetName chooses the display text by type_id, and equals compares only id.
 */
package com.lantaria.taxi.ms.all.clientms.taxi;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Point implements Parcelable {
    /**
     * Android looks up this public static field to rebuild Points from a Parcel; it is assigned in
     * the static block further down.
     */
    public static final Creator<Point> CREATOR;
    private static final String TAG = Point.class.getName();
    private String name_object;
    private String street;
    private String house;
    private int id;
    private int point;
    /**
     * Starts at 0, but the no-argument constructor sets it to 1. The JSON constructor leaves it at
     * 0 when "type" is missing or an earlier required key fails.
     */
    private int type_id = 0;
    private double latitude;
    private double longitude;
    private int entrance = 0;
    private String city;
    /**
     * These initial values remain in constructors that do not assign the field; the Cursor
     * constructor, for example, leaves purpoise, street_id and favorite_address_id at "", 0 and 0.
     */
    private String comment = "";
    private String purpoise = "";
    private int street_id = 0;
    private int favorite_address_id=0;

    public Point() {
        name_object = "";
        street = "";
        house = "";
        id = 0;
        type_id = 1;
        point = 0;
        purpoise = "";
    }

    /**
     * Reads columns by position, so the query must select id, city, name, street, house, point,
     * type, entrance, latitude, longitude and comment in exactly that order.
     */
    public Point (Cursor cursor) {
        id = cursor.getInt(0);
        city = cursor.getString(1);
        name_object = cursor.getString(2);
        street = cursor.getString(3);
        house = cursor.getString(4);
        point = cursor.getInt(5);
        type_id = cursor.getInt(6);
        entrance = cursor.getInt(7);
        latitude = cursor.getDouble(8);
        longitude = cursor.getDouble(9);
        comment = cursor.getString(10);
    }

    /**
     * The reads must follow writeToParcel's write order exactly. Swapping two reads of the same
     * type silently exchanges those fields, and a type mismatch misreads every field after it.
     */
    private Point(Parcel parcel) {
        Log.d(TAG, "Point(Parcel parcel)");
        name_object = parcel.readString();
        street = parcel.readString();
        house = parcel.readString();
        id = parcel.readInt();
        point = parcel.readInt();
        type_id = parcel.readInt();
        entrance = parcel.readInt();
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        city = parcel.readString();
        comment = parcel.readString();
        purpoise = parcel.readString();
        favorite_address_id = parcel.readInt();
        street_id = parcel.readInt();
    }

    /**
     * Leaves entrance at 0, comment and purpoise at "", and street_id and favorite_address_id at
     * 0.
     */
    public Point(String _name_object, String _street, String _house, int _id, int _type_id, int _point, double _latitude, double _longitude, String _city) {
        name_object = _name_object;
        street = _street;
        house = _house;
        id = _id;
        type_id = _type_id;
        latitude = _latitude;
        point = _point;
        longitude = _longitude;
        city = _city;
    }

    public Point(String _name_object, String _street, String _house, int _id, int _type_id, int _point, double _latitude, double _longitude, String _city, int entrance, String comment) {
        name_object = _name_object;
        street = _street;
        house = _house;
        id = _id;
        type_id = _type_id;
        latitude = _latitude;
        point = _point;
        longitude = _longitude;
        city = _city;
        this.entrance = entrance;
        this.comment = comment;
    }

    public Point(JSONObject jsonObject) {
        try {

            // optInt gives 0 for a missing or non-numeric "id", and then "object_id" is used
            // instead. For example, {"id":0,"object_id":7} gives 7, while {"id":3,"object_id":7}
            // gives 3.
            id = jsonObject.optInt("id")==0?jsonObject.optInt("object_id"):jsonObject.optInt("id");
            // getString, getInt and getDouble throw JSONException when a key is missing. The catch
            // below keeps whatever was assigned before the failure, and later fields keep their
            // defaults: a missing "street" leaves street and house null, type_id 0 and the
            // coordinates 0.0.
            city = jsonObject.getString("city_name");
            name_object = jsonObject.getString("name");
            street = jsonObject.getString("street");
            house = jsonObject.getString("house");
            type_id = jsonObject.getInt("type");
            latitude = jsonObject.getDouble("latitude");
            longitude = jsonObject.getDouble("longitude");
            purpoise = jsonObject.getString("purpoise");
            // These three keys are optional: a missing key yields 0 or "" instead of aborting the
            // parse.
            street_id = jsonObject.optInt("street_id");
            entrance = jsonObject.optInt("entrance");
            comment = jsonObject.optString("comment");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getEntrance() {
        return entrance;
    }

    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName_object() {
        return name_object;
    }

    public void setName_object(String name_object) {
        this.name_object = name_object;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Types 2 and 5 show the object's name. Any other type shows the street, with ", " and the
     * house appended when the house is non-empty: street "Main" and house "12" give "Main, 12",
     * and an empty house gives just "Main".
     */
    public String getStreetName() {
        switch (type_id){
            case 2:
            case 5:{
                return name_object;
            }default:{
                // house must be non-null here, because length() is called on it.
                if (house.length()>0)
                return street.concat(", ").concat(house);
                return street;
            }
        }
    }

    public int getFavorite_address_id() {
        return favorite_address_id;
    }

    public void setFavorite_address_id(int favorite_address_id) {
        this.favorite_address_id = favorite_address_id;
    }

    static {
        CREATOR = new Parcelable.Creator<Point>() {

            public Point createFromParcel(Parcel parcel) {
                Log.d(TAG, "createFromParcel Point");
                return new Point(parcel);
            }

            public Point[] newArray(int size) {
                return new Point[size];
            }
        };
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the contract the Parcel constructor depends on, so any new field has to
     * be added at the same position in both methods.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Log.d(TAG, "writeToParcel Point");
        parcel.writeString(name_object);
        parcel.writeString(street);
        parcel.writeString(house);
        parcel.writeInt(id);
        parcel.writeInt(point);
        parcel.writeInt(type_id);
        parcel.writeInt(entrance);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(city);
        parcel.writeString(comment);
        parcel.writeString(purpoise);
        parcel.writeInt(favorite_address_id);
        parcel.writeInt(street_id);
    }

    /**
     * Only id decides equality, so two Points that differ in every other field but share an id are
     * equal. Two Points built by the no-argument constructor, both with id 0, are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Point){
            return this.id == ((Point) o).getId();
        }return false;
    }

    public String getPurpoise() {
        return purpoise;
    }

    public void setPurpoise(String purpoise) {
        this.purpoise = purpoise;
    }

    public int getStreet_id() {
        return street_id;
    }

    public void setStreet_id(int street_id) {
        this.street_id = street_id;
    }

    /**
     * Prints point under the label point_id and id under the label number.
     */
    @Override
    public String toString() {
        return "{" +
                "  street='" + street + '\'' +
                ", house='" + house + '\'' +
                ", point_id=" + point +
                ", entrance=" + entrance +
                ", number=" + id +
                ", comment='" + comment + '\'' +
                '}';
    }
}
