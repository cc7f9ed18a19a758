/*
 * Callbacks the presenter uses to show either a part's categories under a title or an empty state.
 */
package app.modelproperties;

import R.MvpView;

import com.evrinex.bim.docs.data.model.viewer.properties.ModelPartCategory;

import java.util.List;

public interface PropertiesView extends MvpView {

    void showEmptyState();

    void showCategories(String title, List<ModelPartCategory> categories);
}
