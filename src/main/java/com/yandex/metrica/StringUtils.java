/*
 * Holds the null-or-empty string check used by argument checks and startup code; it cannot be
 * instantiated.
 */
package com.yandex.metrica;

final class StringUtils {
	
	private StringUtils() {}
	
	public final static boolean isNullOrEmpty(String text) {
		return text == null || text.length() == 0;
	}
	
	private final static String LINE_SEP = System.getProperty("line.separator");
	
	private final static String TAG = StringUtils.class.getSimpleName();

}
