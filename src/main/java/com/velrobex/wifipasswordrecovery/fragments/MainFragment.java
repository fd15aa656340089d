package com.velrobex.wifipasswordrecovery.fragments;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.velrobex.wifipasswordrecovery.R;
import com.velrobex.wifipasswordrecovery.model.SortOption;
import com.velrobex.wifipasswordrecovery.model.WifiNetwork;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Lists the networks saved on the phone; the action bar sorts and searches them.
 */
public class MainFragment extends ListFragment implements SearchView.OnQueryTextListener {

	NetworkListAdapter adapter;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		setListAdapter(adapter = new NetworkListAdapter(getActivity(), readNetworks()));
	}

	@Override
	public void onListItemClick(final ListView list, final View view, final int position,
			final long id) {
		NetworkDialogFragment.newInstance((WifiNetwork) list.getItemAtPosition(position))
				.show(getFragmentManager(), "network");
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		inflater.inflate(R.menu.main, menu);
		SortOption.findMenuItems(menu);
		SortOption.setSelected(adapter.sort);
		((SearchView) menu.findItem(R.id.action_search).getActionView())
				.setOnQueryTextListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final SortOption sort = SortOption.fromMenuItem(item);
		if (sort == null) {
			return super.onOptionsItemSelected(item);
		}
		adapter.sort = sort;
		adapter.update();
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(final String query) {
		return false;
	}

	@Override
	public boolean onQueryTextChange(final String query) {
		adapter.terms = query.trim().split("\\s+");
		adapter.update();
		return true;
	}

	/** A missing or refusing su gives no networks. */
	static ArrayList<WifiNetwork> readNetworks() {
		final ArrayList<WifiNetwork> networks = new ArrayList<WifiNetwork>();
		try {
			final Scanner text = new Scanner(Runtime.getRuntime().exec(new String[] {
					"su", "-c", "cat /data/misc/wifi/wpa_supplicant.conf" }).getInputStream())
					.useDelimiter("\\A");
			// the global settings before the first block are no network
			final String[] blocks = (text.hasNext() ? text.next() : "").split("network=\\{");
			for (int i = 1; i < blocks.length; i++) {
				networks.add(new WifiNetwork(blocks[i]));
			}
		} catch (final IOException e) {
			// no su: no networks
		}
		return networks;
	}
}
