package com.evrinex.bim.docs.ui.common.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.dynatrace.android.callback.Callback;

import com.evrinex.bim360.docs.R;

/**
 * A custom widget for showing Breadcrumb list
 */
public class BreadcrumbScrollView extends HorizontalScrollView {

	/**
	 * One crumb; items are matched by key alone, and level 0 marks the root crumb.
	 */
	private class BreadcrumbItem {
		private final String key;
		private final String label;
		private final int level;

		public BreadcrumbItem(String key, String label, int level) {
			this.key = key;
			this.label = label;
			this.level = level;
		}

		String getKey() {
			return key;
		}

		String getLabel() {
			return label;
		}

		int getLevel() {
			return level;
		}
	}

	/**
	 * Ordered path from the first crumb to the current one. Keys stay unique because addItem trims
	 * the list instead of adding a repeated key. After a trim this is a new list holding a copy of
	 * the kept items.
	 */
	private List<BreadcrumbItem> items = new ArrayList<>();
	private LayoutInflater inflater;
	private OnBreadcrumbClickListener itemClickListener;
	private String rootItemName = null;

	//region lifecycle
	public BreadcrumbScrollView(Context context) {
		super(context);
		init();
	}

	public BreadcrumbScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BreadcrumbScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	//endregion

	private void init() {
		inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
	}

	/**
	 * Checks if an item with the same key already exists.
	 *
	 * @param item breadcrumb item to check
	 * @return true if the item is already exist, false otherwise
	 */
	private boolean containsItem(BreadcrumbItem item) {
		for (int i = 0; i < items.size(); i++) {
			if (Objects.equals(item.getKey(), items.get(i).getKey())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Find the position of an item in the items list
	 *
	 * @param item the item to locate
	 * @return index of the item, or -1 if item not found
	 */
	private int indexOfItem(BreadcrumbItem item) {
		for (int i = 0; i < items.size(); i++) {
			if (Objects.equals(item.getKey(), items.get(i).getKey())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * To pop out items that are deeper than the current item
	 *
	 * @param item the breadcrumb item that is about to be added
	 * @return true if the item is new
	 */
	private boolean addOrTrimItems(BreadcrumbItem item) {
		// A new key is appended by addItem; a known key trims the path back to it.
		if (!containsItem(item)) {// the breadcrumb item is new, added to list normally
			return true;
		}

		// otherwise, trim the list
		items = sliceItems(0, indexOfItem(item) + 1);
		return false;
	}

	/**
	 * Slice the items list
	 *
	 * @param start the starting position
	 * @param end   the end position
	 * @return copy of the items in the given range
	 */
	private List<BreadcrumbItem> sliceItems(int start, int end) {
		return new ArrayList<>(items.subList(start, end));
	}

	//region breadcrumb related methods
	public void addItem(String key, String label, int level) {
		BreadcrumbItem breadcrumbItem = new BreadcrumbItem(key, label, level);
		// Reached only for keys not yet in the list.
		if (addOrTrimItems(breadcrumbItem)) {
			items.add(breadcrumbItem);
		}
		rebuildItemViews();
	}

	/**
	 * Only the list is cleared; the shown views stay until the next addItem rebuilds them.
	 */
	public void clearItems() {
		items.clear();
	}
	//endregion

	//region render child views methods
	private void clearItemViews() {
		LinearLayout parent = findViewById(R.id.breadcrumb_linear_parent);
		parent.removeAllViews();
	}

	private void addItemView(BreadcrumbItem item) {
		LinearLayout parent = findViewById(R.id.breadcrumb_linear_parent);

		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.MATCH_PARENT
		);

		parent.addView(createItemView(item), linearLayoutParams);
	}

	/**
	 * All views are recreated on every change so the hidden divider and the last-item style follow
	 * the new first and last positions.
	 */
	private void rebuildItemViews() {
		clearItemViews();
		for (int i = 0; i < items.size(); i++) {
			addItemView(items.get(i));
		}
	}
	//endregion

	//region render child view
	private LinearLayout createItemView(BreadcrumbItem item) {
		LinearLayout breadcrumbLayout = (LinearLayout) inflater.inflate(R.layout.partial_drawing_set_breadcrumbs,
				null);

		// Positions are found by key, and items must be non-empty; this holds because the method
		// is only reached while iterating items.
		boolean isFirstItem = Objects.equals(item.getKey(), items.get(0).getKey());
		boolean isLastItem = Objects.equals(item.getKey(), items.get(items.size() - 1).getKey());
		// A level 0 crumb shows rootItemName instead of its label; if that name is null the button
		// keeps its text from the layout.
		boolean isRootItem = item.getLevel() == 0;
		if (isFirstItem) {
			breadcrumbLayout.findViewById(R.id.breadcrumb_divider).setVisibility(View.GONE);
		}

		Button btn = breadcrumbLayout.findViewById(R.id.breadcrumb_root_button);
		if (!isRootItem) {
			btn.setText(item.getLabel());
		} else if (rootItemName != null) {
			btn.setText(rootItemName);
		}
		// Only the last crumb gets the quaternary style; every earlier crumb is styled as a link.
		btn.setTextAppearance(isLastItem ? R.style.quaternary_btn_text_style : R.style.link_btn_text_style);
		btn.setOnClickListener(itemClickHandler);
		// The click handler reads the item back from this tag.
		btn.setTag(item);
		return breadcrumbLayout;
	}
	//endregion

	//region breadcrumb events
	public interface OnBreadcrumbClickListener {
		void onBreadcrumbClick(String key, String label);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Scrolls to the right end after each layout so the deepest crumb stays visible.
		this.fullScroll(View.FOCUS_RIGHT);
	}

	public void setBreadcrumbItemClickListener(OnBreadcrumbClickListener callback) {
		itemClickListener = callback;
	}
	//endregion

	public void setBreadcrumbRootItemName(String rootItemName) {
		this.rootItemName = rootItemName;
	}

	/**
	 * Clicks are ignored while no listener is set. Callback.onClick_EXIT() sits in finally so it follows Callback.onClick_ENTER(v)
	 * even if the listener throws.
	 */
	View.OnClickListener itemClickHandler = v -> {
		Callback.onClick_ENTER(v);
		try {
			if (itemClickListener != null) {
				BreadcrumbItem item = (BreadcrumbItem) v.getTag();
				itemClickListener.onBreadcrumbClick(item.getKey(), item.getLabel());
			}
		} finally {
			Callback.onClick_EXIT();
		}
	};
}
