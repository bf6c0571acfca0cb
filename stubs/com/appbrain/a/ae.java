// Stand-in for the AppBrain ad SDK: one colour set of the interstitial's theme.
package com.appbrain.a;

final class ae {
	/** The gradient, top to bottom. */
	final int[] a;
	/** The outer (border) colour. */
	final int b;
	/** The text colour. */
	final int c;

	ae(int[] gradient, int outer, int text) {
		a = gradient;
		b = outer;
		c = text;
	}
}
