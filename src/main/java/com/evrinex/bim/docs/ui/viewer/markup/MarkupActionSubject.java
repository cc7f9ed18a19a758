/*
 * Typed event channel carrying Undo and Redo actions; the markup presenter emits one on each undo
 * or redo button click.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import com.evrinex.bim.docs.data.model.base.subject.BasePublishedSubject;

/**
 * Subject for redo/undo triggers
 */
public class MarkupActionSubject extends BasePublishedSubject<MarkupActionSubject.MarkupAction> {
    public enum MarkupAction {
        Undo, Redo
    }
}
