// Stand-in for the AppBrain ad SDK: a round button's top-to-bottom gradient.
package com.appbrain.a;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

class aa extends ShapeDrawable.ShaderFactory {
	private final int[] colors;

	aa(u promo, int[] colors) {
		this.colors = colors;
	}

	@Override
	public Shader resize(int width, int height) {
		return new LinearGradient(0, 0, 0, height, colors[0], colors[1], Shader.TileMode.CLAMP);
	}
}
