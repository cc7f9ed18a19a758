package app.calibration;

/**
 * Member injector. injectPresenter sets the fragment's package-private presenter field directly.
 */
public final class CalibrationFragmentInjector implements f9.a_2<CalibrationFragment> {
    private final Q9.a_2<CalibrationPresenter> provider;

    public CalibrationFragmentInjector(Q9.a_2<CalibrationPresenter> provider) {
        this.provider = provider;
    }

    public static void injectPresenter(CalibrationFragment instance, CalibrationPresenter presenter) {
        instance.presenter = presenter;
    }
}
