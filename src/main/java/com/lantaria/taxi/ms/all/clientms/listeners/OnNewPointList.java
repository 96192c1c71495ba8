package com.lantaria.taxi.ms.all.clientms.listeners;

/**
 * Signals that the street addresses held in memory were refreshed, so views can reload them.
 */
public interface OnNewPointList extends BaseListener {
    /**
     * Информаци о том чтод адреса улиц в памяти обновлены
     * и метод для обновления данных.
     */
    void refreshPointList();
}
