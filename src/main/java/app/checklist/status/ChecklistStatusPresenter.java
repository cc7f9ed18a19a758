/*
 * Supplies the checklist-status choices to the shared filter-status presenter, which gets the
 * subject, context, filter model, filter data and settings through the constructor; the one
 * override, getSourceItems, returns every ChecklistStatus constant in declaration order as a
 * fixed-size list.
 */
package app.checklist.status;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import app.state.FilterModel;
import app.sync.FilterDataProvider;
import app.ui.presenter.FilterStatusPresenter;

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;

import java.util.Arrays;

public class ChecklistStatusPresenter extends FilterStatusPresenter<ChecklistStatus> {


    public ChecklistStatusPresenter(
            ChecklistStatusSubject subject,
            AppContextProvider api,
            FilterModel model,
            FilterDataProvider filterDataProvider,
            SettingsRepository settings) {
        super(subject, api, model, filterDataProvider, settings);
    }

    @Override
    protected Iterable<ChecklistStatus> getSourceItems() {
        return Arrays.asList(ChecklistStatus.values());
    }

}
