/*
 * Base activity for the app's screens. On create it opens a Realm instance, loads the first stored
 * UserModel and sets the locale of the application resources from Passenger's locality setting,
 * all before the framework's onCreate; the Realm is closed again in onDestroy. Between onResume
 * and onPause the activity is registered with Passenger as both an OnRequestControll and an
 * OnError listener. Those callbacks show or dismiss a progress dialog tagged "dialogprogress", a
 * connection-lost dialog or a Google Play error dialog. The back key is routed to the subclass's
 * goBack.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.dialogs.ConnectionLostDialogFragment;
import com.lantaria.taxi.ms.all.clientms.dialogs.GooglePlayErrorDialogFragment;
import com.lantaria.taxi.ms.all.clientms.dialogs.ProgressDialogFragment;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.listeners.OnError;
import com.lantaria.taxi.ms.all.clientms.listeners.OnRequestControll;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.yandex.metrica.Counter;

import io.realm.Realm;

import java.util.Locale;

public abstract class TaxiActivity extends ActionBarActivity implements
		OnError, OnRequestControll {

	protected Realm realm;
	protected UserModel user;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		 realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
		 // findFirst returns the first stored UserModel row, or null when none is stored, so
		 // subclasses must allow for a null user.
		 user = realm.where(UserModel.class).findFirst();
		 
	    Resources res = getApplicationContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // This runs before super.onCreate so that views the activity inflates already use this
        // locale; a null locality falls back to "ru". updateConfiguration changes the shared
        // application Resources, not just this activity's.
        conf.locale = new Locale(Passenger.getInstance().getLocallity() == null ? "ru" : Passenger.getInstance().getLocallity());
        res.updateConfiguration(conf, dm);
   	    super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each onCreate opens its own Realm instance, so each activity closes the one it opened
		// here.
		realm.close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// super is skipped for the back key, so the default back handling (finishing the activity)
		// never runs; goBack alone decides where to navigate.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return false; 
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Called for every back key press instead of the default back behaviour.
	 */
	protected abstract void goBack();

	@Override
	protected void onPause() {
		// The analytics counter is paused first, then both listeners are removed before
		// super.onPause, so this activity gets no Passenger callbacks while paused.
		Counter.sharedInstance().onPauseActivity(this);
		Passenger.getInstance().removeListener(OnRequestControll.class, this);
		Passenger.getInstance().removeListener(OnError.class, this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		Counter.sharedInstance().onResumeActivity(this);
		// Registers for both listener types; onPause removes them again, so add and remove stay
		// paired.
		Passenger.getInstance().addListener(OnRequestControll.class, this);
		Passenger.getInstance().addListener(OnError.class, this);
		super.onResume();
	}

	@Override
	public void OnRequstStart() {
	}

	@Override
	public void OnRequestError() {
	}

	@Override
	public void OnRequestStop() {
		// The tag must match the one used in OnRequestFindMyLocationStart. The instanceof test
		// also covers a null result when no progress dialog is showing.
		Fragment prev = getSupportFragmentManager()
				.findFragmentByTag("dialogprogress");
		if (prev instanceof DialogFragment) {
			((DialogFragment) prev).dismiss();
		}
	}

	@Override
	public void OnRequestFindStart() {

	}

	@Override
	public void OnRequestFindMyLocationStart() {
		FragmentManager fm = getSupportFragmentManager();
		ProgressDialogFragment prgDlg = new ProgressDialogFragment();
		// The dialog is not cancelable, so the user cannot dismiss it with back; it stays until
		// OnRequestStop dismisses it by tag.
		prgDlg.setCancelable(false);
		prgDlg.show(fm, "dialogprogress");
	}


	@Override
	public void OnCloseConnectionLost() {

	}

	@Override
	public void OnCloseProtocolError() {
	}

	@Override
	public void OnCloseCannotConnect(String message) {
		FragmentManager fm = getSupportFragmentManager();
		// The dialog is shown under the tag "closedialogfragmentid".
		ConnectionLostDialogFragment dialog = new ConnectionLostDialogFragment();
		dialog.show(fm, "closedialogfragmentid");
	}

	@Override
	public void OnGooglePlayError(int code) {
		// getErrorDialog may return null for the given code, and then nothing is shown. The
		// request code passed is 0.
		Dialog dialog = GooglePlayServicesUtil.getErrorDialog(code,
				this, 0);
		if (dialog != null) {
			// Create a new DialogFragment for the error dialog
			GooglePlayErrorDialogFragment errorFragment = new GooglePlayErrorDialogFragment();

			// Set the dialog in the DialogFragment
			errorFragment.setDialog(dialog);

			// Show the error dialog in the DialogFragment
			errorFragment.show(getSupportFragmentManager(), "dialog");
		}
	}
}
