package common;

import org.jetbrains.annotations.NotNull;

/**
 * A constant that is stored and sent as a string value.
 */
public interface ValueHolder {

    /**
     * @return the string this constant is stored and sent as
     */
    @NotNull
    String getValue();
}
