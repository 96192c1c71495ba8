package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;

public class AddressDetailActivity extends TaxiActivity {

	public static Intent createIntent(Context context) {
		return new Intent(context, AddressDetailActivity.class);
	}

	@Override
	protected void goBack() {
		finish();
	}
}
