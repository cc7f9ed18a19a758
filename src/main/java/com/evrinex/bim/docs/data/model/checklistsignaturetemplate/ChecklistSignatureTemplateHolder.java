/*
 * An empty final class with no fields or methods.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

public final class ChecklistSignatureTemplateHolder {}
