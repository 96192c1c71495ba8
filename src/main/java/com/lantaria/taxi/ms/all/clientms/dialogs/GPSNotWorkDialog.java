/*
 * Builds an alert that tells the user GPS is off and cannot be dismissed by back press or outside
 * taps. Its two buttons both close it, and one of them also opens the system location-source
 * settings screen. Callers obtain it through newInstance, as MainSearchFragment does when the GPS
 * provider is disabled.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;

import com.lantaria.taxi.ms.all.clientms.baku.R;

public class GPSNotWorkDialog extends DialogFragment {

	public static GPSNotWorkDialog newInstance() {
        return new GPSNotWorkDialog();
    }

	@Override
	public AlertDialog onCreateDialog(Bundle savedInstanceState) {
	
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.attentionstring)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage(R.string.gpsnotonstring)
				.setCancelable(false)
				.setPositiveButton(R.string.exitstring,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						})
				.setNegativeButton(R.string.settingsstring,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								// Started after cancel, so the settings screen opens once the
								// dialog is gone; the call goes through the fragment's host
								// activity.
								startActivity(new Intent(
										Settings.ACTION_LOCATION_SOURCE_SETTINGS));
							}
						}).create();
	
	}

}
