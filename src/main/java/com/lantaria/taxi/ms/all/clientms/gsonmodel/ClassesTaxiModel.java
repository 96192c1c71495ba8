/*
 * Gson wrapper whose "data" array becomes a list of ClassTaxiModel. It has no status field, and
 * the list starts empty when "data" is absent.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClassesTaxiModel {
    @SerializedName("data")
    private List<ClassTaxiModel> classesTaxis=new ArrayList<ClassTaxiModel>();

    public List<ClassTaxiModel> getClassesTaxis() {
        return classesTaxis;
    }

    public void setClassesTaxis(List<ClassTaxiModel> classesTaxis) {
        this.classesTaxis = classesTaxis;
    }
}
