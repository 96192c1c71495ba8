/*
 * Gson mapping in which "data" becomes a list of CurrentOrdersModel, the type MyOrdersListFragment
 * reads from Realm, and "status" becomes a StatusModel. The list starts empty when "data" is
 * absent.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CurrentOrdersListModel {

    @SerializedName("data")
    private List<CurrentOrdersModel> currentOrdersModelArrayList=new ArrayList<CurrentOrdersModel>();
    @SerializedName("status")
    private StatusModel statusModel;

    public List<CurrentOrdersModel> getCurrentOrdersModelArrayList() {
        return currentOrdersModelArrayList;
    }

    public void setCurrentOrdersModelArrayList(List<CurrentOrdersModel> currentOrdersModelArrayList) {
        this.currentOrdersModelArrayList = currentOrdersModelArrayList;
    }

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public void setStatusModel(StatusModel statusModel) {
        this.statusModel = statusModel;
    }
}
