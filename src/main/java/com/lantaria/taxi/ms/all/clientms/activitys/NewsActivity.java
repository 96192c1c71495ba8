package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantaria.taxi.ms.all.clientms.baku.R;

/**
 * Новости: источника новостей (пакета, модели, адреса) в коде нет, экран показывает "ничего не найдено"
 */
public class NewsActivity extends TaxiActivity {

	/**
	 * The only entry point; the screen takes no extras.
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, NewsActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newslayout);
	}

	/**
	 * Back only closes this screen; nothing is sent or saved.
	 */
	@Override
	protected void goBack() {
		finish();
	}
}
