/*
 * Dagger members injector for the detail fragment: it holds one provider for each of the
 * fragment's four package-private fields and writes them on injectMembers. Each field is set by a
 * static helper, so a generated component can also fill one field directly. injectMembers asks
 * each provider once per call, with the presenter last.
 */
package app.checklist.detail;

import app.data.repository.LbsLocationList;

import app.util.DateUtils;

import app.assignee.AssigneeListManager;

import dagger.MembersInjector;

public final class ChecklistDetailFragmentInjector implements MembersInjector<ChecklistDetailFragment> {
    private final javax.inject.Provider<ChecklistDetailsPresenter> presenterProvider;

    private final javax.inject.Provider<AssigneeListManager> mapperProvider;

    private final javax.inject.Provider<LbsLocationList> repositoryProvider;

    private final javax.inject.Provider<DateUtils> formatterProvider;

    public ChecklistDetailFragmentInjector(
            javax.inject.Provider<ChecklistDetailsPresenter> presenterProvider,
            javax.inject.Provider<AssigneeListManager> mapperProvider,
            javax.inject.Provider<LbsLocationList> repositoryProvider,
            javax.inject.Provider<DateUtils> formatterProvider) {
        this.presenterProvider = presenterProvider;
        this.mapperProvider = mapperProvider;
        this.repositoryProvider = repositoryProvider;
        this.formatterProvider = formatterProvider;
    }

    /**
     * Provider.get may return a new or a shared instance depending on the binding's scope; the
     * fragment simply keeps whatever it receives.
     */
    @Override
    public void injectMembers(ChecklistDetailFragment instance) {
        injectMapper(instance, mapperProvider.get());
        injectFormatter(instance, formatterProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the AssigneeListManager into the field that showChecklist hands to the display-name
     * helper.
     */
    public static void injectMapper(ChecklistDetailFragment instance,
                                    AssigneeListManager mapper) {
        instance.dateFormatterHolder = mapper;
    }

    public static void injectFormatter(ChecklistDetailFragment instance,
                                       DateUtils formatter) {
        instance.dateFormatter = formatter;
    }

    public static void injectRepository(ChecklistDetailFragment instance,
                                        LbsLocationList repository) {
        instance.lbsRepository = repository;
    }

    /**
     * The presenter must be set before the fragment calls attachView in onCreateView.
     */
    public static void injectPresenter(ChecklistDetailFragment instance,
                                       ChecklistDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
