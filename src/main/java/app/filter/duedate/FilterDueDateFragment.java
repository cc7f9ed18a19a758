/*
 * A screen that hosts FilterDueDateListFragment as its content and shows a title chosen by the
 * caller. Build it through newInstance so the arguments hold the title's string resource id.
 * Otherwise getToolbarTitle2 has no arguments to read from.
 */
package app.filter.duedate;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.mvp2.FragmentHostView;
import app.mvp2.HostPresenter;
import app.mvp2.PresenterActivity;

public class FilterDueDateFragment extends PresenterActivity<HostPresenter<FragmentHostView>> {

    private static final String ARGS_LIST_TITLE_ID = "ARGS_LIST_TITLE_ID";

    /**
     * Stores the caller's string resource id in the arguments. It is resolved to text only when
     * the toolbar title is requested.
     */
    public static FilterDueDateFragment newInstance(int titleId) {

        Bundle args = new Bundle();
        args.putInt(ARGS_LIST_TITLE_ID, titleId);

        FilterDueDateFragment fragment = new FilterDueDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Fragment createContentFragment() {
        return new FilterDueDateListFragment();
    }

    @Override
    protected Class getContentClass() {
        return FilterDueDateListFragment.class;
    }

    @Override
    protected String getToolbarTitle2() {
        return getString(getArguments().getInt(ARGS_LIST_TITLE_ID));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The component injection runs after the superclass's onCreate, so the activity component
        // is available.
        getActivityComponent().inject(this);
    }
}
