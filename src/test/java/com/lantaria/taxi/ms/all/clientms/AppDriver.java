package com.lantaria.taxi.ms.all.clientms;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.activitys.SplashScreen;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.Realm;
import taxiserver.TaxiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app from its start, as a user would: the launcher activity of the manifest, then every activity the
 * app starts, against the stand-in server running in-process. Used by AppStart and by the tests.
 */
public class AppDriver {
	private static TaxiServer server;
	private static final ByteArrayOutputStream serverOutput = new ByteArrayOutputStream();
	public final List<ActivityController<? extends Activity>> started = new ArrayList<ActivityController<? extends Activity>>();
	/** Print what each screen shows (the start does). */
	public static boolean print;

	/** One stand-in server per JVM; its output (the SMS codes) is kept and still printed. */
	public static synchronized String startServer() throws IOException {
		// This runs only once per JVM. Everything printed afterwards, not just by the server, goes
		// both to the console and into serverOutput.
		if (server == null) {
			final PrintStream out = System.out;
			System.setOut(new PrintStream(new OutputStream() {
				@Override
				public void write(int b) {
					// A single byte goes through the array write so it takes the same lock.
					write(new byte[] {(byte) b}, 0, 1);
				}

				@Override
				public void write(byte[] b, int off, int len) {
					out.write(b, off, len);
					// The lock is needed because server threads write here while the test thread
					// reads in serverSaid.
					synchronized (serverOutput) {
						serverOutput.write(b, off, len);
					}
				}
			}, true));
			// Port 0 lets the system pick a free port. The URLs must be in system properties
			// before the app reads them, which AppTest ensures through @BeforeClass.
			server = TaxiServer.start(0);
			System.setProperty("taxi.api.url", server.getUrl());
			System.setProperty("taxi.places.url", server.getUrl() + "/place");
		}
		return server.getUrl();
	}

	/** The last value the server printed on a line matching the pattern (its group 1). */
	public static String serverSaid(String pattern) {
		synchronized (serverOutput) {
			// This scans the whole buffer on each call and keeps the last match, so a newer code
			// for the same phone wins. It returns null when nothing matched, and the pattern needs
			// a group 1.
			Matcher m = Pattern.compile(pattern).matcher(serverOutput.toString());
			String said = null;
			while (m.find()) {
				said = m.group(1);
			}
			return said;
		}
	}

	public static String smsCodeFor(String phone) {
		// The phone goes into the regex unescaped, so only plain digits match literally.
		return serverSaid("SMS code for " + phone + ": (\\d+)");
	}

