package com.lantaria.taxi.ms.all.clientms.listeners;

import com.lantaria.taxi.ms.all.clientms.taxi.Driver;

/**
 * Three separate refresh signals: current orders, driver data carrying the new Driver, and general
 * data.
 */
public interface OnOrderDataChange extends BaseListener {

    /**
     * - метод для обновления данных текущих заказов.
     */
    void OnCurrentOrdersDataChange();
    /**
     * Изменились данные водителя.
     */
    void OnDriverDataChange(Driver driver);

    /**
     * Метод для обновления данных.
     */
    void OnDataChange();
}
