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
    private final Provider<MileLioStore> navigatorProvider;
    private final Provider<ListAttributeStream> requestManagerProvider;
    private final Provider<AppContextProvider> filterResourcesProvider;
    private final Provider<SearchTextSubject> searchSubjectProvider;
    private final Provider<FilterModel> filterManagerProvider;
    private final Provider<FilterDataProvider> filterServiceProvider;
    private final Provider<SettingsRepository> projectSessionProvider;
    private final Provider<MileLioSyncStatusSubject> syncStatusSubjectProvider;
    private final Provider<DateUtils> statusResourcesProvider;
    private final Provider<ChecklistPresenter> preferencesProvider;

    /**
     * Instantiates a new Checklist template presenter factory.
     *
     * @param checklistRepositoryProviderIn  the checklist repository provider in
     * @param navigatorProviderIn            the navigator provider in
     * @param requestManagerProviderIn       the request manager provider in
     * @param filterResourcesProviderIn      the filter resources provider in
     * @param searchSubjectProviderIn        the search subject provider in
     * @param filterManagerProviderIn        the filter manager provider in
     * @param filterServiceProviderIn        the filter service provider in
     * @param projectSessionProviderIn       the project session provider in
     * @param syncStatusSubjectProviderIn    the sync status subject provider in
     * @param statusResourcesProviderIn      the status resources provider in
     * @param preferencesProviderIn          the preferences provider in
     */
    public MileLioPresenter_Factory(
            final Provider<ChecklistRepository> checklistRepositoryProviderIn,
            final Provider<MileLioStore> navigatorProviderIn,
            final Provider<ListAttributeStream> requestManagerProviderIn,
            final Provider<AppContextProvider> filterResourcesProviderIn,
            final Provider<SearchTextSubject> searchSubjectProviderIn,
            final Provider<FilterModel> filterManagerProviderIn,
            final Provider<FilterDataProvider> filterServiceProviderIn,
            final Provider<SettingsRepository> projectSessionProviderIn,
            final Provider<MileLioSyncStatusSubject> syncStatusSubjectProviderIn,
            final Provider<DateUtils> statusResourcesProviderIn,
            final Provider<ChecklistPresenter> preferencesProviderIn) {
        // Providers are stored as given; none is called until get().
        checklistRepositoryProvider = checklistRepositoryProviderIn;
        navigatorProvider = navigatorProviderIn;
        requestManagerProvider = requestManagerProviderIn;
        filterResourcesProvider = filterResourcesProviderIn;
        searchSubjectProvider = searchSubjectProviderIn;
        filterManagerProvider = filterManagerProviderIn;
        filterServiceProvider = filterServiceProviderIn;
        projectSessionProvider = projectSessionProviderIn;
        syncStatusSubjectProvider = syncStatusSubjectProviderIn;
        statusResourcesProvider = statusResourcesProviderIn;
        preferencesProvider = preferencesProviderIn;
    }

    @Override
    public MileLioPresenter get() {
        // Builds a new presenter on every call, calling get() on each provider. The arguments
        // follow the presenter constructor's parameter order.
        return newMileLioPresenter(
                checklistRepositoryProvider.get(),
                navigatorProvider.get(),
                requestManagerProvider.get(),
                filterResourcesProvider.get(),
                searchSubjectProvider.get(),
                filterManagerProvider.get(),
                filterServiceProvider.get(),
                projectSessionProvider.get(),
                syncStatusSubjectProvider.get(),
                statusResourcesProvider.get(),
                preferencesProvider.get());
    }

    /**
     * Create checklist template presenter factory.
     *
     * @param checklistRepositoryProviderIn  the checklist repository provider in
     * @param navigatorProviderIn            the navigator provider in
     * @param requestManagerProviderIn       the request manager provider in
     * @param filterResourcesProviderIn      the filter resources provider in
     * @param searchSubjectProviderIn        the search subject provider in
     * @param filterManagerProviderIn        the filter manager provider in
     * @param filterServiceProviderIn        the filter service provider in
     * @param projectSessionProviderIn       the project session provider in
     * @param syncStatusSubjectProviderIn    the sync status subject provider in
     * @param statusResourcesProviderIn      the status resources provider in
     * @param preferencesProviderIn          the preferences provider in
     * @return the checklist template presenter factory
     */
    public static MileLioPresenter_Factory create(
            final Provider<ChecklistRepository> checklistRepositoryProviderIn,
            final Provider<MileLioStore> navigatorProviderIn,
            final Provider<ListAttributeStream> requestManagerProviderIn,
            final Provider<AppContextProvider> filterResourcesProviderIn,
            final Provider<SearchTextSubject> searchSubjectProviderIn,
            final Provider<FilterModel> filterManagerProviderIn,
            final Provider<FilterDataProvider> filterServiceProviderIn,
            final Provider<SettingsRepository> projectSessionProviderIn,
            final Provider<MileLioSyncStatusSubject> syncStatusSubjectProviderIn,
            final Provider<DateUtils> statusResourcesProviderIn,
            final Provider<ChecklistPresenter> preferencesProviderIn) {
        // Only wraps the providers; no presenter is built until get() is called.
        return new MileLioPresenter_Factory(checklistRepositoryProviderIn,
                navigatorProviderIn, requestManagerProviderIn, filterResourcesProviderIn,
                searchSubjectProviderIn, filterManagerProviderIn, filterServiceProviderIn,
                projectSessionProviderIn, syncStatusSubjectProviderIn, statusResourcesProviderIn,
                preferencesProviderIn);
    }

    /**
     * New checklist template presenter checklist template presenter.
     *
     * @param checklistRepositoryIn  the checklist repository in
     * @param navigatorIn            the navigator in
     * @param requestManagerIn       the request manager in
     * @param filterResourcesIn      the filter resources in
     * @param searchSubjectIn        the search subject in
     * @param filterManagerIn        the filter manager in
     * @param filterServiceIn        the filter service in
     * @param projectSessionIn       the project session in
     * @param syncStatusSubjectIn    the sync status subject in
     * @param statusResourcesIn      the status resources in
     * @param preferencesIn          the preferences in
     * @return the checklist template presenter
     */
    public static MileLioPresenter newMileLioPresenter(
            final ChecklistRepository checklistRepositoryIn,
            final MileLioStore navigatorIn,
            final ListAttributeStream requestManagerIn,
            final AppContextProvider filterResourcesIn,
            final SearchTextSubject searchSubjectIn,
            final FilterModel filterManagerIn,
            final FilterDataProvider filterServiceIn,
            final SettingsRepository projectSessionIn,
            final MileLioSyncStatusSubject syncStatusSubjectIn,
            final DateUtils statusResourcesIn,
            final ChecklistPresenter preferencesIn) {
        // Builds a presenter from ready instances. get() delegates here, so both paths share one
        // argument order, and a change to the constructor must be mirrored here.
        return new MileLioPresenter(checklistRepositoryIn, navigatorIn, requestManagerIn,
                filterResourcesIn, searchSubjectIn, filterManagerIn, filterServiceIn,
                projectSessionIn, syncStatusSubjectIn, statusResourcesIn, preferencesIn);
    }
}
