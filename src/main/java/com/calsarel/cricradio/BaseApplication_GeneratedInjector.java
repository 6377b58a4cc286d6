/*
 * Declares the single call through which the singleton component fills BaseApplication's injected
 * members.
 */
package com.calsarel.cricradio;

/**
 * SingletonC implements this; the call fills BaseApplication's injected members from the
 * singleton graph.
 */
public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
