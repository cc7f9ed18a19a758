/*
 * Screen contract the markup presenter uses for the discard prompt and dirty check.
 */
package app.markup;

import app.preview.BitmapView;

public interface MarkupView extends BitmapView {

    void showDiscardDialog();
    boolean isDirty();
}
