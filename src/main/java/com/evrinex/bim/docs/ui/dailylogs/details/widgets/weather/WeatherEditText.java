/*
 * Edit text that, while focused, paints an accent-coloured bar along the bottom right of its
 * visible area and tells an OnEditFinishedListener when editing ends. The constructor reads the
 * bar sizes from the WeatherEditText attributes, registers the view as its own editor action
 * listener and creates the paint. The listener receives true when the keyboard's Done action fires
 * and false when back is released before the IME sees it. Neither path consumes the event.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.evrinex.bim360.docs.R;

/**
 * Custom {@link AppCompatEditText} that draws an underline at the end of the text while focused
 * and reports when editing is finished.
 */
public class WeatherEditText extends AppCompatEditText
		implements TextView.OnEditorActionListener {

	private Paint cursorPaint;

	private int minCursorWidth;
	private int cursorWidth;
	private float underlineOffset;
	private float underlineWidth;

	private OnEditFinishedListener listener;

	public WeatherEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);
		setOnEditorActionListener(this);
		initPaint();
	}

	private void initPaint() {
		cursorPaint = new Paint();
		cursorPaint.setColor(ContextCompat.getColor(getContext(), R.color.accent_color));
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.WeatherEditText,
				0,
				0);
		// Read from resources rather than from the attributes; onDraw compares cursorWidth against
		// it to decide whether to draw across the full width.
		minCursorWidth = (int) getResources().getDimension(R.dimen.minimal_cursor_width);

		try {
			cursorWidth = typedArray.getDimensionPixelSize(
					R.styleable.WeatherEditText_cursorWidth,
					(int) getResources().getDimension(R.dimen.default_cursor_width));
			underlineWidth = typedArray.getDimensionPixelSize(
					R.styleable.WeatherEditText_underlineWidth,
					(int) getResources().getDimension(R.dimen.single_dp));
			underlineOffset = typedArray.getDimensionPixelSize(
					R.styleable.WeatherEditText_underlineOffset,
					(int) getResources().getDimension(R.dimen.underline_offset));
		} finally {
			// Recycled in finally so the TypedArray is released even if a lookup throws.
			typedArray.recycle();
		}
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		final InputConnection connection = super.onCreateInputConnection(outAttrs);
		// Multiline text views set this flag so Enter inserts a newline; clearing it lets the
		// keyboard offer the editor action, which onEditorAction needs in order to see
		// IME_ACTION_DONE.
		outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;

		return connection;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (!isFocused()) return;

		// Shifts by the horizontal scroll so the bar stays at the visible right edge while the
		// text is scrolled.
		canvas.translate(getScrollX(), 0);

		// The marker is replaced by the current canvas width, e.g. 300 px, on every draw so the
		// underline follows size changes.
		int width = cursorWidth == minCursorWidth ? canvas.getWidth() : cursorWidth;

		// Example: on a 300 by 100 canvas with width 40, underlineWidth 2 and underlineOffset 4,
		// the bar spans x 260 to 300 and y 94 to 96.
		canvas.drawRect(
				canvas.getWidth() - width,
				canvas.getHeight() - underlineWidth - underlineOffset,
				canvas.getWidth(),
				canvas.getHeight() - underlineOffset,
				cursorPaint);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (listener != null) {
				listener.onEditFinished(true);
			}
		}
		return false;
	}

	public void setOnEditFinishedListener(OnEditFinishedListener listener) {
		this.listener = listener;
	}

	/**
	 * Notifies the listener when back is pressed before the IME handles it,
	 * without consuming the event
	 */
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if (listener != null) {
				listener.onEditFinished(false);
			}
		}
		return false;
	}

	interface OnEditFinishedListener {
		void onEditFinished(boolean result);
	}
}
