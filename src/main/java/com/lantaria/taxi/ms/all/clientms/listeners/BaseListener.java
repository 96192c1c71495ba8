package com.lantaria.taxi.ms.all.clientms.listeners;

/**
 * Базовый null-Интерфейс для слушателей.
 */
public interface BaseListener {

}
