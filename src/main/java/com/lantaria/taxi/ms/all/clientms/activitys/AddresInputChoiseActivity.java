/*
 * Address search screen. Each edit of the search field swaps the pane below it. From three
 * characters on, each edit also sends a packet 7 search request with the typed text, plus the
 * chosen street's id while the text still begins with that street. A street pick comes back
 * through updateSearchText, whose setText re-enters onTextChanged, so the watcher sends the
 * request for houses, not the setter. While resumed, the screen listens for a found location and
 * opens the address card through showFoundAddress, which PositionOnMapActivity also uses.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.fragments.MainSearchFragment;
import com.lantaria.taxi.ms.all.clientms.fragments.SearchResultFragment;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.listeners.OnGPSDataChange;

/**
 * Выбор адреса точки заказа: поиск улицы и дома (7), избранные адреса, моё местоположение, карта.
 */
public class AddresInputChoiseActivity extends TaxiActivity implements TextWatcher, OnGPSDataChange {
	private EditText edtsearch;
	/**
	 * streetText and streetId remember the last chosen street; a streetId of 0 means no street id
	 * is added to the request.
	 */
	private String streetText = "";
	private int streetId = 0;

	public static Intent createIntent(Context context) {
		return new Intent(context, AddresInputChoiseActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addresinputchoiselayout);
		edtsearch = (EditText) findViewById(R.id.edtsearch);
		edtsearch.addTextChangedListener(this);
		// Starts with the favourites pane, since the field is empty.
		showPane(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listening only between onResume and onPause keeps a found location from opening the
		// address card while this screen is not in front.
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

	// короткий текст - избранное и поиск местоположения, иначе результаты поиска
	private void showPane(boolean results) {
		Fragment pane = getSupportFragmentManager().findFragmentById(R.id.searchcontainer);
		// Replaces only when the pane is missing or of the wrong kind: typing "ab" then "abc"
		// swaps to results once, and "abcd" keeps the same results fragment.
		if (pane == null || pane instanceof SearchResultFragment != results) {
			getSupportFragmentManager().beginTransaction().replace(R.id.searchcontainer,
					results ? new SearchResultFragment() : new MainSearchFragment()).commit();
			// Runs the replacement now rather than later, so the next findFragmentById call
			// already sees the new fragment.
			getSupportFragmentManager().executePendingTransactions();
		}
	}

	/**
	 * Выбрана улица: её название в строку поиска и запрос домов этой улицы.
	 */
	public void updateSearchText(String text, int streetId) {
		// Both fields must be set before setText, because setText calls onTextChanged, which reads
		// them to build the request.
		this.streetId = streetId;
		streetText = text;
		edtsearch.setText(text);
		edtsearch.setSelection(text.length());
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = s.toString();
		// Leaving the chosen street drops its id. After choosing "Main" with id 12, the text "Main
		// 5" still sends "!12", but "Mai" no longer starts with "Main" and sends no id.
		if (!text.startsWith(streetText)) {
			streetId = 0;
		}
		showPane(text.length() >= 3);
		if (text.length() >= 3) {
			Passenger.getInstance().SendMessage(new PacketV3(7, user.getCityIndex() + "!" + user.getId() + "!"
					+ user.getUser_tokern() + "!" + text + (streetId > 0 ? "!" + streetId : "")));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * Найден адрес местоположения: первый из найденных предлагается в карточке адреса.
	 */
	@Override
	public void OnAdressFind() {
		showFoundAddress(this);
	}

	static void showFoundAddress(final Activity activity) {
		Passenger.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// isMap true makes AddressDetailActivity take the first stored found point rather
				// than one chosen by id.
				Intent intent = AddressDetailActivity.createIntent(Passenger.getInstance().getApplicationContext());
				intent.putExtra("isMap", true);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
	}

	@Override
	public void OnGPSOrWIFINotEnable() {
	}

	@Override
	public void OnAdressChange() {
	}
}
