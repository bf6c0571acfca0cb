// Stand-in for the AppBrain ad SDK: the base of a screen that AppBrainActivity hosts.
package com.appbrain;

public abstract class a_2 {
	/** Builds and shows the screen. */
	public abstract void a();

	/** Returns true when the screen consumes the key. */
	public abstract boolean a(int keyCode);

	/** Called when the screen goes away. */
	public void b() {
	}
}
