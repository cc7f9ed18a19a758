/*
 * Dagger members injector for ChecklistAttachmentsFragment. injectMembers takes a presenter from
 * the provider and passes it to the static injectPresenter, which writes it straight into the
 * fragment's presenter field.
 */
package app.checklist.files;

import dagger.MembersInjector;

public final class ChecklistItemMembersInjector implements MembersInjector<ChecklistAttachmentsFragment> {
  private final javax.inject.Provider<ChecklistFilesPresenter> presenterProvider;

  public ChecklistItemMembersInjector(javax.inject.Provider<ChecklistFilesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChecklistAttachmentsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChecklistAttachmentsFragment instance,
      ChecklistFilesPresenter presenter) {
    instance.presenter = presenter;
  }
}
