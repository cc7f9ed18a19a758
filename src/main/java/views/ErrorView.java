package views;

import app.state.ModeCache;

/**
 * A screen that can be shown either as a modal or in the regular layout; presenters ask it which,
 * to pick the selection holder that belongs to that mode.
 */
public interface ErrorView {

    ModeCache.ViewMode getMode();
}
