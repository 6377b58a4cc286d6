/*
 * Emits warning feedback when the win alert limit is reached.
 */
package com.calsarel.cricradio.data.repsitory

internal suspend fun DatastoreRepositoryImpl.emitWinAlertLimitFeedback() {
    _feedbackFlow.emit(RepositoryFeedback("Cannot add more than 4 win alerts", FeedbackType.WARNING))
}
