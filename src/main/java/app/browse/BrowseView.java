package app.browse;

import R.MvpView;

import app.state.ModeCache;

/**
 * View of a browse screen: a titled host whose content fragment lists one level of a node tree.
 * The mode picks which selection holder the presenter shares with the content list.
 */
public interface BrowseView extends MvpView {

    ModeCache.ViewMode getViewMode();
}
