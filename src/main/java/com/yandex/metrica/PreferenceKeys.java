/*
 * Names the preference keys and files for session and startup state. Each key is its enum prefix
 * plus a suffix, so KEY_SESSION_ID.buildKey("pkg") gives "SESSION_ID_pkg", and each enum opens its
 * own preferences file through PreferencesHelper.
 */
package com.yandex.metrica;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceKeys {

    static enum SessionKey {
        UNDEFINED("UNDEFINED_"),
        KEY_SESSION_SLEEP_START("SESSION_SLEEP_START_"),
        KEY_SESSION_ID("SESSION_ID_"),
        KEY_SESSION_COUNTER("SESSION_COUNTER_ID_"),
        KEY_SESSION_INIT_TIME("SESSION_INIT_TIME_"),
        KEY_SESSION_ALIVE_TIME("SESSION_ALIVE_TIME_");

        private final String prefix;

        private SessionKey(String prefix) {
            this.prefix = prefix;
        }

        public final String buildKey(String suffix) {
            return prefix + suffix;
        }

        static final SharedPreferences getPreferences(Context context) {
            return PreferencesHelper.getPreferences(context, "_boundentrypreferences");
        }
    }

    static enum StartupKey {
        UNDEFINED("UNDEFINED_"),
        KEY_STARTUP_OBTAIN_TIME("PREF_KEY_STARTUP_OBTAIN_TIME_"),
        KEY_STARTUP_UUID("PREF_KEY_UID_"),
        KEY_STARTUP_DEVICE_ID("PREF_KEY_DEVICE_ID_"),
        KEY_STARTUP_HOST_URL("PREF_KEY_HOST_URL_"),
        KEY_STARTUP_REPORT_URL("PREF_KEY_REPORT_URL_");

        private final String prefix;

        private StartupKey(String prefix) {
            this.prefix = prefix;
        }

        /**
         * Used alone as the key for a value not tied to a package, as the device id is.
         */
        public final String getPrefix() {
            return prefix;
        }

        public final String buildKey(String suffix) {
            return prefix + suffix;
        }

        static final SharedPreferences getPreferences(Context context) {
            return PreferencesHelper.getPreferences(context, "_startupserviceinfopreferences");
        }
    }

}
