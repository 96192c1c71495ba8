// Stand-in for Yandex Metrica 1.2 ReportTask: sends nothing (the stand-in ServiceCore holds no stored data).
package com.yandex.metrica;

class ReportTask extends NetworkTask {
	ReportTask(ServiceCore serviceCore, StartupInfo startupInfo, ClientConfig clientConfig) {
	}
}
