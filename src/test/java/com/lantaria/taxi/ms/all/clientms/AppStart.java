package com.lantaria.taxi.ms.all.clientms;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

import com.lantaria.taxi.ms.all.clientms.baku.R;

import org.junit.Test;

/**
 * The start of the app (run by `mvn -B -q test -Dtest=AppStart`, skipped by the default test patterns):
 * the stand-in server in-process, the launcher activity, then the activities the app starts, printing each screen.
 */
public class AppStart extends AppTest {

	@Test
	public void start() {
		AppDriver.print = true;
		// The city and phone can be set with -Dcity and -Dphone; the defaults are Баку and
		// 501234567.
		Activity menu = app.login(System.getProperty("city", "Баку"), System.getProperty("phone", "501234567"));
		// The drawer is opened before the menu is printed a second time.
		AppDriver.click(AppDriver.navigationButton((Toolbar) menu.findViewById(R.id.my_awesome_toolbar)));
		AppDriver.show("MainMenuActivity, drawer open", menu.getWindow().getDecorView());
	}
}
