// Stand-in for the AppBrain ad SDK: its one state.
package com.appbrain.a;

import com.appbrain.RemoteSettings;

public final class ax {
	private static final ax INSTANCE = new ax();
	private final RemoteSettings settings = new RemoteSettings();
	/** Whether the SDK's classes kept their names; AppBrain.init sets it. */
	public boolean a_3;

	public static ax a() {
		return INSTANCE;
	}

	public RemoteSettings i() {
		return settings;
	}
}
