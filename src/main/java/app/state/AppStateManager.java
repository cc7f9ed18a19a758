package app.state;

import app.di.NoOpListener;
import app.discard.NoOpSyncListener;
import app.presenters.ChecklistPresenter;
import app.presenters.DailyLogPresenter;
import app.presenters.FieldIssuesPresenter;
import app.presenters.RfiPresenter;
import app.prefs.SettingsRepository;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.mainpage.MainPageItem;

import dailylog.di.SelranexListModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Keeps the current app screen and clears the store of a main page when it is left or entered.
 */
public class AppStateManager {
    public enum AppScreen {
        WELCOME,
        LOGIN,
        LOGIN_SUCCESS_REDIRECTION_RECEIVED,
        LOGIN_BIND_SERVICE_ERROR,
        PROJECT_SELECTION,
        MAIN,
        NO_INTERNET,
    }
    private final SettingsRepository userSession;
    private final Map<MainPageItem, ClearableStore> handlers;
    private final ViewerState viewerState;
    private MainPageItem currentItem = null;
    private rx.subjects.BehaviorSubject<AppScreen> screenState;

    public AppStateManager(SettingsRepository userSession, StorageScreenStore mainPage, FieldIssuesPresenter fieldIssues,
                           RfiPresenter rfi, ChecklistPresenter checklists, DailyLogPresenter dailyLogs,
                           SelranexListModel submittals, ViewerState viewerState, NoOpSyncListener sync,
                           NoOpListener storage) {
        // Starts at WELCOME until setScreenState is called.
        this.screenState = rx.subjects.BehaviorSubject.create(AppScreen.WELCOME);
        this.userSession = userSession;
        this.viewerState = viewerState;

        // The same store serves STORAGE_NAVIGATION and DOWNLOADS, so switching between those two
        // clears it twice.
        handlers = new HashMap<>();
        handlers.put(MainPageItem.STORAGE_NAVIGATION, mainPage);
        handlers.put(MainPageItem.DOWNLOADS, mainPage);
        handlers.put(MainPageItem.PROJECT_FIELD_ISSUES, fieldIssues);
        handlers.put(MainPageItem.PROJECT_RFIS, rfi);
        handlers.put(MainPageItem.CHECKLISTS, checklists);
        handlers.put(MainPageItem.DAILY_LOGS, dailyLogs);
        handlers.put(MainPageItem.SUBMITTALS, submittals);
        handlers.put(MainPageItem.DEBUG, storage);
        if (userSession.isSyncScreenEnabled()) {
            // The sync page is only registered when it is enabled
            handlers.put(MainPageItem.SYNC, sync);
        }
        // Validation and the subscription come after the map is filled, because switchMainPage
        // reads the map on every emission.
        validateMainPageItems();
        observeMainPage();
    }

    public Observable<AppScreen> getScreenState() {
        return screenState.distinctUntilChanged();
    }
    public void setScreenState(AppScreen appScreen) {
        screenState.onNext(appScreen);
    }

    /**
     * The first emission only records the item. A change clears the leaving and entering stores
     * and drops the viewer file. An item missing from the map, such as SYNC when it is disabled,
     * throws a NullPointerException here. An item with no handler is not recorded: the manager is
     * made when the launcher routes the app, before DataMigrator has moved an old stored page
     * (such as PROJECT_ISSUES) on to its present one.
     */
    private void switchMainPage(String id) {
        MainPageItem newItem = MainPageItem.findById(id);
        if (currentItem != null && !newItem.equals(currentItem)) {
            timber.log.Timber.d("Resetting %s exiting state and %s entering state", currentItem, newItem);
            handlers.get(currentItem).clear();
            handlers.get(newItem).clear();
            viewerState.selectFile(null);
        }
        if (handlers.containsKey(newItem)) {
            currentItem = newItem;
        }
    }

    private void observeMainPage() {
        userSession
                .observeSelectedMainPageId()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::switchMainPage);
    }

    /**
     * Throws at construction if any item flagged by isDeprecated has no handler in the map.
     */
    private void validateMainPageItems() {
        for (MainPageItem item : MainPageItem.values()) {
            if (item.isDeprecated() && !handlers.containsKey(item)) {
                throw new IllegalStateException("Missing handling for newly added main page item in AppStateManager, please handle");
            }
        }
    }
}
