/*
 * setText and onDraw share the text field under the same lock; each setText triggers a redraw,
 * which paints the label on top of the bar.
 */
package com.quarania.Afaan_Oromoo_German_Dictionary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that also draws the text given by setText, centred on the bar.
 */
public class TextProgressBar extends ProgressBar {
	private String text = "";
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		// 12 scaled pixels: with a scaledDensity of 2, the text is 24 px.
		textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public synchronized void setText(String pText) {
		text = pText;
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x = (getWidth() - textPaint.measureText(text)) / 2;
		// ascent is negative, so this centres the text box: a height of 40, descent 5 and ascent
		// -20 give a baseline at 27.5.
		float y = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
		canvas.drawText(text, x, y, textPaint);
	}
}
