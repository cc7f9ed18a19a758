/*
 * Shared constants naming standard OpenTracing tag keys. Each constant's class fixes the value
 * type its apply method accepts, so the compiler rejects a value of the wrong type for a key.
 */
package app.tracing;

/**
 * Tags for use with OpenTracing spans
 */
public final class Tags {
    /**
     * HTTP tags: the URL and the method take strings, and the status code takes an integer.
     */
    public static final StringTag httpUrl = new StringTag("http.url");
    public static final IntegerTag httpStatusCode = new IntegerTag("http.status_code");
    public static final StringTag httpMethod = new StringTag("http.method");

    /**
     * peerIpv4 takes an Integer through IpTag, while peerIpv6 takes a String; the port is an
     * integer.
     */
    public static final IpTag peerIpv4 = new IpTag("peer.ipv4");
    public static final StringTag peerIpv6 = new StringTag("peer.ipv6");
    public static final StringTag peerService = new StringTag("peer.service");
    public static final StringTag peerHostname = new StringTag("peer.hostname");
    public static final IntegerTag peerPort = new IntegerTag("peer.port");

    /**
     * Takes an integer priority value.
     */
    public static final IntegerTag samplingPriority = new IntegerTag("sampling.priority");

    /**
     * error is the only Boolean-valued tag here.
     */
    public static final StringTag spanKind = new StringTag("span.kind");
    public static final StringTag component = new StringTag("component");
    public static final BooleanTag error = new BooleanTag("error");

    /**
     * Database tags, all of which take strings.
     */
    public static final StringTag dbType = new StringTag("db.type");
    public static final StringTag dbInstance = new StringTag("db.instance");
    public static final StringTag dbUser = new StringTag("db.user");
    public static final StringTag dbStatement = new StringTag("db.statement");

    public static final StringTag messageBusDestination = new StringTag("message_bus.destination");
}
