package galtenor;

public final class StorageFragment_MembersInjector implements f9.a_2<LocationDocumentsFragment> {
    private final Q9.a_2<SelectGalteNorPresenter> presenterProvider;

    public StorageFragment_MembersInjector(Q9.a_2<SelectGalteNorPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static void injectPresenter(LocationDocumentsFragment locationDocumentsFragment, SelectGalteNorPresenter selectGalteNorPresenter2) {
        locationDocumentsFragment.selectGalteNorPresenter = selectGalteNorPresenter2;
    }
}
