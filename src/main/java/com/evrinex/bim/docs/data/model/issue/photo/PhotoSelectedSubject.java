package com.evrinex.bim.docs.data.model.issue.photo;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;

/**
 * Carries the photo the user picked to open; a null photo closes the gallery.
 */
public class PhotoSelectedSubject extends BaseSubject<PhotoAttachment> {
}
