package galtenor;

public final class StorageScreen_MembersInjector implements f9.a_2<SelectGalteNorFragment> {
    private final Q9.a_2<SelectGalteNorPresenter> presenterProvider;

    public StorageScreen_MembersInjector(Q9.a_2<SelectGalteNorPresenter> provider) {
        this.presenterProvider = provider;
    }

    /**
     * Assigns the field directly, so selectGalteNorPresenter must stay visible within
     * package galtenor.
     */
    public static void injectPresenter(SelectGalteNorFragment selectGalteNorFragment, SelectGalteNorPresenter selectGalteNorPresenter2) {
        selectGalteNorFragment.selectGalteNorPresenter = selectGalteNorPresenter2;
    }
}
