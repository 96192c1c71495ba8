/*
 * Sends an orders request for the logged-in user each time call() runs. As an rx Action0 it can be
 * handed to a scheduler for repeated runs. The packet type is fixed per instance by the
 * constructor: 10 by default, or whatever a subclass passes. The payload is built from the first
 * UserModel in Realm, and nothing is sent when none is stored.
 */
package com.lantaria.taxi.ms.all.clientms.managers;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;

import io.realm.Realm;
import rx.functions.Action0;

/**
 * Периодический запрос текущих заказов (пакет 10).
 */
public class OrdersInformationCollector implements Action0 {
	/**
	 * The packet type placed in every PacketV3 this instance sends.
	 */
	private final int type;

	public OrdersInformationCollector() {
		this(10);
	}

	/**
	 * Lets subclasses reuse the whole request and change only the packet type.
	 */
	protected OrdersInformationCollector(int type) {
		this.type = type;
	}

	@Override
	public void call() {
		Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
		UserModel user = realm.where(UserModel.class).findFirst();
		// Without a stored user, the packet is skipped rather than sent with empty fields.
		if (user != null) {
			StringBuilder sb = new StringBuilder();
			// The payload has four '!'-terminated fields; cityIndex 3, id 42, token abc and
			// locality 7 give "3!42!abc!7!".
			sb.append(user.getCityIndex()).append("!").append(user.getId()).append("!")
					.append(user.getUser_tokern()).append("!").append(user.getLocality()).append("!");
			Passenger.getInstance().SendMessage(new PacketV3(type, sb.toString()));
		}
		// Releases the Realm instance opened at the start, whether or not a packet was sent.
		realm.close();
	}
}
