// Stand-in for Yandex Metrica 1.2 EventTask: sends nothing (the stand-in ServiceCore holds no stored data).
package com.yandex.metrica;

class EventTask extends NetworkTask {
	EventTask(ServiceCore serviceCore, StartupInfo startupInfo, ClientConfig clientConfig) {
	}
}
