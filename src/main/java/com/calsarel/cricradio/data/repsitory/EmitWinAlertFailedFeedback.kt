/*
 * Emits error feedback saying that adding a win alert failed.
 */
package com.calsarel.cricradio.data.repsitory

internal suspend fun DatastoreRepositoryImpl.emitWinAlertFailedFeedback() {
    _feedbackFlow.emit(RepositoryFeedback("Failed to add alert", FeedbackType.ERROR))
}
