package com.lantaria.taxi.ms.all.clientms.listeners;

/**
 * Message callbacks. The order history is passed on as an unparsed string.
 */
public interface OnNewMessage extends BaseListener {
    /**
     * Новое сообщение
     */
    void onNewMessage();

    /**
     * Получена история заказов.
     * @param datamessage - данные сообщения.
     */
    void OnGetHistoryOrders(String datamessage);
}
