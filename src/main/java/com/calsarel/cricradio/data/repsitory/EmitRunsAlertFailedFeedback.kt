/*
 * Emits error feedback saying that adding a runs alert failed.
 */
package com.calsarel.cricradio.data.repsitory

internal suspend fun DatastoreRepositoryImpl.emitRunsAlertFailedFeedback() {
    _feedbackFlow.emit(RepositoryFeedback("Failed to add alert", FeedbackType.ERROR))
}
