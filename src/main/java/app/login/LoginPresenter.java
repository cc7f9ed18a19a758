/*
 * Runs app start-up for the login screen. attachView launches orphan-attachment cleanup, marks the
 * viewer ready, starts crash reporting, resets the analytics session, counts the session,
 * initializes the DataDog tracker and begins waiting on userStore's state stream. Once that stream
 * first yields true, or fails, loadVersionInfo combines the settings force-update flag with the
 * stored user label and hands each pair to handleUserState. That method either shows the
 * mandatory-update prompt or sets the MAIN or WELCOME screen state and calls onUserChecked.
 */
package app.login;

import app.sync.CrashReportingInitializer;
import app.sync.OfflineDownloadManager;
import app.sync.OrphanAttachmentCleaner;
import app.sync.RemoteConfigLoader;

import app.network.DataDogTracker;

import app.folders.OfflineSyncCoordinator;

import R.BasePresenter;

import logging.Logger;

import android.app.Application;

import androidx.core.util.Pair;

import app.di7.ViewerAnalyticsTracker;
import app.res.StringResourceIds;

import app.state.AppStateManager;

import app.util.AppUtils;

import rx.Observable;
import rx.Subscription;

import app.assignee.DialogViewModel;
import app.assignee.UserPreferences;

import app.prefs.SettingsRepository;

