/*
 * View contract through which MeasurementListPresenter pushes each rebuilt tool list.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import R.MvpView;

import java.util.List;

public interface MeasurementListView extends MvpView {
    void showItems(List<MeasurementItem> items);
}
