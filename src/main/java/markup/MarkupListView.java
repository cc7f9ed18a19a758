/*
 * Contract the presenter uses to update the markup list screen: refresh indicator, the list with
 * its file and version map, selection and scrolling, the delete prompt, error notices, read-only
 * mode, list visibility and per-markup thumbnails. It also inherits the base view and progress
 * contracts.
 */
package markup;

import R.MvpView;
import R.ProgressListener;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;

import java.util.List;
import java.util.Map;

/**
 * Markup list view.
 */
public interface MarkupListView extends MvpView, ProgressListener {

    void showRefreshing();

    /**
     * The adapter builds each row's version label from the given file.
     */
    void showMarkups(@NonNull FileEntity version, List<MarkupEntity> markups);

    void selectMarkup(String markupId);

    void clearSelection();

    void scrollToMarkup(String markupId);

    void showDeleteDialog(String markupId);

    void showAccessError();

    void setVersions(Map<Integer, FileVersionEntity> versions);

    void hideRefreshing();

    void showOfflineError();

    void setReadOnly(boolean readOnly);

    void setProgressVisible(boolean isVisible);

    /**
     * Despite the name, bitmap holds encoded image bytes; the fragment passes them to the adapter,
     * which decodes them into a drawable.
     */
    void setThumbnail(String markupId, byte[] bitmap);

    void setListVisible(boolean visible);

}
