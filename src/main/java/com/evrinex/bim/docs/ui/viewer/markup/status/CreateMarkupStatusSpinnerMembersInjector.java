/*
 * Sets the spinner's presenter field from a provider. injectMembers asks the provider for a
 * presenter on each call and passes it to injectPresenter, which writes it straight into the
 * package-private field. A caller that already holds a presenter can call the static method
 * directly.
 */
package com.evrinex.bim.docs.ui.viewer.markup.status;

public final class CreateMarkupStatusSpinnerMembersInjector
    implements dagger.MembersInjector<CreateMarkupStatusSpinner> {

  private final javax.inject.Provider<MarkupStatusSpinnerPresenter> mCreateMarkupStatusSpinnerPresenterProvider;

  public CreateMarkupStatusSpinnerMembersInjector(
      javax.inject.Provider<MarkupStatusSpinnerPresenter> mCreateMarkupStatusSpinnerPresenterProvider) {
    this.mCreateMarkupStatusSpinnerPresenterProvider =
        mCreateMarkupStatusSpinnerPresenterProvider;
  }

  @Override
  public void injectMembers(CreateMarkupStatusSpinner instance) {
    injectPresenter(instance, mCreateMarkupStatusSpinnerPresenterProvider.get());
  }

  public static void injectPresenter(CreateMarkupStatusSpinner instance,
      MarkupStatusSpinnerPresenter presenter) {
    instance.mCreateMarkupStatusSpinnerPresenter = presenter;
  }
}
