/*
 * String-typed BasePublishedSubject whose package-private constructor limits creation to classes
 * in this package, such as PublishedSubjectFactory.
 */
package app.published;

import com.evrinex.bim.docs.data.model.base.subject.BasePublishedSubject;

public class PublishedSubject extends BasePublishedSubject<String> {

    PublishedSubject() {
        // no-op
    }
}
