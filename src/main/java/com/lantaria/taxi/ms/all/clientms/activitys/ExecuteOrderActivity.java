package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;

public class ExecuteOrderActivity extends TaxiActivity {

	public static Intent createIntent(Context context) {
		return new Intent(context, ExecuteOrderActivity.class);
	}

	@Override
	protected void goBack() {
		finish();
	}
}
