/*
 * Builds the request parameters and target URL for a passenger client request. The constructor
 * splits a "!"-separated text into positional values, and GenerateMessage maps them by numeric
 * request type into named entries of a shared concurrent map. getParamString serialises that map
 * as an encoded key=value&... query, and getParamStringQ serialises it as a q[type]= prefix
 * followed by pipe-separated pairs. The URL starts from a fixed default and can be replaced by
 * setURL or by the setAddress overloads. setFrom records the sender, maps a city name to a code,
 * rebuilds the entries and then overrides their city value.
 */
package com.lantaria.taxi.ms.all.clientms.io;

import android.util.Log;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;

public class PacketV2 implements Packet {

	private static String TAG = PacketV2.class.getName();
	private static String ENCODING = "UTF-8";

	/**
	 * Selects the branch in GenerateMessage; the default 0 has no case, so it adds no entries.
	 */
	protected int type = 0;

	/**
	 * Positional values from the constructor text. It stays null when the text is null, and then
	 * any branch that indexes it throws inside its try and keeps only the entries it put first.
	 */
	protected String[] params = null;

	@Override
	public JsonObject toJSON() {
		return null;
	}

	@Override
	public int getType() {
		return this.type;
	}

	@Override
	public String getURL() {
		return url;
	}

	public void setURL(String url) {
		this.url = url;
	}

	protected String text = null;

	protected String EncodingTextWithUrl = null;

	private String url = "https://203.0.113.10:6857/passenger";

	/**
	 * City code from "0" to "5" set by setFrom; it stays null until a known city name arrives.
	 */
	private String city = null;

	private String driver = null;

	private String sign = null;

	/**
	 * Created in the constructor before GenerateMessage runs. ConcurrentHashMap does not keep
	 * insertion order, so both parameter strings list entries in map order, not in the order they
	 * were put.
	 */
	private Map<String, String> urlParams = null;

	@Override
	public String getContentType() {
		return null;
	}

	public Map<String, Object> getMapParamRequest() {
		return null;
	}

	@Override
	public String endPath() {
		return null;
	}

	/**
	 * Indexes 0, 1 and 2 pick distinct hosts; any other index gets the same host as 1.
	 */
	public void setAddress(int addr) {
		url = initIP(addr);
	}

	public void setAddress(String addr) {
		url = "https://" + addr + "/";
	}

	/**
	 * For example, "kazan" sets city "2"; an unknown name keeps the previous code.
	 */
	public void setFrom(String from, String city) {
		this.driver = from;
		if (city.equals("moscow")) {
			this.city = "0";
		}
		if (city.equals("ufa")) {
			this.city = "1";
		}
		if (city.equals("kazan")) {
			this.city = "2";
		}
		if (city.equals("samara")) {
			this.city = "3";
		}
		if (city.equals("perm")) {
			this.city = "4";
		}
		if (city.equals("baku")) {
			this.city = "5";
		}
		// Rebuilding puts city "1" again into the same map, so the override below must come after
		// it.
		GenerateMessage(this.type, this.params);
		// Only types whose branch added a city key get the override; types 2 and -1 never add one.
		if (this.city != null && urlParams.containsKey("city"))
			urlParams.put("city", this.city);
	}

	/**
	 * Only the literal "direct" uses the per-city host from directIP; any other addr uses the main
	 * host.
	 */
	public void setAddress(String city, String addr) {

		if (addr.equals("direct")) {
			url = directIP(city);
		} else {
			url = "https://main.example/";
		}
	}

	public PacketV2(int type, String text) {
		this.type = type;
		urlParams = new ConcurrentHashMap<String, String>();
		if (text != null)
			this.params = text.split("!");
		GenerateMessage(this.type, params);
	}

