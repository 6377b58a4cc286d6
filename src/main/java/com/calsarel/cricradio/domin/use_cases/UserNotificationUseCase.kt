/*
 * Wraps two notification calls on CricRadioApi in cold flows that report progress as Resource
 * values. Each collection emits Loading, makes the network call again, then emits either Success
 * with the response or Error with a fixed message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.update_user_notification_dto.UpdateUserNotificationResponseDto
import com.calsarel.cricradio.domin.model.get_user_notification.ActiveUserNotifications
import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class UserNotificationUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    /**
     * Sends the notification settings in data; Kotlin picks this overload because it is the one
     * with three parameters.
     */
    operator fun invoke(
        token:String,
        data: UpdateUserNotificationBody,
        guestUserId: String
    ): Flow<Resource<UpdateUserNotificationResponseDto>> =
        flow {
            try {
                emit(Resource.Loading())
                val response = cricRadioApi.updateUserNotification(token,data,guestUserId)
               emit(Resource.Success(data = response))
            } catch (e: HttpException) {
                // Non-success HTTP statuses all map to one generic message; exceptions other than
                // these two types reach the collector.
                emit(Resource.Error(message = "Unexpected error!"))
            } catch (e: IOException) {
                emit(Resource.Error(message = "Can't reach server, check internet connection!"))
            }
        }
    /**
     * Fetches the active notifications; this overload takes no body.
     */
    operator fun invoke(
        token: String,
        guestUserId: String,
    ): Flow<Resource<ActiveUserNotifications>> =
        flow {
            try {
                emit(Resource.Loading())
                val response = cricRadioApi.getActiveNotifications(token,guestUserId)
                emit(Resource.Success(data = response))
            } catch (e: HttpException) {
                emit(Resource.Error(message = "Unexpected error!"))
            } catch (e: IOException) {
                emit(Resource.Error(message = "Can't reach server, check internet connection!"))
            }
        }

}
