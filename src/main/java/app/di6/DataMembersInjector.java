package app.di6;

import app.mvp2.TitledMvpView;

public final class DataMembersInjector implements f9.a_2<ListAttributeFragment> {
    private final Q9.a_2<ListAttributePresenter<TitledMvpView>> dataProvider;
    public DataMembersInjector(Q9.a_2<ListAttributePresenter<TitledMvpView>> dataProvider) {
        this.dataProvider = dataProvider;
    }
    /**
     * Overwrites the fragment's presenter field with the given presenter. No null check is made.
     */
    public static void injectData(ListAttributeFragment instance, ListAttributePresenter<TitledMvpView> data) {
        instance.presenter = data;
    }
}
