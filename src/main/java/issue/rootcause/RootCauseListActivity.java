/*
 * Activity that hosts RootCauseListFragment in a PresenterActivity. It gives the base class the
 * fragment to show, that fragment's class and the root-cause list title, then has the activity
 * component inject it.
 */
package issue.rootcause;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.mvp2.FragmentHostView;
import app.mvp2.HostPresenter;
import app.mvp2.PresenterActivity;
import app.res.ResourceIds2;

public class RootCauseListActivity extends PresenterActivity<HostPresenter<FragmentHostView>> {
    @Override
    protected Fragment createContentFragment() {
        return new RootCauseListFragment();
    }

    @Override
    protected String getToolbarTitle2() {
        return getString(ResourceIds2.root_cause_list_title);
    }

    @Override
    protected Class getContentClass() {
        return RootCauseListFragment.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs only after super.onCreate has returned, so the superclass's onCreate
        // cannot use members injected here.
        getActivityComponent().injectRootCauseListActivity(this);
    }
}
