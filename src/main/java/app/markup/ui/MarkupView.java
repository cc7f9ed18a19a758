/*
 * Callbacks that MarkupPresenter uses to switch markup mode and to toggle the send button,
 * progress view and menu item.
 */
package app.markup.ui;

import app.preview.BitmapView;

public interface MarkupView extends BitmapView {

    void setMarkupMode(boolean adding);

    void setSendEnabled(boolean enable);

    void setProgressVisible(boolean visible);

    void setMarkupMenuVisible(boolean visible);
}
