/*
 * Offers two cold Flows that post a user feedback body or an advertisement body to the
 * CricRadioApi. Each collection makes one request and emits Loading first, then either Success
 * carrying the response DTO or Error with a fixed message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.user_advertise.UserAdvertiseBody
import com.calsarel.cricradio.domin.model.user_advertise.UserAdvertisementDto
import com.calsarel.cricradio.domin.model.user_feedback.UserFeedbackBody
import com.calsarel.cricradio.domin.model.user_feedback.UserFeedbackDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetFeedbackAdvertiseUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    fun addUserFeedBack(userFeedbackBody: UserFeedbackBody): Flow<Resource<UserFeedbackDto>> = flow {
        try {
            emit(Resource.Loading(null))
            val userDto = cricRadioApi.addUserFeedBack(userFeedbackBody)
            emit(Resource.Success(userDto))
        } catch (e: HttpException) {
            // HttpException covers a server reply with an error status, and the emitted message
            // includes neither the status nor the body.
            emit(Resource.Error("UNEXPECTED ERROR."))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }

    fun addUserAdvertisement(userAdvertiseBody: UserAdvertiseBody): Flow<Resource<UserAdvertisementDto>> = flow {
        try {
            emit(Resource.Loading(null))
            // This call runs again on every new collection, so collecting the flow twice posts the
            // advertisement twice.
            val userDto = cricRadioApi.addUserAdvertisement(userAdvertiseBody)
            emit(Resource.Success(userDto))
        } catch (e: HttpException) {
            emit(Resource.Error("UNEXPECTED ERROR."))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
