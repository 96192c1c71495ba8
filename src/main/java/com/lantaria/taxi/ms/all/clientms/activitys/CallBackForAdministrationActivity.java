package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;

public class CallBackForAdministrationActivity extends TaxiActivity {

	public static Intent createIntent(Context context) {
		return new Intent(context, CallBackForAdministrationActivity.class);
	}

	@Override
	protected void goBack() {
		finish();
	}
}
