// Stand-in for the AppBrain ad SDK: the screen's options, read from its intent.
package com.appbrain.a;

import android.content.Intent;

final class b {
	static b a(Intent intent) {
		return new b();
	}
}
