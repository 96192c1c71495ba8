/*
 * Current-order screen. onCreate builds the route list for the order_id extra from the stored
 * order and adds the date and price at the end. Each onResume requests driver data with packet 23,
 * and the cancel button sends packet 12 and closes. Driver updates are shown from the first stored
 * driver record. ExecuteOrderActivity shares the static helpers routePoints and orderParams, so
 * changing them changes both screens.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.adapters.MarshrootListAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrderDriversModels;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.listeners.OnOrderDataChange;
import com.lantaria.taxi.ms.all.clientms.taxi.Driver;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Текущий заказ: маршрут, состояние, стоимость, водитель (23) и отмена заказа (12).
 */
public class MarshrootDetailActivity extends TaxiActivity implements OnOrderDataChange, View.OnClickListener {
	private int orderId;
	private TextView driverInfo;

	public static Intent createIntent(Context context) {
		return new Intent(context, MarshrootDetailActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.marshrootdetaillayout);
		orderId = getIntent().getIntExtra("order_id", 0);
		driverInfo = (TextView) findViewById(R.id.driverinfo);
		findViewById(R.id.cancelorderbutton).setOnClickListener(this);
		for (CurrentOrdersModel order : realm.where(CurrentOrdersModel.class).findAll()) {
			if (order.getId() == orderId) {
				SortedMap<Integer, String> points = routePoints(order.getRoutes());
				// The two largest keys keep the date, then the price, after all route points. The
				// price has two decimals followed by "azn" for city index 5 and the other sign for
				// any other city, e.g. 7.5 becomes 7.50 plus the suffix.
				points.put(Integer.MAX_VALUE - 1, order.getDateTime());
				points.put(Integer.MAX_VALUE, String.format("%.2f", order.getPrice()).concat(user.getCityIndex() == 5 ? "azn" : "ք"));
				MarshrootListAdapter adapter = new MarshrootListAdapter(this);
				adapter.setData(points);
				((ListView) findViewById(R.id.marshrootlist)).setAdapter(adapter);
				((TextView) findViewById(R.id.orderstate)).setText(order.getStateText());
			}
		}
	}

	// точки маршрута по номерам: название или "улица, дом", как в списках заказов
	static SortedMap<Integer, String> routePoints(Iterable<RouteModel> routes) {
		SortedMap<Integer, String> points = new TreeMap<Integer, String>();
		for (RouteModel route : routes) {
			// A non-empty name wins; otherwise "street, house" is used, or the street alone when
			// the house is empty, so "Main" and "12" give "Main, 12". A repeated number keeps the
			// later route.
			points.put(route.getNumber(), route.getName().length() > 0 ? route.getName()
					: route.getHouse().length() > 0 ? route.getStreet() + ", " + route.getHouse() : route.getStreet());
		}
		return points;
	}

	// город!пользователь!токен!заказ - пакеты 12, 23, 24, 26
	static String orderParams(UserModel user, int orderId) {
		// The trailing "!" lets callers append more fields directly, as packet 25 does with the
		// rating and text.
		return user.getCityIndex() + "!" + user.getId() + "!" + user.getUser_tokern() + "!" + orderId + "!";
	}

	@Override
	protected void onResume() {
		super.onResume();
		Passenger.getInstance().addListener(OnOrderDataChange.class, this);
		Passenger.getInstance().SendMessage(new PacketV3(23, orderParams(user, orderId)));
	}

	@Override
	protected void onPause() {
		Passenger.getInstance().removeListener(OnOrderDataChange.class, this);
		super.onPause();
	}

	@Override
	public void onClick(View view) {
		// Only the cancel button uses this listener, so every click cancels.
		Passenger.getInstance().SendMessage(new PacketV3(12, orderParams(user, orderId)));
		finish();
	}

	@Override
	public void OnDriverDataChange(Driver driver) {
		Passenger.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The driver argument is not read: the text comes from the first stored driver
				// record, and nothing changes when none is stored.
				CurrentOrderDriversModels model = realm.where(CurrentOrderDriversModels.class).findFirst();
				if (model != null) {
					Driver driver = new Driver(model.getColor(), model.getIdDriver(), model.getLatitude(), model.getLongitude(),
							model.getModel(), model.getNumber(), model.getStateId());
					driverInfo.setText(driver + "\n" + driver.getNumber() + "\n" + driver.getStatusofdriver());
				}
			}
		});
	}

	@Override
	public void OnCurrentOrdersDataChange() {
	}

	@Override
	public void OnDataChange() {
	}

	@Override
	protected void goBack() {
		finish();
	}
}
