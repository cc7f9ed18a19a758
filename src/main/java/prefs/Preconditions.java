package prefs;

final class Preconditions {

    /**
     * Throws a {@link NullPointerException} if {@code object} is null.
     *
     * @param name message of the NullPointerException
     */
    static void checkNotNull(Object object, String name) {
        // The second argument is the entire message, for example "key == null".
        if (object == null) {
            throw new NullPointerException(name);
        }
    }

}
