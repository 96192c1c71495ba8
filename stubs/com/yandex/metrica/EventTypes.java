// Stand-in for Yandex Metrica 1.2's event types: the event kinds and which of them belong to a session.
package com.yandex.metrica;

final class EventTypes {
	enum Type {
		EVENT_TYPE_INIT(1, "init"),
		EVENT_TYPE_SESSION_START_MANUALLY(2, "session start"),
		EVENT_TYPE_EXCEPTION_UNHANDLED(3, "unhandled exception"),
		EVENT_TYPE_REGULAR(4, "regular"),
		EVENT_TYPE_REFERRER(5, "referrer"),
		EVENT_TYPE_EXCEPTION_USER(6, "user exception"),
		EVENT_TYPE_ALIVE(7, "alive"),
		EVENT_TYPE_ACTIVITY_START(8, "activity start"),
		EVENT_TYPE_ACTIVITY_END(9, "activity end"),
		EVENT_TYPE_FORCE_PURGE_BUFFER(10, "purge buffer"),
		EVENT_TYPE_NATIVE_CRASH(11, "native crash");

		private final int type;
		private final String name;

		Type(int type, String name) {
			this.type = type;
			this.name = name;
		}

		int getType() { return type; }

		String getName() { return name; }
	}

	// events that need a started session (init or session start is sent before them)
	static boolean needsSession(int type) {
		return type != Type.EVENT_TYPE_INIT.getType() && type != Type.EVENT_TYPE_SESSION_START_MANUALLY.getType()
				&& type != Type.EVENT_TYPE_FORCE_PURGE_BUFFER.getType();
	}
}
