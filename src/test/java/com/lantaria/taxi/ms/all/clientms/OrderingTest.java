/*
 * Drives the running app from login through the address screens to a priced and published order,
 * using AppDriver's click, clickItem, dialog, texts and waitFor together with Robolectric shadows
 * for location and started activities. newOrder logs in with a phone number and opens the new
 * order screen from the menu's first item. route builds a two-point order on that screen and waits
 * until the price is shown. choose and search walk through the address choice screen and return
 * whatever the app opens next. Each test logs in with its own phone number, and replies from the
 * app's background work are awaited with waitFor rather than assumed to have arrived.
 */
package com.lantaria.taxi.ms.all.clientms;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.lantaria.taxi.ms.all.clientms.activitys.AddresInputChoiseActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.AddressDetailActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.ManualAdressInputAcivity;
import com.lantaria.taxi.ms.all.clientms.activitys.MyOrdersActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.NewOrderActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.PositionOnMapActivity;
import com.lantaria.taxi.ms.all.clientms.adapters.PointsListAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.dialogs.FastOrderCreatorDialog;
import com.lantaria.taxi.ms.all.clientms.dialogs.GPSNotWorkDialog;
import com.lantaria.taxi.ms.all.clientms.dialogs.NoFindCoordDialogFragment;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FavoriteModel;
import com.lantaria.taxi.ms.all.clientms.listeners.OnRequestControll;
import com.lantaria.taxi.ms.all.clientms.json.OrderSerializer;
import com.lantaria.taxi.ms.all.clientms.managers.OrdersInformationCollector;
import com.lantaria.taxi.ms.all.clientms.taxi.GoogleAddress;
import com.lantaria.taxi.ms.all.clientms.taxi.Order;
import com.lantaria.taxi.ms.all.clientms.taxi.OrdersPoint;
import com.lantaria.taxi.ms.all.clientms.taxi.Point;

import org.junit.Test;

import java.util.List;
import java.util.SortedMap;

import io.realm.Realm;
import kankan.wheel.widget.WheelView;

import static com.lantaria.taxi.ms.all.clientms.AppDriver.click;
import static com.lantaria.taxi.ms.all.clientms.AppDriver.clickItem;
import static com.lantaria.taxi.ms.all.clientms.AppDriver.dialog;
import static com.lantaria.taxi.ms.all.clientms.AppDriver.texts;
import static com.lantaria.taxi.ms.all.clientms.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing addresses (search, my location, map, manual input), address detail and favourite, the new order
 * (route, class, options, time, price) and its publication.
 */
public class OrderingTest extends AppTest {

	@Test
	public void newOrderPricesRouteClassOptionsAndTime() {
		NewOrderActivity screen = route("505000001");
		final Order order = Passenger.getInstance().getCurrentOrder();
		// The route list shows each point's label and address, the blank "Куда" row for a new
		// point, the time and the cost, formatted as the app formats it for this city.
		assertEquals(List.of("Откуда", "улица 28 Мая, ", "Куда", "проспект Гейдара Алиева, ", "Куда", "Когда", order.getWhen(),
				"Стоимость", String.format("%.2f azn", order.getCoast())), texts(list(screen, R.id.lvmarshroot)));
		final double economy = order.getCoast();
		// Row 2 of the class list sets class id 3, and the business price must come back higher
		// than the economy one before the test goes on.
		clickItem(list(screen, R.id.lvclasstaxi), 2);
		waitFor("business price", () -> order.getCoast() > economy && priced(screen));
		assertEquals(3, order.getClass_taxi());
		// Option row 4 carries the value 5; its price answer adds a taxometer text to the cost
		// line, which is entry 8 of the route list's texts.
		clickItem(list(screen, R.id.lvfeatures), 4);
		waitFor("taximeter", () -> texts(list(screen, R.id.lvmarshroot)).get(8).contains("Таксометр:"));
		assertEquals(List.of(5), order.getFeatureList());
		// With two points, route row 3 is the time row, so the tap opens the date dialog.
		clickItem(list(screen, R.id.lvmarshroot), 3);
		View slider = dialog(screen, "datetimedialog").getView();
		((WheelView) slider.findViewById(R.id.day)).setCurrentItem(1);
		long now = System.currentTimeMillis();
		click(slider.findViewById(R.id.idaddtime));
		// Moving the day wheel to 1 sets the time one day ahead; the two minutes of slack cover
		// the clock running between now and the tap.
		assertTrue(Math.abs(order.getWhenInMilliseconds() - now - DateUtils.DAY_IN_MILLIS) < 120000);
		assertEquals(order.getWhen(), texts(list(screen, R.id.lvmarshroot)).get(6));
		// The serialized order carries an empty comment rather than leaving the field out.
		assertEquals("", new GsonBuilder().registerTypeAdapter(Order.class, new OrderSerializer()).create().toJsonTree(order).getAsJsonObject().get("comment").getAsString());
	}

