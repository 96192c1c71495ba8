/*
 * Gson mapping in which the "data" array becomes a list of BallsModel and "status" becomes a
 * StatusModel. The list starts empty, so it stays empty when "data" is absent.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BallsListModel {
    @SerializedName("data")
    private List<BallsModel> ballsModelList=new ArrayList<BallsModel>();
    @SerializedName("status")
    private StatusModel statusModel;

    public List<BallsModel> getBallsModelList() {
        return ballsModelList;
    }

    public void setBallsModelList(List<BallsModel> ballsModelList) {
        this.ballsModelList = ballsModelList;
    }

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public void setStatusModel(StatusModel statusModel) {
        this.statusModel = statusModel;
    }
}
