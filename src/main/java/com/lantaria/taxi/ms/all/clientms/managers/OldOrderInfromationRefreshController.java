/*
 * Runs the same periodic request as OrdersInformationCollector but with packet type 19, which it
 * passes to the protected constructor.
 */
package com.lantaria.taxi.ms.all.clientms.managers;

/**
 * Периодический запрос выполненных заказов (пакет 19).
 */
public class OldOrderInfromationRefreshController extends OrdersInformationCollector {
	public OldOrderInfromationRefreshController() throws CloneNotSupportedException {
		super(19);
	}
}
