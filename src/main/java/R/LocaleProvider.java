package R;

import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;

/**
 * Carries the attachment the user picked to open; emitting null closes the one shown.
 */
public class LocaleProvider extends BaseSubject<Attachment> {
}
