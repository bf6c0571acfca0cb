/*
 * Builds and shows a full-screen prompt inside a host activity: a heading, a text box, and two
 * circular buttons over a gradient background that carries a hidden oval highlight layer. The
 * constructor fixes the display density and the localized strings, and picks the layout variant
 * from the screen size and orientation. a() must run after construction: it reads the intent
 * extras, builds the view tree into r and s, and stamps the time used by a(int). showHighlight
 * works only after a(), because it moves the highlight layer of s relative to r.
 */
package com.appbrain.a;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.appbrain.RemoteSettings;
import com.appbrain.a_2;

import java.util.Arrays;

public final class u extends a_2 {
	/**
	 * Taken from ax.a().i() during a(); stays null until then.
	 */
	protected RemoteSettings settings;
	protected b d;
	protected boolean e;
	/**
	 * Elapsed-realtime stamp taken as the last step of a(); a(int) measures its back-key window
	 * from it.
	 */
	private long f;
	private boolean m;
	String n;
	LinearLayout r;
	LayerDrawable s;
	protected boolean a = false;
	/**
	 * Display density; every size in dp goes through it, e.g. 120 becomes 240 px at density 2.
	 */
	float q = 1.0f;

	protected final Activity activity;
	private final String headingText;
	private final String boxText;
	private final String noText;
	private final String yesText;

	/**
	 * True only in landscape on undefined, small or normal screens; it lays the box and buttons
	 * side by side and gives the box a weighted width.
	 */
	private boolean o;
	/**
	 * True on small screens, where the centre block's top margin shrinks from 20 to 5 dp.
	 */
	private boolean p;
	
