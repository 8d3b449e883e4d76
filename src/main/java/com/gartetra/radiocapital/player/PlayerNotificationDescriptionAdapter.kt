/*
 * Supplies the media notification's title, subtext, text, tap intent and large icon from a
 * notificationInfo that callers set. The text getters read it directly. The icon is loaded later
 * in a coroutine and handed back through the callback.
 */
package com.gartetra.radiocapital.player

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.gartetra.radiocapital.getAppContext
import com.gartetra.radiocapital.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerNotificationDescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {

    data class NotificationInfo(
        val subText: String?,
        val contentText: String?,
        val contentTitle: String?,
        val iconUrl: String?
    )

    /**
     * A null value makes title and subtext empty, content text null, and skips icon loading.
     */
    var notificationInfo: NotificationInfo? = null

    private val scope = CoroutineScope(Dispatchers.Default)

    override fun getCurrentSubText(player: Player) = notificationInfo?.subText ?: ""

    override fun getCurrentContentTitle(player: Player) = notificationInfo?.contentTitle ?: ""

    override fun getCurrentContentText(player: Player) = notificationInfo?.contentText

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        val context = getAppContext()
        val intent = Intent(context, MainActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
        val flag = when {
            // From API 31 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // added there.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getActivity(context, 0, intent, flag)
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        notificationInfo?.let {
            it.iconUrl?.let { url ->
                scope.launch(Dispatchers.Main) {
                    // Glide's get() blocks, so the load runs on the IO dispatcher and the result
                    // returns to Main.
                    val bitmap = withContext(Dispatchers.IO) { loadIcon(url) }
                    // A failed load never calls back, so the notification keeps showing no large
                    // icon.
                    if (bitmap != null) {
                        callback.onBitmap(bitmap)
                    }
                }
            }
        }
        // Null means no icon is ready yet; the callback supplies it once loaded.
        return null
    }

    internal fun loadIcon(url: String): Bitmap? = try {
        // Any exception from the load becomes null.
        Glide.with(getAppContext()).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        null
    }

}
