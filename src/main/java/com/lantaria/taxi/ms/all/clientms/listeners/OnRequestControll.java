package com.lantaria.taxi.ms.all.clientms.listeners;

/**
 * Request lifecycle callbacks. Generic requests, searches and own-location searches each have
 * their own start signal, and all share one stop and one error signal.
 */
public interface OnRequestControll extends BaseListener {
    /**
     * Окончание запроса.
     */
    void OnRequestStop();
    /**
     * Ошибка запроса.
     */
    void OnRequestError();
    /**
     * Начало запроса.
     */
    void OnRequstStart();

    /**
     * Начало запроса поиска.
     */
    void OnRequestFindStart();

    /**
     * Начало запроса поиска своего местоположения.
     */
    void OnRequestFindMyLocationStart();

}
