/*
 * Provider that builds a new DatePickerPresenter on each get, taking an IssueDisplayHelper and an
 * RfiDateRequest from their own providers at that moment. The static create and newInstance
 * methods give the same construction without holding a provider instance.
 */
package app.ui.picker;

import app.issues.format.IssueDisplayHelper;

import javax.inject.Provider;

public final class PresenterProvider implements Provider<DatePickerPresenter> {
    private final Provider<IssueDisplayHelper> formatterProvider;
    private final Provider<RfiDateRequest> senderProvider;

    public PresenterProvider(Provider<IssueDisplayHelper> formatterProvider, Provider<RfiDateRequest> senderProvider) {
        this.formatterProvider = formatterProvider;
        this.senderProvider = senderProvider;
    }

    @Override
    public DatePickerPresenter get() {
        return newInstance(formatterProvider.get(), senderProvider.get());
    }

    public static PresenterProvider create(Provider<IssueDisplayHelper> formatterProvider, Provider<RfiDateRequest> senderProvider) {
        return new PresenterProvider(formatterProvider, senderProvider);
    }

    /**
     * Constructs the presenter directly from the given objects, without going through any
     * provider.
     */
    public static DatePickerPresenter newInstance(IssueDisplayHelper formatter, RfiDateRequest resultSender) {
        return new DatePickerPresenter(formatter, resultSender);
    }
}
