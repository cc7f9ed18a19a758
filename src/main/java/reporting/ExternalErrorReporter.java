package reporting;

import org.jetbrains.annotations.NotNull;

/**
 * Reports an error that came from an outside service.
 */
public interface ExternalErrorReporter {

    void reportExternal(@NotNull Throwable t);
}
