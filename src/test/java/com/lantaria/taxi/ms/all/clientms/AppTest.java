package com.lantaria.taxi.ms.all.clientms;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests and the start: the stand-in server is running before Passenger creates its ConnectionController.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * JUnit makes a new instance per test method, so each test gets its own driver and stack.
	 */
	protected final AppDriver app = new AppDriver();

	@BeforeClass
	public static void startServer() throws Exception {
		AppDriver.startServer();
	}

	/**
	 * This runs after each test, including failed ones, so no screen or service carries over.
	 */
	@After
	public void leaveTheApp() {
		app.close();
	}
}
