/*
 * Shows the passenger's home screen: a toolbar whose navigation icon opens a left sliding menu,
 * and a list of five entries that open the order, history, favorites, feedback and news screens.
 * The sliding menu holds the phone number, points, language buttons and three buttons that close
 * the menu and open a dialog. onResume rebuilds the menu and list and passes the stored user's
 * city, id and token to Passenger.SendMessage as a PacketV3. It also registers a broadcast
 * receiver that recreates the activity, and onPause removes it. Language buttons save the new
 * locality in Realm, report it and recreate the activity, while onNewIntent handles close requests
 * and connection states that need the splash screen.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.adapters.MenuListAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.dialogs.ChangeCityDialog;
import com.lantaria.taxi.ms.all.clientms.dialogs.CloseFragmentDialog;
import com.lantaria.taxi.ms.all.clientms.dialogs.DeleteAllFavoriteAddressDialog;
import com.lantaria.taxi.ms.all.clientms.dialogs.DeleteAllOrdersDialog;
import com.lantaria.taxi.ms.all.clientms.dialogs.NoFindCoordDialogFragment;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.listeners.OnGPSDataChange;
import com.lantaria.taxi.ms.all.clientms.services.MainControllServices;
import com.lantaria.taxi.ms.all.clientms.storage.Constants;
import com.lantaria.taxi.ms.all.clientms.taxi.ConnectionStatus;
import com.lantaria.taxi.ms.all.clientms.taxi.Order;
import com.lantaria.taxi.ms.all.clientms.ui.FloatingActionButton;
import com.lantaria.taxi.ms.all.clientms.ui.MenuItem;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Основная форма вход поиск адреса и.д. navigationdrawer
 */
