/*
 * Serves app-private files to other apps and builds the paths they live in. Files sit under a
 * "files/" tree in the internal files directory, are reached through getFolderFile or getDirFile,
 * and are wiped by clearLocalFiles. openFileWithIntent turns a file into a content URI through
 * getFileUri and launches a viewer, falling back to a dialog or a toast when no viewer exists. The
 * URI authority is a static field filled in when the provider's onCreate runs, so getFileUri
 * depends on the provider having been created first.
 */
package com.evrinex.bim.docs.data.contentprovider;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import logging.Logger;

import app.files.AppFileProvider;

import com.evrinex.bim360.docs.R;

import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.FileUtils;

import java.io.File;

public class FilesProvider extends AppFileProvider
{
    /**
     * Read from manifest metadata in onCreate and shared by all the static helpers.
     */
    private static String authority;

    /**
     * Builds files/<folderName>/<subfolderId>/<filename> under the internal files directory; for
     * folderName "docs" and subfolderId 7 the folder is files/docs/7. Returns null if the folder
     * cannot be made.
     */
    public static File getFolderFile(Context context, String folderName, int subfolderId, String filename)
    {
        final String directory = "files/" + folderName + "/" + subfolderId;
        return FilesProvider.getOrCreateFile(context, directory, filename);
    }


    /**
     * The given directory is placed under the same files/ root, so clearLocalFiles also removes
     * it.
     */
    public static File getDirFile(Context context, String directory, String filename)
    {
        directory = "files/" + directory;
        return FilesProvider.getOrCreateFile(context, directory, filename);
    }

    /**
     * Creates only the missing folders, parents included; the file itself is not created, so the
     * caller gets a File that may not exist yet.
     */
    private static File getOrCreateFile(Context context, String directory, String filename)
    {
        final File dir = new File(context.getFilesDir(), directory);
        // Create folder if it doesn't exist.
        if (!dir.exists() && !dir.mkdirs())
        {
            Logger.e("Failed creating folder");
            return null;
        }
        return new File(dir, filename);
    }

    /**
     * Removes the whole files/ tree, which holds every file made by getFolderFile and getDirFile.
     */
    public static void clearLocalFiles(Context context)
    {
        Logger.i("clearing all local saved files");
        FileUtils.deleteRecursively(new File(context.getFilesDir(), "files/"));
    }

    /**
     * Takes the text after the last dot: "plan.v2.pdf" gives "pdf", "notes." gives an empty
     * string, and a name with no dot gives null.
     */
    private static String getFileExtension(File file)
    {
        final String fileName = file.getName();
        if ((fileName != null) && fileName.contains("."))
        {
            return fileName.substring(fileName.lastIndexOf('.') + 1);
        }
        else
        {
            return null;
        }
    }

    public static Uri getFileUri(Context context, File file)
    {
        return FileProvider.getUriForFile(context, authority, file);
    }

    private static void openPdfSearchInStore(Context context, DialogInterface d, int id)
    {
        AppUtils.openUrl(context, "https://play.google.com/store/search?q=pdf");
    }

    private static void dismissDialog(DialogInterface d, int id)
    {
        d.dismiss();
    }

    public static boolean openFileWithIntent(Context context, File file)
    {
        Logger.d("Sending file: %s", file.getName());

        // An unknown or missing extension leaves mimeType null, so the intent then carries only
        // the URI.
        String extension = getFileExtension(file);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        Logger.d("File mime type: %s", mimeType);

        // creating view intent
        final Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_VIEW);

        // temporary granting read permission to the request app
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        shareIntent.setDataAndType(getFileUri(context, file), mimeType);

        // Starting only when an activity resolves avoids ActivityNotFoundException; a true result
        // means a viewer was launched.
        if (shareIntent.resolveActivity(context.getPackageManager()) != null)
        {
            context.startActivity(shareIntent);
            return true;
        }

        // No app can open the file -> we will know for pdf on a Google play capable device, otherwise we will give a
        // message that we cannot open it
        if ("pdf".equals(extension))
        {
            if (AppUtils2.isPlayStoreInstalled(context))
            {
                Dialogs.createYesNoDialogWithCancel(context,
                        R.string.open_file_failed_label,
                        R.string.open_pdf_failed_message,
                        R.string.open_pdf_failed_button_search,
                        R.string.common_cancel,
                        true,
                        (d, i) -> openPdfSearchInStore(context, d, i),
                        (d, i) -> dismissDialog(d, i)).show();

            }
            else
            {
                Dialogs.createSimpleDialog(context,
                        R.string.open_file_failed_label,
                        R.string.open_pdf_failed_message_no_gps,
                        R.string.common_cancel).show();
            }
        }
        else
        {
            Toast.makeText(context, R.string.open_file_failed_message, Toast.LENGTH_LONG).show();
        }

        return false;
    }

    @Override
    public boolean onCreate()
    {
        boolean created = super.onCreate();
        // Must run before any getFileUri call, since that call passes this value to FileProvider.
        authority = getAuthorityFromMetadata(getContext());
        Logger.d("FilesProvider authority: %s", authority);
        return created;
    }
}
