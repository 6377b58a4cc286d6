/*
 * Serializable class with no properties, so it carries no data when serialized.
 */
package com.calsarel.cricradio.data.di.dto.quiz.attempt

import kotlinx.serialization.Serializable

@Serializable
class Errors
