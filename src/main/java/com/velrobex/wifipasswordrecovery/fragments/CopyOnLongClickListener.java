package com.velrobex.wifipasswordrecovery.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.velrobex.wifipasswordrecovery.R;

/**
 * An {@link View.OnLongClickListener} for copying text to the clipboard.
 */
final class CopyOnLongClickListener implements View.OnLongClickListener {

    final NetworkDialogFragment fragment;
    final String label;
    final String value;

    CopyOnLongClickListener(final NetworkDialogFragment fragment,
            final String label, final String value) {
        this.fragment = fragment;
        this.label = label;
        this.value = value;
    }

    /**
     * Empty or null values show a toast instead of copying, so the clipboard is never overwritten
     * with nothing.
     */
    @Override
    public boolean onLongClick(final View view) {
        if (value == null || value.length() == 0) {
            fragment.showToast(fragment.getString(
                    R.string.main_network_dialog_clipboard_empty));
        } else {
            // Needs the fragment to be attached, since getActivity() supplies the system service.
            final ClipboardManager clipboard = (ClipboardManager) fragment
                    .getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            final ClipData clip = ClipData.newPlainText(label, value);
            clipboard.setPrimaryClip(clip);
            fragment.showToast(fragment.getString(
                    R.string.main_network_dialog_clipboard, label));
        }
        // Always reports the long click as consumed, so no regular click fires afterwards.
        return true;
    }
}
