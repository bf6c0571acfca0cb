// Stand-in for the AppBrain ad SDK: the settings that its server would send; none are sent here.
package com.appbrain;

public class RemoteSettings {
}
