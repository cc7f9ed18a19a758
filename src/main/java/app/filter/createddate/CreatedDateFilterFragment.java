/*
 * Hosts the created-date picker as a screen. newInstance packs a string resource id for the
 * toolbar title and a calendar flag into the arguments Bundle. createContentFragment reads the
 * flag back to build a CreatedDatePickerFragment, and getToolbarTitle2 resolves the id with
 * getString.
 */
package app.filter.createddate;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.mvp2.FragmentHostView;
import app.mvp2.HostPresenter;
import app.mvp2.PresenterActivity;

public class CreatedDateFilterFragment extends PresenterActivity<HostPresenter<FragmentHostView>> {
    private static final String ARGS_LIST_TITLE_ID = "ARGS_LIST_TITLE_ID";
    private static final String ARGS_IS_CALENDAR_REQUIRED = "ARGS_IS_CALENDAR_REQUIRED";

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    protected Fragment createContentFragment() {
        // The flag is passed on unchanged. The picker stores it under its own constant in its own
        // arguments, so the two keys match only by value.
        boolean isCalendarSelected = getArguments().getBoolean(ARGS_IS_CALENDAR_REQUIRED);
        return CreatedDatePickerFragment.newInstance(isCalendarSelected);
    }

    @Override
    protected String getToolbarTitle2() {
        // The id is read at call time, so the arguments must already be set, as newInstance does,
        // before the title is asked for.
        return getString(getArguments().getInt(ARGS_LIST_TITLE_ID));
    }

    @Override
    protected Class getContentClass() {
        return CreatedDatePickerFragment.class;
    }

    public static CreatedDateFilterFragment newInstance(int listTitleId, boolean isCalendarEnabled) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_LIST_TITLE_ID, listTitleId);
        bundle.putBoolean(ARGS_IS_CALENDAR_REQUIRED, isCalendarEnabled);
        CreatedDateFilterFragment fragment = new CreatedDateFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
