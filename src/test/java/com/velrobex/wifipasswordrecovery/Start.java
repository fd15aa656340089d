package com.velrobex.wifipasswordrecovery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with stubs/su and prints its list as the screen shows it:
 * mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		MainActivityTest.rows(Robolectric.setupActivity(MainActivity.class)
				.findViewById(android.R.id.list)).forEach(System.out::println);
	}
}
