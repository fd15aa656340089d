package com.velrobex.wifipasswordrecovery.fragments;

import android.view.View;
import android.widget.TextView;

import com.velrobex.wifipasswordrecovery.R;

/**
 * ViewHolder for a header row in the network list.
 */
final class HeaderViewHolder {

    final NetworkListAdapter owner;
    TextView header;

    /**
     * Takes the inflated row and caches its header TextView so the lookup runs once per row view
     * rather than on every bind.
     */
    HeaderViewHolder(final NetworkListAdapter owner, final View view) {
        this.owner = owner;
        this.header = view.findViewById(R.id.network_header);
    }
}
