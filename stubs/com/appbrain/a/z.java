// Stand-in for the AppBrain ad SDK: the box's border, light at the top and darker below.
package com.appbrain.a;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class z extends ShapeDrawable.ShaderFactory {
	z(u promo) {
	}

	@Override
	public Shader resize(int width, int height) {
		return new LinearGradient(0, 0, 0, height, 0xC0FFFFFF, 0x40000000, Shader.TileMode.CLAMP);
	}
}
