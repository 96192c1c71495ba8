package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;

public class NewOrderActivity extends TaxiActivity {

	public static Intent createIntent(Context context) {
		return new Intent(context, NewOrderActivity.class);
	}

	@Override
	protected void goBack() {
		finish();
	}

	public void createList() {
	}

	public void createOrder(boolean anotherPhone) {
	}
}
