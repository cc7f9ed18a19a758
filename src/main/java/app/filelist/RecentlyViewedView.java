package app.filelist;

import R.MvpView;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;

public interface RecentlyViewedView extends MvpView {

    /**
     * In order for RecentlyViewedPresenter to know how many files to fetch, we need to ask
     * the UI.
     *
     * @return the number of recently viewed files to fetch
     */
    int getRecentCount();

    /**
     * The presenter calls this only while the view is attached.
     */
    void showFiles(List<FileEntity> files);

    /**
     * Shown instead of opening a file when hasMoreItems is true.
     */
    void showToast(@StringRes int messageResId);
}