	/**
	 * Moscow and ufa map to the same host, and an unknown city keeps the main-host fallback. A
	 * null city throws on equals, which is logged and also yields the fallback.
	 */
	protected String directIP(String city) {
		String result_url = "https://main.example/";
		try {
			if (city.equals("moscow")) {
				result_url = "https://203.0.113.11/";
			}
			if (city.equals("ufa")) {
				result_url = "https://203.0.113.11/";
			}
			if (city.equals("kazan")) {
				result_url = "https://203.0.113.12/";
			}
			if (city.equals("samara")) {
				result_url = "https://203.0.113.13/";
			}
			if (city.equals("perm")) {
				result_url = "https://203.0.113.20/";
			}
			if (city.equals("baku")) {
				result_url = "https://203.0.113.14/";
			}
		} catch (Exception e) {
			Log.e(TAG, TAG + "Not Found", e);
			result_url = "https://main.example/";
		}
		return result_url;
	}

	protected String initIP(int city) {
		try {
			switch (city) {
			case 0:
				return "https://main.example/";
			case 1:
				return "https://backup.example/";
			case 2:
				return "https://203.0.113.20/";

			default:
				return "https://backup.example/";
			}
		} catch (Exception e) {
			Log.e(TAG, TAG + "initIP Exception" + String.valueOf(city), e);
			try {
				return "https://backup.example/";
			} catch (Exception e1) {
				return "https://backup.example/";
			}
		}
	}

