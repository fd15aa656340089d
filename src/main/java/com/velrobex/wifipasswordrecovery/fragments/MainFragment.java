package com.velrobex.wifipasswordrecovery.fragments;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velrobex.wifipasswordrecovery.model.WifiNetwork;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Lists the networks saved on the phone.
 */
public class MainFragment extends ListFragment {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new NetworkListAdapter(getActivity(), readNetworks()));
	}

	@Override
	public void onListItemClick(final ListView list, final View view, final int position,
			final long id) {
		NetworkDialogFragment.newInstance((WifiNetwork) list.getItemAtPosition(position))
				.show(getFragmentManager(), "network");
	}

	/**
	 * Reads wpa_supplicant.conf through su, one WifiNetwork per network block. A missing or
	 * refusing su gives no networks.
	 */
	static ArrayList<WifiNetwork> readNetworks() {
		final ArrayList<WifiNetwork> networks = new ArrayList<WifiNetwork>();
		final StringBuilder text = new StringBuilder();
		try {
			final Process su = Runtime.getRuntime().exec(new String[] {
					"su", "-c", "cat /data/misc/wifi/wpa_supplicant.conf" });
			final BufferedReader reader = new BufferedReader(
					new InputStreamReader(su.getInputStream()));
			for (String line; (line = reader.readLine()) != null;) {
				text.append(line).append('\n');
			}
		} catch (final IOException e) {
			return networks;
		}
		// the global settings before the first block are no network
		final String[] blocks = text.toString().split("network=\\{");
		for (int i = 1; i < blocks.length; i++) {
			networks.add(new WifiNetwork(blocks[i]));
		}
		return networks;
	}
}
