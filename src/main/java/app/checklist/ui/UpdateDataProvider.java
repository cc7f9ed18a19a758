/*
 * Supplies SignatureState objects through the javax.inject Provider interface; one shared provider
 * lives in a holder class that the JVM initialises on first getInstance call, while each get
 * builds a new SignatureState.
 */
package app.checklist.ui;

import javax.inject.Provider;

public final class UpdateDataProvider implements Provider<SignatureState> {

    public static UpdateDataProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    private static SignatureState createData() {
        return new SignatureState();
    }

    @Override
    public SignatureState get() {
        return createData();
    }

    private static final class SingletonHolder {

        private static final UpdateDataProvider INSTANCE = new UpdateDataProvider();

        static UpdateDataProvider getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

}