/**
 * 负责登录流程的 Presenter。
 *
 * <p>主要职责包括：</p>
 * <ol>
 *   <li>清理遗留孤儿附件；</li>
 *   <li>初始化远程配置，并检查是否需要强制更新；</li>
 *   <li>检查登录用户并设置目标界面；</li>
 *   <li>在强制更新场景中提供 Google Play 下载链接；</li>
 *   <li>初始化 Crash 上报及分析系统。</li>
 * </ol>
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    private final SettingsRepository settingsRepository;
    private final UserPreferences userPreferences;
    private final DialogViewModel userStore;
    private final AppStateManager navigator;
    private final DataDogTracker dataDogTracker;
    private final CrashReportingInitializer crashReportingInitializer;
    private final ViewerAnalyticsTracker viewerAnalyticsTracker;
    private final OrphanAttachmentCleaner orphanAttachmentCleaner;
    /**
     * Holds the latest combine subscription, so a second loadVersionInfo call cancels the first
     * before subscribing again.
     */
    private Subscription subscription;


    public LoginPresenter(final RemoteConfigLoader remoteConfig,
                          final ViewerAnalyticsTracker viewerAnalyticsTracker,
                          final CrashReportingInitializer crashReportingInitializer,
                          final UserPreferences userPreferences,
                          final SettingsRepository settingsRepository,
                          final OrphanAttachmentCleaner orphanAttachmentCleaner,
                          final DialogViewModel userStore,
                          final OfflineDownloadManager offlineDownloadManager,
                          final OfflineSyncCoordinator offlineSyncCoordinator,
                      final AppStateManager navigator, final DataDogTracker dataDogTracker)
    {
        this.viewerAnalyticsTracker = viewerAnalyticsTracker;
        this.crashReportingInitializer = crashReportingInitializer;
        this.userPreferences = userPreferences;
        this.settingsRepository = settingsRepository;
        this.orphanAttachmentCleaner = orphanAttachmentCleaner;
        this.userStore = userStore;
        this.navigator = navigator;
        this.dataDogTracker = dataDogTracker;
    }

    /**
     * 决定展示强制更新信息，或根据登录状态设置目标界面。
     *
     * @param pair 第一个值表示是否需要强制更新，第二个值为已登录用户的标识或 {@code null}。
     */
    private void handleUserState(final Pair<Boolean, String> pair) {
        // Unboxing: a null force-update value would throw NullPointerException here.
        final boolean forceUpdate = pair.first;
        final String userId = pair.second;
        // A forced update ends the flow here: no screen state is set and onUserChecked is not
        // called.
        if (forceUpdate) {
            shareAppLink();
            return;
        }

        Logger.debug("Checking user");
        // While detached, the pair is dropped without navigation.
        if (isViewAttached()) {
            // A non-null label counts as logged in. For example, false with any stored label leads
            // to MAIN, and false with null leads to WELCOME.
            if (userId != null) {
                Logger.debug("User is logged in");
                navigator.setScreenState(AppStateManager.AppScreen.MAIN); // Force main screen
            } else {
                Logger.debug("No user is logged in");
                navigator.setScreenState(AppStateManager.AppScreen.WELCOME); // Force welcome screen
            }
            getMvpView().onUserChecked();
        }
    }

    /**
     * 打印清理孤儿附件的结果。
     *
     * @param cleanupSuccess 是否清理成功。
     */
    private static void onZombieCleanup(final Boolean cleanupSuccess) {
        Logger.info("Zombie attachments cleanup %s", cleanupSuccess ? "success" : "failure");
    }

    /**
     * 读取登录用户信息失败时记录异常信息。
     *
     * @param error 捕获的异常对象。
     */
    private static void onLocalUserError(final Throwable error) {
        Logger.error(error, "Failed to get local logged in user");
    }

    /**
     * 远程配置初始化完成后记录结果，并继续检查强制更新与登录用户。
     */
    private void onRemoteConfigReady(final Boolean isSuccess) {
        // Reached on the first true value from userStore.observeUserState(), so the Boolean is
        // always true here.
        Logger.debug("Remote config init success %s", isSuccess);
        // Resuming next step
        loadVersionInfo();
    }

    /**
     * 远程配置初始化失败时打印告警，但仍然继续检查登录信息。
     */
    private void onRemoteConfigFailed(final Throwable error) {
        // Also reached when the stream completes without a true value, since first() then signals
        // NoSuchElementException; either way the login checks continue.
        Logger.warn(error, "Remote config init failed");
        // Let the app try to login
        loadVersionInfo();
    }

    /**
     * 同时读取强制更新标记与登录用户信息，决定下一跳界面。
     */
    private void loadVersionInfo() {
        AppUtils.unsubscribeQuietly(subscription);
        // combineLatest waits until both sources have emitted once, then emits again whenever
        // either changes, so handleUserState can run several times. For example, a force-update
        // flag turning true later still brings up the prompt. An error from either source goes to
        // onLocalUserError and ends this subscription.
        attachSubscription(subscription = Observable.combineLatest(
                settingsRepository.observeForceUpdate(),
                userPreferences.getStoredLabel(),
                Pair::new)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::handleUserState, LoginPresenter::onLocalUserError));
    }

    private void loadRemoteConfig() {
        // The filter and first() make this wait for the first true value, then stop listening to
        // the state stream.
        attachSubscription(userStore.observeUserState()
                .filter(isOnline -> isOnline)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onRemoteConfigReady, this::onRemoteConfigFailed));
    }

    /**
     * 读取 Google Play 下载链接与强制更新文案，并交给视图展示。
     */
    private void shareAppLink() {
        final String url = settingsRepository.getAnalyticsGooglePlayDirectLink("https://play.google.com/store/apps/details?id=");
        // The texts go to shareApp as title, body, button and then link, which its parameters call
        // message, subject, recipient and content.
        String titleText = settingsRepository.getMandatoryUpdateTitle(getMvpView().getStringResource(StringResourceIds.cf));
        String bodyText = settingsRepository.getMandatoryUpdateText(getMvpView().getStringResource(StringResourceIds.bf));
        String buttonText = settingsRepository.getMandatoryUpdateButton(getMvpView().getStringResource(StringResourceIds.af));
        if (isViewAttached()) {
            getMvpView().shareApp(titleText, bodyText, buttonText, url);
        }
    }

    @Override
    public void attachView(final LoginView view) {
        super.attachView(view);

        // Passed to crash reporting below.
        final Application application = view.getHostApplication();

        // Clean old attachments
        orphanAttachmentCleaner.deleteAllOrphans()
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(LoginPresenter::onZombieCleanup);

        viewerAnalyticsTracker.markViewerReady();

        loadRemoteConfig();

        // App initialization
        crashReportingInitializer.startCrashReporting(application);
        viewerAnalyticsTracker.resetSession();
        // Runs on every attachView, so each attach counts as one more session.
        settingsRepository.incrementAppSessionsCount();
        dataDogTracker.initDataDog();
    }
}
