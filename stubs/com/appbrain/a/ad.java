// Stand-in for the AppBrain ad SDK: the interstitial's theme.
package com.appbrain.a;

final class ad {
	/** Background, box, yes button and no button. */
	final ae b;
	final ae c;
	final ae d;
	final ae e;

	ad(ag palette) {
		b = palette.a;
		c = palette.b;
		d = palette.c;
		e = palette.d;
	}

	static af a() {
		return new af();
	}
}
