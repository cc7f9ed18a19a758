package milelio.view;

import javax.inject.Provider;

import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.FilterDataProvider;

import app.presenters.ChecklistPresenter;

import com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatusSubject;

import app.di6.ListAttributeStream;

import app.util.DateUtils;

import app.state.FilterModel;

import app.assignee.AppContextProvider;

import app.search.SearchTextSubject;

import app.prefs.SettingsRepository;

/**
 * The class Checklist template presenter factory.
 */
public final class MileLioPresenter_Factory
        implements Provider {
    /**
     * One provider per constructor argument. Providers are asked again on every get(), and nothing
     * here caches the result.
     */
    private final Provider<ChecklistRepository> checklistRepositoryProvider;
    private final Provider<MileLioStore> mileLioStoreProvider;
    private final Provider<ListAttributeStream> listAttributeStreamProvider;
    private final Provider<AppContextProvider> appContextProviderProvider;
    private final Provider<SearchTextSubject> searchSubjectProvider;
    private final Provider<FilterModel> filterModelProvider;
    private final Provider<FilterDataProvider> filterServiceProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<MileLioSyncStatusSubject> syncStatusSubjectProvider;
    private final Provider<DateUtils> dateUtilsProvider;
    private final Provider<ChecklistPresenter> checklistPresenterProvider;

    /**
     * Instantiates a new Checklist template presenter factory.
     *
     * @param checklistRepositoryProviderIn  the checklist repository provider in
     * @param mileLioStoreProviderIn         the mile lio store provider in
     * @param listAttributeStreamProviderIn  the list attribute stream provider in
     * @param appContextProviderProviderIn   the app context provider provider in
     * @param searchSubjectProviderIn        the search subject provider in
     * @param filterModelProviderIn          the filter model provider in
     * @param filterServiceProviderIn        the filter service provider in
     * @param settingsRepositoryProviderIn   the settings repository provider in
     * @param syncStatusSubjectProviderIn    the sync status subject provider in
     * @param dateUtilsProviderIn            the date utils provider in
     * @param checklistPresenterProviderIn   the checklist presenter provider in
     */
    public MileLioPresenter_Factory(
            final Provider<ChecklistRepository> checklistRepositoryProviderIn,
            final Provider<MileLioStore> mileLioStoreProviderIn,
            final Provider<ListAttributeStream> listAttributeStreamProviderIn,
            final Provider<AppContextProvider> appContextProviderProviderIn,
            final Provider<SearchTextSubject> searchSubjectProviderIn,
            final Provider<FilterModel> filterModelProviderIn,
            final Provider<FilterDataProvider> filterServiceProviderIn,
            final Provider<SettingsRepository> settingsRepositoryProviderIn,
            final Provider<MileLioSyncStatusSubject> syncStatusSubjectProviderIn,
            final Provider<DateUtils> dateUtilsProviderIn,
            final Provider<ChecklistPresenter> checklistPresenterProviderIn) {
        // Providers are stored as given; none is called until get().
        checklistRepositoryProvider = checklistRepositoryProviderIn;
        mileLioStoreProvider = mileLioStoreProviderIn;
        listAttributeStreamProvider = listAttributeStreamProviderIn;
        appContextProviderProvider = appContextProviderProviderIn;
        searchSubjectProvider = searchSubjectProviderIn;
        filterModelProvider = filterModelProviderIn;
        filterServiceProvider = filterServiceProviderIn;
        settingsRepositoryProvider = settingsRepositoryProviderIn;
        syncStatusSubjectProvider = syncStatusSubjectProviderIn;
        dateUtilsProvider = dateUtilsProviderIn;
        checklistPresenterProvider = checklistPresenterProviderIn;
    }

    @Override
    public MileLioPresenter get() {
        // Builds a new presenter on every call, calling get() on each provider. The arguments
        // follow the presenter constructor's parameter order.
        return newMileLioPresenter(
                checklistRepositoryProvider.get(),
                mileLioStoreProvider.get(),
                listAttributeStreamProvider.get(),
                appContextProviderProvider.get(),
                searchSubjectProvider.get(),
                filterModelProvider.get(),
                filterServiceProvider.get(),
                settingsRepositoryProvider.get(),
                syncStatusSubjectProvider.get(),
                dateUtilsProvider.get(),
                checklistPresenterProvider.get());
    }

    /**
     * Create checklist template presenter factory.
     *
     * @param checklistRepositoryProviderIn  the checklist repository provider in
     * @param mileLioStoreProviderIn         the mile lio store provider in
     * @param listAttributeStreamProviderIn  the list attribute stream provider in
     * @param appContextProviderProviderIn   the app context provider provider in
     * @param searchSubjectProviderIn        the search subject provider in
     * @param filterModelProviderIn          the filter model provider in
     * @param filterServiceProviderIn        the filter service provider in
     * @param settingsRepositoryProviderIn   the settings repository provider in
     * @param syncStatusSubjectProviderIn    the sync status subject provider in
     * @param dateUtilsProviderIn            the date utils provider in
     * @param checklistPresenterProviderIn   the checklist presenter provider in
     * @return the checklist template presenter factory
     */
    public static MileLioPresenter_Factory create(
            final Provider<ChecklistRepository> checklistRepositoryProviderIn,
            final Provider<MileLioStore> mileLioStoreProviderIn,
            final Provider<ListAttributeStream> listAttributeStreamProviderIn,
            final Provider<AppContextProvider> appContextProviderProviderIn,
            final Provider<SearchTextSubject> searchSubjectProviderIn,
            final Provider<FilterModel> filterModelProviderIn,
            final Provider<FilterDataProvider> filterServiceProviderIn,
            final Provider<SettingsRepository> settingsRepositoryProviderIn,
            final Provider<MileLioSyncStatusSubject> syncStatusSubjectProviderIn,
            final Provider<DateUtils> dateUtilsProviderIn,
            final Provider<ChecklistPresenter> checklistPresenterProviderIn) {
        // Only wraps the providers; no presenter is built until get() is called.
        return new MileLioPresenter_Factory(checklistRepositoryProviderIn,
                mileLioStoreProviderIn, listAttributeStreamProviderIn, appContextProviderProviderIn,
                searchSubjectProviderIn, filterModelProviderIn, filterServiceProviderIn,
                settingsRepositoryProviderIn, syncStatusSubjectProviderIn, dateUtilsProviderIn,
                checklistPresenterProviderIn);
    }

    /**
     * New checklist template presenter checklist template presenter.
     *
     * @param checklistRepositoryIn  the checklist repository in
     * @param mileLioStoreIn         the mile lio store in
     * @param listAttributeStreamIn  the list attribute stream in
     * @param appContextProviderIn   the app context provider in
     * @param searchSubjectIn        the search subject in
     * @param filterModelIn          the filter model in
     * @param filterServiceIn        the filter service in
     * @param settingsRepositoryIn   the settings repository in
     * @param syncStatusSubjectIn    the sync status subject in
     * @param dateUtilsIn            the date utils in
     * @param checklistPresenterIn   the checklist presenter in
     * @return the checklist template presenter
     */
    public static MileLioPresenter newMileLioPresenter(
            final ChecklistRepository checklistRepositoryIn,
            final MileLioStore mileLioStoreIn,
            final ListAttributeStream listAttributeStreamIn,
            final AppContextProvider appContextProviderIn,
            final SearchTextSubject searchSubjectIn,
            final FilterModel filterModelIn,
            final FilterDataProvider filterServiceIn,
            final SettingsRepository settingsRepositoryIn,
            final MileLioSyncStatusSubject syncStatusSubjectIn,
            final DateUtils dateUtilsIn,
            final ChecklistPresenter checklistPresenterIn) {
        // Builds a presenter from ready instances. get() delegates here, so both paths share one
        // argument order, and a change to the constructor must be mirrored here.
        return new MileLioPresenter(checklistRepositoryIn, mileLioStoreIn, listAttributeStreamIn,
                appContextProviderIn, searchSubjectIn, filterModelIn, filterServiceIn,
                settingsRepositoryIn, syncStatusSubjectIn, dateUtilsIn, checklistPresenterIn);
    }
}
