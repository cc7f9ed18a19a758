/*
 * Contract the text size presenter uses to hand its view the full list of size items.
 */
package com.evrinex.bim.docs.ui.viewer.markup.textsize;

import R.MvpView;

import java.util.List;

public interface MarkupTextSizeView extends MvpView {

    void showItems(List<MarkupTextSizeItem> items);

}
