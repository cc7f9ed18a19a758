package app.util;

/**
 * Each instance creates its own events field at construction; no member exposes it.
 */
public class EventSubjectHolder {

    private final Wa.b_2<Object> events = Wa.b_2.i1();

}
