/*
 * Form that sends a theme and a text as packet 9 and then closes; nothing is sent while either
 * field is blank.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;

/**
 * Сообщение администрации: тема и текст (пакет 9)
 */
public class CallBackForAdministrationActivity extends TaxiActivity implements View.OnClickListener {
	private EditText theme, request;

	public static Intent createIntent(Context context) {
		return new Intent(context, CallBackForAdministrationActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.callbacklayout);
		theme = (EditText) findViewById(R.id.theme);
		request = (EditText) findViewById(R.id.request);
		findViewById(R.id.sendbutton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each click marks only the first empty field. Whitespace-only input counts as empty, but
		// the text sent is the untrimmed field content.
		if (theme.getText().toString().trim().length() == 0) {
			theme.setError("!");
		} else if (request.getText().toString().trim().length() == 0) {
			request.setError("!");
		} else {
			Passenger.getInstance().SendMessage(new PacketV3(9, user.getCityIndex() + "!" + user.getId() + "!"
					+ user.getUser_tokern() + "!" + theme.getText() + "!" + request.getText()));
			// Closing right after sending means no server answer is awaited here.
			finish();
		}
	}

	@Override
	protected void goBack() {
		finish();
	}
}
