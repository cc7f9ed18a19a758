package res;

import com.evrinex.bim360.docs.R;

/**
 * Drawables of the markup colour and text-size pickers. Every field names the app's generated R
 * drawable of the same name in lower case.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int DROPLET_DEFAULT = R.drawable.droplet_default;

    public static final int DROPLET_TRANSPARENT = R.drawable.droplet_transparent;

    public static final int DROPLET_WHITE = R.drawable.droplet_white;

    public static final int TEXT_SIZE_DEFAULT = R.drawable.text_size_default;

    public static final int TEXT_SIZE_WHITE = R.drawable.text_size_white;
}
