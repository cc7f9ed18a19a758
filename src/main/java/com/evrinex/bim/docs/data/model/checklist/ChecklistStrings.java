package com.evrinex.bim.docs.data.model.checklist;

/**
 * Declares no members; final, so it cannot be subclassed.
 */
public final class ChecklistStrings {
}
