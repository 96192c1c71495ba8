/*
 * Gson target for a city list reply, where the data array fills citys and status fills
 * statusModel.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CitysListModel {
	/**
	 * Starts as an empty list, so a reply without data still gives an empty list from getCitys.
	 */
	@SerializedName("data")
	private List<CityModel> citys = new ArrayList<CityModel>();
	@SerializedName("status")
	private StatusModel statusModel;

	public List<CityModel> getCitys() {
		return citys;
	}
}
