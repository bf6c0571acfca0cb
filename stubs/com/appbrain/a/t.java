// Stand-in for the AppBrain ad SDK: its texts by number, in English, which every language falls
// back to.
package com.appbrain.a;

final class t {
	static String a(int id, String language) {
		switch (id) {
		case 0:
			return "No,\tthanks";
		case 1:
			return "Yes";
		case 4:
			return "Would you like to discover more great free apps?";
		case 10:
			return "Free apps for you";
		default:
			return "";
		}
	}
}
