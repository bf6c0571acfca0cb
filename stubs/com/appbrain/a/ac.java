// Stand-in for the AppBrain ad SDK: a round button's soft shadow, fading over its outer 5 dp.
package com.appbrain.a;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class ac extends ShapeDrawable.ShaderFactory {
	private final u promo;

	ac(u promo) {
		this.promo = promo;
	}

	@Override
	public Shader resize(int width, int height) {
		float radius = Math.max(1, Math.min(width, height) / 2f);
		float solid = Math.max(0, 1 - u.toPixels(promo, 5) / radius);
		return new RadialGradient(width / 2f, height / 2f, radius, new int[] { 0x60000000, 0x60000000, 0 },
				new float[] { 0, solid, 1 }, Shader.TileMode.CLAMP);
	}
}
