/*
 * Switches the ordersframe container between the current and finished order lists, with the button
 * of the shown list disabled.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.fragments.MyFinishedOrdersListFragment;
import com.lantaria.taxi.ms.all.clientms.fragments.MyOrdersListFragment;

/**
 * Мои заказы: текущие или выполненные, переключателем.
 */
public class MyOrdersActivity extends TaxiActivity implements View.OnClickListener {
	private Button current, finished;

	public static Intent createIntent(Context context) {
		return new Intent(context, MyOrdersActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myorderslayout);
		current = (Button) findViewById(R.id.currentordersbutton);
		finished = (Button) findViewById(R.id.finishedordersbutton);
		current.setOnClickListener(this);
		finished.setOnClickListener(this);
		// Shows current orders first, on every onCreate including recreation.
		onClick(current);
	}

	@Override
	public void onClick(View view) {
		// Disabling the shown list's button keeps a second click from replacing the list with a
		// fresh copy.
		current.setEnabled(view != current);
		finished.setEnabled(view != finished);
		getSupportFragmentManager().beginTransaction().replace(R.id.ordersframe,
				view == current ? new MyOrdersListFragment() : new MyFinishedOrdersListFragment()).commit();
	}

	@Override
	protected void goBack() {
		finish();
	}
}
