/*
 * Loads the property categories of the selected model part, pushes them to the view, and copies a
 * property to the clipboard on request. Attaching a view subscribes to the selection's name
 * stream. Each name is parsed into a part id and switched to the repository's category stream, so
 * a newer selection replaces the lookup still in progress. Results pass through
 * getIoMainTransformer and reach the view only while it is attached.
 */
package app.modelproperties;

import app.data.repository.ModelPartTreeRepository;

import app.state.ModelPartSelectionHolder;

import R.BasePresenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.evrinex.bim.docs.data.model.viewer.properties.ModelPartCategories;
import com.evrinex.bim.docs.data.model.viewer.properties.ModelPartCategory;

import java.util.List;

import rx.Observable;

import app.util.AppUtils2;
import app.util.ErrorHandler;

import errors.ErrorInfo;

import app.res.ResourceIds2;

import app.assignee.AppContextProvider;

public class PropertiesPresenter extends BasePresenter<PropertiesView> implements PartsAdapter.PropertyListener {

    private final ModelPartTreeRepository partsRepository;
    private final ModelPartSelectionHolder dataStore;
    private final AppContextProvider contextProvider;

    public PropertiesPresenter(ModelPartTreeRepository partsRepository, ModelPartSelectionHolder dataStore, AppContextProvider contextProvider) {
        this.partsRepository = partsRepository;
        this.dataStore = dataStore;
        this.contextProvider = contextProvider;
    }

    private Observable<ModelPartCategories> observePart(String name) {
        final Integer partIdNumber = AppUtils2.parseIntegerOrZero(name);
        return partsRepository.loadCategories(partIdNumber);
    }

    private void showParts(ModelPartCategories categories) {
        if (isViewAttached()) {
            // Null categories, as passed by onPartsFailed, show the empty state instead of a list.
            if (categories != null) {
                String name = categories.getPartName();
                List<ModelPartCategory> categoryList = categories.getModelPartCategories();
                getMvpView().showCategories(name, categoryList);
            } else {
                getMvpView().showEmptyState();
            }
        }
    }

    private void loadParts() {
        attachSubscription(dataStore.getNameObservable()
                .switchMap(this::observePart)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showParts, this::onPartsFailed));
    }

    /**
     * A failed lookup shows the empty state and reports the error through the view.
     */
    private void onPartsFailed(Throwable throwable) {
        // An error ends the Rx subscription, so the list stays empty until a view is attached
        // again.
        showParts(null);
        ErrorHandler.showErrorOnView(this, throwable, ResourceIds2.generic_error,
                ErrorInfo.ErrorCategory.GENERAL_ERROR);
    }

    @Override
    public void attachView(PropertiesView view) {
        super.attachView(view);

        // Every attach starts a new subscription to the selection.
        loadParts();
    }

    @Override
    public void onCopyRequested(String name, String value) {
        ClipboardManager clipboard = (ClipboardManager) contextProvider.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text puts the name and value on two lines, so Width and 900 become Width, a
        // newline, then 900; a null value is concatenated as the word null.
        ClipData clip = ClipData.newPlainText("", name + "\n" + value);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(contextProvider.getContext(), contextProvider.getResources().getText(ResourceIds2.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }
}
