/*
 * Dagger members injector for SelectGalteNorFragment: injectMembers asks the stored provider for
 * one SelectGalteNorPresenter and hands it to injectPresenter. The LocationDocumentsFragment
 * injector has the same shape and sets a field with the same name.
 */
package galtenor;

public final class StorageScreen_MembersInjector implements dagger.MembersInjector<SelectGalteNorFragment> {
    private final javax.inject.Provider<SelectGalteNorPresenter> presenterProvider;

    public StorageScreen_MembersInjector(javax.inject.Provider<SelectGalteNorPresenter> provider) {
        this.presenterProvider = provider;
    }

    @Override
    public void injectMembers(SelectGalteNorFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so selectGalteNorPresenter must stay visible within
     * package galtenor.
     */
    public static void injectPresenter(SelectGalteNorFragment selectGalteNorFragment, SelectGalteNorPresenter selectGalteNorPresenter2) {
        selectGalteNorFragment.selectGalteNorPresenter = selectGalteNorPresenter2;
    }
}
