/*
 * Declares an empty final class with no fields or methods.
 */
package com.evrinex.bim.docs.data.model.project;

public final class ProjectConstants {}
