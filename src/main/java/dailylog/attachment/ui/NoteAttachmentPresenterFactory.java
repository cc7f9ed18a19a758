/*
 * Dagger provider that builds NoteAttachmentPresenter instances from ten dependency providers. The
 * constructor and the static create keep the providers, and get takes one instance from each and
 * passes them to newInstance, which calls the presenter's constructor in its parameter order. Each
 * get call creates a new presenter; whether the dependencies are shared depends on the providers
 * passed in.
 */
package dailylog.attachment.ui;

import app.sync.DailyLogRepository;
import app.sync.ActionEventBus;
import app.sync.SessionUserSync;

import app.presenters.DailyLogPresenter;

import javax.inject.Provider;

import app.ui.popup.PhotoReviewPresenter;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import app.assignee.AssigneeListManager;

import app.prefs.SettingsRepository;

import app.util.DateUtils;

import app.state.ConnectivityMonitor;

public final class NoteAttachmentPresenterFactory implements Provider<NoteAttachmentPresenter> {
    /**
     * One provider per presenter constructor argument, in the same order as those arguments.
     */
    private final Provider<DailyLogRepository> dailyLogRepositoryProvider;

    private final Provider<DailyLogPresenter> dailyLogPresenterProvider;

    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private final Provider<SessionUserSync> sessionUserSyncProvider;

    private final Provider<PhotoReviewPresenter> photoReviewPresenterProvider;

    private final Provider<AssigneeListManager> assigneeListManagerProvider;

    private final Provider<PhotoSelectedSubject> photoSelectedSubjectProvider;

    private final Provider<DateUtils> dateUtilsProvider;

    private final Provider<SettingsRepository> settingsRepositoryProvider;

    private final Provider<ActionEventBus> actionEventBusProvider;

    /**
     * Parameters are stored by position rather than by name: the first goes to the repository
     * provider, the second to the log presenter provider, and so on through the action bus.
     */
    public NoteAttachmentPresenterFactory(Provider<DailyLogRepository> contextProvider, Provider<DailyLogPresenter> sessionProvider, Provider<ConnectivityMonitor> apiProvider, Provider<SessionUserSync> userProvider, Provider<PhotoReviewPresenter> helperProvider, Provider<AssigneeListManager> resourceProvider, Provider<PhotoSelectedSubject> photoSubjectProvider, Provider<DateUtils> fileSourceProvider, Provider<SettingsRepository> dailyLogProvider, Provider<ActionEventBus> actionProvider) {
        dailyLogRepositoryProvider = contextProvider;
        dailyLogPresenterProvider = sessionProvider;
        connectivityMonitorProvider = apiProvider;
        sessionUserSyncProvider = userProvider;
        photoReviewPresenterProvider = helperProvider;
        assigneeListManagerProvider = resourceProvider;
        photoSelectedSubjectProvider = photoSubjectProvider;
        dateUtilsProvider = fileSourceProvider;
        settingsRepositoryProvider = dailyLogProvider;
        actionEventBusProvider = actionProvider;
    }

    /**
     * Static entry point that only forwards all ten providers, in the same order, to the
     * constructor.
     */
    public static NoteAttachmentPresenterFactory create(Provider<DailyLogRepository> contextProvider, Provider<DailyLogPresenter> sessionProvider, Provider<ConnectivityMonitor> apiProvider, Provider<SessionUserSync> userProvider, Provider<PhotoReviewPresenter> helperProvider, Provider<AssigneeListManager> resourceProvider, Provider<PhotoSelectedSubject> photoSubjectProvider, Provider<DateUtils> fileSourceProvider, Provider<SettingsRepository> dailyLogProvider, Provider<ActionEventBus> actionProvider) {
        return new NoteAttachmentPresenterFactory(contextProvider, sessionProvider, apiProvider, userProvider, helperProvider, resourceProvider, photoSubjectProvider, fileSourceProvider, dailyLogProvider, actionProvider);
    }

    /**
     * Builds a presenter directly from ready instances, with no provider involved; the argument
     * order must match the NoteAttachmentPresenter constructor exactly.
     */
    public static NoteAttachmentPresenter newInstance(DailyLogRepository dailyLogRepository, DailyLogPresenter dailyLogPresenter, ConnectivityMonitor connectivityMonitor, SessionUserSync sessionUserSync, PhotoReviewPresenter photoSource, AssigneeListManager assigneeListManager, PhotoSelectedSubject subject, DateUtils dateUtils, SettingsRepository settingsRepository, ActionEventBus actionEventBus) {
        return new NoteAttachmentPresenter(dailyLogRepository, dailyLogPresenter, connectivityMonitor, sessionUserSync, photoSource, assigneeListManager, subject, dateUtils, settingsRepository, actionEventBus);
    }

    @Override
    public NoteAttachmentPresenter get() {
        // Calls every provider on each invocation, so a provider that makes new objects gives each
        // presenter its own dependency.
        return newInstance(dailyLogRepositoryProvider.get(), dailyLogPresenterProvider.get(), connectivityMonitorProvider.get(), sessionUserSyncProvider.get(), photoReviewPresenterProvider.get(), assigneeListManagerProvider.get(), photoSelectedSubjectProvider.get(), dateUtilsProvider.get(), settingsRepositoryProvider.get(), actionEventBusProvider.get());
    }
}
