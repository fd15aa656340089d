package com.velrobex.wifipasswordrecovery.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiNetworkTest {

	final WifiNetwork home = new WifiNetwork(
			"\tssid=\"Home Net\"\n\tpsk=\"p=w\"\n\tkey_mgmt=WPA-PSK\n\tpriority= 7\n\tphase2=\"a=b\"\n}\n");

	@Test
	public void readsQuotedAndUnquotedValues() {
		assertEquals("Home Net", home.ssid);
		assertEquals("p=w", home.psk);
		assertEquals("0a1b", new WifiNetwork("psk=0a1b").psk);
		assertEquals(7, home.getPriority());
		assertEquals("WPA-PSK", home.otherFields.get("key_mgmt"));
		assertEquals("\"a=b\"", home.otherFields.get("phase2"));
		assertEquals(2, home.otherFields.size());
	}

	@Test
	public void priorityIsMinusOneWhenMissing() {
		assertEquals(-1, new WifiNetwork("ssid=\"a\"").getPriority());
	}

	@Test
	public void disabledOnlyForOne() {
		assertTrue(new WifiNetwork("disabled=1").isDisabled());
		assertFalse(new WifiNetwork("disabled=0").isDisabled());
		assertFalse(new WifiNetwork("ssid=\"a\"").isDisabled());
	}

	@Test
	public void credentialsArePskOrIdentityWithPassword() {
		assertTrue(home.hasCredentials());
		assertTrue(new WifiNetwork("identity=\"a\"\npassword=\"b\"").hasCredentials());
		assertFalse(new WifiNetwork("identity=\"a\"").hasCredentials());
	}

	@Test
	public void parcelRoundTripKeepsOtherFields() {
		final Parcel parcel = Parcel.obtain();
		home.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		final WifiNetwork copy = (WifiNetwork) WifiNetwork.CREATOR.createFromParcel(parcel);
		assertEquals("p=w", copy.psk);
		assertEquals(7, copy.getPriority());
		assertEquals(home.otherFields, copy.otherFields);
	}

	@Test
	public void matchesAnyTermIgnoringCaseInOtherFieldsToo() {
		assertTrue(home.matches(new String[] { "office", "HOME" }));
		assertTrue(home.matches(new String[] { "wpa-psk" }));
		assertFalse(home.matches(new String[] { "office" }));
		assertTrue(home.matches(null));
		assertTrue(home.matches(new String[0]));
	}
}
