// Stand-in for Yandex Metrica 1.2's activity tracker: counts the resumed activities of the app.
package com.yandex.metrica;

import android.app.Activity;

final class ActivityTracker {
	private static int resumed;

	// no activity in front: the app is in the background
	static synchronized boolean isInBackground() { return resumed == 0; }

	// an activity is resumed; true when the app comes back to the front
	static synchronized boolean onResume(Activity activity) { return resumed++ == 0; }

	static synchronized void onPause(Activity activity) { if (resumed > 0) resumed--; }
}
