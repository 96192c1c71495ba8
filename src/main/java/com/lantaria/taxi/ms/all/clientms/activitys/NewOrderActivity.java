/*
 * Edits the order that Passenger holds as the current one and shows it in three lists: the route
 * with its time and cost, the car class, and the options. Every change goes through createList,
 * which redraws at once and, when the route has points, sends the serialized order as packet 5.
 * The price answers arrive through OnRefreshCalculateData, which this screen is registered for
 * only between onResume and onPause, and each answer posts a redraw to the UI thread. The create
 * button opens ActionSheetCreateOrderDialog; createOrder then sends packet 8, clears the current
 * order and moves to the orders list.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.GsonBuilder;
import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.adapters.ClassTaxiAdapter;
import com.lantaria.taxi.ms.all.clientms.adapters.FeatureListAdapter;
import com.lantaria.taxi.ms.all.clientms.adapters.MarshrootListAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.dialogs.ActionSheetCreateOrderDialog;
import com.lantaria.taxi.ms.all.clientms.dialogs.DateTimeSliderDialog;
import com.lantaria.taxi.ms.all.clientms.dialogs.DeletePointDialog;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.ClassTaxiModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FeaturesModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.json.OrderSerializer;
import com.lantaria.taxi.ms.all.clientms.listeners.OnRefreshCalculateData;
import com.lantaria.taxi.ms.all.clientms.taxi.Order;

import java.util.SortedMap;

/**
 * Новый заказ: маршрут, время и стоимость, класс автомобиля, опции; расчёт (5) и публикация (8).
 */
public class NewOrderActivity extends TaxiActivity implements OnRefreshCalculateData, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, View.OnClickListener {
	private MarshrootListAdapter marshrootAdapter;
	private ClassTaxiAdapter classAdapter;
	private FeatureListAdapter featureAdapter;
	private ListView lvmarshroot, lvclasstaxi, lvfeatures;
	/**
	 * The calculation callbacks post this runnable; the isDestroyed check keeps it from touching
	 * views after the screen is gone, because a post may run after finish.
	 */
	private final Runnable redraw = new Runnable() {
		@Override
		public void run() {
			if (!isDestroyed()) {
				showOrder();
			}
		}
	};

	public static Intent createIntent(Context context) {
		return new Intent(context, NewOrderActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neworderlayout);
		marshrootAdapter = new MarshrootListAdapter(this);
		lvmarshroot = (ListView) findViewById(R.id.lvmarshroot);
		lvmarshroot.setAdapter(marshrootAdapter);
		lvmarshroot.setOnItemClickListener(this);
		lvmarshroot.setOnItemLongClickListener(this);
		classAdapter = new ClassTaxiAdapter(this, realm.allObjects(ClassTaxiModel.class), true);
		lvclasstaxi = (ListView) findViewById(R.id.lvclasstaxi);
		lvclasstaxi.setAdapter(classAdapter);
		lvclasstaxi.setOnItemClickListener(this);
		featureAdapter = new FeatureListAdapter(this, realm.allObjects(FeaturesModel.class), true);
		lvfeatures = (ListView) findViewById(R.id.lvfeatures);
		lvfeatures.setAdapter(featureAdapter);
		lvfeatures.setOnItemClickListener(this);
		findViewById(R.id.buttoncreateorder).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Passenger.getInstance().addListener(OnRefreshCalculateData.class, this);
		// Redrawing and re-pricing on every resume picks up the points chosen in the address
		// screens opened from here.
		createList();
	}

	@Override
	protected void onPause() {
		Passenger.getInstance().removeListener(OnRefreshCalculateData.class, this);
		super.onPause();
	}

	@Override
	protected void goBack() {
		finish();
	}

	/**
	 * Перерисовка заказа и новый расчёт стоимости.
	 */
	public void createList() {
		showOrder();
		Order order = Passenger.getInstance().getCurrentOrder();
		// An empty route sends no price request; class, option and time changes then only redraw
		// the screen.
		if (order.getPointsOfOrder().size() > 0) {
			Passenger.getInstance().SendMessage(new PacketV3(5, new GsonBuilder()
					.registerTypeAdapter(Order.class, new OrderSerializer()).create().toJsonTree(order).getAsJsonObject()));
		}
	}

