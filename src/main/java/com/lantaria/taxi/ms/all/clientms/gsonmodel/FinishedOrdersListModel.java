/*
 * Gson mapping in which "data" becomes a list of FinishedOrderModel and "status" becomes a
 * StatusModel. The list is pre-initialised, so a missing "data" key leaves it empty.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FinishedOrdersListModel {
    @SerializedName("data")
    private List<FinishedOrderModel> finishedOrderModels=new ArrayList<FinishedOrderModel>();
    @SerializedName("status")
    private StatusModel statusModel;

    public List<FinishedOrderModel> getFinishedOrderModels() {
        return finishedOrderModels;
    }

    public void setFinishedOrderModels(List<FinishedOrderModel> finishedOrderModels) {
        this.finishedOrderModels = finishedOrderModels;
    }

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public void setStatusModel(StatusModel statusModel) {
        this.statusModel = statusModel;
    }
}
