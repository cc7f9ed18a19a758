/*
 * Abstract fragment base that joins the swipe-refresh MVP fragment to IssueView; its createView
 * returns null instead of building a view.
 */
package app.issue.mvp;

import R.SwipeRefreshMvpFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class BaseMvpFragment extends SwipeRefreshMvpFragment implements IssueView {

    @Override
    @Nullable
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }
}
