/*
 * Callback through which listeners receive a changed Review to refresh their data.
 */
package com.lantaria.taxi.ms.all.clientms.listeners;

import com.lantaria.taxi.ms.all.clientms.taxi.Review;

public interface OnReviewDataChange extends BaseListener {

    /**
     * Метод для обновления данных.
     */
    void OnReviewDataChange(Review review);
}
