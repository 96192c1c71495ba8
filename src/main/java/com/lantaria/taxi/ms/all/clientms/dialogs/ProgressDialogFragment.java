/*
 * Builds an indeterminate ProgressDialog with the wait string; it has no buttons, and whether it
 * can be cancelled is left at the DialogFragment default.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.lantaria.taxi.ms.all.clientms.baku.R;

/**
 * Ожидание ответа на запрос.
 */
public class ProgressDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage(getString(R.string.waitstring));
		dialog.setIndeterminate(true);
		return dialog;
	}
}
