/*
 * Declares the entry point a component uses to inject an existing OverlayService.
 */
package com.calsarel.cricradio.presentation.overlay_screen;

public interface OverlayService_GeneratedInjector {
  void injectOverlayService(OverlayService overlayService);
}