	@Test
	public void addressesSurviveAParcel() {
		Point point = new Point();
		point.setStreet_id(17);
		Parcel parcel = Parcel.obtain();
		// Both values are written into one parcel and read back in the same order after
		// setDataPosition(0) rewinds it.
		parcel.writeParcelable(point, 0);
		parcel.writeParcelable(new GoogleAddress("улица Низами, Баку", "улица Низами", "place1"), 0);
		parcel.setDataPosition(0);
		assertEquals(17, ((Point) parcel.readParcelable(Point.class.getClassLoader())).getStreet_id());
		assertEquals("улица Низами", ((GoogleAddress) parcel.readParcelable(GoogleAddress.class.getClassLoader())).ShortAddresses);
	}

	@Test
	public void publishedOrderShowsInCurrentOrders() {
		NewOrderActivity screen = route("505000002");
		// The id is read before publishing, because createOrder replaces the current order with an
		// empty one.
		final int id = Passenger.getInstance().getCurrentOrder().getOrder_id();
		click(screen.findViewById(R.id.buttoncreateorder));
		click(dialog(screen, "createorderdialog").getView().findViewById(R.id.buttonselfphone));
		app.followTo(MyOrdersActivity.class);
		assertEquals(0, Passenger.getInstance().getCurrentOrder().getPointsOfOrder().size());
		// Each round that misses the order asks OrdersInformationCollector to fetch the orders
		// again and sleeps 200 ms before waitFor tries once more.
		waitFor("published order", () -> {
			for (CurrentOrdersModel current : Realm.getInstance(Passenger.getInstance()).allObjects(CurrentOrdersModel.class)) {
				if (current.getId() == id) {
					return true;
				}
			}
			new OrdersInformationCollector().call();
			Thread.sleep(200);
			return false;
		});
	}

	@Test
	public void searchStreetThenHouse() {
		AddresInputChoiseActivity choice = choose(newOrder("505000003"), 0);
		EditText box = (EditText) choice.findViewById(R.id.edtsearch);
		box.setText("Низами");
		// Picking a street only fills the box with its name and a trailing space, so the house can
		// be typed next; the item with the house then opens the address detail.
		clickItem(results(choice), find(results(choice), "улица Низами"));
		assertEquals("улица Низами ", box.getText().toString());
		clickItem(results(choice), find(results(choice), "улица Низами, 45"));
		assertEquals("улица Низами, 45", address(app.followTo(AddressDetailActivity.class)));
	}

