package com.velrobex.wifipasswordrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	final ActivityController<MainActivity> controller =
			Robolectric.buildActivity(MainActivity.class).setup();
	final ListView list = controller.get().findViewById(android.R.id.list);
	final Menu menu = shadowOf(controller.get()).getOptionsMenu();

	static List<TextView> textViews(final View view) {
		final List<TextView> found = new ArrayList<TextView>();
		if (view instanceof TextView) {
			found.add((TextView) view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
		}
		return found;
	}

	static List<String> rows(final ListView list) {
		final List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			String row = "";
			for (final TextView text : textViews(list.getAdapter().getView(i, null, list))) {
				row += " " + text.getText();
			}
			rows.add(row.trim());
		}
		return rows;
	}

	int icon(final int position) {
		final View row = list.getAdapter().getView(position, null, list);
		return shadowOf(((ImageView) row.findViewById(R.id.network_icon)).getDrawable())
				.getCreatedFromResId();
	}

	TextView line(final String text) {
		shadowOf(Looper.getMainLooper()).idle();
		for (final TextView line : textViews(
				ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
			if (line.getText().toString().equals(text)) {
				return line;
			}
		}
		throw new AssertionError(text);
	}

	@Test
	public void listsNetworksInSsidOrderUnderFirstLetters() {
		assertEquals(Arrays.asList("A", "Airport", "C", "cabin woodfire", "Cafe latte2go", "H",
				"HomeNet home pass 1", "O", "Office s3cret"), rows(list));
		assertEquals(R.drawable.network_open, icon(1));
		assertEquals(R.drawable.network_secured, icon(8));
	}

	@Test
	public void clickOnRowShowsItsLinesAfterRecreation() {
		list.performItemClick(null, 8, 8);
		controller.recreate();
		for (final String text : new String[] { "Office", "ssid: Office", "psk: null",
				"identity: alice", "password: s3cret", "key_mgmt: WPA-EAP", "eap: PEAP" }) {
			line(text);
		}
	}

	@Test
	public void longPressCopiesValueOrToastsEmpty() {
		list.performItemClick(null, 6, 6);
		line("psk: home pass 1").performLongClick();
		final ClipboardManager clipboard =
				controller.get().getSystemService(ClipboardManager.class);
		assertEquals("psk", clipboard.getPrimaryClip().getDescription().getLabel());
		assertEquals("psk copied", ShadowToast.getTextOfLatestToast());
		line("password: null").performLongClick();
		assertEquals("Nothing to copy", ShadowToast.getTextOfLatestToast());
		assertEquals("home pass 1", clipboard.getPrimaryClip().getItemAt(0).getText());
	}

	void sort(final int id, final String... rows) {
		menu.performIdentifierAction(id, 0);
		assertEquals(Arrays.asList(rows), rows(list));
		assertTrue(menu.findItem(id).isChecked());
	}

	@Test
	public void sortsByEachMenuItem() {
		final ScanResult cafe = new ScanResult();
		cafe.SSID = "Cafe";
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class))
				.setScanResults(Arrays.asList(cafe));
		sort(R.id.action_sort_priority, "5", "Office s3cret", "3", "HomeNet home pass 1", "2",
				"cabin woodfire", "1", "Cafe latte2go", "-1", "Airport");
		sort(R.id.action_sort_disabled, "Enabled", "Airport", "cabin woodfire",
				"HomeNet home pass 1", "Office s3cret", "Disabled", "Cafe latte2go");
		sort(R.id.action_sort_range, "In range", "Cafe latte2go", "Out of range", "Airport",
				"cabin woodfire", "HomeNet home pass 1", "Office s3cret");
	}

	@Test
	public void searchKeepsMatchingRowsInTheSortInForce() {
		menu.performIdentifierAction(R.id.action_sort_priority, 0);
		final SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
		search.setQuery("LATTE alice", false);
		assertEquals(Arrays.asList("5", "Office s3cret", "1", "Cafe latte2go"), rows(list));
		search.setQuery("", false);
		assertEquals(10, rows(list).size());
	}
}
