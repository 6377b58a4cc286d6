/*
 * Exposes three password operations on the injected API (change, forgot and reset) as cold flows
 * that report progress to the collector. Kotlin picks the invoke overload from the type of the
 * data argument. Each flow emits Loading first, then either Success with the API's response or
 * Error with a fixed message. The request runs only when the flow is collected, and again on each
 * new collection.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.change_password_dto.ChangePasswordResponseDto
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.forgot_password_dto.ForgotPasswordResponseDto
import com.calsarel.cricradio.domin.model.update_account.ChangePasswordData
import com.calsarel.cricradio.domin.model.user_profile_data.forgot_password.ForgotPasswordData
import com.calsarel.cricradio.domin.model.user_profile_data.reset_password.ResetPasswordData
import com.calsarel.cricradio.domin.model.user_profile_data.reset_password.ResetPasswordResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * The only state is the injected API, which all three overloads share.
 */
class GetUserPasswordUseCase @Inject constructor(
    private val cricRadioApi : CricRadioApi
){
    /**
     * Used for ChangePasswordData. For example, a server reply of 401 yields Loading and then
     * Error("Unexpected error!").
     */
    operator fun invoke(
        accessToken: String,
        data : ChangePasswordData
    ): Flow<Resource<ChangePasswordResponseDto>> = flow {
        try {
            emit(Resource.Loading(null))
            val response = cricRadioApi.changePassword(accessToken,data)
            emit(Resource.Success(response))

        } catch (e: HttpException) {
            // Retrofit's HttpException covers non-2xx responses. The status code and body are
            // dropped here.
            emit(Resource.Error("Unexpected error!"))

        } catch (e: IOException) {
            // Network failures arrive as IOException. Any other exception is not caught and
            // reaches the collector.
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }

    /**
     * Used for ForgotPasswordData, with the same emission order as the change-password overload.
     */
    operator fun invoke(
        accessToken: String,
        data : ForgotPasswordData
    ): Flow<Resource<ForgotPasswordResponseDto>> = flow {
        try {
            emit(Resource.Loading(null))
            val response = cricRadioApi.forgotPassword(accessToken,data)
            emit(Resource.Success(response))

        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))

        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }

    /**
     * Used for ResetPasswordData. Unlike the other two overloads, its success payload is a domain
     * model rather than a DTO.
     */
    operator fun invoke(
        accessToken: String,
        data: ResetPasswordData
    ): Flow<Resource<ResetPasswordResponse>> = flow {
        try {
            emit(Resource.Loading(null))
            val response = cricRadioApi.resetPassword(accessToken,data)
            emit(Resource.Success(response))

        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))

        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }



}
