// Stand-in for the AppBrain ad SDK: the light glow behind the yes button, fading out to its edge.
package com.appbrain.a;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class ab extends ShapeDrawable.ShaderFactory {
	ab(u promo) {
	}

	@Override
	public Shader resize(int width, int height) {
		return new RadialGradient(width / 2f, height / 2f, Math.max(1, Math.min(width, height) / 2f), 0x80FFFFFF,
				0x00FFFFFF, Shader.TileMode.CLAMP);
	}
}
