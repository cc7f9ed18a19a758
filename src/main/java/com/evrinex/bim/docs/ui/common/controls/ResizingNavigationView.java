package com.evrinex.bim.docs.ui.common.controls;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.google.android.material.navigation.NavigationView;

import com.evrinex.bim360.docs.R;

/**
 * Navigation view that takes the full screen width when {@link #isTablet()} is true,
 * otherwise its width is limited to the mobile drawer width.
 */
public class ResizingNavigationView extends NavigationView {

	public ResizingNavigationView(Context context) {
		super(context);
	}

	public ResizingNavigationView(Context context,
																AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizingNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Reused on every measure pass rather than allocated each time.
	 */
	private Point size = new Point();

	/**
	 * Checks if the app is running on a tablet.
	 *
	 * @return true if is on tablet, false otherwise
	 */
	public boolean isTablet() {
		return getResources().getBoolean(R.bool.is_tablet);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// On tablets the width is forced to the full display width, whatever the parent allows.
		// Otherwise it is capped at nav_drawer_width_mobile but may be narrower. The height spec
		// is always passed through unchanged.
		if (isTablet()) {

			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getSize(size);

			super.onMeasure(
					MeasureSpec.makeMeasureSpec(
							size.x, MeasureSpec.EXACTLY),
					heightMeasureSpec);

		} else {
			super.onMeasure(
					MeasureSpec.makeMeasureSpec(
							getResources().getDimensionPixelSize(R.dimen.nav_drawer_width_mobile),
							MeasureSpec.AT_MOST),
					heightMeasureSpec);
		}
	}
}
