/*
 * Declares an empty final class: no fields, constants or methods yet.
 */
package com.evrinex.bim.docs.data.model.action.data;

public final class ActionDataConstants {
}
