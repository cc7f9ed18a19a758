package app.wrapper;

import base.BaseWrapper;

import context.ParentContext;

/**
 * Holds the {@link ParentContext} it was created with.
 */
public final class ContextWrapper2 extends BaseWrapper {
  /**
   * Assigned only in the constructor and stored as given, without a null check.
   */
  final ParentContext parent;

  public ContextWrapper2(ParentContext parent) {this.parent = parent;}
}
