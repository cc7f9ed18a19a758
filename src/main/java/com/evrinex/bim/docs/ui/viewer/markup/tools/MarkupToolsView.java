/*
 * The contract the presenter uses to push a complete, already sorted list of toolbar items to the
 * view.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import R.MvpView;

import app.markup.items.MarkupItem;
import app.markup.items.SortableItem;

import java.util.List;

public interface MarkupToolsView extends MvpView {

    void setItems(List<SortableItem<MarkupItem>> items);
}
