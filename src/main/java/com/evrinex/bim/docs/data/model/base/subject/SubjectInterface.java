/*
 * Lets callers read a holder's current value synchronously, without subscribing.
 */
package com.evrinex.bim.docs.data.model.base.subject;

public interface SubjectInterface<T> {
	T getCurrentValue();
}
