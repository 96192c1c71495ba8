/*
 * Alert with a warning icon telling the user the location is not yet known; OK only dismisses it,
 * and nothing is retried.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.lantaria.taxi.ms.all.clientms.baku.R;

/**
 * Местоположение ещё не определено.
 */
public class NoFindCoordDialogFragment extends DialogFragment {

	@Override
	public AlertDialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.attentionstring)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage(R.string.nofindcoordstring)
				.setPositiveButton(android.R.string.ok, null).create();
	}
}