	@Test
	public void findMyLocation() {
		AddresInputChoiseActivity choice = choose(newOrder("505000004"), 0);
		LocationManager locations = (LocationManager) Passenger.getInstance().getSystemService(Context.LOCATION_SERVICE);
		// With GPS off the tap shows GPSNotWorkDialog; with GPS on but no fix yet it shows
		// NoFindCoordDialogFragment.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		click(choice.findViewById(R.id.llfindmylocation));
		assertTrue(dialog(choice, "dialog") instanceof GPSNotWorkDialog);
		dialog(choice, "dialog").dismiss();
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		click(choice.findViewById(R.id.llfindmylocation));
		assertTrue(dialog(choice, "closedialogfragmentid") instanceof NoFindCoordDialogFragment);
		dialog(choice, "closedialogfragmentid").dismiss();
		// the service the app started follows the providers
		Location maidenTower = new Location(LocationManager.GPS_PROVIDER);
		maidenTower.setLatitude(40.3661);
		maidenTower.setLongitude(49.8372);
		shadowOf(locations).simulateLocation(maidenTower);
		// Idling lets the location reach the service and be stored as the client address before
		// the check.
		AppDriver.idle();
		assertEquals(40.3661, Passenger.getInstance().getClientAddress().getLatitude(), 1e-9);
		choice.findViewById(R.id.llfindmylocation).performClick();
		// Running the pending transactions makes the progress dialog findable straight after the
		// tap; the test then waits for it to close and for the detail screen to open.
		choice.getSupportFragmentManager().executePendingTransactions();
		assertNotNull(choice.getSupportFragmentManager().findFragmentByTag("dialogprogress"));
		waitFor("address", () -> dialog(choice, "dialogprogress") == null);
		assertEquals("Девичья башня", address(app.followTo(AddressDetailActivity.class)));
	}

