/*
 * Supplies MarkupActionSubject instances for injection. get and newInstance build a new subject on
 * every call, while create returns one shared factory.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import javax.inject.Provider;

public final class MarkupActionSubjectFactory implements Provider<MarkupActionSubject> {
  @Override
  public MarkupActionSubject get() {
    return newInstance();
  }

  public static MarkupActionSubjectFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarkupActionSubject newInstance() {
    return new MarkupActionSubject();
  }

  /**
   * The holder class is initialized on the first create call, so the JVM builds the shared factory
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final MarkupActionSubjectFactory INSTANCE = new MarkupActionSubjectFactory();
  }
}
