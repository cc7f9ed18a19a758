package app.checklist.detail;

import app.data.repository.LbsLocationList;

import app.util.DateUtils;

import app.assignee.AssigneeListManager;

import f9.a_2;

/**
 * Fills the four injectable fields of ChecklistDetailFragment from the providers held here. Those
 * fields are package-private so these static setters can reach them.
 */
public final class ChecklistDetailFragmentInjector implements a_2<ChecklistDetailFragment> {
    private final Q9.a_2<ChecklistDetailsPresenter> presenterProvider;

    private final Q9.a_2<AssigneeListManager> mapperProvider;

    private final Q9.a_2<LbsLocationList> repositoryProvider;

    private final Q9.a_2<DateUtils> formatterProvider;

    /**
     * Each provider supplies the value for one field, matching the setter of the same role below.
     */
    public ChecklistDetailFragmentInjector(
            Q9.a_2<ChecklistDetailsPresenter> presenterProvider,
            Q9.a_2<AssigneeListManager> mapperProvider,
            Q9.a_2<LbsLocationList> repositoryProvider,
            Q9.a_2<DateUtils> formatterProvider) {
        this.presenterProvider = presenterProvider;
        this.mapperProvider = mapperProvider;
        this.repositoryProvider = repositoryProvider;
        this.formatterProvider = formatterProvider;
    }

    public static void injectMapper(ChecklistDetailFragment instance,
                                    AssigneeListManager mapper) {
        // Stores the AssigneeListManager in the field named dateFormatterHolder, which
        // showChecklist passes to the display name helper.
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

    public static void injectPresenter(ChecklistDetailFragment instance,
                                       ChecklistDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
