/*
 * Declares what a request packet exposes: its numeric type, HTTP entity, parameters as a map and
 * as a string, content type, signature, endpoint path, JSON form and target URL.
 */
package com.lantaria.taxi.ms.all.clientms.io;

import com.google.gson.JsonObject;

import java.util.Map;

import org.apache.http.HttpEntity;

public interface Packet {
	
	public int getType();
	
	public HttpEntity getEntity();
	
	public Map<String, Object> getMapParamRequest();

	public String getContentType();

	public String getParamString();

	public String getSign();

	public byte[] generateSign();

	public String endPath();

	public JsonObject toJSON();

	public String getURL();
	
}
