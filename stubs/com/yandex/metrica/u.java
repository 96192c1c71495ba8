// Stand-in for Yandex Metrica 1.2's obfuscated helper "u": StringUtils under its obfuscated name.
package com.yandex.metrica;

final class u {
	static boolean a(String text) { return StringUtils.isNullOrEmpty(text); }
}
