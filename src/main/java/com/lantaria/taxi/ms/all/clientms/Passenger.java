/*
 * Holds the app-wide state of one process and the helpers that the screens share. onCreate stores
 * the instance that getInstance returns, so getInstance gives null until the Application has been
 * created. Listeners are kept per listener interface: screens add and remove them, and whoever
 * delivers events fetches them. Packets go out through SendMessageCommand over the single
 * ConnectionController made in onCreate. Background work runs on a cached thread pool, and results
 * come back to the main thread through uiHandler. The current order, client address and connection
 * status are volatile, so a write on one thread is seen by readers on other threads.
 */
package com.lantaria.taxi.ms.all.clientms;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantaria.taxi.ms.all.clientms.command.SendMessageCommand;
import com.lantaria.taxi.ms.all.clientms.connection.ConnectionController;
import com.lantaria.taxi.ms.all.clientms.io.Packet;
import com.lantaria.taxi.ms.all.clientms.listeners.BaseListener;
import com.lantaria.taxi.ms.all.clientms.services.MainControllServices;
import com.lantaria.taxi.ms.all.clientms.taxi.ClientAddress;
import com.lantaria.taxi.ms.all.clientms.taxi.ConnectionStatus;
import com.lantaria.taxi.ms.all.clientms.taxi.GoogleAddress;
import com.lantaria.taxi.ms.all.clientms.taxi.Order;
import com.lantaria.taxi.ms.all.clientms.taxi.Point;
import com.yandex.metrica.Counter;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Приложение: единственный экземпляр, слушатели, отправка пакетов, текущий заказ и состояние сессии.
 */
public class Passenger extends Application {
	private static final String TAG = Passenger.class.getName();
	// адрес подсказок мест; настройка taxi.places.url указывает его на этой машине
	private static final String PLACES_API_BASE = System.getProperty("taxi.places.url", "https://maps.googleapis.com/maps/api/place");
	private static Passenger instance;

	/**
	 * One list per listener type, created on the first addListener for that type;
	 * CopyOnWriteArrayList iterates over a snapshot, so a listener may remove itself while
	 * getListeners' result is being walked.
	 */
	private final Map<Class<?>, CopyOnWriteArrayList<Object>> listeners = new ConcurrentHashMap<Class<?>, CopyOnWriteArrayList<Object>>();
	private final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private ConnectionController connectionController;
	/**
	 * Starts as not authorized; isInitialized is true only after something sets AUTORIZATED, and
	 * requestToClose moves the status to DISCONECT.
	 */
	private volatile ConnectionStatus connectionStatus = ConnectionStatus.NoNAutorizeted;
	private volatile Order currentOrder;
	private volatile ClientAddress clientAddress;
	private String locality = "ru";
	private final List<Point> favoriteAddress = new CopyOnWriteArrayList<Point>();
	private List<Order> oldOrders = new ArrayList<Order>();

	public static Passenger getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Counter.initialize(this);
		connectionController = new ConnectionController();
	}

	public <T extends BaseListener> void addListener(Class<T> type, T listener) {
		CopyOnWriteArrayList<Object> list = listeners.get(type);
		if (list == null) {
			listeners.put(type, list = new CopyOnWriteArrayList<Object>());
		}
		// addIfAbsent stops a listener that is registered twice from receiving each event twice,
		// so one removeListener call is enough to unregister it.
		list.addIfAbsent(listener);
	}

	public <T extends BaseListener> void removeListener(Class<T> type, T listener) {
		List<Object> list = listeners.get(type);
		if (list != null) {
			list.remove(listener);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends BaseListener> Iterable<T> getListeners(Class<T> type) {
		List<Object> list = listeners.get(type);
		// With no list yet, an empty new list comes back instead of null, so callers can loop
		// without a check; otherwise the stored list itself is returned, cast and not copied.
		return list == null ? new ArrayList<T>() : (Iterable<T>) (Iterable<?>) list;
	}

	public void SendMessage(Packet packet) {
		new SendMessageCommand(connectionController).execute(packet);
	}

	public ExecutorService getBackgroundExecutor() {
		return backgroundExecutor;
	}

	public void runInBackground(Runnable runnable) {
		backgroundExecutor.execute(runnable);
	}

	public void runOnUiThread(Runnable runnable) {
		uiHandler.post(runnable);
	}

	public void showDialog(DialogFragment dialog, String tag, FragmentManager fm) {
		dialog.show(fm, tag);
	}

	public boolean isInitialized() {
		return connectionStatus == ConnectionStatus.AUTORIZATED;
	}

	/**
	 * Завершение работы: останавливаем сервис и закрываем сессию.
	 */
	public void requestToClose() {
		// The service is stopped before the status changes, so a reader that sees DISCONECT knows
		// the stop has already been requested.
		stopService(new Intent(this, MainControllServices.class));
		connectionStatus = ConnectionStatus.DISCONECT;
	}

	public ConnectionStatus getConnectionStatus() {
		return connectionStatus;
	}

	public void setConnectionStatus(ConnectionStatus status) {
		connectionStatus = status;
	}

	public Order getCurrentOrder() {
		return currentOrder;
	}

	public void setCurrentOrder(Order order) {
		currentOrder = order;
	}

	public ClientAddress getClientAddress() {
		return clientAddress;
	}

	public void setClientAddress(ClientAddress address) {
		clientAddress = address;
	}

	public String getLocallity() {
		return locality;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public List<Point> getFavoriteAddress() {
		return favoriteAddress;
	}

	// избранная версия точки, если она есть
	public Point getFavoriteAddress(Point point) {
		for (Point favorite : favoriteAddress) {
			// Ids are compared with ==, and the first matching favourite wins; when none matches,
			// the argument itself is returned, so callers always get a point to use.
			if (favorite.getId() == point.getId()) {
				return favorite;
			}
		}
		return point;
	}

	public List<Order> getOldOrders() {
		return oldOrders;
	}

	/**
	 * Подсказки адресов (place autocomplete).
	 */
	public List<GoogleAddress> autocomplete(String input) {
		List<GoogleAddress> result = new ArrayList<GoogleAddress>();
		try {
			// The input is URL-encoded as UTF-8 so that spaces and Cyrillic letters survive in the
			// query, e.g. "a b" becomes "a+b"; the network request blocks the calling thread.
			URL url = new URL(PLACES_API_BASE + "/autocomplete/json?input=" + URLEncoder.encode(input, "UTF-8"));
			InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8");
			JsonObject json;
			try {
				json = new JsonParser().parse(reader).getAsJsonObject();
			} finally {
				// The reader is closed even when parsing throws, and the exception then reaches
				// the outer catch.
				reader.close();
			}
			JsonArray predictions = json.getAsJsonArray("predictions");
			for (JsonElement element : predictions) {
				JsonObject prediction = element.getAsJsonObject();
				result.add(new GoogleAddress(prediction.get("description").getAsString(),
						prediction.getAsJsonObject("structured_formatting").get("main_text").getAsString(),
						prediction.get("place_id").getAsString()));
			}
		} catch (Exception e) {
			// Every failure (no network, bad JSON, a missing predictions array or a missing field)
			// is only logged; predictions already added stay in the result, so the list may be
			// partial or empty but is never null, and no exception leaves the method.
			Log.e(TAG, "autocomplete", e);
		}
		return result;
	}
}
