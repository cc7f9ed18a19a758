/*
 * Contract through which the status presenter pushes the status items and the selected index to
 * its view.
 */
package com.evrinex.bim.docs.ui.viewer.markup.status;

import R.MvpView;

import markup.MarkupStatusSpinnerItem;

import java.util.List;

public interface MarkupStatusSpinnerView extends MvpView {

    void showStatuses(List<MarkupStatusSpinnerItem> statuses, int selectedIndex);

}
