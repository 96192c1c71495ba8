/*
 * Asks whether to leave the app; yes calls MainMenuActivity.close, and no just dismisses the
 * dialog.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.lantaria.taxi.ms.all.clientms.activitys.MainMenuActivity;
import com.lantaria.taxi.ms.all.clientms.baku.R;

/**
 * Подтверждение выхода из приложения.
 */
public class CloseFragmentDialog extends DialogFragment {

	@Override
	public AlertDialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setMessage(R.string.closeappstring)
				.setPositiveButton(R.string.yesstring, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// In any other host activity the yes button does nothing beyond dismissing
						// the dialog.
						if (getActivity() instanceof MainMenuActivity) {
							((MainMenuActivity) getActivity()).close();
						}
					}
				})
				.setNegativeButton(R.string.nostring, null).create();
	}
}
