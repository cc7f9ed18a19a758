/*
 * Screen contract ProjectListFragment implements for its presenter: items with filter text, empty
 * state, progress, closing and a discard dialog.
 */
package app.project.list;

import R.SwipeRefreshView;

import com.evrinex.bim.docs.data.model.project.list.ProjectListItem;

import java.util.List;

public interface ProjectListView extends SwipeRefreshView {
    void showItems(List<ProjectListItem> items, String filterText);

    void showEmptyState(boolean show);

    void showProgress(boolean show);

    void closeScreen();

    void showDiscardDialog();
}
