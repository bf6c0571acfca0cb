/*
 * Runs a flashlight screen: when the device reports a camera flash, it opens the camera, turns
 * torch mode on at once, and lets the button toggle it. The battery-changed broadcast feeds a
 * disabled seek bar and a percent label. The screen is kept on at full brightness. Turning the
 * light off also requests an interstitial ad. onDestroy releases the camera and unregisters the
 * receiver that onCreate registered.
 */
package si.melbezo.flashlight;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AppBrain;

public class MainActivity extends Activity implements View.OnTouchListener,
		View.OnClickListener {

	private Camera camera;
	private boolean isLighOn = false;
	private Parameters parameters;
	private ImageButton button;
	private SeekBar seekBattery;
	private TextView textInfo;
	
	
	/**
	 * Registered in onCreate and unregistered in onDestroy; each battery broadcast updates both
	 * views.
	 */
	private BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing level extra shows as 0.
			int battery = intent.getIntExtra("level", 0);
			seekBattery.setProgress(battery);
			
			textInfo.setText(battery+"%");
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		button = (ImageButton) findViewById(R.id.buttonFlashlight);
		seekBattery = (SeekBar)findViewById(R.id.seekBattery);
		textInfo = (TextView)findViewById(R.id.textInfo);
		
		registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		
		seekBattery.setMax(100);
		// Disabled so it only displays the level against a maximum of 100.
		seekBattery.setEnabled(false);
		
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH)) {
			Toast.makeText(getApplicationContext(),
					"This device does not have camera flash", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Only reached when the device reports a camera flash. The click listener is set in this
			// branch too, so onClick never runs with a null camera.
			camera = Camera.open();
			parameters = camera.getParameters();
			
			// The light starts on, so the first click turns it off.
			turnOn(parameters);
			
			WindowManager.LayoutParams layout = getWindow().getAttributes();
			// Brightness is set to full only on devices with a flash.
			layout.screenBrightness = 1.0f;
			getWindow().setAttributes(layout);
			
			button.setOnClickListener(this);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The camera is null when the device has no camera flash feature.
		if(camera!= null)
			camera.release();
		
		unregisterReceiver(batteryInfoReceiver);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Toast.makeText(getApplicationContext(), "OnStop*?!?", Toast.LENGTH_LONG).show();
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
	/**
	 * Puts the shared Parameters object back with torch mode and starts the preview, then records
	 * the state and swaps the icon.
	 */
	private void turnOn(Parameters param){
		param.setFlashMode(Parameters.FLASH_MODE_TORCH);
		camera.setParameters(param);
		camera.startPreview();
		isLighOn = true;
		button.setImageResource(R.drawable.on);
	}
	
	/**
	 * Mirrors turnOn by switching flash mode to off and stopping the preview, then asks for an
	 * interstitial each time.
	 */
	private void turnOff(Parameters param){
		param.setFlashMode(Parameters.FLASH_MODE_OFF);
		camera.setParameters(param);
		camera.stopPreview();
		isLighOn = false;
		button.setImageResource(R.drawable.off);
		
		AppBrain.getAds().showInterstitial(getApplicationContext());
	}

	@Override
	public void onClick(View v) {
		
		// Only the flashlight button toggles; isLighOn picks the direction.
		if(v.getId() == button.getId()){
			
			if(isLighOn)
				turnOff(parameters);
			else
				turnOn(parameters);
			
		}
			
	}

}
