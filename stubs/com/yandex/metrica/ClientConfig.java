// Stand-in for Yandex Metrica 1.2 ClientConfig: the reporting app's context, api key and send interval (seconds).
package com.yandex.metrica;

import android.content.Context;

class ClientConfig {
	private final Context context;
	private final String apiKey;
	private final long sendInterval;

	ClientConfig(Context context, String apiKey, long sendInterval) {
		this.context = context;
		this.apiKey = apiKey;
		this.sendInterval = sendInterval;
	}

	Context getContext() { return context; }

	String getApiKey() { return apiKey; }

	String getPackageName() { return context.getPackageName(); }

	long getSendInterval() { return sendInterval; }
}
