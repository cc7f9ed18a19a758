/*
 * Shows a folder's storage list and hands its lifecycle and refresh gestures to an injected
 * FolderPresenter. The folder travels in the fragment arguments, injection must happen before the
 * presenter is touched, and each swipe-to-refresh call reaches the presenter inside a trace
 * section.
 */
package app.folder2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;

import app.storage.ui.StorageListFragment;
import app.storage.ui.StorageView;

import tracing.TraceSection;

public class FolderFragment extends StorageListFragment implements StorageView {

    FolderPresenter presenter;

    public static FolderFragment newInstance(FolderEntity folder) {

        Bundle args = new Bundle();
        // Stored under "FOLDER_ENTITY"; any code reading the folder back must use the same key.
        args.putParcelable("FOLDER_ENTITY", folder);

        FolderFragment fragment = new FolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static void refreshWithTrace(FolderFragment fragment) {
        TraceSection.enter();
        // The finally block keeps TraceSection.enter and exit paired even when refresh throws.
        try {
            fragment.refreshPresenter();
        } finally {
            TraceSection.exit();
        }
    }

    private void refreshPresenter() {
        getPresenter().refresh();
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> refreshWithTrace(this);
    }

    @Override
    protected FolderPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must run first: presenter stays null until injection, and attachView below
        // dereferences it.
        getActivityComponent().inject(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getPresenter().attachView(this);
        return view;
    }
}