	public u(Activity activity) {
	    this.activity = activity;
	    q = activity.getResources().getDisplayMetrics().density;
	    String language = activity.getResources().getConfiguration().locale.getLanguage();
        // Texts are looked up by index and the locale's language code once here, so they stay
        // fixed for this instance.
        headingText = t.a(10, language);
		boxText = t.a(4, language);
        noText = t.a(0, language);
        yesText = t.a(1, language);
        o = false;
        
		Configuration config = activity.getResources().getConfiguration();
		int screenLayout = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Large and extra-large landscape screens keep the vertical stack.
			o = (screenLayout == Configuration.SCREENLAYOUT_SIZE_UNDEFINED
					|| screenLayout == Configuration.SCREENLAYOUT_SIZE_SMALL || screenLayout == Configuration.SCREENLAYOUT_SIZE_NORMAL);
		}
		p = (screenLayout == Configuration.SCREENLAYOUT_SIZE_SMALL);
	}

	/**
	 * Static so other code can scale values by this instance's density without reaching into q.
	 */
	static float toPixels(u promo, float value) {
		return promo.q * value;
	}

    /**
     * Wraps a button in a circle of size dp with a shader from colors, adding a drop shadow behind
     * it when both colors are opaque. Padding keeps the text inside the largest square that fits
     * the circle.
     */
    private View a(int size, Button button, final int[] colors) {
		// side of the square that fits inside the circle; the rest becomes padding
		int diametr = (int) Math.sqrt(Math.pow(q * size, 2) / 2);
        // Example: size 120 at q 2 gives a 240 px circle, an inner square of sqrt(28800) ≈ 169 px,
        // and a margin of (240-169)/2 = 35 px.
        int margin = ((int) (q * size) - diametr) / 2;
		FrameLayout shapeLayout = new FrameLayout(activity);
		button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new FrameLayout.LayoutParams((int) (q * size), (int) (q * size)));
        button.setPadding(margin, margin, margin, margin);

		ShapeDrawable circle = new ShapeDrawable(new OvalShape());
		circle.setShaderFactory(new aa(this, colors));
		button.setBackgroundDrawable(com.appbrain.d.c.a(activity, circle));

		// Only when both colors have alpha 0xFF; any translucent color skips the shadow.
		if ((colors[0] & 0xFF000000) == 0xFF000000 && (colors[1] & 0xFF000000) == 0xFF000000) {
			int shadowSize = (int) ((size + 5) * q);
			View shadowView = new View(activity);
			ViewGroup.MarginLayoutParams shadowParams = new ViewGroup.MarginLayoutParams(shadowSize, shadowSize);
			// Shifts the shadow half of 5 dp to the left and a full 5 dp down; at q 2 that is -5
			// and 10 px.
			shadowParams.setMargins((int) -(5 * q) / 2, (int) (5 * q), 0, 0);
			shadowView.setLayoutParams(shadowParams);
			ShapeDrawable shadowCircle = new ShapeDrawable(new OvalShape());
			shadowCircle.setShaderFactory(new ac(this));
			shadowView.setBackgroundDrawable(shadowCircle);
			shapeLayout.addView(shadowView);
		}

		// Added after the shadow so the button draws on top of it.
		shapeLayout.addView(button);
		return shapeLayout;
	}

	/**
	 * Centres the oval highlight (layer 1 of s) on screen point (x, y), sized 300 dp across.
	 * Example: q 1, r's origin at (0, 50), and a touch at (200, 300) give left 200, top 250 and
	 * radius 150, so the layer is inset 50 from the left and 100 from the top and spans 300 px.
	 */
	static void showHighlight(u promo, int x, int y) {
		// The highlight becomes visible even when r has no visible rect, in which case it keeps
		// its previous insets.
		promo.s.getDrawable(1).setAlpha(255);
		Rect rect = new Rect();
		Point point = new Point();
		if (promo.r.getGlobalVisibleRect(rect, point)) {
			int left = x - point.x;
			int top = y - point.y;
			int radius = (int) (300 * promo.q) / 2;
			int bottom = rect.height() - (top + radius);
			int right = rect.width() - (left + radius);
			promo.s.setLayerInset(1, left - radius, top - radius, right, bottom);
		}
	}

	@Override
	public final void a() {
		// The window format and title feature are set before setContentView, which
		// requestWindowFeature requires.
		activity.getWindow().setFormat(PixelFormat.RGBA_8888);
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppBrain.init(activity);

		Intent intent = activity.getIntent();
		// With no intent, e, m and n keep their defaults, and b.a still receives the null.
		if (intent != null) {
			e = intent.getBooleanExtra("maybe", false);
			m = intent.getBooleanExtra("light", false);
			n = intent.getStringExtra("ana");
		}
		d = b.a(intent);
		settings = ax.a().i();

		r = new LinearLayout(activity);
		r.setOrientation(LinearLayout.VERTICAL);
		r.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		// Set up color theme
		// Text box
        ae bcol = ad.a().a(0xFF80AF3F, 0xFF80AF3F).a(0xFFEEF1F5).b(0).a();
		// Yes button
        ae ycol = ad.a().a(0xFFB3D47F, 0xFF88AE4D).a(0xFFFFFFFF).b(0xFF5C7B2B).a();
		// No button
        ae ocol = ad.a().a(0xFF818181, 0xFF3B3B3B).a(0xFFFFFFFF).b(0xFF222222).a();
		// Background
        ae gcol = (m) ? ad.a().a(0xFFEEF1F5, 0xFFC8C8CA).a(0xFF363636).a() : ad.a().a(0xFF444444, 0xFF121212).a(0xFFFFFFFF).a();
		   
		ag palette = new ag().a(gcol).b(bcol).c(ycol).d(ocol);

		final ad theme = new ad(palette);
		// From here on the colors come from theme's fields, not from the literal ae values built
		// above.
		gcol = theme.b;
		bcol = theme.c;
		ycol = theme.d;
		ocol = theme.e;

		// Layer 0 is the background gradient; layer 1 is the oval whose alpha and insets
		// showHighlight changes.
		Drawable back = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gcol.a);
		Drawable hole = new ShapeDrawable(new OvalShape());

		((ShapeDrawable) hole).setShaderFactory(new ab(this));
		s = new LayerDrawable(new Drawable[] { back, hole });
		// The highlight starts invisible and only showHighlight makes it visible.
		s.getDrawable(1).setAlpha(0);

		r.setBackgroundDrawable(s);

		// Heading
		TextView heading = new TextView(activity);
		LinearLayout.LayoutParams headingLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		headingLayout.setMargins(10, 20, 10, 10);
		headingLayout.gravity = Gravity.CENTER_HORIZONTAL;
		heading.setLayoutParams(headingLayout);
		heading.setText(headingText);
		heading.setTextColor(gcol.c);
		heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		heading.setTypeface(heading.getTypeface(), Typeface.BOLD);

		LinearLayout centerLayout = new LinearLayout(activity);
	
		// ***** PORTRAIT/LANDSCAPE !!! Buttons vs. Box
		if (o)
			centerLayout.setOrientation(LinearLayout.HORIZONTAL);
		else
			centerLayout.setOrientation(LinearLayout.VERTICAL);
		
		centerLayout.setGravity(Gravity.CENTER);
		
		// ***** PORTRAIT/LANDSCAPE width
		LinearLayout.LayoutParams centerLayoutShape = new LinearLayout.LayoutParams(
		  ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		if (p)
		  centerLayoutShape.setMargins((int) (6 * q), (int) (5 * q), (int) (6 * q), (int) (0 * q));		
		else
		  centerLayoutShape.setMargins((int) (6 * q), (int) (20 * q), (int) (6 * q), (int) (0 * q));
		
		// CENTER LAYOUT
		centerLayout.setPadding((int) (5 * q), (int) (10 * q), (int) (5 * q), (int) (10 * q));
		centerLayout.setLayoutParams(centerLayoutShape);

		// Big Box
		TextView box = new TextView(activity);
		box.setText(boxText);
		box.setTextColor(bcol.c);
		box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

		int size = 8;
		float[] outerR = new float[8];
		float[] innerR = new float[8];
		float[] borderR = new float[8];
		
		// At q 2: outer radius 16 px, inner 10 px after the 3 dp border gap, border inner edge 14
		// px.
		Arrays.fill(outerR, size * q);
		Arrays.fill(innerR, outerR[0] - 3 * q);
		Arrays.fill(borderR, outerR[0] - 1 * q);
		
		// inner background
		ShapeDrawable innerShape = new ShapeDrawable(new RoundRectShape(innerR, null, null));
		innerShape.setShaderFactory(new y(this, bcol));
		
		// outer box
		ShapeDrawable outerShape = new ShapeDrawable(new RoundRectShape(outerR, null, null));
		outerShape.getPaint().setColor(bcol.b);
		
		// border
		RectF inset = new RectF();
		inset.bottom = inset.top = inset.left = inset.right = 1 * q;
		ShapeDrawable borderShape = new ShapeDrawable(new RoundRectShape(outerR, inset, borderR));
		borderShape.setShaderFactory(new z(this));

		LayerDrawable bgDrawableLayout = new LayerDrawable(new Drawable[] { outerShape, borderShape, innerShape });
		// Pulls the inner shape 3 dp in on every side so the outer and border layers show around
		// it.
		bgDrawableLayout.setLayerInset(2, (int) (3 * q), (int) (3 * q), (int) (3 * q),
                        (int) (3 * q));
		innerShape.setPadding((int) (15 * q), (int) (15 * q), (int) (15 * q), (int) (15 * q));
		box.setBackgroundDrawable(bgDrawableLayout);		
		LinearLayout.LayoutParams boxLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		boxLayout.setMargins((int) (10 * q), (int) (10 * q), (int) (10 * q), (int) (10 * q));
		
		// ***** PORTRAIT/LANDSCAPE - Text box TOP
		boxLayout.gravity = (o) ? Gravity.TOP : Gravity.CENTER_HORIZONTAL;
		// A zero width with weight 1 lets the box take the row space left beside the button block.
		if (o) {
		  boxLayout.width = 0;
	      boxLayout.weight = 1.0f;
		}
		
		box.setLayoutParams(boxLayout);
		box.setGravity(Gravity.CENTER);

		// Layout with buttons
		RelativeLayout buttonLayout = new RelativeLayout(activity);
		buttonLayout.setGravity(Gravity.CENTER);		
		// ***** PORTRAIT/LANDSCAPE- button content width/height
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams((int) (188 * q), (int) (150 * q));
		buttonParams.setMargins((int) (6 * q), (int) (6 * q), (int) (6 * q), (int) (6 * q));
		buttonLayout.setLayoutParams(buttonParams);

		
		// Yes button
		Button yesButton = new Button(activity);
		yesButton.setText(yesText);
		yesButton.setTextColor(ycol.c);
		yesButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		yesButton.setTypeface(yesButton.getTypeface(), Typeface.BOLD);
		final View yesButtonShape = a(120, yesButton, ycol.a);
		yesButton.getViewTreeObserver().addOnGlobalLayoutListener(new v(this, yesButton));
		yesButton.setOnClickListener(new w(this));

		// No Button
		Button noButton = new Button(activity);
		noButton.setText(noText);
		noButton.setTextColor(theme.e.c);
		// The tab-split piece count, capped at 3, goes into the font-size calculation together
		// with the 80 dp size used for this button's circle.
		String noLines[] = noText.split("\t");
		int lines = Math.min(noLines.length, 3);
		float textSize = cmn.l.a(noText, 80, 80, lines, 16.0f, noButton.getPaint());
		noButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		noButton.setTypeface(yesButton.getTypeface(), Typeface.BOLD);
		final View noButtonShape = a(80, noButton, theme.e.a);
		noButton.setOnClickListener(new x(this));
		
		RelativeLayout.LayoutParams noButtonLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams yesButtonLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// ***** PORTRAIT/LANDSCAPE - alignment of buttons		
		noButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		yesButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		// ***** PORTRAIT/LANDSCAPE - alignment of buttons		
		noButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		yesButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		// The parameters are crossed: the yes circle gets the top-left rules and the no circle the
		// bottom-right ones.
		yesButtonShape.setLayoutParams(noButtonLayout);
		noButtonShape.setLayoutParams(yesButtonLayout);

		buttonLayout.addView(noButtonShape);
		buttonLayout.addView(yesButtonShape);

		
		// ***** PORTRAIT/LANDSCAPE order centerdLayout
		centerLayout.addView(box);
		centerLayout.addView(buttonLayout);
		

		// When this flag is false, the heading shows a configuration message and the box and
		// buttons are never added.
		boolean baseCopy = ax.a().a_3;
		if (!baseCopy) {
			heading.setText("AppLift SDK requires changes to your proguard config as detailed in the documentation!");
			r.addView(heading);
		} else {
			r.addView(heading);
			r.addView(centerLayout);
		}

		activity.setContentView(r);
		r.invalidate();

		// Stamped after setContentView, so the back-key window starts once the layout is in place.
		f = SystemClock.elapsedRealtime();
	}
	
	@Override
	public final boolean a(int keyCode) {
		// True only for the back key within 1500 ms of a() finishing; any other key, or a later
		// press, gives false.
		return keyCode == KeyEvent.KEYCODE_BACK && SystemClock.elapsedRealtime() < f + 1500;
	}

	@Override
	public final void b() {
		super.b();
	}
}
