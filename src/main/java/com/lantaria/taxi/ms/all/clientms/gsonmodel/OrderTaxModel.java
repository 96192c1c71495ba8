/*
 * Gson mapping of a nested tariff object: boarding, a per-minute rate as a double, a per-distance
 * rate as an int, and a feature id.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTaxModel {
    @Expose
    private int boarding;
    @Expose
    @SerializedName("tax_per_minute")
    private double taxPerMinute;
    @Expose
    @SerializedName("tax_per_distance")
    private int taxPerDistance;
    @Expose
    @SerializedName("feature_id")
    private int featureId;

    public int getBoarding() {
        return boarding;
    }

    public void setBoarding(int boarding) {
        this.boarding = boarding;
    }

    public double getTaxPerMinute() {
        return taxPerMinute;
    }

    public void setTaxPerMinute(double taxPerMinute) {
        this.taxPerMinute = taxPerMinute;
    }

    public int getTaxPerDistance() {
        return taxPerDistance;
    }

    public void setTaxPerDistance(int taxPerDistance) {
        this.taxPerDistance = taxPerDistance;
    }

    public int getFeatureId() {
        return featureId;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }
}
