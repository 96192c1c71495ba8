/*
 * Start screen that fills the city list from stored cities. Each resume checks the network and
 * then sends packet 1000 with no fields. Choosing a city replaces the stored user with a new one
 * holding only city and locality, then opens the login dialog. Authentication callbacks arrive
 * only while resumed: OnCitysLoader refills the list and OnSuccsess closes this screen.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.dialogs.LoginDialog;
import com.lantaria.taxi.ms.all.clientms.dialogs.NotFoundInternetConnectionDialog;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CityModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.listeners.OnAuthentication;
import com.lantaria.taxi.ms.all.clientms.services.MainControllServices;

import java.util.List;

/**
 * Заставка: выбор города и вход по номеру телефона.
 */
public class SplashScreen extends TaxiActivity implements OnAuthentication, AdapterView.OnItemClickListener {
	private ArrayAdapter<String> cityAdapter;
	/**
	 * Kept so a click position maps back to a city, since the adapter is filled from this list in
	 * the same order.
	 */
	private List<CityModel> citys;

	public static Intent createIntent(Context context) {
		return new Intent(context, SplashScreen.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// после смены города сервис остановлен: запускаем его снова
		startService(new Intent(this, MainControllServices.class));
		setContentView(R.layout.splashscreen_layout);
		ListView cityList = (ListView) findViewById(R.id.citylist);
		cityAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(this);
		// Fills the list at once from already stored cities, before any server answer.
		OnCitysLoader();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Passenger.getInstance().addListener(OnAuthentication.class, this);
		NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			// Without a connected network nothing is sent, and the dialog is shown instead.
			NotFoundInternetConnectionDialog.newInstance().show(getSupportFragmentManager(), "nointernetdialog");
		} else {
			Passenger.getInstance().SendMessage(new PacketV3(1000));
		}
	}

	@Override
	protected void onPause() {
		Passenger.getInstance().removeListener(OnAuthentication.class, this);
		super.onPause();
	}

	// выход с заставки закрывает приложение
	@Override
	protected void goBack() {
		Intent intent = MainMenuActivity.createIntent(Passenger.getInstance().getApplicationContext());
		intent.putExtra("isClose", true);
		startActivity(intent);
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Realm writes must run inside a transaction; clearing first leaves exactly one UserModel,
		// the new one.
		realm.beginTransaction();
		realm.clear(UserModel.class);
		user = realm.createObject(UserModel.class);
		user.setCityIndex(citys.get(position).getId());
		user.setLocality(Passenger.getInstance().getLocallity());
		realm.commitTransaction();
		new LoginDialog().show(getSupportFragmentManager(), "logindialog");
	}

	@Override
	public void OnCitysLoader() {
		Passenger.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				citys = realm.where(CityModel.class).findAll();
				// Clearing before adding keeps repeated calls from duplicating cities.
				cityAdapter.clear();
				for (CityModel city : citys) {
					cityAdapter.add(city.getName());
				}
			}
		});
	}

	@Override
	public void OnSuccsess() {
		Passenger.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// finish runs on the UI thread through the posted Runnable.
				finish();
			}
		});
	}

	@Override
	public void OnWrongpassword() {
	}

	@Override
	public void OnWaitcode() {
	}

	@Override
	public void OnSetCode(String error) {
	}
}
