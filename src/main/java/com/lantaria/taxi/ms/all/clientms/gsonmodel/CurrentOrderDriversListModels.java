/*
 * Gson mapping in which "data" becomes a list of CurrentOrderDriversModels and "status" becomes a
 * StatusModel. The list starts empty, so a response without "data" yields an empty list, never
 * null.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CurrentOrderDriversListModels {

    @SerializedName("data")
    private List<CurrentOrderDriversModels> currentOrderDriversModelsList=new ArrayList<CurrentOrderDriversModels>();
    @SerializedName("status")
    private StatusModel statusModel;

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public void setStatusModel(StatusModel statusModel) {
        this.statusModel = statusModel;
    }

    public List<CurrentOrderDriversModels> getCurrentOrderDriversModelsList() {
        return currentOrderDriversModelsList;
    }

    public void setCurrentOrderDriversModelsList(List<CurrentOrderDriversModels> currentOrderDriversModelsList) {
        this.currentOrderDriversModelsList = currentOrderDriversModelsList;
    }
}
