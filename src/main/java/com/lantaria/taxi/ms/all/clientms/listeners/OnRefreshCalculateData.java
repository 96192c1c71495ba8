package com.lantaria.taxi.ms.all.clientms.listeners;

public interface OnRefreshCalculateData extends BaseListener {
    /**
     * Передача ориентировочных данных расчёта.
     */
    void sendIndicativeCalculateData(String es);

    /**
     * Передача данных расчёта по тарифу.
     */
    void sendTaxCalculateData(String taxText);

    /**
     * Передача фиксированных данных расчёта.
     */
    void sendFixCalculateData(double price);

}
