package com.evrinex.bim.docs.ui.viewer.markup.status;

/**
 * Fills the spinner's presenter field, which is package-private so that this class can assign it.
 */
public final class CreateMarkupStatusSpinnerMembersInjector
    implements f9.a_2<CreateMarkupStatusSpinner> {

  private final Q9.a_2<MarkupStatusSpinnerPresenter> mCreateMarkupStatusSpinnerPresenterProvider;

  public CreateMarkupStatusSpinnerMembersInjector(
      Q9.a_2<MarkupStatusSpinnerPresenter> mCreateMarkupStatusSpinnerPresenterProvider) {
    this.mCreateMarkupStatusSpinnerPresenterProvider =
        mCreateMarkupStatusSpinnerPresenterProvider;
  }

  public static void injectPresenter(CreateMarkupStatusSpinner instance,
      MarkupStatusSpinnerPresenter presenter) {
    // This assigns directly and does not null-check the presenter.
    instance.mCreateMarkupStatusSpinnerPresenter = presenter;
  }
}
