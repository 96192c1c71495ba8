package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;

public class AddresInputChoiseActivity extends TaxiActivity {

	public static Intent createIntent(Context context) {
		return new Intent(context, AddresInputChoiseActivity.class);
	}

	@Override
	protected void goBack() {
		finish();
	}

	public void updateSearchText(String text, int streetId) {
	}
}
