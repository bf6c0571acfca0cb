// Stand-in for the AppBrain ad SDK: the no button closes the screen.
package com.appbrain.a;

import android.view.View;

final class x implements View.OnClickListener {
	private final u promo;

	x(u promo) {
		this.promo = promo;
	}

	@Override
	public void onClick(View view) {
		promo.activity.finish();
	}
}
