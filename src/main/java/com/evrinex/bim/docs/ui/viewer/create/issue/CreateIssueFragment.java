/*
 * Shows the issue-creation screen on the shared create-fragment view with its app bar hidden, and
 * hands back presses and cancel to an injected presenter. onCreate injects dependencies and sets
 * the title resource. onCreateView builds the view through the base class, then hides the app bar
 * and attaches this fragment to the presenter. onDestroyView detaches it again before the base
 * class tears the view down. close ends the host activity.
 */
package com.evrinex.bim.docs.ui.viewer.create.issue;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evrinex.bim.docs.ui.viewer.create.base.BaseCreateFragment;
import com.evrinex.bim360.docs.R;

import javax.inject.Inject;

/**
 * Fragment responsible for displaying the create issue screen.
 */
public class CreateIssueFragment extends BaseCreateFragment {
    @BindView(R.id.appbar) View mAppBar;
    @Inject AssigneeListFragment presenter;

    @Override
    public void close() {
        final Activity activity = getActivity();
        // getActivity() returns null once the fragment is detached, so close does nothing then.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public boolean handleBack(final boolean isFilesScreenVisible) {
        return presenter.handleBack(isFilesScreenVisible);
    }

    @Override
    public void cancel() {
        presenter.cancel(); // Call create item presenter
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onCreateView uses the presenter.
        getComponent().inject(this);
        titleRes = R.string.issue;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mAppBar.setVisibility(View.GONE);
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base class destroys the view, so the presenter stops using this
        // fragment first.
        presenter.detachView();
        super.onDestroyView();
    }
}
