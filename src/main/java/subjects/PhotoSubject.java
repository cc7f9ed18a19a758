package subjects;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;

/**
 * Carries the id of the photo attachment a user chose to open; subscribers open the photo.
 */
public class PhotoSubject extends BaseSubject<String> {

    public void emitPhotoRfiSource(String attachmentId) {
        emit(attachmentId);
    }
}
