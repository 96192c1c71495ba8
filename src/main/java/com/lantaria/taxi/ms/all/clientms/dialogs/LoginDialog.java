/*
 * Collects a phone number and an optional code, saves the number on the first stored user, and
 * sends an authentication packet through Passenger. The dialog registers as an OnAuthentication
 * listener in onResume and removes itself in onPause, so server replies reach it only while it is
 * visible. A success reply opens the main menu, and a wrong-password reply marks the phone field
 * with an error on the UI thread.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.activitys.MainMenuActivity;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.listeners.OnAuthentication;

import io.realm.Realm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginDialog extends DialogFragment implements View.OnClickListener,
		OnAuthentication {

	/**
	 * Sent as the last field of the packet, and only when a code was entered.
	 */
	private static final String APP_VERSION = "1.0";
	private EditText phonenumber;
	private EditText password;
    private Button goautorization;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.loginlayout, container);
        phonenumber = (EditText) rootView.findViewById(R.id.phonenumber);
        password = (EditText) rootView.findViewById(R.id.password);
        goautorization = (Button) rootView.findViewById(R.id.goautorization);
        goautorization.setOnClickListener(this);
        return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		Passenger.getInstance().addListener(OnAuthentication.class, this);

	}

	@Override
	public void onPause() {
		super.onPause();
		Passenger.getInstance().removeListener(OnAuthentication.class, this);
	}

	@Override
	public void onClick(View v) {
		 if (v == goautorization){
             String strNumber = null;
             // Takes the last run of at most ten digits ending the input: "+994 501234567" yields
             // "501234567" and "12345678901" yields "2345678901". Input that does not end in a
             // digit gives no match, and the phone field is then marked with an error.
             Pattern p = Pattern.compile("\\d{1,10}$");
             Matcher m = p.matcher(phonenumber.getText().toString());
             if (m.find()) strNumber=m.group(0);
             if (strNumber == null) {
                 phonenumber.setError("!");
             } else {
                 // первый шаг - город!телефон, после ответа WAIT - введённый код с id пользователя
                 Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
                 // A UserModel row must already exist; the number is written inside a transaction
                 // because Realm only accepts changes inside one.
                 UserModel user = realm.where(UserModel.class).findFirst();
                 realm.beginTransaction();
                 user.setPhoneNumber(strNumber);
                 realm.commitTransaction();
                 String code = password.getText().toString().trim();
                 // Packet type 16 carries cityIndex!phone when the code field is empty, e.g.
                 // "3!501234567"; with a code it becomes cityIndex!phone!userId!code!!1.0, e.g.
                 // "3!501234567!42!1234!!1.0".
                 Passenger.getInstance().SendMessage(new PacketV3(16, user.getCityIndex() + "!" + strNumber
                         + (code.length() == 0 ? "" : "!" + user.getId() + "!" + code + "!!" + APP_VERSION)));
                 // Closed only after the packet is built, because user is a Realm object whose
                 // getCityIndex and getId are read above.
                 realm.close();
             }
         }
	}

	@Override
	public void OnSetCode(String code) {
	}

	@Override
	public void OnSuccsess() {
		// The intent is built from the application context instead of the dialog's own activity.
		startActivity(MainMenuActivity.createIntent(Passenger.getInstance()
				.getApplicationContext()));
	}

	@Override
	public void OnCitysLoader() {

	}

	@Override
	public void OnWaitcode() {
	}

	@Override
	public void OnWrongpassword() {
		// The error is posted to the UI thread because view changes must happen there; this
		// callback is reached through Passenger's listener dispatch.
		Passenger.getInstance().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				phonenumber.setError("!");

			}
		});
	}

}
