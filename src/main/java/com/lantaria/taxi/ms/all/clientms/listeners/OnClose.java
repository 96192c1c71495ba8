package com.lantaria.taxi.ms.all.clientms.listeners;

/**
 * Обратная связь с сокетом. дает информацию по закрытию.
 */
public interface OnClose extends BaseListener {
    /**
     * Закрытие соединения.
     */
        void Closing();
}
