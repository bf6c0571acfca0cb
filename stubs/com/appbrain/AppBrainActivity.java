// Stand-in for the AppBrain ad SDK: the activity that hosts the interstitial screen u.
package com.appbrain;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.appbrain.a.u;

public class AppBrainActivity extends Activity {
	private a_2 screen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screen = new u(this);
		screen.a();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return screen.a(keyCode) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		screen.b();
		super.onDestroy();
	}
}
