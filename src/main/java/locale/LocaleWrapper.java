package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a context whose resources use the process default locale, so text picked by the app and
 * text read from resources are in the same language.
 */
public final class LocaleWrapper {

    private LocaleWrapper() {
    }

    public static Context wrap(Context base) {
        Locale locale = Locale.getDefault();
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        if (locale.equals(configuration.getLocales().get(0))) {
            return base;
        }
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
