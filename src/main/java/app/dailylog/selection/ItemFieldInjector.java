package app.dailylog.selection;

/**
 * Member injector for the filter selection fragment. injectItem assigns the presenter directly to
 * the fragment's field.
 */
public final class ItemFieldInjector implements f9.a_2<DailyLogsFilterSelectionFragment> {
    private final Q9.a_2<DailyLogsFilterSelectionPresenter> provider;

    public ItemFieldInjector(Q9.a_2<DailyLogsFilterSelectionPresenter> provider) {
        this.provider = provider;
    }

    public static void injectItem(DailyLogsFilterSelectionFragment instance, DailyLogsFilterSelectionPresenter item) {
        instance.dailyLogsFilterSelectionPresenter = item;
    }
}
