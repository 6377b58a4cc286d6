/*
 * Emits warning feedback when the runs alert limit is reached.
 */
package com.calsarel.cricradio.data.repsitory

internal suspend fun DatastoreRepositoryImpl.emitRunsAlertLimitFeedback() {
    _feedbackFlow.emit(RepositoryFeedback("Cannot add more than 4 win alerts", FeedbackType.WARNING))
}
