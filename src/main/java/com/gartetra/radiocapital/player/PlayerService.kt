/*
 * Keeps the playback notification up for the player taken from getRadioManager() and moves the
 * service in and out of the foreground as that notification changes. startService starts and binds
 * in one step. Bound clients reach the instance through Binder and push the notification's text
 * and button set with updateNotification. The PlayerNotificationManager built in onCreate owns the
 * notification and reports back through its listener, which decides the foreground state;
 * onDestroy detaches it from the player.
 */
package com.gartetra.radiocapital.player

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.getRadioManager

/**
 * Foreground media service: shows the player's notification while RadioManager's player plays.
 * RadioManager starts and binds it, then sends it the text to show through updateNotification.
 */
class PlayerService : Service() {

    companion object {
        private const val NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "player"

        /**
         * Starting before binding keeps the service running after the connection is dropped. On
         * Android 8+, startForegroundService obliges the service to call startForeground, which
         * the notification listener does once an ongoing notification is posted.
         */
        fun startService(context: Context, connection: ServiceConnection) {
            val intent = Intent(context, PlayerService::class.java)
            ContextCompat.startForegroundService(context, intent)
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Hands bound clients in the same process the service instance itself, so they can call
     * updateNotification directly.
     */
    inner class Binder : android.os.Binder() {
        val service: PlayerService get() = this@PlayerService
    }

    private val binder = Binder()
    private val descriptionAdapter = PlayerNotificationDescriptionAdapter()
    private lateinit var notificationManager: PlayerNotificationManager

    override fun onCreate() {
        super.onCreate()
        notificationManager = PlayerNotificationManager.Builder(this, NOTIFICATION_ID, CHANNEL_ID)
            .setChannelNameResourceId(R.string.channel_name)
            .setChannelDescriptionResourceId(R.string.channel_descr)
            .setMediaDescriptionAdapter(descriptionAdapter)
            .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
                    // Ongoing means playing. The service then goes foreground, with the media
                    // playback type on Q+ where the platform takes a type. Otherwise it leaves the
                    // foreground but keeps the notification on screen.
                    if (ongoing) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
                        } else {
                            startForeground(notificationId, notification)
                        }
                    } else {
                        stopForeground(false)
                    }
                }

                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    stopForeground(true)
                }
            })
            .build()
        notificationManager.setPlayer(getRadioManager().playerController.player)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        notificationManager.setPlayer(null)
        super.onDestroy()
    }

    fun updateNotification(
        info: PlayerNotificationDescriptionAdapter.NotificationInfo,
        showNextAction: Boolean,
        showPreviousAction: Boolean,
        showSkipButtons: Boolean
    ) {
        // The adapter is read when the notification is rebuilt, so the new info must be in place
        // before invalidate() below. One flag drives both fast-forward and rewind.
        descriptionAdapter.notificationInfo = info
        notificationManager.setUseNextAction(showNextAction)
        notificationManager.setUsePreviousAction(showPreviousAction)
        notificationManager.setUseFastForwardAction(showSkipButtons)
        notificationManager.setUseRewindAction(showSkipButtons)
        notificationManager.invalidate()
    }
}
