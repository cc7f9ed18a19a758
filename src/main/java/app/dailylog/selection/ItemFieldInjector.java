/*
 * Dagger members injector for DailyLogsFilterSelectionFragment: each injectMembers call assigns
 * one presenter from the stored provider to dailyLogsFilterSelectionPresenter through injectItem.
 */
package app.dailylog.selection;

public final class ItemFieldInjector implements dagger.MembersInjector<DailyLogsFilterSelectionFragment> {
    private final javax.inject.Provider<DailyLogsFilterSelectionPresenter> provider;

    public ItemFieldInjector(javax.inject.Provider<DailyLogsFilterSelectionPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(DailyLogsFilterSelectionFragment instance) {
        injectItem(instance, provider.get());
    }

    /**
     * Plain field assignment; an earlier value is replaced.
     */
    public static void injectItem(DailyLogsFilterSelectionFragment instance, DailyLogsFilterSelectionPresenter item) {
        instance.dailyLogsFilterSelectionPresenter = item;
    }
}
