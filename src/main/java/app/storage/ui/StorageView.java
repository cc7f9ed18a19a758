/*
 * Contract a storage presenter drives. The presenter pushes items, the view format, loading,
 * refresh and empty states, busy and offline flags, and messages to the view. It reads back the
 * folder the view shows, which it uses on attach to decide whether its cached items still apply.
 */
package app.storage.ui;

import R.MvpView;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormat;

import java.util.List;

/**
 * View interface for browsing storage.
 * The view displays a given list of entities provided by its presenter.
 */
public interface StorageView extends MvpView {
    void showEmptyState(@StringRes int stringRes);

    void showContent();

    void setTitleText(@StringRes int titleRes);

    void showSortOrder(boolean show);

    void showItems(List<StorageAdapterItem> entities, boolean hasMoreEntities, boolean downloadEnabled);

    void setViewFormat(StorageViewFormat format);

    void setRefreshing(boolean refreshing);

    void showLoading();

    void hideLoading();

    void showMessage(@StringRes int res, boolean withAction);

    FolderEntity getFolder();

    void setOfflineAvailable(boolean isAvailable);

    void setBusy(boolean status);
}
