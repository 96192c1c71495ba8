// Stand-in for Yandex Metrica 1.2's obfuscated service connector "h": connects the Counter to MetricaService in-process
// (no binder IPC), flushes the Counter's pending events once connected, and lets go 10 s after a pause.
package com.yandex.metrica;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class h {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable release = new Runnable() {
		@Override
		public void run() {
			service = null;
		}
	};
	private volatile IMetricaService service;
	private Counter counter;

	h(Context context) {
	}

	void a(Counter counter) { this.counter = counter; }

	// connect
	void a() {
		if (service != null)
			return;
		service = MetricaService.BINDER;
		if (counter != null)
			counter.flushPendingEvents();
	}

	boolean c() { return service != null; }

	IMetricaService g() { return service; }

	// schedule / cancel the disconnect
	void d() { handler.postDelayed(release, 10000); }

	void e() { handler.removeCallbacks(release); }
}
