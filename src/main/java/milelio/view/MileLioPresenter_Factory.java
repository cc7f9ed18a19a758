package milelio.view;

import Q9.a_2;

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
        implements a_2 {
    /**
     * One provider per constructor argument. Providers are asked again on every get(), and nothing
     * here caches the result.
     */
    private final a_2<ChecklistRepository> checklistRepositoryProvider;
    private final a_2<MileLioStore> navigatorProvider;
    private final a_2<ListAttributeStream> requestManagerProvider;
    private final a_2<AppContextProvider> filterResourcesProvider;
    private final a_2<SearchTextSubject> searchSubjectProvider;
    private final a_2<FilterModel> filterManagerProvider;
    private final a_2<FilterDataProvider> filterServiceProvider;
    private final a_2<SettingsRepository> projectSessionProvider;
    private final a_2<MileLioSyncStatusSubject> syncStatusSubjectProvider;
    private final a_2<DateUtils> statusResourcesProvider;
    private final a_2<ChecklistPresenter> preferencesProvider;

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
            final a_2<ChecklistRepository> checklistRepositoryProviderIn,
            final a_2<MileLioStore> navigatorProviderIn,
            final a_2<ListAttributeStream> requestManagerProviderIn,
            final a_2<AppContextProvider> filterResourcesProviderIn,
            final a_2<SearchTextSubject> searchSubjectProviderIn,
            final a_2<FilterModel> filterManagerProviderIn,
            final a_2<FilterDataProvider> filterServiceProviderIn,
            final a_2<SettingsRepository> projectSessionProviderIn,
            final a_2<MileLioSyncStatusSubject> syncStatusSubjectProviderIn,
            final a_2<DateUtils> statusResourcesProviderIn,
            final a_2<ChecklistPresenter> preferencesProviderIn) {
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
            final a_2<ChecklistRepository> checklistRepositoryProviderIn,
            final a_2<MileLioStore> navigatorProviderIn,
            final a_2<ListAttributeStream> requestManagerProviderIn,
            final a_2<AppContextProvider> filterResourcesProviderIn,
            final a_2<SearchTextSubject> searchSubjectProviderIn,
            final a_2<FilterModel> filterManagerProviderIn,
            final a_2<FilterDataProvider> filterServiceProviderIn,
            final a_2<SettingsRepository> projectSessionProviderIn,
            final a_2<MileLioSyncStatusSubject> syncStatusSubjectProviderIn,
            final a_2<DateUtils> statusResourcesProviderIn,
            final a_2<ChecklistPresenter> preferencesProviderIn) {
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
