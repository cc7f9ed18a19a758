/*
 * Dagger members injector for DailyLogStatusMultiSelectionFragment: injectMembers takes one
 * presenter from the stored provider and assigns it to the fragment's
 * dailyLogStatusMultiSelectionPresenter field through injectEntity.
 */
package app.dailylog.selection;

public final class EntityFieldInjector implements dagger.MembersInjector<DailyLogStatusMultiSelectionFragment> {
    private final javax.inject.Provider<DailyLogStatusMultiSelectionPresenter> provider;

    public EntityFieldInjector(javax.inject.Provider<DailyLogStatusMultiSelectionPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(DailyLogStatusMultiSelectionFragment instance) {
        injectEntity(instance, provider.get());
    }

    /**
     * Usable without a provider; any presenter already set is overwritten.
     */
    public static void injectEntity(DailyLogStatusMultiSelectionFragment instance, DailyLogStatusMultiSelectionPresenter entity) {
        instance.dailyLogStatusMultiSelectionPresenter = entity;
    }
}
