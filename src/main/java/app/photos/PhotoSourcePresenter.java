/*
 * Gets photos from the camera or gallery, and documents from a file browser, as Rx observables
 * built on a shared activity-result subject and a shared permission-result subject. pickPhoto and
 * pickFromSource check the runtime permission first; when a rationale is due they show a dialog,
 * and its answer arrives through dialogResults before the request is made. Each start method then
 * launches an intent whose request code comes from PhotoSource or DocumentSource. It keeps only
 * results carrying that code and maps them to a file under the photos or docs directory. Each
 * handler first emits null into the shared subject, and the null filters on every stream drop that
 * value.
 */
package app.photos;

import R.ActivityResultSubject;

import R.PermissionResultSubject;

import rx.subjects.PublishSubject;

import timber.log.Timber;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.photo.ExifExtra;
import com.evrinex.bim.docs.data.model.photo.FileData;

import java.io.File;
import java.util.List;

import app.util.AppUtils;
import app.util.Dialogs;
import app.util.FileUtils;
import app.util.MimeTypes;
import app.util.Triple;

import app.res.ResourceIds2;

import org.jetbrains.annotations.NotNull;

import app.issue.model.PhotoFile;
import app.issue.model.PickerRequest;

import picker.PhotoPickerContract;

import rx.Observable;

/**
 * Handler of the Photo pickers
 * Supports the camera, gallery picker, and the drive picker
 */
public class PhotoSourcePresenter implements PhotoPickerContract {

    /**
     * hasBlockedPart checks names against this list of image extensions.
     */
    private static final List<String> excludedNameParts = FileUtils.imageExtensions;

    /**
     * Carries the rationale dialog's answer, true for confirm and false for dismiss, to
     * showRationaleThenRequest.
     */
    private final PublishSubject<Boolean> dialogResults = PublishSubject.create();
    private final PermissionResultSubject permissionSource;
    private final ActivityResultSubject attachmentSource;

    /**
     * Only one rationale dialog is tracked; showing a new one first dismisses the previous one if
     * it is still visible.
     */
    private Dialog rationaleDialog;

    public PhotoSourcePresenter(PermissionResultSubject permissionSource, ActivityResultSubject attachmentSource) {
        this.permissionSource = permissionSource;
        this.attachmentSource = attachmentSource;
    }

