/*
 * Gson envelope for a favourites reply: the data array becomes favorites and the status object
 * goes to statusModel.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListModel {
	/**
	 * The field starts as an empty list, so getFavorites returns an empty list rather than null
	 * when the reply lacks a data key.
	 */
	@SerializedName("data")
	private List<FavoriteModel> favorites = new ArrayList<FavoriteModel>();
	@SerializedName("status")
	private StatusModel statusModel;

	public List<FavoriteModel> getFavorites() {
		return favorites;
	}
}
