/*
 * Holds one app-wide constant, an intent action string built on the package name.
 */
package com.lantaria.taxi.ms.all.clientms.storage;

public class Constants {
	// широковещательное сообщение: пересоздать экран
	public static final String ACTION_RECRATE = "com.lantaria.taxi.ms.all.clientms.ACTION_RECRATE";
}
