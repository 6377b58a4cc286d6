package com.calsarel.cricradio.data.repsitory

/**
 * Both fields default to null, so RepositoryFeedback() carries no message.
 */
data class RepositoryFeedback(
    val message: String? = null,
    val type: FeedbackType? = null,
) {
    companion object {
        /** Emitted when a new alert matches one already stored. */
        val AlertAlreadyExists = RepositoryFeedback("Alert already exists!", FeedbackType.WARNING)
    }
}
