/*
 * Gives the alerts service one lazily built service component per instance and applies member
 * injection from it exactly once.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base Hilt's processor would generate for {@code @AndroidEntryPoint ProbabilityAlertsService}: it
 * injects the service's members from the service component before onCreate runs.
 */
public abstract class Hilt_ProbabilityAlertsService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so fields are already set when the subclass's
    // onCreate continues after its super call.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile field plus the lock form double-checked locking, so concurrent first calls
    // create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag turns every call after the first into a no-op, so members are injected at most once
    // per instance.
    if (!injected) {
      injected = true;
      ((ProbabilityAlertsService_GeneratedInjector) this.generatedComponent()).injectProbabilityAlertsService(UnsafeCasts.<ProbabilityAlertsService>unsafeCast(this));
    }
  }
}
