package com.velrobex.wifipasswordrecovery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a WifiNetwork through its Parcel constructor. newArray returns a typed WifiNetwork
 * array.
 */
final class WifiNetworkCreator implements Parcelable.Creator {

	@Override
	final public Object createFromParcel(final Parcel in) {
		return new WifiNetwork(in);
	}

	@Override
	final public Object[] newArray(final int size) {
		return new WifiNetwork[size];
	}
}
