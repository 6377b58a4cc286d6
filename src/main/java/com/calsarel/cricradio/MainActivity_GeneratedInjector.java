/*
 * Declares the one method ActivityC implements to inject a MainActivity.
 */
package com.calsarel.cricradio;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
