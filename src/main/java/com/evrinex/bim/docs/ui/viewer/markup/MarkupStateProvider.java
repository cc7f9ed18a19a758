/*
 * Supplies MarkupState objects. getInstance returns one shared provider created on first use,
 * while get() builds a fresh MarkupState on every call.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

public final class MarkupStateProvider implements javax.inject.Provider<MarkupState> {

    public static MarkupStateProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static MarkupState createMarkupState() {
        return new MarkupState();
    }

    @Override
    public MarkupState get() {
        return createMarkupState();
    }

    /**
     * Holder class used for lazy initialization.
     */
    private static final class SingletonHolder {
        private static final MarkupStateProvider INSTANCE = new MarkupStateProvider();

        static MarkupStateProvider getInstance() {
            return INSTANCE;
        }
    }
}
