// Stand-in for Yandex Metrica 1.2 StatisticsTask: sends nothing (the stand-in ServiceCore holds no stored data).
package com.yandex.metrica;

class StatisticsTask extends NetworkTask {
	StatisticsTask(ServiceCore serviceCore, StartupInfo startupInfo, ClientConfig clientConfig) {
	}
}
