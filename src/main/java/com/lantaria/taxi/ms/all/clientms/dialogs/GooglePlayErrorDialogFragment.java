/*
 * Wraps an already built Dialog in a DialogFragment: setDialog stores it and onCreateDialog
 * returns it unchanged, so setDialog must run before the fragment is shown, or null is returned.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class GooglePlayErrorDialogFragment extends DialogFragment {
	private Dialog mDialog = null;

	/* Сеттер */
	public void setDialog(Dialog dialog) {
		mDialog = dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return mDialog;
	}
}
