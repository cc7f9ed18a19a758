/*
 * Implemented by attributes that supply a label built with date utilities.
 */
package norrinix;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.DateUtils;

public interface LabeledAttr {

    String getLabel(@NonNull Context context, DateUtils dateUtils);
}
