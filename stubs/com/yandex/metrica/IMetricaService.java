// Stand-in for Yandex Metrica 1.2 IMetricaService (its AIDL interface): what the Counter hands events to.
package com.yandex.metrica;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMetricaService extends IInterface {
	void reportEvent(String name, int type, String value, Bundle config) throws RemoteException;
}
