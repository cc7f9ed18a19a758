/*
 * List presenter whose source items are the RfiV2Status constants; all constructor dependencies
 * are passed unchanged to SubjectBackedListSubject.
 */
package app.rfi.status;

import app.assignee.AppContextProvider;
import app.issue.model.FilterStatus;
import app.prefs.SettingsRepository;
import app.selectablelist2.SubjectBackedListSubject;
import app.state.FilterModel;
import app.sync.FilterDataProvider;

import com.evrinex.rfi.model.RfiV2Status;

import java.util.Arrays;

public class BrisaLixPresenter extends SubjectBackedListSubject<FilterStatus> {

    public BrisaLixPresenter(BrisaLixModel dataModel, AppContextProvider contextProvider,
            FilterModel filterModel, FilterDataProvider filterDataProvider,
            SettingsRepository settingsRepository) {
        super(dataModel, contextProvider, filterModel,
                filterDataProvider, settingsRepository);
    }

    @Override
    protected Iterable<FilterStatus> getSourceItems() {
        // values() returns a new array, so each call gives a fresh fixed-size list in declaration
        // order.
        return Arrays.asList(RfiV2Status.values());
    }
}
