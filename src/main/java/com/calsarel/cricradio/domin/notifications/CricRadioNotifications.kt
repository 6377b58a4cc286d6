/*
 * Receives Firebase Cloud Messaging pushes and turns each one that carries a notification payload
 * into a system notification. onMessageReceived passes that payload to sendNotification.
 * sendNotification builds a tap intent back to MainActivity, creates the channel and posts the
 * notification under a random id.
 */
package com.calsarel.cricradio.domin.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calsarel.cricradio.MainActivity
import com.calsarel.cricradio.R

import kotlin.random.Random

class CricRadioNotifications : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages that carry only a data payload have a null notification, so nothing is posted
        // for them.
        remoteMessage.notification?.let {
            sendNotification(it)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    private fun sendNotification(messageBody: RemoteMessage.Notification) {
        val intent = Intent(this, MainActivity::class.java)

        // CLEAR_TOP brings an existing MainActivity forward and closes the activities above it,
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 with no update flag means every notification shares one PendingIntent
        // identity. Android 12 and newer targets require an explicit mutability flag.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

        val channelId =
            getString(R.string.default_notification_channel_id)


        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(messageBody.title)
                .setContentText(messageBody.body)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // On Android 8 and newer, this channel's DEFAULT importance, not the builder's
        // PRIORITY_HIGH, decides how the notification alerts.
        val channel =
            NotificationChannel(channelId, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)

        notificationManager.createNotificationChannel(channel)

        // A random id keeps each notification separate rather than replacing the previous one.
        notificationManager.notify(Random.nextInt(), notificationBuilder.build())
    }

}
