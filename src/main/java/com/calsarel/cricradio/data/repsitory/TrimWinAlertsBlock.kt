/*
 * A suspend function object over a CoroutineScope that only forwards to the repository's win-alert
 * limit feedback.
 */
package com.calsarel.cricradio.data.repsitory

import kotlinx.coroutines.CoroutineScope

/**
 * Runs when a new win alert would pass the limit of four: nothing is stored, and a warning is
 * emitted instead.
 */
internal class TrimWinAlertsBlock(val repository: DatastoreRepositoryImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.emitWinAlertLimitFeedback()
    }
}
