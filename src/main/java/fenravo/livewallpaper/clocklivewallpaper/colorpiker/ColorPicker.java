/*
 * The top three quarters is the palette: a horizontal hue gradient with a transparent-to-black
 * gradient over it. Below an 8-pixel gap, the swatch shows the chosen colour. Both gradients are
 * built in onSizeChanged, so they follow the view's size. A touch maps x to hue and y to
 * brightness, always at full saturation.
 */
package fenravo.livewallpaper.clocklivewallpaper.colorpiker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A palette of hues from left to right, darker towards the bottom, over a swatch of the chosen
 * colour. A touch on the palette chooses the colour under it.
 */
public class ColorPicker extends View {
	private final Paint huePaint = new Paint();
	private final Paint shadePaint = new Paint();
	private final Paint swatchPaint = new Paint();
	private int color;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	public int getColor() {
		return color;
	}

	private float paletteHeight() {
		return getHeight() * 0.75f;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		int[] hues = new int[7];
		for (int i = 0; i < hues.length; i++) {
			// Seven stops from 0 to 360 degrees in steps of 60, so the gradient starts and ends on
			// the same red.
			hues[i] = Color.HSVToColor(new float[] { i * 60, 1, 1 });
		}
		huePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
		shadePaint.setShader(new LinearGradient(0, 0, 0, paletteHeight(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(0, 0, getWidth(), paletteHeight(), huePaint);
		canvas.drawRect(0, 0, getWidth(), paletteHeight(), shadePaint);
		swatchPaint.setColor(color);
		canvas.drawRect(0, paletteHeight() + 8, getWidth(), getHeight(), swatchPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches on the gap or the swatch are not consumed.
		if (event.getY() > paletteHeight()) {
			return false;
		}
		float hue = Math.max(0, Math.min(1, event.getX() / getWidth())) * 360;
		// A touch at half the palette height, which is 0.375 of the view, gives brightness 0.5. A
		// touch above the top is clamped to 1.
		float value = 1 - Math.max(0, event.getY() / paletteHeight());
		setColor(Color.HSVToColor(new float[] { hue, 1, value }));
		return true;
	}
}
