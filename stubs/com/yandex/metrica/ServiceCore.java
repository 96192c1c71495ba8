// Stand-in for Yandex Metrica 1.2 ServiceCore (the service's event store): the stand-in MetricaService keeps its
// events itself, so this holds nothing for the network tasks.
package com.yandex.metrica;

class ServiceCore {
}
