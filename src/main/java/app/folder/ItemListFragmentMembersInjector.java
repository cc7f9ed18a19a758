package app.folder;

public final class ItemListFragmentMembersInjector implements f9.a_2<ItemListFragment>
{
    private final Q9.a_2<ItemListPresenter> presenterProvider;

    public ItemListFragmentMembersInjector(Q9.a_2<ItemListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Assigns the package-private presenter field. It is static, so no injector instance is
     * needed.
     */
    public static void injectPresenter(ItemListFragment instance, ItemListPresenter presenter) {
        instance.presenter = presenter;
    }
}
