/*
 * Returns the stream stored under id, creating one with no initial value the first time, so
 * subscribers get nothing until the first push.
 */
package app.issues.list

import rx.subjects.BehaviorSubject

fun MutableMap<String, BehaviorSubject<String>>.getOrCreateSubject(id: String): BehaviorSubject<String> {
    var subject = this[id]
    if (subject == null) {
        subject = BehaviorSubject.create<String>()
        this[id] = subject
    }
    return subject
}
