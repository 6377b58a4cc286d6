package com.calsarel.cricradio.presentation.detailed_match_screen

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.calsarel.cricradio.StubServer
import com.calsarel.cricradio.domin.notifications.CricRadioNotifications
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs J41-J43 through the app's services, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MatchServicesJobsTest {
    init { StubServer.start() }

    @Test
    fun j43_pushMessageIsShown() {
        val service = Robolectric.buildService(CricRadioNotifications::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Wicket!"); putString("gcm.n.body", "Pike caught at cover")
        }))
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Pike caught at cover", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
