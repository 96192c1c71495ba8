/*
 * Gson envelope for a points reply: the data array becomes points and the status object goes to
 * statusModel.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PointListModel {
	/**
	 * The list starts empty, so a reply without data yields an empty list rather than null.
	 */
	@SerializedName("data")
	private List<PointModel> points = new ArrayList<PointModel>();
	@SerializedName("status")
	private StatusModel statusModel;

	public List<PointModel> getPoints() {
		return points;
	}
}
