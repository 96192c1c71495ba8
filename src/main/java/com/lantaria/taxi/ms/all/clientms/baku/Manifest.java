/*
 * Holds the app's custom permission names as string constants, grouped in a nested permission
 * class.
 */
package com.lantaria.taxi.ms.all.clientms.baku;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.lantaria.taxi.ms.all.clientms.prodaction.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "com.lantaria.taxi.ms.all.clientms.prodaction.permission.MAPS_RECEIVE";
  }
}
