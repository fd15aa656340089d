package com.velrobex.wifipasswordrecovery.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velrobex.wifipasswordrecovery.model.WifiNetwork;

/**
 * Shows one network, a line per field; a long press on a line copies its value.
 */
public class NetworkDialogFragment extends DialogFragment {

	static NetworkDialogFragment newInstance(final WifiNetwork network) {
		final NetworkDialogFragment fragment = new NetworkDialogFragment();
		final Bundle arguments = new Bundle();
		arguments.putParcelable("network", network);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final WifiNetwork network = getArguments().getParcelable("network");
		final LinearLayout lines = new LinearLayout(getActivity());
		lines.setOrientation(LinearLayout.VERTICAL);
		lines.setPadding(48, 24, 48, 24);
		addLine(lines, "ssid", network.ssid);
		addLine(lines, "psk", network.psk);
		addLine(lines, "identity", network.identity);
		addLine(lines, "password", network.password);
		for (final Object key : network.otherFields.keySet()) {
			addLine(lines, (String) key, (String) network.otherFields.get(key));
		}
		return new AlertDialog.Builder(getActivity()).setTitle(network.ssid).setView(lines)
				.create();
	}

	private void addLine(final LinearLayout lines, final String label, final String value) {
		final TextView line = new TextView(getActivity());
		line.setText(label + ": " + value);
		line.setOnLongClickListener(new CopyOnLongClickListener(this, label, value));
		lines.addView(line);
	}

	void showToast(final String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}
}
