/*
 * Sets an ItemListFragment's presenter field, asking presenterProvider once per injectMembers
 * call; the static injectPresenter makes the same assignment with a presenter supplied directly.
 */
package app.folder;

public final class ItemListFragmentMembersInjector implements dagger.MembersInjector<ItemListFragment>
{
    private final javax.inject.Provider<ItemListPresenter> presenterProvider;

    public ItemListFragmentMembersInjector(javax.inject.Provider<ItemListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ItemListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ItemListFragment instance, ItemListPresenter presenter) {
        instance.presenter = presenter;
    }
}
