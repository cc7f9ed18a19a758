/*
 * Presenter for the markup status filter list. It passes its collaborators unchanged to
 * FilterStatusPresenter and supplies every MarkupStatus constant as the items to choose from.
 */
package markup.status;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import app.state.FilterModel;
import app.sync.FilterDataProvider;
import app.ui.presenter.FilterStatusPresenter;

import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;

import java.util.Arrays;

import markupfilter.MarkupFilterView;

public class MarkupStatusListPresenter extends FilterStatusPresenter<MarkupStatus> {

    public MarkupStatusListPresenter(
            MarkupFilterView subject,
            AppContextProvider api,
            FilterModel model,
            FilterDataProvider filterDataProvider,
            SettingsRepository settings) {
        super(subject, api, model, filterDataProvider, settings);
    }

    @Override
    protected Iterable<MarkupStatus> getSourceItems() {
        // values() returns a new array on each call. Arrays.asList wraps it as a fixed-size list,
        // so the items keep declaration order, and adding or removing items on the list throws.
        return Arrays.asList(MarkupStatus.values());
    }

}
