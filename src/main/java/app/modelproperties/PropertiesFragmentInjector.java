package app.modelproperties;

/**
 * Writes the presenter straight into the field, so that field must stay non-private.
 */
public final class PropertiesFragmentInjector implements f9.a_2<PropertiesFragment> {
    private final Q9.a_2<PropertiesPresenter> presenterProvider;

    public PropertiesFragmentInjector(Q9.a_2<PropertiesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(PropertiesFragment instance, PropertiesPresenter presenter) {
        instance.presenter = presenter;
    }
}
