/*
 * Selectable list screen of FilterStatus items, built on BaseSelectableListSubject with an adapter
 * made by createAdapter and a presenter injected in onCreate.
 */
package app.rfi.status;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.issue.model.FilterStatus;
import app.selectablelist2.BaseSelectableListSubject;
import app.selectablelist2.SelectableListSubject;

public class BrisaLixActivity extends BaseSelectableListSubject<FilterStatus> {
	/**
	 * The presenter for this activity.
	 */
    BrisaLixPresenter presenter;

    @Override
    protected SelectableListSubject<FilterStatus> createAdapter() {
        return new SelectableListSubject<>(this, false, false);
    }

    @Override
    public BrisaLixPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter returns null until this injection has run, after super.onCreate.
        getActivityComponent().inject(this);
    }
}
