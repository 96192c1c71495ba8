// Stand-in for Yandex Metrica 1.2 CounterConfiguration: the Counter's settings (api key, app version, switches,
// location, periods), loaded from the app's package and preferences and handed to the service as a Bundle.
package com.yandex.metrica;

import android.content.Context;
import android.os.Bundle;

public class CounterConfiguration {
	private String apiKey, appVersionName, appVersionCode, customAppVersion;
	private boolean crashesEnabled = true, reportsEnabled = true, trackLocation = true, crashInService;
	private boolean packageLoaded, preferencesLoaded;
	private double latitude, longitude;
	private int dispatchPeriod = 90, maxReports = 7000, sessionTimeout = 10;

	private static android.content.SharedPreferences prefs(Context context) {
		return PreferencesHelper.getPreferences(context, "_counterconfigurationpreferences");
	}

	// app version from the package
	void loadFromPackage(Context context) {
		appVersionName = CommonUtils.getVersionName(context, context.getPackageName());
		appVersionCode = CommonUtils.getVersionCode(context, context.getPackageName());
		packageLoaded = true;
	}

	// api key saved earlier
	void loadFromPreferences(Context context) {
		apiKey = prefs(context).getString("api_key", apiKey);
		preferencesLoaded = true;
	}

	void setApiKey(Context context, String apiKey) {
		this.apiKey = apiKey;
		prefs(context).edit().putString("api_key", apiKey).commit();
	}

	boolean isPackageLoaded() { return packageLoaded; }

	boolean isPreferencesLoaded() { return preferencesLoaded; }

	void setCrashesEnabled(boolean enabled) { crashesEnabled = enabled; }

	void setReportsEnabled(boolean enabled) { reportsEnabled = enabled; }

	void setTrackLocationEnabled(boolean enabled) { trackLocation = enabled; }

	void setCrashInService(boolean value) { crashInService = value; }

	void setLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	void setDispatchPeriod(int seconds) { dispatchPeriod = seconds; }

	void setMaxReportsCount(int count) { maxReports = count; }

	void setSessionTimeout(int seconds) { sessionTimeout = seconds; }

	int getSessionTimeout() { return sessionTimeout; }

	void setCustomAppVersion(String version) { customAppVersion = version; }

	boolean isCrashesEnabled() { return crashesEnabled; }

	// native crashes follow the crash switch
	boolean isNativeCrashesEnabled() { return crashesEnabled; }

	boolean isReportsEnabled() { return reportsEnabled; }

	String getApiKey() { return apiKey; }

	String getAppVersionName() { return customAppVersion != null ? customAppVersion : appVersionName; }

	String getAppVersionCode() { return appVersionCode; }

	// no custom host: the default one is used
	String getHostUrl() { return null; }

	Bundle toBundle() {
		Bundle b = new Bundle();
		b.putString("CFG_API_KEY", apiKey);
		b.putString("CFG_APP_VERSION", getAppVersionName());
		b.putString("CFG_APP_VERSION_CODE", appVersionCode);
		b.putBoolean("CFG_CRASHES_ENABLED", crashesEnabled);
		b.putBoolean("CFG_REPORTS_ENABLED", reportsEnabled);
		b.putBoolean("CFG_TRACK_LOCATION", trackLocation);
		b.putBoolean("CFG_CRASH_IN_SERVICE", crashInService);
		b.putDouble("CFG_LATITUDE", latitude);
		b.putDouble("CFG_LONGITUDE", longitude);
		b.putInt("CFG_DISPATCH_PERIOD", dispatchPeriod);
		b.putInt("CFG_MAX_REPORTS", maxReports);
		b.putInt("CFG_SESSION_TIMEOUT", sessionTimeout);
		return b;
	}
}
