/*
 * Immutable server reply holding an action string, a body and an HTTP status code, all fixed at
 * construction.
 */
package com.lantaria.taxi.ms.all.clientms.io;

/**
 * Ответ сервера: действие (заголовок MS-Action), тело и код HTTP.
 */
public class ResponsePacket {
	private final String action;
	private final String content;
	private final int status;

	public ResponsePacket(String action, String content, int status) {
		this.action = action;
		this.content = content;
		this.status = status;
	}

	public String getAction() {
		return action;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Null-safe body access: a null content returns "", so callers can call string methods without
	 * a check; non-null content is returned unchanged.
	 */
	public String getContentString() {
		return content == null ? "" : content;
	}
}
