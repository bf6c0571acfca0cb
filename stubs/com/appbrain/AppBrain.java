// Stand-in for the AppBrain ad SDK, which can't be had here: no ad server is contacted, and every
// interstitial asked for is the SDK's own screen, com.appbrain.a.u.
package com.appbrain;

import android.content.Context;
import android.content.Intent;

import com.appbrain.a.ax;

public final class AppBrain {
	private static final AppBrain ADS = new AppBrain();
	private static boolean started;

	/** The SDK's start-up, done once: notes whether ProGuard kept the SDK's class names. */
	public static void init(Context context) {
		if (started)
			return;
		started = true;
		try {
			Class.forName("com.appbrain.AppBrainActivity");
			ax.a().a_3 = true;
		} catch (ClassNotFoundException e) {
			ax.a().a_3 = false;
		}
	}

	public static AppBrain getAds() {
		return ADS;
	}

	public void showInterstitial(Context context) {
		context.startActivity(new Intent(context, AppBrainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
