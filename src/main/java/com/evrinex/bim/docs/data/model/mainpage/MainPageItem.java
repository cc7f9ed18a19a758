package com.evrinex.bim.docs.data.model.mainpage;

import timber.log.Timber;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.evrinex.bim360.docs.R;

/**
 * Items that can be displayed as the app's main page
 */
public enum MainPageItem {
    /**
     * findById matches on these string ids and returns the first match in declaration order, so
     * they must stay unique.
     */
    STORAGE_NAVIGATION("storage_navigation", R.id.nav_project_files, false),
    DOWNLOADS("downloads", R.id.nav_downloads, false),
    @Deprecated PROJECT_ISSUES("project_issues", 0, false, false),
    PROJECT_FIELD_ISSUES("project_field_issues", R.id.nav_project_field_issues, true),
    PROJECT_RFIS("project_rfis", R.id.nav_project_rfis, false),
    CHECKLISTS("checklists", R.id.nav_checklists, true),
    DAILY_LOGS("daily_logs", R.id.nav_daily_logs, true),
    SUBMITTALS("submittals", R.id.nav_submittals, false),
    SYNC("sync", R.id.nav_sync, false, false),
    DEBUG("debug", R.id.nav_debug, false, false);

    // menu item id, distinct from mId.
    @IdRes
    private final int mMainMenuId;

    // the id that is used to look this item up via findById.
    private final String mId;

    private final boolean mIsFieldItem;

    private final boolean mIsDeprecated;

    MainPageItem(String mainPageId, @IdRes int mainMenuId, boolean isFieldItem) {
        this(mainPageId, mainMenuId, isFieldItem, true);
    }

    MainPageItem(String mainPageId, @IdRes int mainMenuId, boolean isFieldItem,
                 boolean isDeprecated) {
        mId = mainPageId;
        mMainMenuId = mainMenuId;
        mIsFieldItem = isFieldItem;
        mIsDeprecated = isDeprecated;
    }

    /**
     * Tries to return the main page item given its id as a field  {@link #getMainPageId}.
     * For edge cases where id isn't mapped, returns the default/first item in the list.
     *
     * @param mainPageId the required id.
     * @return the main page item for the given id.
     */
    public static MainPageItem findById(@NonNull String mainPageId) {
        // iterate the list of values and return if id matches. else return default one.
        for (final MainPageItem mainPageItem : MainPageItem.values()) {
            // A null mainPageId throws NullPointerException here, despite the annotation.
            if (mainPageId.equals(mainPageItem.getMainPageId())) {
                return mainPageItem;
            }
        }
        // An unknown id is logged as an error and falls back to STORAGE_NAVIGATION instead of
        // failing, so callers always get a page.
        Timber.e("Invalid main page id: %s requested, returning default %s", mainPageId,
                getDefaultPage().getMainMenuId());
        return getDefaultPage();
    }

    /**
     * @return the default main page item.
     */
    public static MainPageItem getDefaultPage() {
        // findById and getDefaultPageId both fall back to this item, so it must stay a real,
        // reachable page.
        return STORAGE_NAVIGATION;
    }

    /**
     * @return default main page's id.
     */
    public static String getDefaultPageId() {
        // the first item in this enum.
        return getDefaultPage().getMainPageId();
    }

    /**
     * the menu id used when showing the pages list.
     *
     * @return the menu item id.
     */
    public int getMainMenuId() {
        return mMainMenuId;
    }

    /**
     * @return the main page's id.
     */
    public String getMainPageId() {
        return mId;
    }

    public boolean isDeprecated() {
        return mIsDeprecated;
    }

    /**
     * @return true indicates the item is a field item.
     */
    public boolean isFieldItem() {
        return mIsFieldItem;
    }
}