	/**
	 * Each handled branch puts "do" as the type in decimal, so -1 gives "-1". A missing index or
	 * null params is caught and logged, leaving the entries put before the failure.
	 */
	protected void GenerateMessage(int type, String[] params) {
		switch (type) {
		////////////// Запрос авторизации ///////////

		case 16:
			try {
				urlParams.put("do", Integer.toString(type));
				urlParams.put("city", "1");
				// More than one value is read as phone, user_id, passwd, nonce and app_version.
				// For "a!b!c!d!e", phone is a and user_id is b. A single value sends the phone
				// with user_id "0".
				if (params.length > 1) {
					urlParams.put("user_id", params[1]);
					urlParams.put("passwd", params[2]);
					urlParams.put("nonce", params[3]);
					urlParams.put("app_version", params[4]);
				} else {
					urlParams.put("user_id", "0");
				}
				// Phone is put after the branch, so two to four values fail inside the branch and
				// the phone is never added.
				urlParams.put("phone", params[0]);
			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			break;

		////////////// Передача данных о геопозиции/////////////

		case 6:
			try {
				urlParams.put("do", Integer.toString(type));
				urlParams.put("city", "1");
				urlParams.put("latitude", params[0]);
				urlParams.put("longitude", params[1]);

			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			break;

		/////////////// Запроc списка заказов ///////////////

		case 4:
			try {
				urlParams.put("do", Integer.toString(type));
				urlParams.put("city", "1");
				urlParams.put("do", Integer.toString(type));
			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			break;

		////////////// Запрос списка префиксов и комментариев ///////////

		case 2:
			try {
				urlParams.put("do", Integer.toString(type));
			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			break;

		///////////////// Команда на создание нового заказа ///////////////

		case 5:
			// Six values in this order: user, start time, comment, VIP flag, taxi id and features.
			try {
				urlParams.put("do", Integer.toString(type));
				urlParams.put("city", "1");
				urlParams.put("user_id", params[0]);
				urlParams.put("start_at", params[1]);
				urlParams.put("comment", params[2]);
				urlParams.put("is_vip", params[3]); // 1 - если выбрано VIP, 0 -
												// если нет
				urlParams.put("id_taxi", params[4]);
				urlParams.put("feature", params[5]);// комментарии и префиксы
												// через ","
			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			break;

		////////////////////// Апдейт сессии ///////////////////////////

		case -1:
			try {
				urlParams.put("do", Integer.toString(type));
			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			break;

		// Needs eight values; with fewer, every field from the first missing index on is absent.
		case 1:
			try {
				urlParams.put("do", Integer.toString(type));
				urlParams.put("city", "1");
				urlParams.put("user_id", params[0]);
				urlParams.put("order_id", params[1]);
				urlParams.put("address_txt", params[2]);
				urlParams.put("house", params[3]);
				urlParams.put("entrance", params[4]);
				urlParams.put("comment", params[5]);
				urlParams.put("point", params[6]);
				urlParams.put("point_number", params[7]);
			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			;
			break;

		case 3:
			try {
				urlParams.put("do", Integer.toString(type));
				urlParams.put("city", "1");
				urlParams.put("user_id", params[0]);
				urlParams.put("order_id", params[1]);
			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			break;

		///////////////////// Отправка сообщения в техподдержку ////////////
		case 9:
			try {
				urlParams.put("do", Integer.toString(type));
				urlParams.put("city", "1");
				urlParams.put("user_id", params[0]);
				urlParams.put("theme", params[1]);
				urlParams.put("request", params[2]);
			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			break;

		///////////////////// Подтверждение выбраного заказа ////////////
		case 8:
			try {
				urlParams.put("do", Integer.toString(type));
				urlParams.put("city", "1");
				urlParams.put("user_id", params[0]);
				urlParams.put("order_id", params[1]);
			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			break;

		///////////// Передача подробностей о заказе //////////////

		case 12:
			try {
				urlParams.put("do", Integer.toString(type));
				urlParams.put("city", "1");
				urlParams.put("user_id", params[0]);
				urlParams.put("order_id", params[1]);

			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			break;

		//////////////////////// Обновление текущего заказа /////////////////////

		case 11:
			try {
				urlParams.put("do", Integer.toString(type));
				urlParams.put("city", "1");

				urlParams.put("user_id", params[0]);
				urlParams.put("order_id", params[1]);
				urlParams.put("name_feature", params[2]);
				urlParams.put("value_feature", params[3]);

			} catch (Exception e) {
				Log.e(TAG,TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}

			break;

		case 7:
			try {
				urlParams.put("do", Integer.toString(type));
				urlParams.put("city", "1");
				// This "type" key is the second value from the text, separate from the request
				// type sent in "do".
				urlParams.put("input", params[0]);
				urlParams.put("type", params[1]);

			} catch (Exception e) {
				Log.e(TAG, TAG + "GenerateMessage Exception" + String.valueOf(type), e);
			}
			break;

		// Unknown types add nothing, so a fresh map stays empty.
		default:
			break;
		}
	}

	public Map<String, String> getParamRequest() {
		return urlParams;
	}

	/**
	 * Each value is URL-encoded and the trailing "&" is cut, so {do=3, city=1} gives "do=3&city=1"
	 * in map order. The map needs at least one entry, because with none the cut length is -1 and
	 * substring throws.
	 */
	public String getParamString() {
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : urlParams.entrySet()) {
			sb.append(entry.getKey()).append("=").append(encode(entry.getValue())).append("&");
		}
		return sb.toString().substring(0, sb.toString().length() - 1);
	}

	/**
	 * Uses form encoding, so "a b&c" becomes "a+b%26c"; the raw value is returned only if UTF-8 is
	 * unsupported.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, ENCODING);
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	@Override
	public HttpEntity getEntity() {
		return null;
	}

	@Override
	public byte[] generateSign() {
		return new byte[0];
	}

	/**
	 * The "do" entry becomes the prefix and every other entry a pipe-terminated pair. For {do=8,
	 * user_id=u, order_id=o} the result is "q[8]=user_id=u|order_id=o" in map order. Without a
	 * "do" entry the prefix is empty.
	 */
	public String getParamStringQ() {
		StringBuffer sb = new StringBuffer();
		String prefix = new String();
		for (Map.Entry<String, String> entry : urlParams.entrySet()) {
			if (!entry.getKey().equals("do")) {
				sb.append(entry.getKey()).append("=").append(encode(entry.getValue())).append("|");
			} else {
				prefix = "q[" + entry.getValue() + "]=";
			}
		}
		// Math.max keeps the cut at 0 when only "do" exists, giving just "q[8]=" instead of
		// throwing.
		return prefix + sb.toString().substring(0, Math.max(sb.toString().length() - 1, 0));
	}

	@Override
	public String toString() {
		// Joins the URL with the map's own unencoded {key=value, ...} text, not with the query
		// format.
		return url + "?" + urlParams.toString();
	}
}
