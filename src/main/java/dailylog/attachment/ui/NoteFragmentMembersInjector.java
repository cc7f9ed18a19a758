/*
 * Dagger members injector for DailyLogNoteFragment. It holds one provider per dependency, and
 * injectMembers takes one value from each and writes it straight into the fragment's
 * package-private fields, in the order permissions, presenter, attachment presenter. The static
 * inject methods set a single field each, so the fragment's fields must stay visible to this
 * package.
 */
package dailylog.attachment.ui;

import app.photos.PhotoSourcePresenter;

import dagger.MembersInjector;

import app.prefs.SettingsRepository;

public final class NoteFragmentMembersInjector implements MembersInjector<DailyLogNoteFragment>
{
    private final javax.inject.Provider<NoteAttachmentPresenter> presenterProvider;

    private final javax.inject.Provider<PhotoSourcePresenter> attachmentPresenterProvider;

    private final javax.inject.Provider<SettingsRepository> permissionsProvider;

    public NoteFragmentMembersInjector(javax.inject.Provider<NoteAttachmentPresenter> presenterProvider,
                                       javax.inject.Provider<PhotoSourcePresenter> attachmentPresenterProvider,
                                       javax.inject.Provider<SettingsRepository> permissionsProvider)
    {
        this.presenterProvider = presenterProvider;
        this.attachmentPresenterProvider = attachmentPresenterProvider;
        this.permissionsProvider = permissionsProvider;
    }

    @Override
    public void injectMembers(DailyLogNoteFragment instance) {
        // get() is called on each provider for every injection; whether fragments share instances
        // depends on the provider bound for each type.
        injectPermissions(instance, permissionsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAttachmentPresenter(instance, attachmentPresenterProvider.get());
    }

    public static void injectPermissions(DailyLogNoteFragment instance, SettingsRepository permissions)
    {
        instance.permissions = permissions;
    }

    public static void injectPresenter(DailyLogNoteFragment instance, NoteAttachmentPresenter presenter)
    {
        instance.presenter = presenter;
    }

    public static void injectAttachmentPresenter(DailyLogNoteFragment instance, PhotoSourcePresenter attachmentPresenter)
    {
        instance.attachmentPresenter = attachmentPresenter;
    }
}
