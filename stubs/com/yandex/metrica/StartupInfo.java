// Stand-in for Yandex Metrica 1.2 StartupInfo: what the startup request sends and receives (device, app, ids, hosts).
package com.yandex.metrica;

final class StartupInfo {
	private String apiKey, appPlatform, appVersionCode, appVersionName, deviceId, deviceType, deviceInfo, locale;
	private String manufacturer, model, osVersion, reportUrl, uuid, protocolVersion, sdkVersion, sdkVersionName;
	private String hostUrl = "https://startup.mobile.yandex.net/";
	private float scaleFactor;
	private int screenDpi, screenHeight, screenWidth;

	void initProtocolVersion() { protocolVersion = "2"; }

	void initSdkVersion() {
		sdkVersion = String.valueOf(Counter.getLibraryApiLevel());
		sdkVersionName = Counter.getLibraryVersion();
	}

	// the width is the shorter side, whatever the orientation
	void updateScreenInfo() {
		if (screenWidth > screenHeight) {
			int w = screenWidth;
			screenWidth = screenHeight;
			screenHeight = w;
		}
	}

	boolean hasStartupData() {
		return !StringUtils.isNullOrEmpty(uuid) && !StringUtils.isNullOrEmpty(deviceId)
				&& !StringUtils.isNullOrEmpty(reportUrl);
	}

	// startup data is renewed once a day
	boolean isStartupUpToDate(long lastStartSeconds) {
		return hasStartupData() && System.currentTimeMillis() / 1000L - lastStartSeconds < 24 * 60 * 60;
	}

	void setApiKey(String v) { apiKey = v; }
	String getAppPlatform() { return appPlatform; }
	void setAppPlatform(String v) { appPlatform = v; }
	String getAppVersionCode() { return appVersionCode; }
	void setAppVersionCode(String v) { appVersionCode = v; }
	String getAppVersionName() { return appVersionName; }
	void setAppVersionName(String v) { appVersionName = v; }
	String getDeviceId() { return deviceId; }
	void setDeviceId(String v) { deviceId = v; }
	String getDeviceType() { return deviceType; }
	void setDeviceType(String v) { deviceType = v; }
	void setDeviceInfo(String v) { deviceInfo = v; }
	String getHostUrl() { return hostUrl; }
	void setHostUrl(String v) { hostUrl = v; }
	String getLocale() { return locale; }
	void setLocale(String v) { locale = v; }
	String getManufacturer() { return manufacturer; }
	void setManufacturer(String v) { manufacturer = v; }
	String getModel() { return model; }
	void setModel(String v) { model = v; }
	String getOsVersion() { return osVersion; }
	void setOsVersion(String v) { osVersion = v; }
	String getReportUrl() { return reportUrl; }
	void setReportUrl(String v) { reportUrl = v; }
	String getUuid() { return uuid; }
	void setUuid(String v) { uuid = v; }
	String getProtocolVersion() { return protocolVersion; }
	String getSdkVersion() { return sdkVersion; }
	String getSdkVersionName() { return sdkVersionName; }
	float getScaleFactor() { return scaleFactor; }
	void setScaleFactor(float v) { scaleFactor = v; }
	int getScreenDpi() { return screenDpi; }
	void setScreenDpi(int v) { screenDpi = v; }
	int getScreenHeight() { return screenHeight; }
	void setScreenHeight(int v) { screenHeight = v; }
	int getScreenWidth() { return screenWidth; }
	void setScreenWidth(int v) { screenWidth = v; }
}
