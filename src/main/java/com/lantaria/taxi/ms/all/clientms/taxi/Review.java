/*
 * Holds one review, a float rating and its text, parsed from a JSON object.
 */
package com.lantaria.taxi.ms.all.clientms.taxi;

import org.json.JSONObject;

public class Review {

    private float ratings = 0;
    private String text = null;

    public Review(JSONObject jsonObject){
        // optDouble returns NaN for a missing or non-numeric "ratings", so ratings becomes NaN
        // rather than 0 in that case.
        ratings = (float) jsonObject.optDouble("ratings");
        // optString returns "" when "review" is missing, so text is not null after this
        // constructor.
        text = jsonObject.optString("review");
    }

    public float getRatings() {
        return ratings;
    }

    public void setRatings(float ratings) {
        this.ratings = ratings;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
