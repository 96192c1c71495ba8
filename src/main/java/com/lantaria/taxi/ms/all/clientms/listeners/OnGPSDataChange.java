package com.lantaria.taxi.ms.all.clientms.listeners;

/**
 * Callbacks for location being unavailable, an address being found and an address being replaced.
 */
public interface OnGPSDataChange extends BaseListener {
    /**
     * Вызывается, если не включены GPS или Wi-Fi.
     */
    void OnGPSOrWIFINotEnable();
    /**
     * Метод определения геолакации
     */
    void OnAdressFind();
    /**
     * Метод Обновления данных и замены адреса.
     */
    void OnAdressChange();
}
