/*
 * Lists the two pager tabs, each with a position, a fragment class name and a title string.
 * createFragment builds the tab's fragment from the stored name, and fromPosition maps a pager
 * index back to a tab.
 */
package app.checklist.presenter;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.checklist.ui.ChecklistFragment;

import app.checklist.detail.ChecklistDetailFragment;

import app.res.StringIds;

/**
 * Tabs for the individual {@link ChecklistDetailsFragment}.
 */
public enum ChecklistTab {
	/**
	 * Positions must stay contiguous from 0, because TabPagerAdapter treats any index below its
	 * size as valid.
	 */
	OVERVIEW(0, ChecklistDetailFragment.class.getName(), StringIds.tab_overview),
	ITEMS(1, ChecklistFragment.class.getName(), StringIds.tab_items);

	@StringRes
	private final int titleRes;
	private final String fragmentClassName;
	private final int position;

	ChecklistTab(final int position, final String fragment, @StringRes final int title) {
		this.position = position;
		fragmentClassName = fragment;
		titleRes = title;
	}

	public Fragment createFragment(final Context context) {
		// Each call creates a new instance by reflection on the stored class name, so the class
		// needs a public no-argument constructor.
		return Fragment.instantiate(context, fragmentClassName);
	}

	public int getTitleRes() {
		return titleRes;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Scans all values; any position without a matching tab, for example 5, returns OVERVIEW
	 * instead of null.
	 */
	public static ChecklistTab fromPosition(final int position) {
		for (ChecklistTab checklistTab : ChecklistTab.values()) {
			if (position == checklistTab.position) {
				return checklistTab;
			}
		}
		return OVERVIEW;
	}
}
