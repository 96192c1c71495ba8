/*
 * Holds one taxi class as a display name and an integer class id, built from a database cursor
 * row, a JSON object or setters. It also carries a checked flag for selection and an hourly-work
 * flag. Two instances compare equal when their names match, whatever their ids or flags.
 */
package com.lantaria.taxi.ms.all.clientms.taxi;

import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassTaxi {
    private String nameClass;
    private int value_class_taxi = 0;
    private boolean isChecked = false;
    private boolean hourly_work=true;

    public ClassTaxi() {
    }

    /**
     * Reads the name from column 1 and the id from column 2; column 0 is skipped, and hourly_work
     * keeps its default of true.
     */
    public ClassTaxi(Cursor c) {
        nameClass = c.getString(1);
        value_class_taxi = c.getInt(2);
    }

    /**
     * A missing name or class_id is only printed, so hourly_work then keeps its default of true.
     * Otherwise optInt gives 0 for a missing key, so hourly_work is true only for a nonzero value.
     */
    public ClassTaxi(JSONObject jsonObject) {
        try {
            nameClass = jsonObject.getString("name");
            value_class_taxi = jsonObject.getInt("class_id");
            jsonObject.optInt("hourly_work");
            hourly_work = jsonObject.optInt("hourly_work") != 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object obj) {
        return nameClass.equals(((ClassTaxi) obj).nameClass);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getNameClass() {
        return nameClass;
    }

    public void setNameClass(String nameClass) {
        this.nameClass = nameClass;
    }

    public int getValue_class_taxi() {
        return value_class_taxi;
    }

    public void setValue_class_taxi(int value_class_taxi) {
        this.value_class_taxi = value_class_taxi;
    }

    public boolean isHourly_work() {
        return hourly_work;
    }

    /**
     * Returns the value just assigned.
     */
    public boolean setHourly_work(boolean hourly_work) {
        return this.hourly_work = hourly_work;
    }
}
