package presentation;

/**
 * The presenter type of the first provider that app.folder.FolderFragmentMembersInjector takes; the
 * injector never reads that provider, so the type needs no members.
 */
public class FragmentPresenter {
}
