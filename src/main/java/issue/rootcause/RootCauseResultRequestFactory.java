/*
 * Provider for RootCauseResultRequest. The factory itself is a lazily created singleton held in
 * InstanceHolder, but get and newResultRequest build a new request on each call, so two calls give
 * two separate channels.
 */
package issue.rootcause;

public final class RootCauseResultRequestFactory implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final RootCauseResultRequestFactory INSTANCE = new RootCauseResultRequestFactory();

        static RootCauseResultRequestFactory getInstance() {
            return INSTANCE;
        }
    }

    public static RootCauseResultRequestFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static RootCauseResultRequest newResultRequest() {
        return new RootCauseResultRequest();
    }

    @Override
    public RootCauseResultRequest get() {
        return newResultRequest();
    }
}
