/*
 * Fragment for the markup status filter. FilterFragment does the work; this class only supplies
 * the MarkupStatusPresenter, which onCreate injects through the activity component after
 * super.onCreate.
 */
package markup.status;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.filter.AbstractFilterPresenter;
import app.filter.FilterFragment;

import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;

import markupfilter.MarkupFilterView;

public class MarkupStatusView extends FilterFragment<MarkupStatus, MarkupFilterView> {

    MarkupStatusPresenter presenter;

    @Override
    public AbstractFilterPresenter<MarkupStatus, MarkupFilterView> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }
}
