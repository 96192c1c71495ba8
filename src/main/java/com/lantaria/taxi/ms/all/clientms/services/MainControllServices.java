/*
 * Background service that keeps Passenger's client address in step with the device location. On
 * creation it subscribes to every location provider and feeds each provider's last known fix
 * through onLocationChanged. Later fixes arrive on the main looper and each one replaces the
 * stored address. On destruction the subscription is removed, so this listener receives no
 * callbacks after the service ends.
 */
package com.lantaria.taxi.ms.all.clientms.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.taxi.ClientAddress;

/**
 * Фоновый сервис: следит за провайдерами местоположения и хранит адрес клиента в Passenger.
 */
public class MainControllServices extends Service implements LocationListener {
	private static final String TAG = MainControllServices.class.getName();
	/**
	 * Minimum interval between updates, in milliseconds: 10000 ms is 10 seconds.
	 */
	private static final long MIN_TIME = 10000;
	/**
	 * Minimum movement between updates, in metres.
	 */
	private static final float MIN_DISTANCE = 10;
	private LocationManager locationManager;

	@Override
	public void onCreate() {
		super.onCreate();
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			// Every provider is registered, enabled or not.
			for (String provider : locationManager.getAllProviders()) {
				// Passing the main looper makes callbacks run on the main thread, whichever thread
				// calls onCreate.
				locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this, Looper.getMainLooper());
				// Seeds the address immediately from any cached fix; with several providers, the
				// last one in the list that has a fix sets the address.
				Location last = locationManager.getLastKnownLocation(provider);
				if (last != null) {
					onLocationChanged(last);
				}
			}
		} catch (SecurityException e) {
			Log.e(TAG, "location", e);
		}
	}

	@Override
	public void onDestroy() {
		// Unregisters this listener from every provider it was added to.
		locationManager.removeUpdates(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is used only as a started service.
		return null;
	}

	@Override
	public void onLocationChanged(Location location) {
		// Each fix replaces the previous address, whatever its provider or accuracy.
		Passenger.getInstance().setClientAddress(new ClientAddress(location.getLatitude(), location.getLongitude()));
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
