package selection;

/**
 * Marks a screen that injects its own members from the activity component when it is created.
 */
public interface Injectable {
}
