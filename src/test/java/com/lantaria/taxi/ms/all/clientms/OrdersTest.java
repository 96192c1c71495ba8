/*
 * Drives the client app's "my orders" screens end to end, against the server the harness talks to,
 * through `app` and the `AppDriver` helpers. `publish()` creates a real order by sending packets 5
 * and 8, and then polls until the server lists it. `cancel()` withdraws an order with packet 12
 * without touching any screen. The tests open the orders screen from the main menu and read the
 * fragment in `ordersframe`, then open detail screens and check the lists as they refresh. The
 * state they share is the `Passenger` singleton and its Realm, so `publish()` and `cancel()` need
 * a logged-in user and must run after `app.login`.
 */
package com.lantaria.taxi.ms.all.clientms;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.lantaria.taxi.ms.all.clientms.activitys.ExecuteOrderActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.MarshrootDetailActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.MyOrdersActivity;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.fragments.MyFinishedOrdersListFragment;
import com.lantaria.taxi.ms.all.clientms.fragments.MyOrdersListFragment;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrderDriversModels;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.json.OrderSerializer;
import com.lantaria.taxi.ms.all.clientms.managers.OrdersInformationCollector;
import com.lantaria.taxi.ms.all.clientms.taxi.Order;
import com.lantaria.taxi.ms.all.clientms.taxi.OrdersPoint;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;
import rx.Scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class OrdersTest extends AppTest {
	/**
	 * The tests expect these two addresses as the visible route of every order that `publish()`
	 * builds from object ids 2002 and 1011, in list rows and on detail screens alike.
	 */
	private static final List<String> ROUTE = Arrays.asList("Железнодорожный вокзал", "улица Низами, 10");

	/** An order published as NewOrderActivity does (5, price reply, 8); returns its id once the server lists it. */
	private static int publish() {
		final Order order = new Order();
		// Each point's key is the map's size plus one at the moment it is put, so the two points
		// get keys 1 and 2 in insertion order.
		for (int object : new int[] {2002, 1011}) {
			OrdersPoint point = new OrdersPoint();
			point.setObject_id(object);
			order.getPointsOfOrder().put(order.getPointsOfOrder().size() + 1, point);
		}
		// The wait below polls this same `Order` object for its id, so it must be stored as the
		// current order before packet 5 goes out.
		Passenger.getInstance().setCurrentOrder(order);
		Passenger.getInstance().SendMessage(new PacketV3(5, new GsonBuilder().registerTypeAdapter(Order.class, new OrderSerializer()).create().toJsonTree(order).getAsJsonObject()));
		AppDriver.waitFor("price", () -> order.getOrder_id() > 0);
		UserModel u = AppDriver.user();
		// Packet 8's fields are joined by "!" in the order city index, token, user id, order id,
		// taxometer feature id; for example "5!tok!7!123!1". Packet 12 in `cancel()` puts the user
		// id before the token instead.
		Passenger.getInstance().SendMessage(new PacketV3(8, u.getCityIndex() + "!" + u.getUser_tokern() + "!" + u.getId() + "!" + order.getOrder_id() + "!" + order.getTaxometrfeature_id()));
		AppDriver.waitFor("published", () -> {
			// Each poll runs the collector once, which refreshes the current orders in Realm; the
			// loop ends as soon as Realm holds any current order, not this particular id.
			new OrdersInformationCollector().call();
			return Realm.getInstance(Passenger.getInstance()).allObjects(CurrentOrdersModel.class).size() > 0;
		});
		return order.getOrder_id();
	}

	/** Cancels an order behind the screens' back (12). */
	private static void cancel(int id) {
		UserModel u = AppDriver.user();
		// No reply is awaited here, so a screen learns of the cancellation only at its next
		// refresh.
		Passenger.getInstance().SendMessage(new PacketV3(12, u.getCityIndex() + "!" + u.getId() + "!" + u.getUser_tokern() + "!" + id));
	}

	/**
	 * `menu` must be the main menu returned by `login`. Row 1 of its list opens the orders screen,
	 * and `finished` additionally switches that screen to the finished list.
	 */
	private MyOrdersActivity myOrders(Activity menu, boolean finished) {
		AppDriver.clickItem((ListView) menu.findViewById(R.id.lvMenu), 1);
		MyOrdersActivity orders = app.followTo(MyOrdersActivity.class);
		if (finished) AppDriver.click(orders.findViewById(R.id.finishedordersbutton));
		return orders;
	}

	private static Fragment shown(FragmentActivity orders) {
		// `AppDriver.idle()` runs first so that the lookup sees the fragment a preceding click put
		// into `ordersframe`.
		AppDriver.idle();
		return orders.getSupportFragmentManager().findFragmentById(R.id.ordersframe);
	}

	private static ListView waitList(FragmentActivity orders, int count) {
		// Assumes that the shown fragment is a `ListFragment`, which holds for both order lists
		// used here.
		final ListView list = ((ListFragment) shown(orders)).getListView();
		// The condition is an exact match, so a count of 0 waits until the list has emptied, not
		// just shrunk.
		AppDriver.waitFor(count + " orders", () -> list.getAdapter().getCount() == count);
		return list;
	}

	private <T extends Activity> T openFirst(FragmentActivity orders, Class<T> type) {
		// Waits for exactly one row before clicking it, then returns the activity of `type` that
		// the click started.
		AppDriver.clickItem(waitList(orders, 1), 0);
		return app.followTo(type);
	}

	private static List<String> texts(Activity activity) {
		// Collects the texts of the whole window's view tree, so both list rows and detail fields
		// are found.
		return AppDriver.texts(activity.getWindow().getDecorView());
	}

	@Test
	public void myOrdersShowsCurrentOrFinishedBySwitch() throws Exception {
		// With `finished` false, the orders screen must open on the current orders list.
		MyOrdersActivity orders = myOrders(app.login("Баку", "506000001"), false);
		assertTrue(shown(orders) instanceof MyOrdersListFragment);
		AppDriver.click(orders.findViewById(R.id.finishedordersbutton));
		Fragment finished = shown(orders);
		assertTrue(finished instanceof MyFinishedOrdersListFragment);
		AppDriver.click(orders.findViewById(R.id.currentordersbutton));
		assertTrue(shown(orders) instanceof MyOrdersListFragment);
		// the left list's Realm is closed
		Field realm = MyFinishedOrdersListFragment.class.getDeclaredField("realm");
		realm.setAccessible(true);
		assertThrows(IllegalStateException.class, () -> ((Realm) realm.get(finished)).where(UserModel.class));
	}

	@Test
	public void currentOrdersListIsRefreshedWhileShown() {
		Activity menu = app.login("Баку", "506000002");
		int id = publish();
		MyOrdersActivity orders = myOrders(menu, false);
		// The one row must show both route addresses of the published order.
		assertTrue(AppDriver.texts(waitList(orders, 1)).containsAll(ROUTE));
		cancel(id); // only the next refresh (10, every 12 s) can tell the list
		// Passes only if the shown list reloads by itself, since nothing on screen is touched
		// after the cancel.
		waitList(orders, 0);
	}

	@Test
	public void refreshStopsWhenListPaused() throws Exception {
		MyOrdersActivity orders = myOrders(app.login("Баку", "506000003"), false);
		Fragment list = shown(orders);
		// Reads the private refresh worker through reflection; it must be subscribed while the
		// list is shown and unsubscribed once the screen is left.
		Field worker = MyOrdersListFragment.class.getDeclaredField("worker");
		worker.setAccessible(true);
		assertFalse(((Scheduler.Worker) worker.get(list)).isUnsubscribed());
		// A null key event is enough here, since only the key code is passed for the back press.
		orders.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		app.top();
		assertTrue(((Scheduler.Worker) worker.get(list)).isUnsubscribed());
	}

	@Test
	public void currentOrderDetailShowsDriverAndCancelMovesItToFinished() {
		Activity menu = app.login("Баку", "506000004");
		publish();
		MyOrdersActivity orders = myOrders(menu, false);
		MarshrootDetailActivity detail = openFirst(orders, MarshrootDetailActivity.class);
		final TextView driver = (TextView) detail.findViewById(R.id.driverinfo);
		AppDriver.waitFor("driver", () -> driver.length() > 0);
		CurrentOrderDriversModels d = Realm.getInstance(Passenger.getInstance()).where(CurrentOrderDriversModels.class).findFirst();
		// The expected text is the first stored driver's model and color, then the plate number on
		// the next line, then the status on a third line.
		assertEquals(d.getModel() + " " + d.getColor() + "\n" + d.getNumber() + "\nМашина в пути к клиенту", driver.getText().toString());
		List<String> texts = texts(detail);
		assertTrue(texts.containsAll(ROUTE) && texts.contains("Машина в пути к клиенту"));
		// The price must be digits, a dot or comma, two digits and then "azn"; for example
		// "3,50azn" or "12.00azn" match, while "3.5azn" does not.
		assertTrue(texts.stream().anyMatch(t -> t.matches("\\d+[.,]\\d\\dazn")));
		AppDriver.click(detail.findViewById(R.id.cancelorderbutton));
		// Cancelling closes the detail screen and returns to the orders screen, where the current
		// list must then empty and the order reappear as "Отбой" in the finished list.
		assertEquals(orders, app.top());
		waitList(orders, 0);
		AppDriver.click(orders.findViewById(R.id.finishedordersbutton));
		assertTrue(AppDriver.texts(waitList(orders, 1)).contains("Отбой"));
	}

	@Test
	public void finishedOrderDetailReviewsAndDeletes() throws Exception {
		Activity menu = app.login("Баку", "506000006");
		// `publish()` returns the order id that `cancel()` needs, so the order starts out already
		// in the finished list.
		cancel(publish());
		MyOrdersActivity orders = myOrders(menu, true);
		ExecuteOrderActivity detail = openFirst(orders, ExecuteOrderActivity.class);
		assertTrue(texts(detail).containsAll(ROUTE) && texts(detail).contains("Отбой"));
		EditText review = (EditText) detail.findViewById(R.id.reviewtext);
		AppDriver.click(detail.findViewById(R.id.sendreviewbutton));
		// Sending with no rating or text must set an error on the review field rather than send
		// anything.
		assertNotNull(review.getError());
		((RatingBar) detail.findViewById(R.id.ratingbar)).setRating(4);
		review.setText("Спасибо");
		AppDriver.click(detail.findViewById(R.id.sendreviewbutton));
		Thread.sleep(500); // 25 has no reply to wait for
		detail.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		app.top();
		// The screen is opened anew, so the review and rating it shows must come from what was
		// stored, not from the views edited above.
		final ExecuteOrderActivity again = openFirst(orders, ExecuteOrderActivity.class);
		AppDriver.waitFor("review", () -> ((TextView) again.findViewById(R.id.reviewtext)).getText().toString().equals("Спасибо"));
		assertEquals(4, ((RatingBar) again.findViewById(R.id.ratingbar)).getRating(), 0);
		// Deleting returns to the orders screen, and the finished list must then empty.
		AppDriver.click(again.findViewById(R.id.deleteorderbutton));
		assertEquals(orders, app.top());
		waitList(orders, 0);
	}

	@Test
	public void settingRoutesReplacesTheStoredOnes() {
		// Needs no login: the Realm is used directly, and every object is created and changed
		// inside one transaction.
		Realm realm = Realm.getInstance(Passenger.getInstance());
		realm.beginTransaction();
		RealmList<RouteModel> one = new RealmList<>();
		one.add(realm.createObject(RouteModel.class));
		CurrentOrdersModel current = realm.createObject(CurrentOrdersModel.class);
		FinishedOrderModel finished = realm.createObject(FinishedOrderModel.class);
		// Setting the same one-element list twice must leave one route, not two, on both model
		// types; so `setRoutes` replaces rather than appends.
		for (int i = 0; i < 2; i++) {
			current.setRoutes(one);
			finished.setRoutes(one);
		}
		realm.commitTransaction();
		assertEquals(1, current.getRoutes().size());
		assertEquals(1, finished.getRoutes().size());
	}

	@Test
	public void deleteAllFromDrawerEmptiesFinishedList() {
		Activity menu = app.login("Баку", "506000007");
		cancel(publish());
		MyOrdersActivity orders = myOrders(menu, true);
		// Waits until the cancelled order shows, so the later empty list is due to the drawer
		// action and not to a slow first load.
		waitList(orders, 1);
		orders.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(menu, app.top());
		// Opens the drawer through the toolbar's navigation button.
		AppDriver.click(AppDriver.navigationButton((Toolbar) menu.findViewById(R.id.my_awesome_toolbar)));
		AppDriver.click(menu.findViewById(R.id.clearallorders));
		// The confirmation is a dialog fragment tagged "deleteallordersdialogid"; its yes button
		// must be clicked for anything to be deleted.
		AppDriver.click(AppDriver.dialog((FragmentActivity) menu, "deleteallordersdialogid").getView().findViewById(R.id.buttonyes));
		// Opens the finished list afresh from the menu, so it is read anew after the deletion.
		waitList(myOrders(menu, true), 0);
	}
}