    private Observable<Boolean> checkPermission(PhotoSource source, Activity activity) {
        String permission = source.getPermission();
        // From Android 13 (TIRAMISU) onward, gallery access asks for READ_MEDIA_IMAGES instead of
        // the source's own permission; the camera keeps its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && source.equals(PhotoSource.GALLERY)) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        }

        // An already granted permission emits true at once. Otherwise the rationale path runs when
        // the system says one should be shown, and a direct request runs when it does not.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return showRationaleThenRequest(source, activity, permission);
            } else {
                return requestPermission(source, activity, permission);
            }
        } else {
            return Observable.just(true);
        }
    }

    private Observable<Boolean> showRationaleThenRequest(PhotoSource source, Activity activity, String permission) {
        showPermissionRationale(source, activity);

        // switchMap lets a later answer replace the request started for an earlier one; a false
        // answer becomes a single false.
        return dialogResults
                .switchMap(answer -> requestIfGranted(source, activity, permission, answer));
    }

    private Observable<Boolean> requestPermission(PhotoSource source, Activity activity, String permission) {
        // The source id doubles as the request code, which isPermissionGranted checks again.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, source.getId());

        // Every permission result on the shared subject is mapped; results with another request
        // code become false instead of being dropped.
        return permissionSource
                .getSubject()
                .map(resultInfo -> isPermissionGranted(source, resultInfo));
    }

    private static Boolean isPermissionGranted(PhotoSource source, Pair<Integer, int[]> resultInfo) {
        // Only the first grant entry is read because one permission is requested. For example, a
        // matching code with results {PERMISSION_DENIED} yields false.
        final int requestCode = resultInfo.first;
        final int[] grantResult = resultInfo.second;

        // If request is cancelled, the result arrays are empty.
        return requestCode == source.getId() && grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows rationale for the given permission.
     *
     * @param activity activity where dialog should be shown.
     */
    private void showPermissionRationale(PhotoSource source, Activity activity) {
        // Closes an earlier rationale still on screen before the reference is replaced.
        if (rationaleDialog != null && rationaleDialog.isShowing()) {
            rationaleDialog.dismiss();
        }

        // use specific messages if gallery
        final int titleId;
        final int messageId;
        // Any source other than GALLERY falls back to the camera texts.
        if (source == PhotoSource.GALLERY) {
            titleId = ResourceIds2.galleryPermissionTitle;
            messageId = ResourceIds2.galleryPermissionMessage;
        } else {
            titleId = ResourceIds2.cameraPermissionTitle;
            messageId = ResourceIds2.cameraPermissionMessage;
        }

        final int ok = ResourceIds2.ok;
        final int cancel = ResourceIds2.cancel;
        // The positive button feeds true into dialogResults and the negative button feeds false.
        rationaleDialog = Dialogs.createYesNoDialog(
                activity,
                titleId,
                messageId,
                ok,
                cancel,
                this::onRationaleConfirmed,
                this::onRationaleDismissed);
        rationaleDialog.show();
    }

    private void onRationaleConfirmed(DialogInterface dialog, int which) {
        dialogResults.onNext(true);
    }

    private void onRationaleDismissed(DialogInterface dialog, int which) {
        dialogResults.onNext(false);
    }

    private Observable<Boolean> requestIfGranted(PhotoSource source, Activity activity, String permission, Boolean dialogResult) {
        // True starts the real request; false becomes a single false, which handlePermissionResult
        // turns into a null photo.
        return dialogResult ? requestPermission(source, activity, permission) : Observable.just(false);
    }

    private Observable<PhotoFile> handlePermissionResult(PhotoSource source, Activity activity, boolean granted) {
        // A denial emits a single null instead of an error, so the pick ends with null.
        if (!granted) {
            Timber.w("Permission %s denied by the user", source.getPermission());
            return Observable.just(null);
        }

        // Sources other than CAMERA and GALLERY emit null.
        switch (source) {
            case CAMERA:
                return startCamera(activity);
            case GALLERY:
                return startGallery(activity);
            default:
                return Observable.just(null);
        }
    }

    /**
     * No permission check is made here. The method launches the document browser and maps each
     * DRIVE result from the shared subject to a local copy.
     */
    public Observable<File> pickFromDrive(Activity activity) {
        launchDriveBrowser(activity);

        return attachmentSource.getSubject()
                .filter(PhotoSourcePresenter::hasDriveResultData)
                .filter(PhotoSourcePresenter::isDriveResult)
                .map(r -> handleDriveResult(activity, r));
    }

    private static Boolean hasDriveResultData(Triple result) {
        return result != null;
    }


    private static Boolean isDriveResult(Triple result) {
        // The cast unboxes the first element, so == compares int values with the DRIVE id.
        return (Integer) result.first == DocumentSource.DRIVE.getId();
    }

    private File handleDriveResult(Activity activity, Triple result) {
        // Emits null into the shared subject; the null filters on every result stream skip it.
        attachmentSource.emit(null);

        // The second element holds the activity result code and the third holds the returned
        // intent.
        final int resultCode = (int) result.second;
        Intent data = (Intent) result.third;
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();

            // The display name chooses the file name in the docs directory, and the uri's bytes
            // are written into that file.
            String name = resolveFileName(uri, activity);
            File target = getDocsFile(activity, name);

            FileUtils.writeFileBytes(target, FileUtils.readUriBytes(uri, activity));

            String extension = FileUtils.fileExtension(name);
            // Points the returned intent at the local copy, with a mime type taken from the name's
            // extension.
            data.setDataAndType(Uri.fromFile(target), MimeTypes.extensionToMime(extension));
            return target != null && target.exists() ? target : null;
        }

        return null;
    }

    /**
     * For content uris the provider's DISPLAY_NAME is used. Otherwise, or when the lookup finds
     * nothing, the last path segment is used: "/a/b/plan.pdf" gives "plan.pdf", and a path without
     * '/' is kept whole.
     */
    public String resolveFileName(Uri uri, Context context) {
        String fileName = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                // The finally block closes the cursor even if reading the column throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (fileName == null) {
            fileName = uri.getPath();
            int cut = fileName.lastIndexOf('/');
            if (cut != -1) {
                fileName = fileName.substring(cut + 1);
            }
        }

        return fileName;
    }

    /**
     * Launches a chooser to pick a photo from the gallery.
     * Uses activity result to emit uri of loaded photo.
     *
     * @param activity activity calls the picker dialog
     */
    private void launchGalleryPicker(Activity activity) {
        // The chooser's main target is a generic GET_CONTENT image picker, and the MediaStore PICK
        // intent is added as an extra initial option.
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(photoPickerIntent, activity.getString(ResourceIds2.selectPicture));

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{galleryIntent});
        // The GALLERY id as request code is what isGalleryResult matches on.
        activity.startActivityForResult(chooserIntent, PhotoSource.GALLERY.getId());
    }

    /**
     * Launches the document browser to pick a text or application file.
     * Uses activity result to emit uri of loaded file.
     *
     * @param activity activity calls the picker dialog
     */
    private void launchDriveBrowser(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        String[] mimeTypes = {"text/*", "application/*"};
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        activity.startActivityForResult(intent, DocumentSource.DRIVE.getId());
    }

    /**
     * Opens external application to get photo from a camera.
     *
     * @param activity activity calls the camera application
     */
    private void launchCamera(Activity activity, File file) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the image to this file through the FilesProvider uri, and
        // handleCameraResult later reads the same file.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FilesProvider.getFileUri(activity, file));
        activity.startActivityForResult(cameraIntent, PhotoSource.CAMERA.getId());
    }

    @Override
    @NotNull
    public Observable<PhotoFile> pickPhoto(PickerRequest source, @NotNull Activity activity) {
        // Any request whose id differs from the gallery id falls through to the camera. The cast
        // requires the request to be a PhotoSource.
        return ((PhotoSource) source).getId() == PhotoSource.GALLERY.getId() ? pickFromSource(PhotoSource.GALLERY, activity) : pickFromSource(PhotoSource.CAMERA, activity);
    }

    public Observable<PhotoFile> pickFromSource(PhotoSource source, Activity activity) {
        // switchMap drops a pick started for an earlier permission emission when a newer one
        // arrives. first() ends the chain after one emission, which unsubscribes from the shared
        // subjects.
        return checkPermission(source, activity)
                .switchMap(permission -> handlePermissionResult(source, activity, permission))
                .first();
    }

    private Observable<PhotoFile> startCamera(Activity activity) {
        // The name is built before launching, so the same file is passed to the camera and read
        // back afterwards; a null uri gives the jpeg extension.
        File target = getPhotosFile(activity, generatePhotoFileName(activity, null));
        launchCamera(activity, target);

        return attachmentSource.getSubject()
                .filter(PhotoSourcePresenter::hasResultData)
                .filter(PhotoSourcePresenter::isCameraResult)
                .map(r -> handleCameraResult(target, activity, r));
    }

    private static Boolean hasResultData(Triple result) {
        return result != null;
    }

    private static Boolean isCameraResult(Triple result) {
        return (Integer) result.first == PhotoSource.CAMERA.getId();
    }

    private PhotoFile handleCameraResult(File file, Activity activity, Triple result) {
        attachmentSource.emit(null);

        final int resultCode = (int) result.second;
        // On RESULT_OK the file is rotated by its EXIF rotation. An OutOfMemoryError skips the
        // rotation, but the unrotated file is still returned if it exists.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = Uri.fromFile(file);
            ExifExtra extra = AppUtils.readExifFromPath(file.getPath());
            try {
                AppUtils.rotateImageFile(activity, file, uri, extra.getRotation());
            } catch (OutOfMemoryError error) {
                Timber.d("Image rotation out of memory. Skipping rotation");
            }

            // Null is returned when the camera did not write the file.
            return file.exists() ? new FileData(file, extra) : null;
        }
        return null;
    }

    private Observable<PhotoFile> startGallery(Activity activity) {
        launchGalleryPicker(activity);

        return attachmentSource.getSubject()
                .filter(PhotoSourcePresenter::hasGalleryResultData)
                .filter(PhotoSourcePresenter::isGalleryResult)
                .map(r -> handleGalleryResult(activity, r));
    }

    private static Boolean hasGalleryResultData(Triple result) {
        return result != null;
    }

    private static Boolean isGalleryResult(Triple result) {
        return (Integer) result.first == PhotoSource.GALLERY.getId();
    }

    private PhotoFile handleGalleryResult(Activity activity, Triple result) {
        attachmentSource.emit(null);

        final int resultCode = (int) result.second;
        Intent data = (Intent) result.third;
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();

            // The name takes its extension from the picked uri's mime type, for example
            // photo_<millis> plus whatever extension MimeTypes maps that type to.
            final String fileName = generatePhotoFileName(activity, uri);
            File target = getPhotosFile(activity, fileName);

            ExifExtra extra = AppUtils.readExifFromUri(activity, uri);
            // Gives rotateImageFile both the picked uri and the local target, using the rotation
            // read from the uri's EXIF data.
            AppUtils.rotateImageFile(activity, target, uri, extra.getRotation());

            // The file is returned only when the generated name contains one of the image
            // extensions. Otherwise a long toast is shown and null is emitted.
            if (fileName != null && !hasBlockedPart(fileName)) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(ResourceIds2.unsupportedImage), Toast.LENGTH_LONG).show();
            } else {
                return target != null && target.exists() ? new FileData(target, extra) : null;
            }
            return null;
        }
        return null;
    }

    /**
     * This is a substring match, not a suffix match: a listed extension anywhere in the name
     * counts. An empty list always gives false.
     */
    public boolean hasBlockedPart(String imagePartName) {
        for (int i = 0; i < excludedNameParts.size(); i++) {
            if (imagePartName.contains(excludedNameParts.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generates the file name of the photo from its mime type.
     */
    private static String generatePhotoFileName(Context context, Uri uri) {
        // Camera calls pass a null uri and keep image/jpeg; a lookup that throws also keeps jpeg.
        String mimeType = "image/jpeg";
        if (uri != null) {
            try {
                mimeType = context.getContentResolver().getType(uri);
            } catch (Throwable t) {
                Timber.w("Failed to get mime type for: %s", uri);
            }
        }
        String extension = MimeTypes.mimeToExtension(mimeType);
        // Names differ only by the millisecond timestamp.
        String fileName = "photo_" + System.currentTimeMillis() + "." + extension;

        return fileName;
    }

    /**
     * Documents go to the "docs" directory and photos to the "photos" directory, both through
     * FilesProvider.getDirFile.
     */
    private static File getDocsFile(Context context, String fileName) {
        return FilesProvider.getDirFile(context, "docs", fileName);
    }

    private static File getPhotosFile(Context context, String fileName) {
        return FilesProvider.getDirFile(context, "photos", fileName);
    }
}