	@Test
	public void pickOnMap() {
		AddresInputChoiseActivity choice = choose(newOrder("505000005"), 0);
		click(choice.findViewById(R.id.llfindonmap));
		PositionOnMapActivity map = app.followTo(PositionOnMapActivity.class);
		// from the centre of Baku to the airport (zoom 11): 262 px left, 85 px down
		View mapView = map.findViewById(R.id.mapview);
		long t = SystemClock.uptimeMillis();
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 38, 185, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 38, 185, 0));
		click(map.findViewById(R.id.buttonconfirm));
		// The address is resolved in the background, so the test waits until the app has started
		// the next activity.
		waitFor("address", () -> shadowOf(Passenger.getInstance()).peekNextStartedActivity() != null);
		assertEquals("Аэропорт Гейдар Алиев", address(app.followTo(AddressDetailActivity.class)));
	}

	@Test
	public void addressDetailSavesPointAndAddsFavourite() {
		NewOrderActivity screen = newOrder("505000006");
		AddressDetailActivity detail = (AddressDetailActivity) search(screen, 0, "вокзал", "Железнодорожный вокзал");
		((EditText) detail.findViewById(R.id.edtentrance)).setText("2");
		((EditText) detail.findViewById(R.id.edtcomment)).setText("у кассы");
		click(detail.findViewById(R.id.imfavorite));
		waitFor("favourite", () -> {
			FavoriteModel favorite = Realm.getInstance(Passenger.getInstance()).where(FavoriteModel.class).findFirst();
			// The favourite is saved in the background with the chosen place's object id, the
			// entrance as a number and the comment.
			return favorite != null && favorite.getObject_id() == 2002 && favorite.getEntrance() == 2 && "у кассы".equals(favorite.getComment());
		});
		click(detail.findViewById(R.id.buttonsave));
		assertEquals(screen, app.follow());
		OrdersPoint from = Passenger.getInstance().getCurrentOrder().getPointsOfOrder().get(1);
		// The order's first point keeps the entrance as text, while the favourite stores it as a
		// number.
		assertEquals(List.of(2002, "2", "у кассы"), List.of(from.getObject_id(), from.getEntrance(), from.getComment()));
	}

	@Test
	public void manualInputWithPlaceAutocomplete() {
		Activity menu = app.login("Баку", "505000007");
		menu.startActivity(ManualAdressInputAcivity.createIntent(menu));
		ManualAdressInputAcivity manual = (ManualAdressInputAcivity) app.follow();
		EditText box = (EditText) manual.findViewById(R.id.edtNearAddress);
		box.setText("Низами");
		ListView places = ((ListFragment) manual.getSupportFragmentManager().findFragmentById(R.id.listcontainer)).getListView();
		clickItem(places, find(places, "улица Низами"));
		assertEquals("улица Низами ", box.getText().toString());
	}

	@Test
	public void replacedPointKeepsItsKey() {
		NewOrderActivity screen = route("505000008");
		search(screen, 1, "башня", "Девичья башня");
		SortedMap<Integer, OrdersPoint> points = Passenger.getInstance().getCurrentOrder().getPointsOfOrder();
		assertEquals(List.of(1, 2), List.copyOf(points.keySet()));
		assertEquals(List.of(2002, 2003), List.of(points.get(1).getObject_id(), points.get(2).getObject_id()));
	}

	@Test
	public void deletingPointRenumbersTheRestFromOne() {
		NewOrderActivity screen = route("505000009");
		ListView route = list(screen, R.id.lvmarshroot);
		// Calling the listener directly with row 0 targets point 1, the station.
		route.getOnItemLongClickListener().onItemLongClick(route, null, 0, 0);
		click(dialog(screen, "deletepointdialog").getView().findViewById(R.id.buttonyes));
		SortedMap<Integer, OrdersPoint> points = Passenger.getInstance().getCurrentOrder().getPointsOfOrder();
		// The airport, formerly key 2, moves to key 1, and the route's first address row now shows
		// it.
		assertEquals(List.of(1), List.copyOf(points.keySet()));
		assertEquals(2001, points.get(1).getObject_id());
		assertEquals("проспект Гейдара Алиева, ", texts(route).get(1));
	}

	@Test
	public void emptyRouteSendsNoPriceRequest() {
		NewOrderActivity screen = newOrder("505000010");
		final int[] sent = {0};
		// The listener counts request starts, so any price request sent by the taps below shows up
		// in sent.
		Passenger.getInstance().addListener(OnRequestControll.class, new OnRequestControll() {
			public void OnRequstStart() { sent[0]++; }
			public void OnRequestStop() { }
			public void OnRequestError() { }
			public void OnRequestFindStart() { }
			public void OnRequestFindMyLocationStart() { }
		});
		clickItem(list(screen, R.id.lvclasstaxi), 1);
		clickItem(list(screen, R.id.lvfeatures), 0);
		// On an empty route, row 1 is the time row, because only the blank point row is above it.
		clickItem(list(screen, R.id.lvmarshroot), 1);
		click(dialog(screen, "datetimedialog").getView().findViewById(R.id.idaddtime));
		assertEquals(0, sent[0]);
		// Class row 1 still sets class id 2 even without a route.
		assertEquals(2, Passenger.getInstance().getCurrentOrder().getClass_taxi());
	}

	@Test
	public void searchWithNoMatchShowsNotFound() {
		AddresInputChoiseActivity choice = choose(newOrder("505000011"), 0);
		((EditText) choice.findViewById(R.id.edtsearch)).setText("Шемаха");
		View pane = choice.getSupportFragmentManager().findFragmentById(R.id.searchcontainer).getView();
		// The pane's texts are polled because the search reply arrives in the background.
		waitFor("not found", () -> texts(pane).contains("Ничего не найдено"));
		assertEquals(0, results(choice).getCount());
	}

	@Test
	public void searchResultsShowAgainWhenTheirViewIsRecreated() {
		AddresInputChoiseActivity choice = choose(newOrder("505000012"), 0);
		((EditText) choice.findViewById(R.id.edtsearch)).setText("Низами");
		find(results(choice), "улица Низами");
		FragmentManager fm = choice.getSupportFragmentManager();
		Fragment pane = fm.findFragmentById(R.id.searchcontainer);
		// Detaching and attaching the fragment destroys and rebuilds its view while the fragment
		// itself stays; executePendingTransactions applies each step at once.
		fm.beginTransaction().detach(pane).commit();
		fm.executePendingTransactions();
		fm.beginTransaction().attach(pane).commit();
		fm.executePendingTransactions();
		find(results(choice), "улица Низами");
	}

	@Test
	public void institutionRowReusingAnAddressRowHidesTheFavouriteIcon() {
		PointsListAdapter adapter = new PointsListAdapter(Passenger.getInstance());
		adapter.setData(List.of(new Point("", "улица Низами", "10", 1011, 3, 0, 0, 0, "Баку"), new Point()));
		ViewGroup parent = new FrameLayout(Passenger.getInstance());
		// The address row's view is passed in as convertView for the empty Point, so the favourite
		// icon set up for the address must be hidden when the view is reused.
		View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
		assertEquals(View.GONE, row.findViewById(R.id.isfavorite).getVisibility());
	}

	@Test
	public void fastOrderDialogShowsWithoutAPoint() {
		FragmentActivity menu = (FragmentActivity) app.launch();
		// The dialog is shown straight from the menu with no point chosen; the test only needs it
		// to appear without failing.
		new FastOrderCreatorDialog().show(menu.getSupportFragmentManager(), "fastorder");
		assertNotNull(dialog(menu, "fastorder"));
	}

	/** The new order screen, from the main menu's first item. */
	private NewOrderActivity newOrder(String phone) {
		clickItem((ListView) app.login("Баку", phone).findViewById(R.id.lvMenu), 0);
		return app.followTo(NewOrderActivity.class);
	}

	/** A new order from the railway station to the airport, priced. */
	private NewOrderActivity route(String phone) {
		NewOrderActivity screen = newOrder(phone);
		// The station detail has to be saved and left before the destination can be searched.
		click(((AddressDetailActivity) search(screen, 0, "вокзал", "Железнодорожный вокзал")).findViewById(R.id.buttonsave));
		app.follow();
		search(screen, 1, "аэропорт", "Аэропорт Гейдар Алиев");
		// Both the order's amount and the cost line are awaited, because the price answer updates
		// the model before the posted redraw reaches the screen.
		waitFor("price", () -> Passenger.getInstance().getCurrentOrder().getAmount() > 0 && priced(screen));
		return screen;
	}

	/** The cost line shows the order's price. */
	private static boolean priced(NewOrderActivity screen) {
		// List.contains compares whole texts, so for a cost of 7.5 only a row reading exactly
		// "7.50 azn" counts.
		return texts(list(screen, R.id.lvmarshroot)).contains(String.format("%.2f azn", Passenger.getInstance().getCurrentOrder().getCoast()));
	}

	private AddresInputChoiseActivity choose(NewOrderActivity screen, int line) {
		clickItem(list(screen, R.id.lvmarshroot), line);
		return app.followTo(AddresInputChoiseActivity.class);
	}

	/** Taps a route line, types the text and picks the found item; returns the screen the app shows then. */
	private Activity search(NewOrderActivity screen, int line, String text, String item) {
		AddresInputChoiseActivity choice = choose(screen, line);
		((EditText) choice.findViewById(R.id.edtsearch)).setText(text);
		// find waits for the item first, so the click never lands on a list that is still being
		// filled.
		clickItem(results(choice), find(results(choice), item));
		return app.follow();
	}

	private static ListView results(AddresInputChoiseActivity choice) {
		return ((ListFragment) choice.getSupportFragmentManager().findFragmentById(R.id.searchcontainer)).getListView();
	}

	private static ListView list(Activity screen, int id) {
		return (ListView) screen.findViewById(id);
	}

	private static String address(AddressDetailActivity detail) {
		return ((TextView) detail.findViewById(R.id.tvaddress)).getText().toString();
	}

	/** Waits until the list shows an item with this text; its position. */
	private static int find(ListView list, String text) {
		// A one-element array lets the lambda record the position; the loop stops at the first row
		// whose texts include the wanted text.
		int[] at = {-1};
		waitFor(text, () -> {
			for (int i = 0; i < list.getCount() && at[0] < 0; i++) {
				// Each row is built afresh through the adapter, with no view to reuse, and its
				// texts are searched.
				at[0] = texts(list.getAdapter().getView(i, null, list)).contains(text) ? i : -1;
			}
			return at[0] >= 0;
		});
		return at[0];
	}
}
