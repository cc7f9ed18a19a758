package R;

import android.content.Context;
import android.util.AttributeSet;

import com.evrinex.views.customspinner.CustomSpinner;
import com.evrinex.views.customspinner.CustomSpinnerItem;

import app.di2.ViewInjector;
import app.util.AppUtils2;

/**
 * A Spinner that obtains a {@link ViewInjector} from its current context.
 *
 * @param <T> The type of the spinner items.
 */

public class InjectedSpinner<T extends CustomSpinnerItem>
        extends CustomSpinner<T> {
    public InjectedSpinner(Context context) {
        super(context);
    }

    public InjectedSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected ViewInjector getComponent() {
        // Looked up from the context on each call and not cached.
        return AppUtils2.getActivityComponent(getContext());
    }
}
