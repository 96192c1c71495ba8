// Stand-in for Google Play services GoogleCloudMessaging (GCM push registration): register() hands out a
// registration id derived from the sender id(s) and the app package (same inputs -> same id), without any server.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context.getApplicationContext());
	}

	public String register(String... senderIds) throws IOException {
		if (senderIds == null || senderIds.length == 0)
			throw new IOException("INVALID_SENDER");
		StringBuilder key = new StringBuilder(context.getPackageName());
		for (String sender : senderIds) {
			if (sender == null || sender.trim().length() == 0)
				throw new IOException("INVALID_SENDER");
			key.append('|').append(sender.trim());
		}
		// The id is computed locally and is the same for the same inputs, whereas real GCM gets it
		// from its server.
		return "APA91" + UUID.nameUUIDFromBytes(key.toString().getBytes("UTF-8")).toString().replace("-", "");
	}
}
