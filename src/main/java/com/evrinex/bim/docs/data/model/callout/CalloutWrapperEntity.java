/*
 * Wraps one callout target of a given CalloutType, holding a file, a sheet or a URL. Each factory
 * sets its own payload and leaves the other two null. getCalloutLinkNoPrefix returns the URL with
 * its scheme text removed.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

public abstract class CalloutWrapperEntity implements Parcelable {

    /**
     * Nothing here checks that calloutType matches the payload given, so callers must choose a
     * consistent pair.
     */
    public static CalloutWrapperEntity create(
            CalloutType calloutType,
            FileEntity calloutEntity) {
        return new AutoValue_CalloutWrapperEntity(calloutType, calloutEntity, null, null);
    }

    public static CalloutWrapperEntity create(
            CalloutType calloutType,
            SheetEntity calloutSheetEntity) {
        return new AutoValue_CalloutWrapperEntity(calloutType, null, calloutSheetEntity, null);
    }

    public static CalloutWrapperEntity create(
            CalloutType calloutType,
            String calloutUrl) {
        return new AutoValue_CalloutWrapperEntity(calloutType, null, null, calloutUrl);
    }

    public abstract CalloutType calloutType();

    @Nullable
    public abstract FileEntity calloutEntity();

    @Nullable
    public abstract SheetEntity calloutSheetEntity();

    @Nullable
    public abstract String calloutUrl();

    public String getCalloutLinkNoPrefix() {
        if (calloutUrl() == null) {
            return null;
        }
        return calloutUrl().replaceAll("http://", "").replaceAll("https://", "");

    }

}
