package list;

import R.MvpView;

import app.state.ModeCache;

import java.util.List;

/**
 * View of a node list: shows one level of nodes, marks the selected one and is switched on or off
 * as a whole. The mode picks the selection holder the list shares with its browse screen.
 */
public interface ListHost extends MvpView {

    ModeCache.ViewMode getViewMode();

    void showItems(List<?> items);

    void setSelectedId(String selectedId);

    void setListEnabled(boolean enabled);
}
