/*
 * Map screen for picking a point. onCreate centres the map on the client's known address or on the
 * city centre. The confirm button sends the map centre as packet 6. A found address that arrives
 * while the screen is resumed opens the address card through
 * AddresInputChoiseActivity.showFoundAddress.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CityModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.listeners.OnGPSDataChange;
import com.lantaria.taxi.ms.all.clientms.taxi.ClientAddress;

import maprenderer.MapView;

/**
 * Точка на карте: центр карты - местоположение клиента или центр города; подтверждение ищет адреса центра (6).
 */
public class PositionOnMapActivity extends TaxiActivity implements OnGPSDataChange, View.OnClickListener {
	private MapView mapView;

	public static Intent createIntent(Context context) {
		return new Intent(context, PositionOnMapActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.positiononmaplayout);
		mapView = (MapView) findViewById(R.id.mapview);
		ClientAddress clientAddress = Passenger.getInstance().getClientAddress();
		for (CityModel city : realm.allObjects(CityModel.class)) {
			// Only the user's city is used, and with no matching city the map is never centred and
			// keeps its default view. The city's minimum zoom is used in both cases.
			if (city.getId() == user.getCityIndex()) {
				mapView.setCenter(clientAddress == null ? city.getLan() : clientAddress.getLatitude(),
						clientAddress == null ? city.getLon() : clientAddress.getLongitude(), city.getMin_map_zoom());
			}
		}
		findViewById(R.id.buttonconfirm).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Passenger.getInstance().addListener(OnGPSDataChange.class, this);
	}

	@Override
	protected void onPause() {
		Passenger.getInstance().removeListener(OnGPSDataChange.class, this);
		super.onPause();
	}

	@Override
	protected void goBack() {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Sends wherever the map is centred at click time, ending with "!" like the other
		// requests.
		Passenger.getInstance().SendMessage(new PacketV3(6, user.getCityIndex() + "!" + user.getId() + "!"
				+ user.getUser_tokern() + "!" + mapView.getLatitude() + "!" + mapView.getLongitude() + "!"));
	}

	@Override
	public void OnAdressFind() {
		AddresInputChoiseActivity.showFoundAddress(this);
	}

	@Override
	public void OnGPSOrWIFINotEnable() {
	}

	@Override
	public void OnAdressChange() {
	}
}
