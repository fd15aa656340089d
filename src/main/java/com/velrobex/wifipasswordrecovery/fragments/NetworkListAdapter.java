package com.velrobex.wifipasswordrecovery.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velrobex.wifipasswordrecovery.R;
import com.velrobex.wifipasswordrecovery.model.WifiNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The network list: a header row (a String) above each group of networks.
 */
final class NetworkListAdapter extends BaseAdapter {

	final LayoutInflater inflater;
	final List<WifiNetwork> networks;
	final List<Object> rows = new ArrayList<Object>();

	NetworkListAdapter(final Context context, final List<WifiNetwork> networks) {
		this.inflater = LayoutInflater.from(context);
		this.networks = networks;
		update();
	}

	void update() {
		Collections.sort(networks, (a, b) -> a.ssid.compareToIgnoreCase(b.ssid));
		rows.clear();
		String header = null;
		for (final WifiNetwork network : networks) {
			final String group = network.ssid.substring(0, 1).toUpperCase();
			if (!group.equals(header)) {
				rows.add(header = group);
			}
			rows.add(network);
		}
		notifyDataSetChanged();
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
				view = inflater.inflate(R.layout.network_header, parent, false);
				view.setTag(new HeaderViewHolder(this, view));
			}
			((HeaderViewHolder) view.getTag()).header.setText((String) row);
			return view;
		}
		if (view == null) {
			view = inflater.inflate(R.layout.network_row, parent, false);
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
