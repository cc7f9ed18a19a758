/*
 * Extends FileProvider with a lookup of the authority metadata entry declared for this provider
 * class; it returns an empty string when no package manager or metadata exists or after logging a
 * NameNotFoundException, and null when the entry is absent.
 */
package app.files;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import logging.AppLogger;

public class AppFileProvider extends FileProvider {

    protected String getAuthorityFromMetadata(Context context) {
        try {
            String authority = "";

            PackageManager pm = context.getPackageManager();
            // Uses the runtime class, so a subclass reads its own provider entry.
            ComponentName cn = new ComponentName(context.getPackageName(), this.getClass().getName());

            if (pm != null) {
                ProviderInfo pi = pm.getProviderInfo(cn, PackageManager.GET_META_DATA);

                if (pi != null && pi.metaData != null) {
                    authority = pi.metaData.getString("authority");
                }
            }

            return authority;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(e, "App not found in package manager");
        }

        return "";
    }

}
