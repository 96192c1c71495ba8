/*
 * Declares no fields or methods, so Gson maps nothing into it.
 */
package com.lantaria.taxi.ms.all.clientms.gsonmodel;

public class DriversListModel {
}
