/*
 * Logs in against the in-process server that AppTest starts, opens screens from the main menu's
 * list and checks three of them: the favourite addresses, the message form to the administration
 * and the news. Each test logs in with its own phone number. The open helper clicks a menu
 * position and waits for the activity it starts. waitForFavorites polls Realm, because a favourite
 * the test sends is only checked once the count in Realm shows it has arrived.
 */
package com.lantaria.taxi.ms.all.clientms;

import android.app.Activity;
import android.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.lantaria.taxi.ms.all.clientms.activitys.AddressDetailActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.CallBackForAdministrationActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.FavoriteAddressActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.NewsActivity;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FavoriteModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;

import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.Callable;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class FavouritesTest extends AppTest {

	/**
	 * Clicks the given position of lvMenu, then waits in followTo for an activity of the requested
	 * type. The tests use position 2 for favourites, 3 for the administration message and 4 for
	 * news.
	 */
	private <T extends Activity> T open(Activity menu, int item, Class<T> type) {
		AppDriver.clickItem((ListView) menu.findViewById(R.id.lvMenu), item);
		return app.followTo(type);
	}

	/**
	 * count is final so that the anonymous Callable can read it, and the check passes only when
	 * the FavoriteModel table holds exactly that many rows.
	 */
	private static void waitForFavorites(final int count) {
		AppDriver.waitFor(count + " favourites", new Callable<Boolean>() {
			public Boolean call() {
				return Realm.getInstance(Passenger.getInstance()).allObjects(FavoriteModel.class).size() == count;
			}
		});
	}

	@Test
	public void favouritesListOpenDeleteOneDeleteAll() {
		Activity menu = app.login("Баку", "507000001");
		UserModel u = AppDriver.user();
		// Sends one PacketV3 per object through Passenger's connection, with a '!'-joined body of
		// city index, user id, token, the name home, the object id and fixed fields. After each
		// send the loop waits for the running total, 1 after 1011 and 2 after 2001.
		for (int object : new int[] {1011, 2001}) {
			Passenger.getInstance().SendMessage(new PacketV3(21, u.getCityIndex() + "!" + u.getId() + "!" + u.getUser_tokern() + "!home!" + object + "!0!1!x"));
			waitForFavorites(object == 1011 ? 1 : 2);
		}
		FavoriteAddressActivity favourites = open(menu, 2, FavoriteAddressActivity.class);
		final ListView list = (ListView) favourites.findViewById(R.id.favoriteaddresslist);
		assertTrue(AppDriver.texts(list).contains("улица Низами, 10"));
		// The first row's id is kept for two checks: the detail intent must carry it, and after
		// the delete the row that is left must have a different id.
		final int first = ((FavoriteModel) list.getItemAtPosition(0)).getId();
		AppDriver.clickItem(list, 0);
		Activity detail = app.follow();
		assertTrue(detail instanceof AddressDetailActivity);
		assertEquals(first, detail.getIntent().getIntExtra("favoriteid", 0));
		// The default is true, so this passes only if the intent carries isMap set to false.
		assertFalse(detail.getIntent().getBooleanExtra("isMap", true));
		detail.finish();
		assertEquals(favourites, app.top());

		// Calls the long-click listener directly, with a null view, to bring up the delete dialog.
		// idle() then lets the fragment be added, so the lookup by tag can find it.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		AppDriver.idle();
		DialogFragment delete = (DialogFragment) favourites.getFragmentManager().findFragmentByTag("deletefavoritedialogid");
		AppDriver.click(delete.getView().findViewById(R.id.buttonyes));
		// The delete is polled and not asserted at once; it passes when one row is left and that
		// row is not the first one.
		AppDriver.waitFor("one left", new Callable<Boolean>() {
			public Boolean call() {
				return list.getCount() == 1 && ((FavoriteModel) list.getItemAtPosition(0)).getId() != first;
			}
		});

		favourites.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(menu, app.top());
		// Opens the drawer with the toolbar's navigation button, taps clear all and confirms in
		// the warning dialog. Realm must then empty, and a freshly opened favourites list must
		// show no rows.
		AppDriver.click(AppDriver.navigationButton((Toolbar) menu.findViewById(R.id.my_awesome_toolbar)));
		AppDriver.click(menu.findViewById(R.id.clearallfavoriteaddress));
		AppDriver.click(AppDriver.dialog((FragmentActivity) menu, "whenceWarningInputDialogFragmentid").getView().findViewById(R.id.buttonyes));
		waitForFavorites(0);
		assertEquals(0, ((ListView) open(menu, 2, FavoriteAddressActivity.class).findViewById(R.id.favoriteaddresslist)).getCount());
	}

	@Test
	public void messageToAdministrationRefusesEmptyFieldsThenSends() {
		Activity menu = app.login("Баку", "507000002");
		CallBackForAdministrationActivity callback = open(menu, 3, CallBackForAdministrationActivity.class);
		EditText theme = (EditText) callback.findViewById(R.id.theme), request = (EditText) callback.findViewById(R.id.request);
		// With both fields empty, only the theme gets an error. With the theme filled, the request
		// gets one and the activity stays open. Only with both filled does it finish.
		AppDriver.click(callback.findViewById(R.id.sendbutton));
		assertNotNull(theme.getError());
		theme.setText("Водитель");
		AppDriver.click(callback.findViewById(R.id.sendbutton));
		assertNotNull(request.getError());
		assertFalse(callback.isFinishing());
		request.setText("Спасибо");
		AppDriver.click(callback.findViewById(R.id.sendbutton));
		assertTrue(callback.isFinishing());
		AppDriver.waitFor("message", new Callable<Boolean>() {
			public Boolean call() {
				// serverSaid takes a regex whose parentheses around the phone are escaped to match
				// literally. The message is expected as the theme and the request joined by a
				// colon.
				return AppDriver.serverSaid("\\(507000002\\): (Водитель: Спасибо)") != null;
			}
		});
		assertEquals(menu, app.top());
	}

	@Test
	public void newsShowsTitleAndNothingFound() {
		NewsActivity news = open(app.login("Баку", "507000003"), 4, NewsActivity.class);
		// The window's only texts are the title and the nothing-found string, in that order, so no
		// news item is shown.
		assertEquals(Arrays.asList(news.getString(R.string.newsstring), news.getString(R.string.nofindstring)),
				AppDriver.texts(news.getWindow().getDecorView()));
	}
}
