/*
 * Builds a new MainActivityPresenter on each get(), pulling a DataMigrator and a PublishedSubject
 * from its two providers. newInstance is the static path for callers that already hold both
 * objects. It compiles only because the presenter's constructor is package-private and this class
 * shares its package.
 */
package com.evrinex.bim.docs.ui.main;

import app.migration.DataMigrator;

import app.published.PublishedSubject;

import provision.InstanceProvider;

public final class MainActivityPresenter_Factory implements InstanceProvider<MainActivityPresenter> {
  private final InstanceProvider<DataMigrator> sessionManagerProvider;

  private final InstanceProvider<PublishedSubject> deepLinkRelayProvider;

  public MainActivityPresenter_Factory(InstanceProvider<DataMigrator> sessionManagerProvider, InstanceProvider<PublishedSubject> deepLinkRelayProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.deepLinkRelayProvider = deepLinkRelayProvider;
  }

  public static MainActivityPresenter_Factory create(InstanceProvider<DataMigrator> sessionManagerProvider, InstanceProvider<PublishedSubject> deepLinkRelayProvider) {
    return new MainActivityPresenter_Factory(sessionManagerProvider, deepLinkRelayProvider);
  }

  public static MainActivityPresenter newInstance(DataMigrator sessionManager,
      PublishedSubject deepLinkRelay) {
    return new MainActivityPresenter(sessionManager, deepLinkRelay);
  }

  @Override
  public MainActivityPresenter get() {
    // No caching: every call fetches from both providers and builds a separate presenter.
    return newInstance(sessionManagerProvider.get(), deepLinkRelayProvider.get());
  }
}
