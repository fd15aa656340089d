package com.velrobex.wifipasswordrecovery.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrobex.wifipasswordrecovery.R;

/**
 * ViewHolder implementation for {@link com.velrobex.wifipasswordrecovery.model.WifiNetwork}.
 */
final class NetworkViewHolder {

    final NetworkListAdapter owner;
    ImageView icon;
    TextView ssidView;
    TextView pskView;

    /**
     * All three views are looked up once here; the ids must exist in the row layout or the fields
     * are left null.
     */
    NetworkViewHolder(final NetworkListAdapter owner, final View view) {
        this.owner = owner;
        this.icon = view.findViewById(R.id.network_icon);
        this.ssidView = view.findViewById(R.id.network_ssid);
        this.pskView = view.findViewById(R.id.network_psk);
    }
}
