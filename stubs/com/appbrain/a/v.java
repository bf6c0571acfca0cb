// Stand-in for the AppBrain ad SDK: puts the highlight under the yes button once it is laid out.
package com.appbrain.a;

import android.view.ViewTreeObserver;
import android.widget.Button;

final class v implements ViewTreeObserver.OnGlobalLayoutListener {
	private final u promo;
	private final Button button;

	v(u promo, Button button) {
		this.promo = promo;
		this.button = button;
	}

	@Override
	public void onGlobalLayout() {
		int[] location = new int[2];
		button.getLocationOnScreen(location);
		u.showHighlight(promo, location[0] + button.getWidth() / 2, location[1] + button.getHeight() / 2);
	}
}
