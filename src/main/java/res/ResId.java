package res;

import com.evrinex.bim360.docs.R;

/**
 * View ids of the issue detail screens, by name. Every field names the app's generated R field of
 * the same name.
 */
public final class ResId {

    private ResId() {
    }

    public static final int attributeEditorContainer = R.id.attributeEditorContainer;

    public static final int attributeValueInput = R.id.INPUT_FIELD;

    public static final int attributeValueInputLayout = R.id.INPUT_LAYOUT;
}
