// Stand-in for the AppBrain ad SDK: a button background that darkens while pressed.
package com.appbrain.d;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class c {
	public static Drawable a(Context context, Drawable drawable) {
		Drawable pressed = drawable.getConstantState().newDrawable(context.getResources()).mutate();
		pressed.setColorFilter(new LightingColorFilter(0xFFA0A0A0, 0));
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, pressed);
		states.addState(new int[0], drawable);
		return states;
	}
}
