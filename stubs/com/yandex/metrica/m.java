// Stand-in for Yandex Metrica 1.2's obfuscated helper "m": PreferencesHelper under its obfuscated name.
package com.yandex.metrica;

import android.content.Context;
import android.content.SharedPreferences;

final class m {
	static SharedPreferences a(Context context, String suffix) { return PreferencesHelper.getPreferences(context, suffix); }
}
