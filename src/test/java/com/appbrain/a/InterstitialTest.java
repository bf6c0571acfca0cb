/*
 * Robolectric tests for the AppBrain interstitial screen that the flashlight app asks for.
 * switchOff builds MainActivity and clicks its button to switch the light off. It then captures
 * the AppBrainActivity intent that this started. show launches that activity from the intent, and
 * screen pulls out its u object by reflection. The tests then read u's views, the drawable in s
 * and the flag a. The class sits in package com.appbrain.a so that it can reach the
 * package-private t, u and ax and their fields. Each show builds a fresh activity, so one captured
 * intent can be reused under different extras or screen qualifiers.
 */
package com.appbrain.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.appbrain.AppBrainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import si.melbezo.flashlight.MainActivity;
import si.melbezo.flashlight.R;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

	/** The intent that switching the light off in MainActivity asks for. */
	private static Intent switchOff() {
		// The flash feature must be set before MainActivity is built. Without flash the button
		// gets no click listener (see MainActivityTest), so no interstitial would be started.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		// setup() runs the activity through create, start and resume, and start turns the torch
		// on. The single click that follows therefore switches it off and asks for the
		// interstitial.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.buttonFlashlight).performClick();
		// This takes the most recent start request off Robolectric's queue. Each call builds its
		// own MainActivity, so each call yields its own intent.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static AppBrainActivity show(Intent intent) {
		// setup() drives the activity to resumed, so u has been built and attached by the time
		// this returns.
		AppBrainActivity activity = Robolectric.buildActivity(AppBrainActivity.class, intent).setup().get();
		// Runs whatever is queued on the main looper during setup before any test inspects the
		// views.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static u screen(Activity activity) {
		// Reads AppBrainActivity's private field. The generic return is cast to u, so this throws
		// a ClassCastException if the activity holds another kind of screen.
		return ReflectionHelpers.getField(activity, "screen");
	}

	/** The yes or no button: buttonLayout holds the no shape, then the yes shape. */
	private static Button button(u screen, int index) {
		// Child 1 of r is the centre LinearLayout (the box, then the buttons). Its child 1 is the
		// button row.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.r.getChildAt(1)).getChildAt(1);
		ViewGroup shape = (ViewGroup) buttons.getChildAt(index);
		// The Button is taken as the last child of its group, so adding a view after it in that
		// group would break this lookup.
		return (Button) shape.getChildAt(shape.getChildCount() - 1);
	}

	@Test
	public void switchingOffShowsTheScreen() {
		u screen = screen(show(switchOff()));

		// Expected texts come from t itself rather than from literals, so the test follows the
		// text table.
		assertEquals(t.a(10, "en"), ((TextView) screen.r.getChildAt(0)).getText().toString());
		LinearLayout center = (LinearLayout) screen.r.getChildAt(1);
		assertEquals(t.a(4, "en"), ((TextView) center.getChildAt(0)).getText().toString());
		assertEquals(t.a(1, "en"), button(screen, 1).getText().toString());
		assertEquals(t.a(0, "en"), button(screen, 0).getText().toString());
		// Layer 1 of s must be fully opaque, with alpha 255, once the screen has been shown.
		assertEquals(255, screen.s.getDrawable(1).getAlpha());
	}

	@Test
	public void lightExtraGivesTheLightTheme() {
		Intent intent = switchOff();
		TextView dark = (TextView) screen(show(intent)).r.getChildAt(0);
		// putExtra changes the same Intent in place, so the dark screen has to be built before
		// this line adds "light".
		TextView light = (TextView) screen(show(intent.putExtra("light", true))).r.getChildAt(0);

		assertNotEquals(dark.getCurrentTextColor(), light.getCurrentTextColor());
	}

	@Test
	public void landscapeOnANormalScreenPutsBoxAndButtonsSideBySide() {
		// The intent is captured before the qualifiers change, so MainActivity is built under the
		// default configuration.
		Intent intent = switchOff();
		// setQualifiers affects only activities built afterwards, which is why each case calls
		// show again. Only a normal screen in landscape lays the box and buttons out horizontally.
		RuntimeEnvironment.setQualifiers("normal-land");
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) screen(show(intent)).r.getChildAt(1)).getOrientation());
		RuntimeEnvironment.setQualifiers("xlarge-land");
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) screen(show(intent)).r.getChildAt(1)).getOrientation());
		RuntimeEnvironment.setQualifiers("normal-port");
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) screen(show(intent)).r.getChildAt(1)).getOrientation());
	}

	@Test
	public void yesRecordsTheAcceptanceAndNoOnlyCloses() {
		Intent intent = switchOff();
		AppBrainActivity yes = show(intent);
		// Button index 1 is yes and index 0 is no, matching the order in the row.
		button(screen(yes), 1).performClick();
		assertTrue(screen(yes).a);
		assertTrue(yes.isFinishing());

		AppBrainActivity no = show(intent);
		button(screen(no), 0).performClick();
		assertFalse(screen(no).a);
		assertTrue(no.isFinishing());
	}

	@Test
	public void backIsConsumedOnlyWithinOneAndAHalfSeconds() {
		AppBrainActivity activity = show(switchOff());
		// Shown just now, so the press falls inside the 1.5 s window. u consumes the key and the
		// activity stays open.
		pressBack(activity);
		assertFalse(activity.isFinishing());

		// Advances the looper clock by 1600 ms, past the 1500 ms window, so the next back press is
		// no longer consumed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	/**
	 * Both down and up are needed. Activity tracks a back key on down and finishes on the tracked
	 * up. When u consumes the down, super.onKeyDown is skipped, so the up does nothing.
	 */
	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void withoutTheSdkNamesOnlyTheNoticeShows() {
		Intent intent = switchOff();
		// init runs its body only once per process. Calling it here first means no later init can
		// overwrite the flag forced below.
		AppBrain.init(RuntimeEnvironment.getApplication());
		// ax.a() is one shared instance, so the finally block restores the flag even if an
		// assertion fails. This keeps later tests from seeing it false.
		ax.a().a_3 = false;
		try {
			u screen = screen(show(intent));
			// With the flag false, the screen holds a single notice mentioning ProGuard instead of
			// the title, box and buttons.
			assertEquals(1, screen.r.getChildCount());
			assertTrue(((TextView) screen.r.getChildAt(0)).getText().toString().contains("proguard"));
		} finally {
			ax.a().a_3 = true;
		}
	}
}
