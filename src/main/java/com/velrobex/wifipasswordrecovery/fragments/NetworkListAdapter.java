package com.velrobex.wifipasswordrecovery.fragments;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velrobex.wifipasswordrecovery.R;
import com.velrobex.wifipasswordrecovery.model.SortOption;
import com.velrobex.wifipasswordrecovery.model.WifiNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The network list: a header row (a String) above each group of networks.
 */
final class NetworkListAdapter extends BaseAdapter {

	final Context context;
	final List<WifiNetwork> networks;
	final List<Object> rows = new ArrayList<Object>();
	final List<String> inRange = new ArrayList<String>();
	SortOption sort = SortOption.SSID;
	String[] terms;

	NetworkListAdapter(final Context context, final List<WifiNetwork> networks) {
		this.context = context;
		this.networks = networks;
		update();
	}

	void update() {
		inRange.clear();
		if (sort == SortOption.Range) {
			for (final ScanResult result : ((WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE)).getScanResults()) {
				inRange.add(result.SSID);
			}
		}
		Collections.sort(networks, (a, b) -> a.ssid.compareToIgnoreCase(b.ssid));
		Collections.sort(networks, (a, b) -> Integer.compare(rank(a), rank(b)));
		rows.clear();
		String header = null;
		for (final WifiNetwork network : networks) {
			if (!network.matches(terms)) {
				continue;
			}
			final String group = group(network);
			if (!group.equals(header)) {
				rows.add(header = group);
			}
			rows.add(network);
		}
		notifyDataSetChanged();
	}

	private int rank(final WifiNetwork network) {
		if (sort == SortOption.Priority) {
			return -network.getPriority();
		}
		return sort == SortOption.Disabled && network.isDisabled()
				|| sort == SortOption.Range && !inRange.contains(network.ssid) ? 1 : 0;
	}

	private String group(final WifiNetwork network) {
		switch (sort) {
		case Priority:
			return String.valueOf(network.getPriority());
		case Disabled:
			return context.getString(network.isDisabled()
					? R.string.main_header_disabled : R.string.main_header_enabled);
		case Range:
			return context.getString(inRange.contains(network.ssid)
					? R.string.main_header_in_range : R.string.main_header_out_of_range);
		default:
			return network.ssid.substring(0, 1).toUpperCase();
		}
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(final int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(final int position) {
		return rows.get(position) instanceof WifiNetwork ? 1 : 0;
	}

	@Override
	public boolean isEnabled(final int position) {
		return getItemViewType(position) == 1;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent) {
		final Object row = rows.get(position);
		if (!(row instanceof WifiNetwork)) {
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.network_header, parent, false);
				view.setTag(new HeaderViewHolder(this, view));
			}
			((HeaderViewHolder) view.getTag()).header.setText((String) row);
			return view;
		}
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.network_row, parent, false);
			view.setTag(new NetworkViewHolder(this, view));
		}
		final NetworkViewHolder holder = (NetworkViewHolder) view.getTag();
		final WifiNetwork network = (WifiNetwork) row;
		holder.icon.setImageResource(network.hasCredentials()
				? R.drawable.network_secured : R.drawable.network_open);
		holder.ssidView.setText(network.ssid);
		holder.pskView.setText(network.psk != null ? network.psk : network.password);
		return view;
	}
}
