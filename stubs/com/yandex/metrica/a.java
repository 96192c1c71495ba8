// Stand-in for Yandex Metrica 1.2's obfuscated activity tracker "a": counts the resumed activities of the app.
package com.yandex.metrica;

import android.app.Activity;

final class a {
	private static int resumed;

	// no activity in front: the app is in the background
	static synchronized boolean a() { return resumed == 0; }

	// an activity is resumed; true when the app comes back to the front
	static synchronized boolean a(Activity activity) { return resumed++ == 0; }

	static synchronized void b(Activity activity) { if (resumed > 0) resumed--; }
}
