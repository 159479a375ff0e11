/*
 * Builder that takes the Service to be injected and creates a ServiceCImpl bound to the
 * application component. service() rejects null at once, and build() fails if service() was never
 * called.
 */
package in.zennobex.android.application;

import android.app.Service;

import java.util.Objects;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  private final ApplicationComponentImpl singletonCImpl;

  private Service service;

  // The int argument is ignored.
  public ServiceComponentBuilder(ApplicationComponentImpl singletonCImpl, int ignored) {
    this(singletonCImpl);
  }

  private ServiceComponentBuilder(ApplicationComponentImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = Objects.requireNonNull(service);
    return this;
  }

  @Override
  public ServiceCImpl build() {
    dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
    // The trailing 0 goes to ServiceCImpl's ignored int argument.
    return new ServiceCImpl(singletonCImpl, service, 0);
  }
}
