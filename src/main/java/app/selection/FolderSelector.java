package app.selection;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;

/**
 * Carries the root folder chosen on the folder browse screen to the screens that list its
 * content. The last folder chosen is kept for new subscribers.
 */
public class FolderSelector extends BaseSubject<FolderEntity> {
}
