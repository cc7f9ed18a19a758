@file:JvmName("ArrayStringFacade")
@file:JvmMultifileClass

package app.arrays
