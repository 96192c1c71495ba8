// Stand-in for Yandex Metrica 1.2's obfuscated helper "w": the same helpers as CommonUtils, under their obfuscated names.
package com.yandex.metrica;

import android.content.Context;

final class w {
	static boolean a(Context context) { return CommonUtils.isServiceProcess(context); }
	static boolean b(Context context) { return CommonUtils.isMainProcess(context); }
	static void a(Object object, String name) { CommonUtils.checkNotNull(object, name); }
	static boolean a(String className) { return CommonUtils.isClassAvailable(className); }
	static String a(String message, Throwable throwable) { return CommonUtils.formatException(message, throwable); }
}
