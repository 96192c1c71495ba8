/*
 * Holds one selectable order option: a name, an integer value, a bin number, the id of the taxi
 * class it belongs to and a checked flag. It is built from JSON, from a database cursor row or
 * from a name and value pair.
 */
package com.lantaria.taxi.ms.all.clientms.taxi;

import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

public class Feature
{

	private String name_feature;
	private int value_feature;
	private int bin;
	private int class_value;
	private boolean isCheck;

	/**
	 * A missing or mistyped key is only printed. Fields read before the failure keep their values,
	 * and the rest stay 0 or null.
	 */
	public Feature(JSONObject jsonObject)
    {
        try {
            this.name_feature=jsonObject.getString("name");
            this.value_feature=jsonObject.getInt("value");
			this.bin=jsonObject.getInt("bin");
			this.class_value=jsonObject.getInt("class_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	public Feature() {
		
	}
	
	public Feature(String name_feature, int value_feature) {
		this.name_feature = name_feature;
		this.value_feature = value_feature;
	}
	
	/**
	 * Reads columns 1, 2, 4 and 5; columns 0 and 3 are not used here.
	 */
	public Feature(Cursor c)
	{
		this.name_feature=c.getString(1);
		this.value_feature=c.getInt(2);
		this.bin=c.getInt(4);
		this.class_value=c.getInt(5);
	}
	
	public String getName_feature() {
		return name_feature;
	}
	
	public void setName_feature(String name_feature) {
		this.name_feature = name_feature;
	}

	public int getValue_feature() {
		return value_feature;
	}
	
	public void setValue_feature(int value_feature) {
		this.value_feature = value_feature;
	}

	public int getBin() {
		return bin;
	}

	public void setBin(int bin) {
		this.bin = bin;
	}

	public int getClass_value() {
		return class_value;
	}

	public void setClass_value(int class_value) {
		this.class_value = class_value;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	@Override
	public String toString() {
		return "{value_feature=" + value_feature + ", name_feature='" + name_feature + '\'' + '}';
	}

}
