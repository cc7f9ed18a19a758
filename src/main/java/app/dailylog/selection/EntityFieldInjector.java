package app.dailylog.selection;

/**
 * Member injector for the status selection fragment. injectEntity writes the presenter straight
 * into the fragment's field.
 */
public final class EntityFieldInjector implements f9.a_2<DailyLogStatusMultiSelectionFragment> {
    private final Q9.a_2<DailyLogStatusMultiSelectionPresenter> provider;

    public EntityFieldInjector(Q9.a_2<DailyLogStatusMultiSelectionPresenter> provider) {
        this.provider = provider;
    }

    public static void injectEntity(DailyLogStatusMultiSelectionFragment instance, DailyLogStatusMultiSelectionPresenter entity) {
        instance.dailyLogStatusMultiSelectionPresenter = entity;
    }
}