	// маршрут, пустая строка для новой точки, время и стоимость
	private void showOrder() {
		Order order = Passenger.getInstance().getCurrentOrder();
		SortedMap<Integer, String> lines = order.getPointsOfOrderToStringMap();
		// Lines are keyed from 1 after the points: with points 1 and 2, the blank row for a new
		// point gets key 3, the time gets 4 and the cost gets 5; with no points they get 1, 2 and
		// 3.
		lines.put(lines.isEmpty() ? 1 : lines.lastKey() + 1, "");
		lines.put(lines.lastKey() + 1, order.getWhen());
		// A cost of 7.5 in city 5 with an empty taxometer text gives "7.50 azn\n", which is
		// trimmed to "7.50 azn"; while there is no cost yet the line is empty.
		lines.put(lines.lastKey() + 1, order.getCoast() > 0 ? (String.format("%.2f ", order.getCoast())
				+ (user.getCityIndex() == 5 ? "azn" : "ք") + "\n" + order.getTaxometr()).trim() : "");
		marshrootAdapter.setData(lines);
		classAdapter.setItemChoise(order.getClass_taxi());
		classAdapter.notifyDataSetChanged();
		featureAdapter.setItems(order.getFeatureList());
		featureAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Order order = Passenger.getInstance().getCurrentOrder();
		if (parent == lvclasstaxi) {
			order.setClass_taxi(classAdapter.getItem(position).getId());
			createList();
		} else if (parent == lvfeatures) {
			// The value is kept as an Integer so that remove looks up the value rather than an
			// index; when remove returns false the option was off and is added, so each tap
			// toggles it.
			Integer value = featureAdapter.getItem(position).getValue();
			if (!order.getFeatureList().remove(value)) {
				order.addFeature(value);
			}
			createList();
		} else if (position < marshrootAdapter.getCount() - 2) {
			order.setCurrentEditPoint(position + 1);
			startActivity(AddresInputChoiseActivity.createIntent(Passenger.getInstance().getApplicationContext()));
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		} else if (position == marshrootAdapter.getCount() - 2) {
			new DateTimeSliderDialog().show(getSupportFragmentManager(), "datetimedialog");
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Only rows backed by an existing point can be deleted; returning false for the blank,
		// time and cost rows leaves the long press unhandled.
		if (!Passenger.getInstance().getCurrentOrder().getPointsOfOrder().containsKey(position + 1)) {
			return false;
		}
		DeletePointDialog.newInstance(position + 1).show(getSupportFragmentManager(), "deletepointdialog");
		return true;
	}

	@Override
	public void onClick(View v) {
		// Publishing is offered only once the order carries a positive id; before that the button
		// does nothing.
		if (Passenger.getInstance().getCurrentOrder().getOrder_id() > 0) {
			new ActionSheetCreateOrderDialog().show(getSupportFragmentManager(), "createorderdialog");
		}
	}

	// "на другой номер" не передаётся ни одним пакетом: публикуется так же
	public void createOrder(boolean anotherPhone) {
		Order order = Passenger.getInstance().getCurrentOrder();
		// The fields are joined with '!' in this order: city index, user token, user id, order id
		// and taxometer option id.
		Passenger.getInstance().SendMessage(new PacketV3(8, user.getCityIndex() + "!" + user.getUser_tokern() + "!"
				+ user.getId() + "!" + order.getOrder_id() + "!" + order.getTaxometrfeature_id()));
		// Replacing the order before leaving makes the next new order start with an empty route.
		Passenger.getInstance().setCurrentOrder(new Order());
		startActivity(MyOrdersActivity.createIntent(Passenger.getInstance().getApplicationContext()));
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		finish();
	}

	@Override
	public void sendIndicativeCalculateData(String es) {
	}

	@Override
	public void sendTaxCalculateData(String taxText) {
		// The argument is not used: showOrder reads the new price from the current order, and the
		// post moves the redraw onto the main thread.
		Passenger.getInstance().runOnUiThread(redraw);
	}

	@Override
	public void sendFixCalculateData(double price) {
		Passenger.getInstance().runOnUiThread(redraw);
	}
}
