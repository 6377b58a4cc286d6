/*
 * Holds feedback submission state; the view model replaces it whole, so fields it leaves unset go
 * back to their defaults.
 */
package com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement

import com.calsarel.cricradio.domin.model.user_feedback.UserFeedbackDto

data class FeedBackResponse(
    var isLoading: Boolean = false,
    var response: UserFeedbackDto? = null,
    var error: String? = null,
)
