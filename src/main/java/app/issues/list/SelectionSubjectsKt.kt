package app.issues.list

import Wa.a_2

/**
 * Returns the existing subject for id, or creates and stores one, so later calls get the same
 * instance.
 */
fun MutableMap<String, a_2<String>>.getOrCreateSubject(id: String): a_2<String> {
    var subject = this[id]
    if (subject == null) {
        subject = a_2.i1<String>()
        this[id] = subject
    }
    return subject
}
