/*
 * Defines the read-only photo attachment entity and its factories; every create overload ends in
 * the full seven-argument constructor of the parcelable implementation, filling any field it was
 * not given with null. Type maps each origin kind to a fixed int code.
 */
package com.evrinex.bim.docs.data.model.attachments.photos;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.attachments.Attachment;

/**
 * Photo UI entity
 */
public abstract class PhotoAttachment implements Parcelable {
    
    /**
     * Create photo attachment UI entity
     *
     * @param id     Photo id
     * @param type   Resource type (ex. Checklist item, Issue)
     * @param source Source
     * @return PhotoUI entity
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static PhotoAttachment create(String id, Type type, Attachment.Source source) {
        // Delegates with a null url, so capturedDate, createdOnDate and createdBy also end up
        // null.
        return create(id, type, null, source);
    }
    
    public static PhotoAttachment create(String id, Type type, @Nullable String url, Attachment.Source source) {
        return new AutoValue_PhotoAttachment(id, type, url, source, null, null, null);
    }

    public static PhotoAttachment create(String id, Type type, @Nullable String url, Attachment.Source source, @Nullable String capturedDate, @Nullable String createdOnDate, @Nullable String createdBy) {
        return new AutoValue_PhotoAttachment(id, type, url, source, capturedDate, createdOnDate, createdBy);
    }

    public abstract String id();
    
    public abstract Type type();
    
    @Nullable
    public abstract String url();
    
    @Nullable
    public abstract String capturedDate();

    @Nullable
    public abstract String createdOnDate();

    @Nullable
    public abstract String createdBy();

    @Nullable
    public abstract Attachment.Source source();
    
    /**
     * Enum which specifies the origin UI entity to which we link the photos.
     */
    public enum Type {
        
        Issue(1),
        ChecklistItem(2),
        Photo(3),
        Rfi(4),
        DailyLog(5);
        
        /**
         * Set once in the constructor and exposed by value(); these are the codes that getType
         * matches against.
         */
        private int mValue;
        
        Type(int mValue) {
            this.mValue = mValue;
        }
        
        /**
         * Linear scan over the constants. An int with no matching code returns null rather than
         * throwing, so getType(4) gives Rfi but getType(6) gives null, and callers must handle
         * null.
         */
        public static Type getType(int val) {
            for (Type type : Type.values()) {
                if (type.value() == val) {
                    return type;
                }
            }
            return null;
        }
        
        public int value() {
            return mValue;
        }
        
    }
    
}
