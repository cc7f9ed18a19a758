/*
 * Fills the fragment's five package-private dependency fields from javax.inject providers.
 * injectMembers takes one instance from each provider and assigns it through the static setters,
 * which can also be called alone. ChecklistFragment triggers this through
 * getActivityComponent().inject(this) before it creates its adapter.
 */
package app.checklist.ui;

import checklist.ChecklistDetailPresenter;
import app.assignee.AppContextProvider;
import app.fileopen.FileOpener;
import app.photos.PhotoSourcePresenter;
import app.util.DateUtils;

public final class ChecklistFragmentMembersInjector implements dagger.MembersInjector<ChecklistFragment> {
  private final javax.inject.Provider<ChecklistDetailPresenter> presenterProvider;

  private final javax.inject.Provider<AppContextProvider> stringResolverProvider;

  private final javax.inject.Provider<PhotoSourcePresenter> mapperProvider;

  private final javax.inject.Provider<FileOpener> dialogHelperProvider;

  private final javax.inject.Provider<DateUtils> dateFormatterProvider;

  /**
   * The providers are only stored here. No instance is requested until injectMembers runs.
   */
  public ChecklistFragmentMembersInjector(javax.inject.Provider<ChecklistDetailPresenter> presenterProvider,
      javax.inject.Provider<AppContextProvider> stringResolverProvider,
      javax.inject.Provider<PhotoSourcePresenter> mapperProvider,
      javax.inject.Provider<FileOpener> dialogHelperProvider, javax.inject.Provider<DateUtils> dateFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.mapperProvider = mapperProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Each call asks every provider again, so whether the fragment gets shared or new objects is
   * decided by each provider's scope. None of the setters reads another field, so the order of
   * assignment has no effect.
   */
  @Override
  public void injectMembers(ChecklistFragment instance) {
    injectStringResolver(instance, stringResolverProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMapper(instance, mapperProvider.get());
  }

  /**
   * These setters write the fields directly. That works because the fragment's fields are
   * package-private and both classes sit in app.checklist.ui.
   */
  public static void injectStringResolver(ChecklistFragment instance,
      AppContextProvider stringResolver) {
    instance.stringResolver = stringResolver;
  }

  public static void injectDateFormatter(ChecklistFragment instance, DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectDialogHelper(ChecklistFragment instance, FileOpener dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectPresenter(ChecklistFragment instance,
      ChecklistDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMapper(ChecklistFragment instance, PhotoSourcePresenter mapper) {
    instance.mapper = mapper;
  }
}
