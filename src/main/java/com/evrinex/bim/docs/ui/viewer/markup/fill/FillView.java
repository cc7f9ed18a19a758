/*
 * View contract for the fill list: the presenter hands it the full list of fill items to show.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import R.MvpView;

import java.util.List;

public interface FillView extends MvpView {
  void setItems(List<FillItem> fillItems);
}
