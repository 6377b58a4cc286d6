/*
 * Wraps four CricRadioApi calls as cold Flows of Resource states: fetching the profile, updating
 * it with an optional image, changing the password and deleting the account. Each flow emits
 * Loading, then either Success holding the API result or Error with a fixed message when the call
 * throws HttpException or IOException. The overloads are told apart only by their parameter lists.
 * Nothing runs until a collector starts a flow, and each new collection repeats the network call.
 */
package com.calsarel.cricradio.domin.use_cases

import android.util.Log
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.change_password_dto.ChangePasswordResponseDto
import com.calsarel.cricradio.data.di.dto.delete_account.DeleteAccountDto
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.update_profile_response_dto.UpdatedProfileResponseDto
import com.calsarel.cricradio.domin.model.update_account.ChangePasswordData
import com.calsarel.cricradio.domin.model.update_account.UserUpdatedProfileDetails
import com.calsarel.cricradio.domin.model.user_profile_data.UserProfileResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ProfileDetailsUseCase @Inject constructor(private val cricRadioApi: CricRadioApi) {

    operator fun invoke(accessToken: String): Flow<Resource<UserProfileResponse>> = flow {
        try {
            emit(Resource.Loading())
            // Because Loading is emitted before the call, a failing request gives collectors the
            // sequence Loading then Error, never Error alone.
            emit(Resource.Success(cricRadioApi.getUserProfileDetail(accessToken)))
        } catch (e: HttpException) {
            // Every HttpException gives this same text, whatever its status code, so collectors
            // cannot tell one server failure from another. Exceptions of other types are not
            // caught and reach the collector.
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            // Catch any network-related exceptions
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }

    operator fun invoke(
        accessToken: String,
        data: UserUpdatedProfileDetails,
        profileImage: File?
    ): Flow<Resource<UpdatedProfileResponseDto>> = flow {
        try {
            emit(Resource.Loading())
            // A null profileImage is passed through unchanged, so updating the profile does not
            // need a new picture.
            emit(Resource.Success(cricRadioApi.updateUserProfile(accessToken, data, profileImage)))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            // Catch any network-related exceptions
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }

    operator fun invoke(
        accessToken: String,
        data: ChangePasswordData
    ): Flow<Resource<ChangePasswordResponseDto>> = flow {
        try {
            emit(Resource.Loading())
            emit(Resource.Success(cricRadioApi.changePassword(accessToken, data)))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            // Catch any network-related exceptions
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }

    operator fun invoke(accessToken: String, delete: Boolean): Flow<Resource<DeleteAccountDto>> = flow {
        try {
            Log.d("KJDFKJ", "usecase: Delete")
            emit(Resource.Loading())
            // Only the token reaches the API here, so the Boolean argument has no effect on the
            // request itself.
            emit(Resource.Success(cricRadioApi.deleteProfile(accessToken)))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            // Catch any network-related exceptions
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
