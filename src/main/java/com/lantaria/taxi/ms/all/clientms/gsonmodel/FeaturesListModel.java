/*
 * Gson envelope for a features reply: the data array becomes features and the status object goes
 * to statusModel.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeaturesListModel {
	/**
	 * The list starts empty, so getFeatures returns an empty list rather than null when the reply
	 * has no data key.
	 */
	@SerializedName("data")
	private List<FeaturesModel> features = new ArrayList<FeaturesModel>();
	@SerializedName("status")
	private StatusModel statusModel;

	public List<FeaturesModel> getFeatures() {
		return features;
	}
}
