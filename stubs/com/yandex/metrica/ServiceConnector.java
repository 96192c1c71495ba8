// Stand-in for Yandex Metrica 1.2's service connector: connects the Counter to MetricaService in-process
// (no binder IPC), flushes the Counter's pending events once connected, and lets go 10 s after a pause.
package com.yandex.metrica;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class ServiceConnector {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable release = new Runnable() {
		@Override
		public void run() {
			service = null;
		}
	};
	private volatile IMetricaService service;
	private Counter counter;

	ServiceConnector(Context context) {
	}

	void setCounter(Counter counter) { this.counter = counter; }

	void connect() {
		if (service != null)
			return;
		service = MetricaService.BINDER;
		if (counter != null)
			counter.flushPendingEvents();
	}

	boolean isConnected() { return service != null; }

	IMetricaService getService() { return service; }

	void scheduleDisconnect() { handler.postDelayed(release, 10000); }

	void cancelDisconnect() { handler.removeCallbacks(release); }
}
