/*
 * Generic consumer that adds no behavior beyond the EventConsumer interface.
 */
package app.rum

class TypedEventConsumer<T> : EventConsumer<T>
