/*
 * Abstract FilterStatusPresenter for status type S whose constructor passes its collaborators
 * straight through; subclasses supply the behaviour.
 */
package app.selectablelist2;

import app.assignee.AppContextProvider;
import app.issue.model.FilterStatus;
import app.prefs.SettingsRepository;
import app.rfi.IssueStatusItem;
import app.state.FilterModel;
import app.sync.FilterDataProvider;
import app.ui.presenter.FilterStatusPresenter;

import com.evrinex.bim.docs.data.model.base.subject.SubjectInterface;

import java.util.List;

public abstract class SubjectBackedListSubject<S extends FilterStatus> extends FilterStatusPresenter<S> {

    /**
     * The subject publishes lists of IssueStatusItem entries; it, the context provider, filter
     * model, filter data provider and settings repository reach FilterStatusPresenter in the same
     * order.
     */
    public SubjectBackedListSubject(final SubjectInterface<List<IssueStatusItem<S>>> subject,
                                    final AppContextProvider appContextProvider,
                                    final FilterModel filterModel,
                                    final FilterDataProvider filterDataProvider,
                                    final SettingsRepository settingsRepository) {
        super(subject, appContextProvider, filterModel, filterDataProvider, settingsRepository);
    }

}