	/** Starts the launcher activity of the manifest with Passenger as the Application. */
	public Activity launch() {
		try {
			startServer();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		Passenger app = Passenger.getInstance();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
		try {
			return start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private ActivityController<? extends Activity> resumed;

	/**
	 * Only one activity is resumed at a time. The previous one is paused and stopped but not
	 * destroyed, and stays in started below the new one.
	 */
	private Activity start(Class<? extends Activity> type, Intent intent) {
		if (resumed != null) {
			resumed.pause().stop();
		}
		resumed = Robolectric.buildActivity(type, intent).setup();
		started.add(resumed);
		settle();
		return show(resumed.get());
	}

	public final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();

	/** Finished activities leave the stack; the one below comes back. Started services run, stopped ones end. */
	private void settle() {
		idle();
		Intent intent;
		// Services are started before stops are handled, so a service started and stopped in the
		// same round ends destroyed.
		while ((intent = shadowOf(Passenger.getInstance()).getNextStartedService()) != null) {
			try {
				String name = intent.getComponent().getClassName();
				// There is one controller per service class, and a repeated start only calls
				// startCommand again.
				if (!services.containsKey(name)) {
					services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
				}
				services.get(name).startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
		while ((intent = shadowOf(Passenger.getInstance()).getNextStoppedService()) != null) {
			ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
			if (service != null) {
				service.destroy();
			}
		}
		// The loop walks from the top down, so remove(i) never shifts an entry not yet visited.
		for (int i = started.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> controller = started.get(i);
			if (controller.get().isFinishing()) {
				// A finishing resumed activity is paused and stopped before destroy, following the
				// lifecycle order.
				if (controller == resumed) {
					controller.pause().stop();
					resumed = null;
				}
				controller.destroy();
				started.remove(i);
			}
		}
		// The new top of started is restarted and resumed, as when returning to it.
		if (resumed == null && !started.isEmpty()) {
			resumed = started.get(started.size() - 1);
			resumed.restart().resume();
		}
		// Idling a second time runs whatever the lifecycle callbacks posted.
		idle();
	}

	/** The activity on top of the stack. */
	public Activity top() {
		settle();
		return resumed == null ? null : resumed.get();
	}

	/**
	 * Follows the next activity the app started, as the launch mode of the manifest says: a singleTask activity
	 * already in the stack comes to the top and gets the intent, a singleTop one on top gets it too.
	 */
	public Activity follow() {
		settle();
		Intent next = shadowOf(Passenger.getInstance()).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		try {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			int mode = Passenger.getInstance().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
			for (int i = started.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> controller = started.get(i);
				boolean onTop = controller == resumed;
				// && binds tighter than ||, so a singleTask match counts at any depth, while a
				// singleTop match counts only on top.
				if (type.isInstance(controller.get()) && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && onTop)) {
					if (!onTop) {
						// The activities above are finished first so they report isFinishing while
						// stopped and destroyed; onTop is false here, so resumed is one of them.
						for (int j = started.size() - 1; j > i; j--) {
							started.get(j).get().finish();
						}
						resumed.pause().stop();
						resumed = null;
						for (int j = started.size() - 1; j > i; j--) {
							started.remove(j).destroy();
						}
					}
					// The intent is delivered before the restart and resume, so the activity
					// already has it when it resumes.
					controller.newIntent(next);
					if (!onTop) {
						resumed = controller;
						controller.restart().resume();
					}
					settle();
					return show(controller.get());
				}
			}
			// With no reusable instance, a new one is started on top.
			return start(type, next);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Follows started activities until one of the given type shows. */
	public <T extends Activity> T followTo(final Class<T> type) {
		final Activity[] shown = new Activity[1];
		waitFor(type.getSimpleName(), new Callable<Boolean>() {
			public Boolean call() {
				shown[0] = follow();
				return type.isInstance(shown[0]);
			}
		});
		return type.cast(shown[0]);
	}

	/** The end of a test: the screens are left and destroyed and the services stop, so nothing outlives its test. */
	public void close() {
		// the screens' AsyncTasks end (and post their results) while the screens are still there
		final CountDownLatch tasksDone = new CountDownLatch(1);
		// The executor runs tasks one at a time, so this empty task finishes only after all tasks
		// queued before it. If the 15 s run out, close goes on anyway.
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			public void run() {
				tasksDone.countDown();
			}
		});
		try {
			tasksDone.await(15, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// Idling here lets results posted by those tasks reach screens that still exist.
		idle();
		if (resumed != null) {
			resumed.pause();
		}
		idle();
		// Only the resumed activity needed a pause; the others were already stopped by start or
		// follow.
		for (int i = started.size() - 1; i >= 0; i--) {
			started.remove(i).stop().destroy();
		}
		for (ServiceController<? extends Service> service : services.values()) {
			service.destroy();
		}
	}

	public static void idle() {
		ShadowLooper.idleMainLooper();
	}

	private static void sleep() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Idles the main looper until the condition holds; replies arrive on background threads. */
	public static void waitFor(String what, Callable<Boolean> condition) {
		// The deadline is 15 s. The condition is checked first, so one that already holds returns
		// without idling. Exceptions from it become AssertionError.
		long end = System.currentTimeMillis() + 15000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting for " + what);
				}
				// The 20 ms sleep gives background threads time before idling posts their results.
				sleep();
				idle();
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public static UserModel user() {
		return Realm.getInstance(Passenger.getInstance()).where(UserModel.class).findFirst();
	}

	public static DialogFragment dialog(FragmentActivity activity, String tag) {
		idle();
		// This returns null when no fragment has the tag; the idle before it lets a pending show
		// commit.
		DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
		if (print && dialog != null) {
			show(dialog.getClass().getSimpleName(), dialog.getDialog().getWindow().getDecorView());
		}
		return dialog;
	}

	public static <T extends Activity> T show(T activity) {
		if (print) {
			show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
		}
		return activity;
	}

	public static void show(String screen, View view) {
		System.out.println("== " + screen + " ==");
		for (String text : texts(view)) {
			System.out.println("   " + text);
		}
	}

	public static void click(View view) {
		view.performClick();
		idle();
	}

	public static void clickItem(ListView list, int position) {
		// A fresh item view is built from the adapter, not taken from the laid-out list.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		idle();
	}

	/** The splash screen's city list, filled from packet 1000. */
	public SplashScreen splashWithCities() {
		launch();
		final SplashScreen splash = followTo(SplashScreen.class);
		waitFor("cities", new Callable<Boolean>() {
			public Boolean call() {
				return ((ListView) splash.findViewById(R.id.citylist)).getCount() > 0;
			}
		});
		return show(splash);
	}

	/** Picks the city, types the phone, then the SMS code the stand-in server printed; returns the main menu. */
	public Activity login(String city, String phone) {
		return login(splashWithCities(), city, phone);
	}

	public Activity login(SplashScreen splash, String city, String phone) {
		ListView cities = (ListView) splash.findViewById(R.id.citylist);
		for (int i = 0; i < cities.getCount(); i++) {
			// Items are compared with equals, so the city list's items must be Strings.
			if (city.equals(cities.getItemAtPosition(i))) {
				clickItem(cities, i);
			}
		}
		final View login = dialog(splash, "logindialog").getView();
		((EditText) login.findViewById(R.id.phonenumber)).setText(phone);
		click(login.findViewById(R.id.goautorization));
		// After the first click, a user id above 0 means the phone was accepted and a code was
		// printed for it.
		waitFor("user id", new Callable<Boolean>() {
			public Boolean call() {
				return user().getId() > 0;
			}
		});
		((EditText) login.findViewById(R.id.password)).setText(smsCodeFor(phone));
		click(login.findViewById(R.id.goautorization));
		waitFor("login", new Callable<Boolean>() {
			public Boolean call() {
				return Passenger.getInstance().isInitialized();
			}
		});
		return followTo(com.lantaria.taxi.ms.all.clientms.activitys.MainMenuActivity.class);
	}

	/** The toolbar's navigation button (the drawer's opener). */
	public static View navigationButton(ViewGroup toolbar) {
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			// The first ImageButton child is taken as the navigation button.
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				return toolbar.getChildAt(i);
			}
		}
		throw new AssertionError("no navigation button");
	}

	/** The texts a screen shows, in order, for printing. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// INVISIBLE and GONE views are skipped together with their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		// Lists are expanded through the adapter, so every item counts, not only the laid-out
		// ones.
		if (view instanceof AbsListView) {
			AbsListView list = (AbsListView) view;
			for (int i = 0; i < list.getCount(); i++) {
				collect(list.getAdapter().getView(i, null, list), texts);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
