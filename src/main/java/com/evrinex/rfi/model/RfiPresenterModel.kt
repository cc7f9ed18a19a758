/*
 * Declares an empty class with no properties, constructor parameters or behaviour.
 */
package com.evrinex.rfi.model

class RfiPresenterModel
