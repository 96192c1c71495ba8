package com.lantaria.taxi.ms.all.clientms.listeners;

/**
 * Обратная связь с сокетом. дает информацию по закрытию.
 */
public interface OnError extends BaseListener {
    /**
     * Закртие при невозможности соединиться.
     */
    void OnCloseCannotConnect(String error);
    /**
     * Закртие при потере соедения.
     */
    void OnCloseConnectionLost();
    /**
     * Закртие ошибка прокола.
     */
    void OnCloseProtocolError();
    /**
     * Ошибка сервисов гугл.
     * result - результат подключения
     */
    void OnGooglePlayError(int result);
}
