/*
 * Dagger members injector that assigns CalibrationFragment's package-private presenter field from
 * the stored provider each time injectMembers runs.
 */
package app.calibration;

public final class CalibrationFragmentInjector implements dagger.MembersInjector<CalibrationFragment> {
    private final javax.inject.Provider<CalibrationPresenter> provider;

    public CalibrationFragmentInjector(javax.inject.Provider<CalibrationPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(CalibrationFragment instance) {
        injectPresenter(instance, provider.get());
    }

    /**
     * Same assignment without a provider; any earlier presenter is overwritten.
     */
    public static void injectPresenter(CalibrationFragment instance, CalibrationPresenter presenter) {
        instance.presenter = presenter;
    }
}
