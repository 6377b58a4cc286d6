/*
 * Supplies a SocketIO that needs no dependencies, so create() can hand out one shared factory
 * object instead of building a new one.
 */
package com.calsarel.cricradio.data.di;

import com.calsarel.cricradio.domin.repository.SocketIO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSocketIOFactory implements Factory<SocketIO> {
  @Override
  public SocketIO get() {
    // get() still calls the module each time; only the factory object is shared, not the SocketIO
    // it returns.
    return provideSocketIO();
  }

  public static AppModule_ProvideSocketIOFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SocketIO provideSocketIO() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSocketIO());
  }

  /**
   * The holder class is initialised on first access from create(), so INSTANCE is built once and
   * only when first requested.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideSocketIOFactory INSTANCE = new AppModule_ProvideSocketIOFactory();
  }
}
