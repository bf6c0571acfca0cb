// Stand-in for the AppBrain ad SDK: the yes button records the acceptance and closes the screen.
package com.appbrain.a;

import android.view.View;

final class w implements View.OnClickListener {
	private final u promo;

	w(u promo) {
		this.promo = promo;
	}

	@Override
	public void onClick(View view) {
		promo.a = true;
		promo.activity.finish();
	}
}