@SuppressWarnings("deprecation")
public class MainMenuActivity extends TaxiActivity implements OnGPSDataChange, View.OnClickListener,
		AdapterView.OnItemClickListener {
	private static final String TAG = MainMenuActivity.class.getName();
	/**
	 * Delay in milliseconds between asking Passenger to close and actually finishing this activity
	 * in close().
	 */
	private static final long CLOSE_ACTIVITY_AFTER_DELAY = 300;
	private Toolbar toolbar = null;
	private SlidingMenu menu;
	private ImageButton imbnrussia;
	private ImageButton imbnazerbaijan;
	private Button clearallfavoriteaddress, clearallorders;
	private Button exitbuttonid;
	private TextView phnnumber, balls;

	private List<MenuItem> listMenuItem;
	private MenuListAdapter listAdapterMenuItem;
	private AnimationAdapter mAnimAdapter;
	private LinearLayout ballsllblock;
	private RelativeLayout relativeLayout;

	private FloatingActionButton fabButton;
	private ListView lvMenu;

	/**
	 * Recreates the activity when an ACTION_RECRATE broadcast arrives; the activity field is
	 * filled by setActivityHandler, which onResume calls just before registering this receiver.
	 */
	private MyBroadcastReciver recreateReceiver = new MyBroadcastReciver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Constants.ACTION_RECRATE)) {
				activity.recreate();
			}
		}

	};

	public static Intent createIntent(Context context) {
		return new Intent(context, MainMenuActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// если приложение не инициализировано, запускаем сервис и заставку
		if (!Passenger.getInstance().isInitialized()) {
			startService(new Intent(this, MainControllServices.class));
			MainMenuActivity.this.startActivity(SplashScreen
					.createIntent(Passenger.getInstance()
							.getApplicationContext()));
		}


			setContentView(R.layout.mainmenuactivity_layout);

			// toolbar initialize
			toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
			toolbar.setTitle(br.com.dina.ui.R.string.app_name);

			toolbar.setNavigationIcon(R.drawable.ic_menu);
			setSupportActionBar(toolbar);
			/** Navigation item click */
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						if (menu.isMenuShowing()) {
							menu.toggle();
						} else {
							// Phone number and points are re-read from the first stored UserModel
							// each time the menu opens, so changes saved elsewhere appear; with no
							// stored user the previous text stays.
							UserModel user = realm.where(UserModel.class).findFirst();
							if (user != null) {
								phnnumber.setText(user.getPhoneNumber());
								balls.setText(String.valueOf(user.getBalls()));
							}
							menu.showMenu();
							// Locality "ru" highlights the Russian button; any other value,
							// including "az", highlights the Azerbaijani one.
							if (Passenger.getInstance().getLocallity().equals("ru")) {
								imbnrussia.setSelected(true);
								imbnazerbaijan.setSelected(false);
							} else {
								imbnrussia.setSelected(false);
								imbnazerbaijan.setSelected(true);
							}
						}
				}
			});

			lvMenu = (ListView) findViewById(R.id.lvMenu);
			relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
			listMenuItem = new ArrayList<MenuItem>();
			// listMenuItem remains the adapter's data list; createList clears and refills this
			// same list on every resume.
			listAdapterMenuItem = new MenuListAdapter(Passenger.getInstance()
					.getApplicationContext());
			listAdapterMenuItem.setData(listMenuItem);

			setScaleAdapter();

			lvMenu.setOnItemClickListener(this);


			// configure the SlidingMenu
			menu = new SlidingMenu(this);
			menu.setMode(SlidingMenu.LEFT);
			// TOUCHMODE_NONE stops a swipe from opening the menu, so the toolbar navigation icon
			// is the way to show and hide it.
			menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			menu.setShadowWidthRes(R.dimen.shadow_width);
			menu.setShadowDrawable(R.drawable.shadow);
			menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
			menu.setFadeDegree(0.35f);
			menu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
			// createMenuList also binds the menu's buttons and text fields to this activity;
			// onResume replaces this view with a fresh one again.
			menu.setMenu(createMenuList());



	}

	@Override
	protected void goBack() {
		// When goBack is invoked, an open menu is closed first; only with the menu closed is the
		// close-confirmation dialog shown.
		if (menu.isMenuShowing()) {
			menu.toggle();
		} else {
			FragmentManager fm = getSupportFragmentManager();
			CloseFragmentDialog dialog = new CloseFragmentDialog();
			dialog.show(fm, "closedialogfragmentid");
		}
	}

	@Override
	public void onClick(View view) {
		// Each menu button closes the sliding menu before showing its own dialog, each dialog
		// under its own fragment tag.
		if (view == clearallfavoriteaddress) {
			menu.toggle();
			FragmentManager fm = getSupportFragmentManager();
			DeleteAllFavoriteAddressDialog dialog = new DeleteAllFavoriteAddressDialog();
			dialog.show(fm, "whenceWarningInputDialogFragmentid");
		}
		if (view == clearallorders) {
			menu.toggle();
			FragmentManager fm = getSupportFragmentManager();
			DeleteAllOrdersDialog dialog = new DeleteAllOrdersDialog();
			dialog.show(fm, "deleteallordersdialogid");
		}
		if (view == exitbuttonid) {
			menu.toggle();
			FragmentManager fm = getSupportFragmentManager();
			ChangeCityDialog dialog = new ChangeCityDialog();
			dialog.show(fm, "changecitydilogid");
		}

		// Language switch: the first UserModel gets the new locality inside a Realm transaction,
		// updateUSersData reports it, Passenger's locality is set, and recreate() reloads the
		// activity so its resources follow the new language.
		if (view == imbnazerbaijan) {
			UserModel userModel = realm.where(UserModel.class).findFirst();
			realm.beginTransaction();
			userModel.setLocality("az");
			realm.copyToRealmOrUpdate(userModel);
			realm.commitTransaction();
			updateUSersData(userModel);
			imbnrussia.setSelected(false);
			imbnazerbaijan.setSelected(true);
			Passenger.getInstance().setLocality("az");
			recreate();
		}
		if (view == imbnrussia) {
			UserModel userModel = realm.where(UserModel.class).findFirst();
			realm.beginTransaction();
			userModel.setLocality("ru");
			realm.copyToRealmOrUpdate(userModel);
			realm.commitTransaction();
			updateUSersData(userModel);
			imbnrussia.setSelected(true);
			imbnazerbaijan.setSelected(false);
			Passenger.getInstance().setLocality("ru");
			recreate();
		}

		if (view == fabButton) {
			if (Passenger.getInstance().getClientAddress() == null) {
				FragmentManager fm = getSupportFragmentManager();
				NoFindCoordDialogFragment dialog = new NoFindCoordDialogFragment();
				dialog.show(fm, "closedialogfragmentid");
			} else {

				UserModel um = realm.where(UserModel.class).findFirst();
				StringBuilder sb = new StringBuilder();
				sb.append(um.getCityIndex()).append("!")
						.append(um.getId()).append("!")
						.append(um.getUser_tokern()).append("!")
						.append(Passenger.getInstance().getClientAddress().getLatitude()).append("!")
						.append(Passenger.getInstance().getClientAddress().getLongitude()).append("!");
				Passenger.getInstance().SendMessage(new PacketV3(6, sb.toString()));
			}
		}

	}

	/**
	 * Inflates a new menu view on every call and points the fields at its widgets, so after
	 * onResume they refer to the menu that is currently attached rather than the one built in
	 * onCreate.
	 */
	private View createMenuList() {
		View menuView = getLayoutInflater().inflate(R.layout.userdatalayout, null);
		phnnumber = (TextView) menuView.findViewById(R.id.phnnumber);
		balls = (TextView) menuView.findViewById(R.id.balss);
		clearallfavoriteaddress = (Button) menuView.findViewById(R.id.clearallfavoriteaddress);
		clearallfavoriteaddress.setOnClickListener(this);
		clearallorders = (Button) menuView.findViewById(R.id.clearallorders);
		clearallorders.setOnClickListener(this);
		exitbuttonid = (Button) menuView.findViewById(R.id.exitbuttonid);
		exitbuttonid.setOnClickListener(this);
		ballsllblock = (LinearLayout) menuView.findViewById(R.id.ballsllblock);
		imbnazerbaijan = (ImageButton) menuView.findViewById(R.id.imbnaz);
		imbnazerbaijan.setOnClickListener(this);
		imbnrussia = (ImageButton) menuView.findViewById(R.id.imbnrus);
		imbnrussia.setOnClickListener(this);
		return menuView;
	}

	@Override
	protected void onResume() {
		menu.setMenu(createMenuList());
		createList();
		// With city index 3, id 42 and token "abc" the payload is "3!42!abc" (no trailing
		// separator) sent as code 18; with no stored user nothing is sent and the background and
		// language buttons are left unchanged.
		UserModel um = realm.where(UserModel.class).findFirst();
		if (um != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(um.getCityIndex()).append("!")
					.append(um.getId()).append("!")
					.append(um.getUser_tokern());
			Passenger.getInstance().SendMessage(new PacketV3(18, sb.toString()));
			// City index 5 uses the screenshotbaku background and hides the points block; any
			// other index uses the default background and shows it.
			if (um.getCityIndex() == 5) {
				relativeLayout.setBackgroundResource(R.drawable.screenshotbaku);
				ballsllblock.setVisibility(View.GONE);
			} else {
				relativeLayout.setBackgroundResource(R.drawable.screenshot);
				ballsllblock.setVisibility(View.VISIBLE);
			}
			if (Passenger.getInstance().getLocallity().equals("ru")) {
				imbnrussia.setSelected(true);
				imbnazerbaijan.setSelected(false);
			} else {
				imbnrussia.setSelected(false);
				imbnazerbaijan.setSelected(true);
			}


		}

		// The receiver and GPS listener are attached to the Passenger instance here and detached
		// in onPause, so they are active only while this activity is resumed.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Constants.ACTION_RECRATE);
		recreateReceiver.setActivityHandler(this);
		Passenger.getInstance().registerReceiver(recreateReceiver, filter);
		Passenger.getInstance().addListener(OnGPSDataChange.class, this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		// отключаем бродкаст приема сообщений
		Passenger.getInstance().unregisterReceiver(recreateReceiver);
		Passenger.getInstance().removeListener(OnGPSDataChange.class, this);
		super.onPause();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// getBoolean yields false when "isClose" is absent; if the intent has any extras, clos is
		// set to true afterwards anyway, so the DISCONECT/NoNAutorizeted check is skipped, and
		// isClose true also calls close().
		Boolean clos = false;
		try {
			if (intent != null) {
				
				Bundle b = intent.getExtras();
				if (b != null) {

					clos = b.getBoolean("isClose");
					if (clos != null) {
						if (clos) {
							close();
						}
						clos = true;
					}
				}

			}
			if (!clos) {

				if (Passenger.getInstance().getConnectionStatus() == ConnectionStatus.DISCONECT
						|| Passenger.getInstance().getConnectionStatus() == ConnectionStatus.NoNAutorizeted) {
					MainMenuActivity.this.startActivity(SplashScreen
							.createIntent(Passenger.getInstance()
									.getApplicationContext()));
				}
			}
			// The WAITCODE check runs for every intent, including one that just requested closing.
			if (Passenger.getInstance().getConnectionStatus() == ConnectionStatus.WAITCODE) {
				MainMenuActivity.this.startActivity(SplashScreen
						.createIntent(Passenger.getInstance()
								.getApplicationContext()));
			}
		} catch (Exception e) {
			// Any exception while reading the intent or starting the splash screen is logged and
			// swallowed instead of propagating out of onNewIntent.
			Log.e(TAG, "exception onResume", e);
		}
	}

	public void close() {

		// Passenger is asked to close first; finish() is posted 300 ms later on a Handler bound to
		// the calling thread's looper.
		Passenger.getInstance().requestToClose();
		// отдельно запустим завершение с задержкой
		new Handler().postDelayed(new Runnable() {
			public void run() {
				MainMenuActivity.this.finish();

			}
		}, CLOSE_ACTIVITY_AFTER_DELAY);
	}

	private void createList() {
		// Clearing first keeps repeated resumes from duplicating entries; the order of the five
		// adds must match the positions 0 to 4 handled in onItemClick.
		listMenuItem.clear();


		listMenuItem.add(new MenuItem(R.drawable.taxi, Passenger.getInstance()
				.getString(R.string.createorderstring), ""));

		listMenuItem.add(new MenuItem(R.drawable.ic_local_grocery_store,
				Passenger.getInstance().getString(R.string.myordersstring), ""));
		listMenuItem.add(new MenuItem(R.drawable.star, Passenger.getInstance()
				.getString(R.string.favoriteaddressstring), ""));

		listMenuItem.add(new MenuItem(R.drawable.ic_chat,
				Passenger.getInstance().getString(R.string.callbacksendstring),
				""));

		listMenuItem.add(new MenuItem(R.drawable.ic_new, Passenger
				.getInstance().getString(R.string.newsstring), ""));

		listAdapterMenuItem.setData(listMenuItem);
		setScaleAdapter();
		listAdapterMenuItem.notifyDataSetChanged();
	}

	/**
	 * Wraps the adapter in ScaleInAnimationAdapter only on the first call; later calls find the
	 * wrapper already set and do nothing, so createList refreshes through notifyDataSetChanged on
	 * the inner adapter.
	 */
	private void setScaleAdapter() {
		if (!(mAnimAdapter instanceof ScaleInAnimationAdapter)) {
			mAnimAdapter = new ScaleInAnimationAdapter(listAdapterMenuItem);

			mAnimAdapter.setAbsListView(lvMenu);
			lvMenu.setAdapter(mAnimAdapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions follow the order of items added in createList; any other position is ignored.
		switch (position) {
			case 0:
				// An existing current order is reused only if it already has at least one point; a
				// null or empty one is replaced by a new Order before the screen opens.
				if (Passenger.getInstance().getCurrentOrder() == null || Passenger
						.getInstance().getCurrentOrder().getPointsOfOrder()
						.size() == 0) {
					Passenger.getInstance().setCurrentOrder(new Order());
				}
				startActivity(NewOrderActivity.createIntent(Passenger
						.getInstance().getApplicationContext()));
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				break;
			case 1:

				startActivity(MyOrdersActivity.createIntent(Passenger
						.getInstance().getApplicationContext()));
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				break;

			case 2:

				startActivity(FavoriteAddressActivity.createIntent(Passenger
						.getInstance().getApplicationContext()));
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				break;

			case 3:

				startActivity(CallBackForAdministrationActivity
						.createIntent(Passenger.getInstance()
								.getApplicationContext()));
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				break;

			case 4:

				startActivity(NewsActivity.createIntent(Passenger.getInstance()
						.getApplicationContext()));
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				break;
			default:
				break;
		}
	}

	// пришла инфа от GPS обновить адрес
	@Override
	public void OnAdressChange() {

	}

	// пришла инфа от GPS
	@Override
	public void OnGPSOrWIFINotEnable() {

	}

	// пришла инфа от GPS
	@Override
	public void OnAdressFind() {

	}

	/**
	 * Gives the receiver the activity it must recreate; activity stays null until
	 * setActivityHandler is called.
	 */
	abstract class MyBroadcastReciver extends BroadcastReceiver {
		protected Activity activity;

		public void setActivityHandler(Activity activity) {
			this.activity = activity;
		}
	}

	/**
	 * Sends the same payload twice, as codes 15 and 17; city 3, id 42, token "abc" and locality
	 * "az" give "3!42!abc!az!".
	 */
	public void updateUSersData(UserModel um) {
		StringBuilder sb = new StringBuilder();
		sb.append(um.getCityIndex()).append("!")
				.append(um.getId()).append("!")
				.append(um.getUser_tokern()).append("!")
				.append(um.getLocality()).append("!");
		Passenger.getInstance().SendMessage(new PacketV3(15, sb.toString()));
		Passenger.getInstance().SendMessage(new PacketV3(17, sb.toString()));
	}

}
