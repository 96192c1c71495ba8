/*
 * Exercises the app from launch onwards. Each test begins with `app.launch()`,
 * `app.splashWithCities()` or `app.login(city, phone)`, and a login returns the main menu
 * activity. Views are driven with the statically imported `AppDriver` helpers. Results are read
 * from the stored user (`user()`), from the `Passenger` singleton and its Realm, and from
 * Robolectric shadows of connectivity, location and the main looper. Every login test uses its own
 * phone number. Analytics checks scan the event list that `MetricaService` keeps.
 */
package com.lantaria.taxi.ms.all.clientms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

import com.lantaria.taxi.ms.all.clientms.activitys.CallBackForAdministrationActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.FavoriteAddressActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.MainMenuActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.MyOrdersActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.NewOrderActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.NewsActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.SplashScreen;
import com.lantaria.taxi.ms.all.clientms.adapters.MenuListAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.ClassTaxiModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.connection.ConnectionController;
import com.lantaria.taxi.ms.all.clientms.io.PacketV2;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.services.MainControllServices;
import com.lantaria.taxi.ms.all.clientms.taxi.ConnectionStatus;
import com.lantaria.taxi.ms.all.clientms.ui.MenuItem;
import com.yandex.metrica.MetricaService;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

import static com.lantaria.taxi.ms.all.clientms.AppDriver.click;
import static com.lantaria.taxi.ms.all.clientms.AppDriver.dialog;
import static com.lantaria.taxi.ms.all.clientms.AppDriver.texts;
import static com.lantaria.taxi.ms.all.clientms.AppDriver.user;
import static com.lantaria.taxi.ms.all.clientms.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session (city choice, SMS login, drawer, language, change of city, errors and progress), from the app's start against the stand-in server. */
public class SessionTest extends AppTest {

	@Test
	public void startRunsTheServiceAndTheSplashScreenUntilLoggedIn() {
		app.launch();
		// Launching must register `MainControllServices` by its class name in `app.services`. With
		// no user stored, the first screen that follows is the splash screen.
		assertTrue(app.services.containsKey(MainControllServices.class.getName()));
		assertTrue(app.follow() instanceof SplashScreen);
	}

	@Test
	public void drawerOpensBeforeAnyUserIsStored() {
		// The activity that `launch()` returns serves as the menu even though no user exists yet;
		// the drawer and its phone field must still work.
		Activity menu = app.launch();
		openDrawer(menu);
		assertTrue(menu.findViewById(R.id.phnnumber).isShown());
	}

	@Test
	public void menuItemWithoutTitleStillGetsARow() {
		MenuListAdapter adapter = new MenuListAdapter(Passenger.getInstance());
		// The item carries null and an empty string in place of text, and `getView` must still
		// build a row rather than fail.
		adapter.setData(Arrays.asList(new MenuItem(R.drawable.taxi, null, "")));
		assertNotNull(adapter.getView(0, null, new FrameLayout(Passenger.getInstance())));
	}

	@Test
	public void pickingACityStoresTheUserAndAsksForThePhone() {
		SplashScreen splash = app.splashWithCities();
		ListView cities = (ListView) splash.findViewById(R.id.citylist);
		// The city rows must be exactly these two, in this order, so row 0 is Baku.
		assertEquals(Arrays.asList("Баку", "Сумгаит"), texts(cities));
		AppDriver.clickItem(cities, 0);
		// Picking Baku stores city index 5 and locality "ru" before the phone dialog appears.
		assertEquals(5, user().getCityIndex());
		assertEquals("ru", user().getLocality());
		assertNotNull(dialog(splash, "logindialog"));
	}

