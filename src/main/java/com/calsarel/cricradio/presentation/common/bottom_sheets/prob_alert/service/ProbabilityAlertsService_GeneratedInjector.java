/*
 * Declares a single method that injects dependencies into an existing ProbabilityAlertsService
 * instance.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service;

public interface ProbabilityAlertsService_GeneratedInjector {
  void injectProbabilityAlertsService(ProbabilityAlertsService probabilityAlertsService);
}
