/*
 * Holds one private PublishSubject of Object events, created per instance.
 */
package app.util;

public class EventSubjectHolder {

    private final rx.subjects.PublishSubject<Object> events = rx.subjects.PublishSubject.create();

}
