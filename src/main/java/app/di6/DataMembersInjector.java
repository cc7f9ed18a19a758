/*
 * Dagger members injector that fills the presenter field of a ListAttributeFragment: injectMembers
 * takes a value from the provider on each call and hands it to the static injectData, which can
 * also be called directly with a presenter already in hand.
 */
package app.di6;

import app.mvp2.TitledMvpView;

public final class DataMembersInjector implements dagger.MembersInjector<ListAttributeFragment> {
    private final javax.inject.Provider<ListAttributePresenter<TitledMvpView>> dataProvider;
    public DataMembersInjector(javax.inject.Provider<ListAttributePresenter<TitledMvpView>> dataProvider) {
        this.dataProvider = dataProvider;
    }
    @Override
    public void injectMembers(ListAttributeFragment instance) {
        injectData(instance, dataProvider.get());
    }

    public static void injectData(ListAttributeFragment instance, ListAttributePresenter<TitledMvpView> data) {
        instance.presenter = data;
    }
}
