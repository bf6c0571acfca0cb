// Stand-in for the AppBrain ad SDK: builds a colour set.
package com.appbrain.a;

final class af {
	private int[] gradient;
	private int outer;
	private int text;

	af a(int top, int bottom) {
		gradient = new int[] { top, bottom };
		return this;
	}

	af a(int textColor) {
		text = textColor;
		return this;
	}

	af b(int outerColor) {
		outer = outerColor;
		return this;
	}

	ae a() {
		return new ae(gradient, outer, text);
	}
}
