/*
 * Bottom-sheet list of recently viewed files that serves as the view for RecentlyViewedPresenter.
 * newInstance stores the requested item count in the arguments, and the presenter reads it back
 * through getRecentCount when the view attaches in onCreate. Loaded files arrive through showFiles
 * and are shown in a new FileListAdapter whose row clicks go to presenter.openFile.
 */
package app.filelist;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.listbottomlist.ListBottomSheet;

import java.util.List;

import app.res.ResourceIds;
import app.util.AppUtils;
import app.util.ErrorHandler;
import errors.ErrorInfo;

public class RecentlyViewedFragment extends ListBottomSheet implements RecentlyViewedView {

    private static final String NUMBER_ARG = "num_recently_viewed_items";

    RecentlyViewedPresenter presenter;

    /**
     * create an instance of RecentlyViewedFragment with "numOfRecentlyViewedItems" number
     * of items in the list.
     *
     * @param numOfRecentlyViewedItems number of items recently viewed by the user.
     * @return {@link RecentlyViewedFragment}.
     */
    public static RecentlyViewedFragment newInstance(int numOfRecentlyViewedItems) {

        Bundle args = new Bundle();
        args.putInt(NUMBER_ARG, numOfRecentlyViewedItems);

        RecentlyViewedFragment fragment = new RecentlyViewedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onFileSelected(FileEntity file) {
        presenter.openFile(file);
    }

    @Override
    public int getRecentCount() {
        // Throws NullPointerException if the fragment was built without newInstance and so has no
        // arguments. A missing key gives 0, which makes the presenter skip loading.
        return getArguments().getInt(NUMBER_ARG);
    }

    @Override
    protected int getTitle() {
        return ResourceIds.recently_viewed_title;
    }

    @Override
    public void showToast(@StringRes int messageResId) {
        Toast.makeText(getContext(), messageResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before attachView, because attaching starts the load, which reads
        // the count and uses the presenter.
        AppUtils.getActivityComponent(getActivity()).inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showFiles(List<FileEntity> files) {
        // A fresh adapter is set on every emission, so each result replaces the whole list.
        setAdapter(new FileListAdapter(files, this::onFileSelected));
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
