/*
 * Subclasses the com.yandex.metrica library's content provider under this app's package and adds
 * nothing.
 */
package com.lantaria.taxi.ms.all.clientms.db;

public class MetricaContentProvider extends com.yandex.metrica.MetricaContentProvider {
}
