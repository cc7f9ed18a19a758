package app.checklist.ui;

import app.assignee.AppContextProvider;
import app.fileopen.FileOpener;
import app.photos.PhotoSourcePresenter;
import app.util.DateUtils;

/**
 * Writes the five dependencies into the fragment's package-private fields. The constructor only
 * stores the providers. Each static inject method sets exactly one field.
 */
public final class ChecklistFragmentMembersInjector implements f9.a_2<ChecklistFragment> {
  private final Q9.a_2<ChecklistDetailPresenter> presenterProvider;

  private final Q9.a_2<AppContextProvider> stringResolverProvider;

  private final Q9.a_2<PhotoSourcePresenter> mapperProvider;

  private final Q9.a_2<FileOpener> dialogHelperProvider;

  private final Q9.a_2<DateUtils> dateFormatterProvider;

  public ChecklistFragmentMembersInjector(Q9.a_2<ChecklistDetailPresenter> presenterProvider,
      Q9.a_2<AppContextProvider> stringResolverProvider,
      Q9.a_2<PhotoSourcePresenter> mapperProvider,
      Q9.a_2<FileOpener> dialogHelperProvider, Q9.a_2<DateUtils> dateFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.mapperProvider = mapperProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Plain field assignments, so they can be called in any order. They must all run before
   * onCreateView reads presenter.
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
