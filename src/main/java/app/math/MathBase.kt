/*
 * Declares an empty open class, which MathUtils extends.
 */
package app.math

open class MathBase