	@Test
	public void withoutConnectionTheSplashScreenSaysSo() {
		// The shadow must report no active network before `launch()`, since the splash screen
		// checks connectivity when it starts.
		shadowOf((ConnectivityManager) Passenger.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		app.launch();
		assertNotNull(dialog(app.followTo(SplashScreen.class), "nointernetdialog"));
	}

	@Test
	public void loginWithTheSmsCodeOpensTheMainMenu() {
		assertTrue(app.login("Баку", "501000001") instanceof MainMenuActivity);
		// Login must both initialise the `Passenger` singleton and store a non-empty token.
		assertTrue(Passenger.getInstance().isInitialized());
		assertFalse(user().getUser_tokern().isEmpty());
	}

	@Test
	public void malformedPhoneAndWrongCodeAreRefused() {
		SplashScreen splash = app.splashWithCities();
		AppDriver.clickItem((ListView) splash.findViewById(R.id.citylist), 0);
		View login = dialog(splash, "logindialog").getView();
		final EditText phone = (EditText) login.findViewById(R.id.phonenumber);
		// A phone made of letters is refused locally with the error "!", and no phone number is
		// stored.
		phone.setText("телефон");
		click(login.findViewById(R.id.goautorization));
		assertEquals("!", phone.getError());
		assertTrue(TextUtils.isEmpty(user().getPhoneNumber()));

		// The error is cleared so that the later waits and checks see only a new refusal.
		phone.setError(null);
		phone.setText("501000002");
		click(login.findViewById(R.id.goautorization));
		// A user id above zero shows that the server accepted the phone number and sent a code.
		waitFor("user id", new Callable<Boolean>() {
			public Boolean call() {
				return user().getId() > 0;
			}
		});
		((EditText) login.findViewById(R.id.password)).setText("0000".equals(AppDriver.smsCodeFor("501000002")) ? "1111" : "0000");
		click(login.findViewById(R.id.goautorization));
		waitFor("refusal", new Callable<Boolean>() {
			public Boolean call() {
				return phone.getError() != null;
			}
		});
		// A refused code also leaves the connection in `DISCONECT`.
		assertEquals(ConnectionStatus.DISCONECT, Passenger.getInstance().getConnectionStatus());
		phone.setError(null);
		// Feeds `DoAuth` a reply whose status message is "BAD" and whose data is empty. After the
		// main looper runs, the phone field must show "!" again.
		new ConnectionController().DoAuth("{\"status\":{\"message\":\"BAD\"},\"data\":[]}");
		AppDriver.idle();
		assertEquals("!", phone.getError());
	}

	@Test
	public void loginPacketsCarryEveryField() {
		// PacketV3 splits its text on "!", and the second field becomes `user_phone`.
		assertEquals("501000010", new PacketV3(16, "5!501000010!7!1234!1.0").toJSON().get("user_phone").getAsString());
		// The fourth "!" field of a PacketV2 login is the nonce, and it must survive into the
		// parameter map.
		PacketV2 login = new PacketV2(16, "+994 50&1!7!1234!nonce!1.0");
		assertEquals("nonce", login.getParamRequest().get("nonce"));
		// The phone is URL-encoded: "+" becomes "%2B", the space becomes "+", and "&" becomes
		// "%26". So "+994 50&1" turns into "%2B994+50%261".
		assertTrue(login.getParamString().contains("phone=%2B994+50%261"));
		// Code -1 with null text still yields a query string with an empty value.
		assertEquals("q[-1]=", new PacketV2(-1, null).getParamStringQ());
	}

	@Test
	public void menuItemsOpenTheirScreensAndTheDrawerShowsPhoneAndPoints() {
		Activity menu = app.login("Баку", "501000003");
		ListView items = (ListView) menu.findViewById(R.id.lvMenu);
		// Menu rows map to these screens in this order, and the count check makes sure no row is
		// left untested.
		Class<?>[] screens = {NewOrderActivity.class, MyOrdersActivity.class, FavoriteAddressActivity.class,
				CallBackForAdministrationActivity.class, NewsActivity.class};
		assertEquals(screens.length, items.getCount());
		for (int i = 0; i < screens.length; i++) {
			AppDriver.clickItem(items, i);
			Activity screen = app.follow();
			assertEquals(screens[i], screen.getClass());
			// Each screen is finished so that the menu is on top again before the next row is
			// clicked.
			screen.finish();
			assertEquals(menu, app.top());
		}
		openDrawer(menu);
		assertEquals("501000003", ((TextView) menu.findViewById(R.id.phnnumber)).getText().toString());
		assertEquals(String.valueOf(user().getBalls()), ((TextView) menu.findViewById(R.id.balss)).getText().toString());
		// In Baku the points block stays hidden even though the points text is filled; the next
		// test checks it outside Baku.
		assertEquals(View.GONE, menu.findViewById(R.id.ballsllblock).getVisibility());
	}

	@Test
	public void bonusPointsComeOnResumeAndShowOutsideBaku() {
		final Activity menu = app.login("Сумгаит", "501000004");
		Realm realm = Realm.getInstance(Passenger.getInstance());
		realm.beginTransaction();
		// The points are set to 99 inside a transaction, so that a reset to the server's value of
		// 0 is visible when it arrives.
		user().setBalls(99);
		realm.commitTransaction();
		// Opening row 4 and finishing that screen pauses the menu and then resumes it, and the
		// resume is what fetches the points.
		AppDriver.clickItem((ListView) menu.findViewById(R.id.lvMenu), 4);
		app.follow().finish();
		app.top();
		waitFor("points", new Callable<Boolean>() {
			public Boolean call() {
				return user().getBalls() == 0;
			}
		});
		openDrawer(menu);
		// Outside Baku the points block must be visible.
		assertEquals(View.VISIBLE, menu.findViewById(R.id.ballsllblock).getVisibility());
		assertEquals("0", ((TextView) menu.findViewById(R.id.balss)).getText().toString());
	}

	@Test
	public void languageSwitchRefetchesNamesAndShowsAzerbaijani() {
		Activity menu = app.login("Баку", "501000005");
		// Waits for the class names to be stored, so that the Russian name can be recorded before
		// the switch.
		waitFor("class names", new Callable<Boolean>() {
			public Boolean call() {
				return Realm.getInstance(Passenger.getInstance()).where(ClassTaxiModel.class).findFirst() != null;
			}
		});
		final String russianClass = Realm.getInstance(Passenger.getInstance()).where(ClassTaxiModel.class).findFirst().getName();
		openDrawer(menu);
		click(menu.findViewById(R.id.imbnaz));
		assertEquals("az", user().getLocality());
		// The locale must change in both places, the stored user and the `Passenger` singleton.
		assertEquals("az", Passenger.getInstance().getLocallity());
		waitFor("Azerbaijani class names", new Callable<Boolean>() {
			public Boolean call() {
				// Passes once the first stored class name differs from the Russian one, which
				// means the names were fetched again.
				return !russianClass.equals(Realm.getInstance(Passenger.getInstance()).where(ClassTaxiModel.class).findFirst().getName());
			}
		});
		// The Azerbaijani text must appear in the window that is on top after the switch.
		assertTrue(texts(app.top().getWindow().getDecorView()).contains("Sifariş ver"));
	}

	@Test
	public void changeCityLogsOutAndTheNextLoginMayPickAnother() {
		Activity menu = app.login("Баку", "501000006");
		openDrawer(menu);
		click(menu.findViewById(R.id.exitbuttonid));
		click(dialog((MainMenuActivity) menu, "changecitydilogid").getView().findViewById(R.id.buttonyes));
		// Confirming the city change deletes the stored user and leaves `Passenger` uninitialised,
		// so the splash screen follows.
		assertNull(user());
		assertFalse(Passenger.getInstance().isInitialized());
		SplashScreen splash = app.followTo(SplashScreen.class);
		app.login(splash, "Сумгаит", "501000006");
		// The same phone can log in again under Sumgait, which is city index 6.
		assertEquals(6, user().getCityIndex());
		// The location must still reach the client address after logging out and in again.
		assertLocationReachesTheClientAddress(40.5897, 49.6686);
	}

	@Test
	public void backAsksAndYesClosesTheApp() {
		MainMenuActivity menu = (MainMenuActivity) app.login("Баку", "501000007");
		// The back key must ask before closing, through a dialog tagged "closedialogfragmentid".
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(((AlertDialog) dialog(menu, "closedialogfragmentid").getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(ConnectionStatus.DISCONECT, Passenger.getInstance().getConnectionStatus());
		// The main looper is run 300 ms ahead, so that work posted with a delay after
		// disconnecting takes place before the checks.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertTrue(menu.isFinishing());
		app.top();
		// After closing, the service must be gone from `app.services`.
		assertFalse(app.services.containsKey(MainControllServices.class.getName()));
	}

	@Test
	public void loginRegistersThePushId() {
		app.login("Баку", "501000008");
		waitFor("push registration", new Callable<Boolean>() {
			public Boolean call() {
				// Polls the server's messages until one records a push registration for this
				// phone; the pattern requires a non-empty id.
				return AppDriver.serverSaid("Push registration of 501000008: (\\S+)") != null;
			}
		});
	}

	@Test
	public void serviceKeepsTheClientPosition() {
		app.launch();
		assertLocationReachesTheClientAddress(40.3777, 49.892);
	}

	private static void assertLocationReachesTheClientAddress(double latitude, double longitude) {
		// Builds a GPS fix and feeds it through the shadow `LocationManager`. Once the main looper
		// has run, the client address must hold the same coordinates to within 1e-9.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf((LocationManager) Passenger.getInstance().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		AppDriver.idle();
		assertNotNull(Passenger.getInstance().getClientAddress());
		assertEquals(latitude, Passenger.getInstance().getClientAddress().getLatitude(), 1e-9);
		assertEquals(longitude, Passenger.getInstance().getClientAddress().getLongitude(), 1e-9);
	}

	@Test
	public void aReplyClosesTheProgressAndAFailedRequestSaysTheConnectionIsLost() {
		final MainMenuActivity menu = (MainMenuActivity) app.login("Баку", "501000009");
		UserModel user = user();
		// Packet 6 carries the city, user id, token and a position, each followed by "!". Sending
		// it must raise the progress dialog.
		Passenger.getInstance().SendMessage(new PacketV3(6, "5!" + user.getId() + "!" + user.getUser_tokern() + "!40.3777!49.892!"));
		// A fragment transaction that has been committed is not applied at once, so pending
		// transactions are run before the lookup by tag.
		menu.getSupportFragmentManager().executePendingTransactions();
		assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("dialogprogress"));
		waitFor("progress closed", new Callable<Boolean>() {
			public Boolean call() {
				return dialog(menu, "dialogprogress") == null;
			}
		});
		// A wrong token makes the request fail, and the app must then show the close dialog that
		// reports the lost connection.
		Passenger.getInstance().SendMessage(new PacketV3(18, "5!" + user.getId() + "!wrongtoken"));
		waitFor("connection lost", new Callable<Boolean>() {
			public Boolean call() {
				return dialog(menu, "closedialogfragmentid") != null;
			}
		});
	}

	@Test
	public void screenVisitsReachTheAnalytics() {
		app.launch();
		app.followTo(SplashScreen.class);
		waitFor("visits", new Callable<Boolean>() {
			public Boolean call() {
				// Types 8 and 9 are activity start and activity end, as listed in `EventTypes`.
				// The main menu must report both, and the splash screen at least its start.
				return visited("MainMenuActivity", 8) && visited("MainMenuActivity", 9) && visited("SplashScreen", 8);
			}
		});
	}

	/**
	 * Scans the list of recorded events for one with both this screen name and this event type.
	 */
	private static boolean visited(String screen, int type) {
		for (MetricaService.Event event : MetricaService.events) {
			if (event.name.equals(screen) && event.type == type) {
				return true;
			}
		}
		return false;
	}

	private static void openDrawer(Activity menu) {
		click(AppDriver.navigationButton((Toolbar) menu.findViewById(R.id.my_awesome_toolbar)));
	}
}
