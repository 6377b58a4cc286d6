/*
 * Decodes a weather socket payload into a MatchWeatherSocketResponseDto and emits a new DTO
 * holding only its data on the weather flow. Decoding or emitting failures are printed rather than
 * rethrown.
 */
package com.calsarel.cricradio.data.remote

import com.google.gson.JsonSyntaxException
import com.calsarel.cricradio.data.di.dto.weather_socket_dto.MatchWeatherSocketResponseDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
suspend fun handleWeatherPayload(
     socketPayload: Any,
     impl: SocketIoImpl
) {
     // Gson's JsonSyntaxException is matched first. Any other exception, including one thrown by
     // emit, goes to the generic branch with a stack trace.
     try {
          val dto = decompressAndDecodeSocketPayload<MatchWeatherSocketResponseDto?>(
               socketPayload = socketPayload,
               deserializer = MatchWeatherSocketResponseDto::class.serializer(),
          )

          // A null decode result still emits, with null data.
          impl._matchWeatherSocketState.emit(
               MatchWeatherSocketResponseDto(dto?.data)
          )
     } catch (e: JsonSyntaxException) {
          println("weather_change :4: Invalid JSON received")
     } catch (e: Exception) {
          println("weather_change :4: Exception in processing or emitting data")
          e.printStackTrace()
     }
}
