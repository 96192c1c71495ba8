/*
 * Immutable latitude and longitude pair; both values are final and set only by the constructor.
 */
package com.lantaria.taxi.ms.all.clientms.taxi;

/**
 * Текущее местоположение клиента.
 */
public class ClientAddress {
	private final double latitude;
	private final double longitude;

	public ClientAddress(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
