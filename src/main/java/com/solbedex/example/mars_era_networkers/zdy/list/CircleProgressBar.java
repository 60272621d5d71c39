/*
 * Draws a ring whose blue arc covers progress/max of a full turn over a light grey track; setMax
 * and setProgress store the value and invalidate to redraw.
 */
package com.solbedex.example.mars_era_networkers.zdy.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring showing progress of max: grey track, blue arc. */
public class CircleProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int max = 100;
	private int progress;

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Insetting by half the stroke keeps the stroke, which is centred on the oval's edge,
		// inside the view.
		float inset = paint.getStrokeWidth() / 2;
		oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(Color.rgb(25, 118, 210));
		// The sweep starts at the top and runs clockwise, so progress 25 of 100 gives 90 degrees;
		// a max of zero or less draws no arc rather than dividing by zero.
		canvas.drawArc(oval, -90, max <= 0 ? 0 : 360f * progress / max, false, paint);
	}
}
