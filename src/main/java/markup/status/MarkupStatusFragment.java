/*
 * Shows markup statuses as a selectable list. onCreate injects the presenter through the activity
 * component, getPresenter hands it to the base class, and createAdapter builds a
 * ColoredItemAdapter with both flags false.
 */
package markup.status;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;

import app.ui.presenter.BaseSelectableFragment;
import app.ui.presenter.ColoredItemAdapter;

/**
 * Selection list for markup statuses.
 */
public class MarkupStatusFragment extends BaseSelectableFragment<MarkupStatus> {

    /**
     * The field is package-private so that the members injector in this package can assign it. It
     * stays null until onCreate has injected it.
     */
    MarkupStatusListPresenter presenter;

    @Override
    protected ColoredItemAdapter<MarkupStatus> createAdapter() {
        return new ColoredItemAdapter<>(this, false, false);
    }

    @Override
    public MarkupStatusListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so getPresenter returns null if it is called during
        // the base class's onCreate.
        getActivityComponent().injectMarkupStatusFragment(this);
    }

}
