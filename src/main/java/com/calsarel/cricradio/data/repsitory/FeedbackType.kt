/*
 * Severity attached to a RepositoryFeedback, such as WARNING for duplicate alerts.
 */
package com.calsarel.cricradio.data.repsitory

enum class FeedbackType {
    INFO, ERROR, WARNING
}
