package analyticsconfig;

/**
 * Which events the analytics agent may collect.
 */
public enum EventCategory {
    USER_BEHAVIOR
}
