// Stand-in for Yandex Metrica 1.2 NativeCrashesHelper: the app has no native code, so the only native-crash state is
// the pending flag Counter sets; the sender task finds nothing to report.
package com.yandex.metrica;

import android.content.Context;

final class NativeCrashesHelper {
	private static boolean pending;

	static boolean isPending() { return pending; }

	static void setPending(boolean value) { pending = value; }

	static boolean hasCrashes(Context context) { return pending; }

	static final class SenderTask implements Runnable {
		SenderTask(Context context, Counter counter) {
		}

		@Override
		public void run() {
		}
	}
}
