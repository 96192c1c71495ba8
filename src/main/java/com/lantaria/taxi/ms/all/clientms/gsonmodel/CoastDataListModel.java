/*
 * Gson mapping in which "data" becomes a list of CoastDataModel and "status" becomes a
 * StatusModel. The list is pre-initialised, so an absent "data" key leaves it empty rather than
 * null.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CoastDataListModel {
    @SerializedName("data")
    private List<CoastDataModel> coastDataModelList=new ArrayList<CoastDataModel>();
    @SerializedName("status")
    private StatusModel statusModel;

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public void setStatusModel(StatusModel statusModel) {
        this.statusModel = statusModel;
    }

    public List<CoastDataModel> getCoastDataModelList() {
        return coastDataModelList;
    }

    public void setCoastDataModelList(List<CoastDataModel> coastDataModelList) {
        this.coastDataModelList = coastDataModelList;
    }
}
