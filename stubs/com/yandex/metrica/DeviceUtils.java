// Stand-in for Yandex Metrica 1.2 DeviceUtils: device and screen facts for the startup request, read from Build
// and the display metrics.
package com.yandex.metrica;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

final class DeviceUtils {
	private static String deviceType = "phone";

	private static DisplayMetrics metrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	static void init(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		deviceType = size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
	}

	static String getDeviceType() { return deviceType; }

	static String getManufacturer() { return Build.MANUFACTURER; }

	static int getScreenWidth(Context context) { return metrics(context).widthPixels; }

	static int getScreenHeight(Context context) { return metrics(context).heightPixels; }

	static int getScreenDpi(Context context) { return metrics(context).densityDpi; }

	static float getScaleFactor(Context context) { return metrics(context).density; }

	static String getLocale(Context context) {
		return context.getResources().getConfiguration().locale.toString();
	}

	static String getDeviceInfo(Context context) {
		return Build.BRAND + "/" + Build.MODEL + "/" + Build.VERSION.RELEASE + "/" + getLocale(context);
	}
}
