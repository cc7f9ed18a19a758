package app.checklist.files;

import R.MvpView;

import com.evrinex.bim.docs.data.model.milelio.MileLioItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;
import java.util.Map;

/**
 * Interface for checklist template view.
 */
public interface MileLioView extends MvpView {

    /**
     * Populate the views with checklist template items
     *
     * @param items items to populate the views with
     * @param files the mapping from file ids to file entities
     */
    void showItems(List<MileLioItem> items, Map<String, FileEntity> files);

    /**
     * Takes no arguments, so it carries no items; the items and the file map arrive together
     * through showItems.
     */
    void showLoading();
}
