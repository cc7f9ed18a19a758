/*
 * Contract through which SheetNavigationPresenter drives the sheet navigation UI: enable and
 * visibility setters for markup, file and sheet navigation, creation tools, section-mode buttons,
 * busy and loading indicators, plus translations and the sheet counter text. The measurement
 * getters return display and widget sizes that the presenter caches in onReadyToShow or reads
 * while computing the navigation offset.
 */
package app.velvirio;

import R.MvpView;

import androidx.annotation.DrawableRes;

/**
 * View contract of {@link SheetNavigationPresenter}.
 */

public interface SheetNavigationView extends MvpView {

    void setMarkupEnabled(boolean enabled);

    void setNextFileEnabled(boolean enabled);

    void setPreviousFileEnabled(boolean enabled);

    void setSheetListEnabled(boolean enabled);

    void setFilterEnabled(boolean enabled);

    void setNoteEnabled(boolean enabled);

    void setCalibrateEnabled(boolean enabled);

    void setRfiEnabled(boolean enabled);

    void setBusyIndicatorVisible(boolean visible);

    void setMinimapResource(@DrawableRes int resource);

    void setCompareEnabled(boolean enabled);

    void setMinimapEnabled(boolean enabled);

    void setDocumentNavigationEnabled(boolean enabled);

    void setPanelEnabled(boolean enabled);

    void setSheetNavigationEnabled(boolean enabled);

    void setSheetSwitchEnabled(boolean enabled);

    void setPreviousEnabled(boolean enabled);

    void setNextEnabled(boolean enabled);

    void setBoxModeEnabled(boolean enabled);

    void setXModeEnabled(boolean enabled);

    void setYModeEnabled(boolean enabled);

    void setZModeEnabled(boolean enabled);

    void setNavigationTranslation(int translation);

    void setHomeButtonTranslation(int translation);

    int getHomeButtonLayoutWidth();

    int getDocumentNavigationMargin();

    void setLoadingVisible(boolean visible);

    /**
     * Receives a 1-based counter such as "3 / 5".
     */
    void setSheetNavigationText(String text);

    int getDisplayWidth();

    int getSheetNavigationTranslation();

    /**
     * Negative values move the navigation left; 0 restores its position.
     */
    void setSheetNavigationTranslation(int translation);

    int getDisplayHeight();

    float getSheetNavigationXPosition();

    int getSheetNavigationWidth();
}
