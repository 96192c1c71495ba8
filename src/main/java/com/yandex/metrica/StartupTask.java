/*
 * Prepares and handles the startup request for one client package. execute fills the shared
 * StartupInfo with identifiers restored from preferences or other sources and with app and device
 * details. It sets a startup URL only when stored startup data is outdated, and returns whether a
 * request is needed. handleResponse parses the XML reply into the same StartupInfo and saves the
 * uuid, device id, report and host URLs and the fetch time, which the next execute reads back.
 */
package com.yandex.metrica;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class StartupTask extends NetworkTask {

    Context context;

    StartupInfo startupInfo;

    ClientConfig clientConfig;

    SharedPreferences preferences;

    String apiKey;

    /**
     * A host URL stored for this package replaces the one in startupInfo; otherwise the current
     * host is kept.
     */
    public StartupTask(Context context, String apiKey, StartupInfo startupInfo, ClientConfig clientConfig) {
        this.context = context;
        this.startupInfo = startupInfo;
        this.apiKey = apiKey;
        this.clientConfig = clientConfig;
        preferences = PreferenceKeys.StartupKey.getPreferences(this.context);
        String host = preferences.getString(PreferenceKeys.StartupKey.KEY_STARTUP_HOST_URL
                .buildKey(this.clientConfig.getPackageName()), startupInfo.getHostUrl());
        startupInfo.setHostUrl(host);
    }

    @Override
    public boolean execute() {
        // Waits up to 2 seconds on this task's monitor. A notify or an interrupt ends the wait
        // early, and the interrupt is swallowed.
        try {
            synchronized (this) {
                wait(2000);
            }
        } catch (InterruptedException e) {
        }

        StartupInfo startupInfo = this.startupInfo;
        // The uuid and report URL are stored per package, while the device id is stored under the
        // bare prefix and so is not tied to a package.
        String uuid = 
                preferences.getString(PreferenceKeys.StartupKey.KEY_STARTUP_UUID.buildKey(clientConfig.getPackageName()), "");
        String reportUrl = preferences.getString(PreferenceKeys.StartupKey.KEY_STARTUP_REPORT_URL.buildKey(clientConfig.getPackageName()), null);

        String deviceId = preferences.getString(PreferenceKeys.StartupKey.KEY_STARTUP_DEVICE_ID.getPrefix(), "");
        startupInfo.setUuid(uuid);
        startupInfo.setDeviceId(deviceId);
        startupInfo.setReportUrl(reportUrl);
        // A missing identifier is taken from the _bidoptpreferences file. If that makes both
        // present, they are broadcast for syncing.
        if (StringUtils.isNullOrEmpty(startupInfo.getDeviceId()) || StringUtils.isNullOrEmpty(startupInfo.getUuid())) {
            SharedPreferences bidPrefs = PreferencesHelper.getPreferences(context, "_bidoptpreferences");

            if (StringUtils.isNullOrEmpty(startupInfo.getUuid())) {
                startupInfo.setUuid(bidPrefs.getString(PreferenceKeys.StartupKey.KEY_STARTUP_UUID.buildKey(clientConfig.getPackageName()), ""));
            }

            if (StringUtils.isNullOrEmpty(startupInfo.getDeviceId())) {
                startupInfo.setDeviceId(bidPrefs.getString(PreferenceKeys.StartupKey.KEY_STARTUP_DEVICE_ID.getPrefix(), ""));
            }

            if (!StringUtils.isNullOrEmpty(startupInfo.getDeviceId()) && !StringUtils.isNullOrEmpty(startupInfo.getUuid())) {
                sendDeviceIdSync(startupInfo);
            }

        }
        // A still-empty device id falls back to the content provider, which yields an empty string
        // when it has none.
        if (StringUtils.isNullOrEmpty(startupInfo.getDeviceId())) {
            startupInfo.setDeviceId(getDeviceIdFromProvider());
        }
        // Configured version values take precedence. The installed package's values are only a
        // fallback, giving "0.0" and "0" when it is not installed.
        if (StringUtils.isNullOrEmpty(startupInfo.getAppVersionName())) {
            startupInfo.setAppVersionName(CommonUtils.getVersionName(context, clientConfig.getPackageName()));
        }
        if (StringUtils.isNullOrEmpty(startupInfo.getAppVersionCode())) {
            startupInfo.setAppVersionCode(CommonUtils.getVersionCode(context, clientConfig.getPackageName()));
        }

        startupInfo.setAppPlatform("android");
        startupInfo.initProtocolVersion();
        DeviceUtils.init(context);
        startupInfo.initSdkVersion();
        startupInfo.setApiKey(apiKey);
        startupInfo.setManufacturer(URLEncoder.encode(DeviceUtils.getManufacturer()));
        startupInfo.setModel(URLEncoder.encode(Build.MODEL));
        startupInfo.setOsVersion(URLEncoder.encode(Build.VERSION.RELEASE));
        startupInfo.setScreenWidth(DeviceUtils.getScreenWidth(context));
        startupInfo.setScreenHeight(DeviceUtils.getScreenHeight(context));
        startupInfo.updateScreenInfo();
        startupInfo.setScreenDpi(DeviceUtils.getScreenDpi(context));
        startupInfo.setScaleFactor(DeviceUtils.getScaleFactor(context));
        startupInfo.setLocale(DeviceUtils.getLocale(context));
        startupInfo.setDeviceType(DeviceUtils.getDeviceType());
        startupInfo.setDeviceInfo(DeviceUtils.getDeviceInfo(context));

        // The fetch time is stored in seconds; it is 0 when no startup has been saved yet.
        long lastStartTime = preferences.getLong(PreferenceKeys.StartupKey.KEY_STARTUP_OBTAIN_TIME.buildKey(clientConfig.getPackageName()), 0);

        boolean check = false;

        // The query is built on the host URL, for example host +
        // "analytics/startup?uuid=U&deviceid=D&app_platform=android&...&query_hosts=1". The uuid
        // pair is left out when the uuid is empty.
        if (!startupInfo.isStartupUpToDate(lastStartTime)) {
            check = true;
            StringBuilder sb = new StringBuilder(startupInfo.getHostUrl());
            sb.append("analytics/startup?");
            if (!StringUtils.isNullOrEmpty(startupInfo.getUuid())) {
                sb.append("uuid=").append(startupInfo.getUuid()).append("&");
            }
            sb.append("deviceid=").append(startupInfo.getDeviceId())
                    .append("&app_platform=").append(startupInfo.getAppPlatform())
                    .append("&protocol_version=").append(startupInfo.getProtocolVersion())
                    .append("&analytics_sdk_version=").append(startupInfo.getSdkVersion())
                    .append("&analytics_sdk_version_name=").append(startupInfo.getSdkVersionName())
                    .append("&model=").append(startupInfo.getModel())
                    .append("&manufacturer=").append(startupInfo.getManufacturer())
                    .append("&os_version=").append(startupInfo.getOsVersion())
                    .append("&screen_width=").append(startupInfo.getScreenWidth())
                    .append("&screen_height=").append(startupInfo.getScreenHeight())
                    .append("&screen_dpi=").append(startupInfo.getScreenDpi())
                    .append("&scalefactor=").append(startupInfo.getScaleFactor())
                    .append("&locale=").append(startupInfo.getLocale())
                    .append("&device_type=").append(startupInfo.getDeviceType());

            sb.append("&query_hosts=1");
            setUrl(sb.toString());
        }

        // True only when a URL was set for a request; false means startup data is current and
        // nothing is sent.
        return check;
    }

    /**
     * Saves results only when parsing gave 1 or 2; 0 leaves preferences untouched and returns
     * false. The fetch time is saved in seconds so execute can judge freshness, and empty values
     * never overwrite stored ones. A reply that carried a uuid or device id (result 2), with a
     * device id present, triggers a sync broadcast.
     */
    @Override
    public boolean handleResponse() {
        int commitResult = parseResponse();
        if (commitResult != 0) {
            StartupInfo si = startupInfo;
            preferences.edit().putLong(PreferenceKeys.StartupKey.KEY_STARTUP_OBTAIN_TIME
                    .buildKey(clientConfig.getPackageName()), System.currentTimeMillis() / 1000L).commit();
            if (!StringUtils.isNullOrEmpty(si.getUuid())) {
                preferences.edit().putString(PreferenceKeys.StartupKey.KEY_STARTUP_UUID
                        .buildKey(clientConfig.getPackageName()), si.getUuid()).commit();
            }
            if (!StringUtils.isNullOrEmpty(si.getDeviceId())) {
                preferences.edit().putString(PreferenceKeys.StartupKey.KEY_STARTUP_DEVICE_ID
                        .getPrefix(), si.getDeviceId()).commit();
            }
            if (!StringUtils.isNullOrEmpty(si.getReportUrl())) {
                preferences.edit().putString(PreferenceKeys.StartupKey.KEY_STARTUP_REPORT_URL
                        .buildKey(clientConfig.getPackageName()), si.getReportUrl()).commit();
            }
            preferences.edit().putString(PreferenceKeys.StartupKey.KEY_STARTUP_HOST_URL
                    .buildKey(clientConfig.getPackageName()), startupInfo.getHostUrl()).commit();

            if (2 == commitResult && !StringUtils.isNullOrEmpty(si.getDeviceId())) {
                sendDeviceIdSync(si);
            }
        }
        return commitResult != 0;
    }

    /**
     * Returns 0 when there is no body, parsing fails or startup data is still incomplete. It
     * returns 1 when the data is complete but this reply carried no uuid or device id, and 2 when
     * it carried one. Values set before a parse failure stay in startupInfo.
     */
    public int parseResponse() {
        int result = 0;
        if (getResponseBytes() != null) {
            ByteArrayInputStream is = new ByteArrayInputStream(getResponseBytes());
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(false);
                XmlPullParser pp = factory.newPullParser();
                pp.setInput(is, null);
                int eventType;
                boolean readStartup = false;
                boolean readReportHost = false;
                // Holds the latest text event, which each closing tag takes as its value.
                String text = null;
                boolean found = false;
                while (true) {
                    eventType = pp.next();
                    if (eventType == XmlPullParser.END_DOCUMENT) {
                        break;
                    }
                    if (eventType == XmlPullParser.START_TAG) {
                        if (pp.getName().equals("startup")) {
                            readStartup = true;
                        }
                        if (!readStartup) {
                            // a document that does not start with a startup tag is rejected
                            return result;
                        }
                        // A host tag with type="report" marks the next closing host tag as the
                        // report URL, stored with a trailing slash, so text "abc" gives "abc/".
                        if (XmlUtils.isReportHostTag(pp)) {
                            readReportHost = true;
                        }
                        continue;
                    } else {
                        if (eventType == XmlPullParser.END_TAG) {
                            String name = pp.getName();
                            if (name.equals("uuid")) {
                                startupInfo.setUuid(text);
                                found = true;
                            } else if (name.equals("device_id")) {
                                startupInfo.setDeviceId(text);
                                found = true;
                            }
                            if (name.equals("host") && readReportHost) {
                                startupInfo.setReportUrl(text + "/");
                                readReportHost = false;
                            }
                        } else if (eventType == XmlPullParser.TEXT) {
                            text = pp.getText();
                        }
                    }
                }
                // 2 when a uuid or device id was received, 1 otherwise
                if (startupInfo.hasStartupData()) {
                    result = found ? 2 : 1;
                }

            } catch (Throwable e) {

            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    /**
     * Queries this package's device-id content URI and reads DEVICE_ID from the first row. No
     * cursor, no rows, an exception or a null value all give an empty string, and any opened
     * cursor is closed.
     */
    private String getDeviceIdFromProvider() {
        Cursor c = null;
        String packageName = context.getPackageName();
        String contentUriStr = String.format(Locale.US, MetricaContentProvider.deviceIdUriFormat, packageName);
        String deviceId;

        try {
            c = context.getContentResolver().query(Uri.parse(contentUriStr), null, null, null, null);

            if (c != null && c.moveToFirst()) {
                deviceId = c.getString(c.getColumnIndex("DEVICE_ID"));
            } else {
                deviceId = "";
            }
        } catch (Exception ex) {
            deviceId = "";

        } finally {
            if (c != null) {
                c.close();
            }
        }

        return deviceId == null ? "" : deviceId;
    }

    /**
     * Broadcasts the device id and uuid for this package with the SYNC action; only receivers
     * holding the sync permission receive it.
     */
    private final void sendDeviceIdSync(StartupInfo startupInfo) {
        Intent intent = new Intent("com.yandex.metrica.intent.action.SYNC");
        intent.putExtra("CAUSE", "CAUSE_DEVICE_ID");
        intent.putExtra("SYNC_TO_PKG", clientConfig.getPackageName());
        intent.putExtra("SYNC_DATA", startupInfo.getDeviceId());
        intent.putExtra("SYNC_DATA_2", startupInfo.getUuid());
        context.sendBroadcast(intent, "com.yandex.metrica.permission.SYNC");
    }

}
