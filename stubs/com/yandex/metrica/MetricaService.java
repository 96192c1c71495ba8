// Stand-in for Yandex Metrica 1.2 MetricaService: instead of storing events and sending them to the Metrica servers,
// it keeps every event it is given (through its binder or a start intent) in memory.
package com.yandex.metrica;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MetricaService extends Service {
	public static final class Event {
		public final String name;
		public final int type;
		public final String value;
		public final Bundle config;

		Event(String name, int type, String value, Bundle config) {
			this.name = name;
			this.type = type;
			this.value = value;
			this.config = config;
		}
	}

	/**
	 * The list is static, so it outlives each service instance and lasts as long as the process.
	 */
	public static final List<Event> events = new CopyOnWriteArrayList<Event>();

	static final class Stub extends Binder implements IMetricaService {
		@Override
		public void reportEvent(String name, int type, String value, Bundle config) {
			events.add(new Event(name, type, value, config));
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}

	static final Stub BINDER = new Stub();

	@Override
	public IBinder onBind(Intent intent) {
		return BINDER;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.hasExtra("EXTRA_KEY_KEY_START_EVENT"))
			BINDER.reportEvent(intent.getStringExtra("EXTRA_KEY_KEY_START_EVENT"),
					intent.getIntExtra("EXTRA_KEY_KEY_START_TYPE", 0), "", intent.getBundleExtra("EXTRA_KEY_LIB_CFG"));
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
