// Stand-in for the AppBrain ad SDK: gathers the four colour sets of a theme.
package com.appbrain.a;

final class ag {
	ae a;
	ae b;
	ae c;
	ae d;

	ag a(ae background) {
		a = background;
		return this;
	}

	ag b(ae box) {
		b = box;
		return this;
	}

	ag c(ae yes) {
		c = yes;
		return this;
	}

	ag d(ae no) {
		d = no;
		return this;
	}
}
