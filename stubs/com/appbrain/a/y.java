// Stand-in for the AppBrain ad SDK: the box's inner gradient, top to bottom like a button's.
package com.appbrain.a;

final class y extends aa {
	y(u promo, ae colors) {
		super(promo, colors.a);
	}
}
