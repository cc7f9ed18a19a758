/*
 * Dagger members injector for LocationDocumentsFragment: injectMembers takes one
 * SelectGalteNorPresenter from the stored provider and passes it to the static injectPresenter,
 * which writes the fragment's selectGalteNorPresenter field directly.
 */
package galtenor;

public final class StorageFragment_MembersInjector implements dagger.MembersInjector<LocationDocumentsFragment> {
    private final javax.inject.Provider<SelectGalteNorPresenter> presenterProvider;

    public StorageFragment_MembersInjector(javax.inject.Provider<SelectGalteNorPresenter> provider) {
        this.presenterProvider = provider;
    }

    @Override
    public void injectMembers(LocationDocumentsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LocationDocumentsFragment locationDocumentsFragment, SelectGalteNorPresenter selectGalteNorPresenter2) {
        locationDocumentsFragment.selectGalteNorPresenter = selectGalteNorPresenter2;
    }
}
