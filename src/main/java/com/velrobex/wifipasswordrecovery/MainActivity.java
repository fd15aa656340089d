package com.velrobex.wifipasswordrecovery;

import android.app.Activity;
import android.os.Bundle;

import com.velrobex.wifipasswordrecovery.fragments.MainFragment;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(android.R.id.content, new MainFragment()).commit();
		}
	}
}
