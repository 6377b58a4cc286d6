/*
 * Looks up a detailed player record by name and streams the outcome. Each collection starts a new
 * request, emitting Loading first and then Success with the record or an Error.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.detailed_player.DetailedPlayerDto
import com.calsarel.cricradio.domin.repository.CricRadioApi

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class GetPlayerByNameUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(name: String): Flow<Resource<DetailedPlayerDto>> = flow {
        try {
            emit(Resource.Loading())
            val response = cricRadioApi.getPlayerByName(name)
            // Success is reached only when the call returns without throwing; an HttpException or
            // IOException instead yields an Error with a fixed message, and the exception details
            // are discarded.
            emit(Resource.Success(response))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
