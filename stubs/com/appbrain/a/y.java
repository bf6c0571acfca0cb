// Stand-in for the AppBrain ad SDK: the box's inner gradient.
package com.appbrain.a;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class y extends ShapeDrawable.ShaderFactory {
	private final ae colors;

	y(u promo, ae colors) {
		this.colors = colors;
	}

	@Override
	public Shader resize(int width, int height) {
		return new LinearGradient(0, 0, 0, height, colors.a[0], colors.a[1], Shader.TileMode.CLAMP);
	}
}
