package com.lantaria.taxi.ms.all.clientms.listeners;

/**
 * Geocoding start and result. OnGeocode receives the found address as a string.
 */
public interface OnMapGeoCodeListener extends BaseListener {
    /**
     * Начало гео кодирования адреса.
     */
    void OnStartGeocode();
    /**
     * геокодирование закончено адрес найден.
     */
    void OnGeocode(String adress);
}
