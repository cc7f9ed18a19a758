package request;

/**
 * Request codes of the RFI result requests; a result is delivered to the request made with the
 * same code.
 */
public final class Requests {

    private Requests() {
    }

    public enum RequestCode {
        CREATE_RFI
    }
}
