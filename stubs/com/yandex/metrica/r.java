// Stand-in for Yandex Metrica 1.2's obfuscated helper "r": the intent that starts MetricaService.
package com.yandex.metrica;

import android.content.Context;
import android.content.Intent;

final class r {
	static Intent a(Context context) { return new Intent(context, MetricaService.class); }
}
