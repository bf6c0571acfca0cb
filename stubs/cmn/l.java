// Stand-in for the AppBrain ad SDK: fits a text into a box.
package cmn;

import android.graphics.Paint;

public final class l {
	/**
	 * Returns the largest text size up to maxSize at which each tab-separated line of the text fits
	 * the width, and the given number of lines fits the height, as the paint measures them.
	 */
	public static float a(String text, int width, int height, int lines, float maxSize, Paint paint) {
		Paint measure = new Paint(paint);
		String[] parts = text.split("\t");
		float size = maxSize;
		for (; size > 1; size -= 0.5f) {
			measure.setTextSize(size);
			boolean fits = measure.getFontSpacing() * lines <= height;
			for (String part : parts)
				fits &= measure.measureText(part) <= width;
			if (fits)
				break;
		}
		return size;
	}
}
