// Stand-in for Yandex Metrica 1.2 PreferencesHelper: the SDK's private preference files, one per suffix.
package com.yandex.metrica;

import android.content.Context;
import android.content.SharedPreferences;

final class PreferencesHelper {
	static SharedPreferences getPreferences(Context context, String suffix) {
		return context.getSharedPreferences("com.yandex.metrica" + suffix, Context.MODE_PRIVATE);
	}
}
