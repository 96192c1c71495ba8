/*
 * Builds an alert saying there is no internet connection, with one button that only closes it.
 * setCancelable(false) blocks back press and outside taps, so that button is the only way to
 * dismiss it. Callers obtain it through newInstance.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.lantaria.taxi.ms.all.clientms.baku.R;

public class NotFoundInternetConnectionDialog extends DialogFragment {

	public static NotFoundInternetConnectionDialog newInstance() {
        return new NotFoundInternetConnectionDialog();
    }

	@Override
	public AlertDialog onCreateDialog(Bundle savedInstanceState) {
	
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.attentionstring)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage(R.string.nointernetstring)
				.setCancelable(false)
				.setPositiveButton(R.string.exitstring,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).create();
	
	}

}
