// Stand-in for Google Play services 6.5 GooglePlayServicesUtil: the stand-in Play services are always present,
// so the check succeeds and there is no error to resolve.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
	private GooglePlayServicesUtil() {
	}

	public static int isGooglePlayServicesAvailable(Context context) {
		// This always reports SUCCESS, whereas Play services actually checks the device.
		return ConnectionResult.SUCCESS;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return null;
	}
}
