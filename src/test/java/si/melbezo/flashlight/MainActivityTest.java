/*
 * Robolectric tests for the flashlight's MainActivity. launch sets the camera features and builds
 * the activity through setup, which takes it to resumed. The tests then check the window, the
 * views and the camera. The camera is read from a private field by reflection, and the shown image
 * by the resource it was created from. The cases cover the torch switched on at start, the
 * no-flash path and the battery broadcast. They also cover a click toggling the torch while
 * requesting the AppBrain interstitial, and the release of the camera and receiver on stop and
 * destroy.
 */
package si.melbezo.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Returns the controller rather than the activity so a test can drive later lifecycle steps.
	 * Features are set before the build because the activity reads them while it starts.
	 */
	private ActivityController<MainActivity> launch(boolean hasFlash) {
		Application application = RuntimeEnvironment.getApplication();
		shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, hasFlash);
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	private static Camera camera(MainActivity activity) {
		// The field stays null when the device has no flash, as withoutFlashTheButtonDoesNothing
		// checks.
		return ReflectionHelpers.getField(activity, "camera");
	}

	private static int imageOf(MainActivity activity) {
		ImageButton button = activity.findViewById(R.id.buttonFlashlight);
		// getCreatedFromResId tells which drawable resource the button shows, R.drawable.on or
		// R.drawable.off.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startTurnsTheTorchOn() {
		MainActivity activity = launch(true).get();

		WindowManager.LayoutParams window = activity.getWindow().getAttributes();
		assertTrue((window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// A delta of 0 demands exactly full brightness, 1.0f.
		assertEquals(1.0f, window.screenBrightness, 0);
		SeekBar seekBattery = activity.findViewById(R.id.seekBattery);
		// The maximum of 100 lets the battery level go in directly as a percentage. The bar is
		// disabled so it only displays the level.
		assertEquals(100, seekBattery.getMax());
		assertFalse(seekBattery.isEnabled());
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(activity).getParameters().getFlashMode());
		// The torch counts as on only when the flash mode is torch, the preview is running and the
		// button shows the on image.
		assertTrue(shadowOf(camera(activity)).isPreviewing());
		assertEquals(R.drawable.on, imageOf(activity));
		assertTrue(activity.findViewById(R.id.buttonFlashlight).hasOnClickListeners());
	}

	@Test
	public void withoutFlashTheButtonDoesNothing() {
		MainActivity activity = launch(false).get();

		assertEquals("This device does not have camera flash", ShadowToast.getTextOfLatestToast());
		assertNull(camera(activity));
		// performClick returns false when no listener is attached, so without flash the button is
		// never wired up.
		assertFalse(activity.findViewById(R.id.buttonFlashlight).performClick());
	}

	@Test
	public void batteryBroadcastShowsTheLevel() {
		// No flash is needed here; the battery display works without a camera.
		MainActivity activity = launch(false).get();
		SeekBar seekBattery = activity.findViewById(R.id.seekBattery);
		TextView textInfo = activity.findViewById(R.id.textInfo);

		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42));
		// Robolectric queues broadcast delivery on the main looper, so it must be idled before the
		// views change.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(42, seekBattery.getProgress());
		assertEquals("42%", textInfo.getText().toString());

		// An intent without a "level" extra gives a progress of 0 and the text "0%". The activity
		// therefore reads the level with a default of 0.
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, seekBattery.getProgress());
		assertEquals("0%", textInfo.getText().toString());
	}

	@Test
	public void clickSwitchesTheTorchAndAsksForAnInterstitial() {
		MainActivity activity = launch(true).get();
		Camera camera = camera(activity);

		// Start has already turned the torch on, so this first click switches it off. It stops the
		// preview, shows the off image and starts AppBrainActivity.
		activity.findViewById(R.id.buttonFlashlight).performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertFalse(shadowOf(camera).isPreviewing());
		assertEquals(R.drawable.off, imageOf(activity));
		Intent interstitial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.appbrain.AppBrainActivity", interstitial.getComponent().getClassName());

		// A second click restores the torch mode, the preview and the on image.
		activity.findViewById(R.id.buttonFlashlight).performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());
		assertEquals(R.drawable.on, imageOf(activity));
	}

	@Test
	public void stopAndDestroyReleaseWhatStartTook() {
		ActivityController<MainActivity> controller = launch(true);
		Camera camera = camera(controller.get());

		// Robolectric requires pause before stop, and the stop step shows this toast.
		controller.pause().stop();
		assertEquals("OnStop*?!?", ShadowToast.getTextOfLatestToast());
		controller.destroy();
		// After destroy, the camera is released and no broadcast receiver stays registered, which
		// includes the one that delivered battery levels.
		assertTrue(shadowOf(camera).isReleased());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}
}
