/*
 * Exposes the platform API level as an integer through a single method.
 */
package app.device

internal interface SdkVersionSource { fun version(): Int }
