/*
 * Holds one int read from the JSON key balls, which matches the field name.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

import com.google.gson.annotations.Expose;

public class BallsModel {
    @Expose
    private int balls;

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }
}
