/*
 * Gson mapping of one entry: order_id, distantion under its own field name, order_price as a
 * float, and a nested order_tax object parsed into OrderTaxModel.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoastDataModel {
    @Expose
    @SerializedName("order_id")
    private int orderId;
    @Expose
    private int distantion;
    @Expose
    @SerializedName("order_price")
    private float orderPrice;
    @Expose
    @SerializedName("order_tax")
    private OrderTaxModel orderTax;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getDistantion() {
        return distantion;
    }

    public void setDistantion(int distantion) {
        this.distantion = distantion;
    }

    public float getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(float orderPrice) {
        this.orderPrice = orderPrice;
    }

    public OrderTaxModel getOrderTax() {
        return orderTax;
    }

    public void setOrderTax(OrderTaxModel orderTax) {
        this.orderTax = orderTax;
    }
}
