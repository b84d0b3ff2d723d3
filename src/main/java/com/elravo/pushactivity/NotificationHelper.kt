/*
 * Builds and posts a local push notification that opens the configured launch activity, then adds
 * one to a per-day display counter in MMKV-backed storage. The push id drives the notification id,
 * the PendingIntent request code and the counter key.
 */
package com.elravo.pushactivity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.obraren.tool.bucket.ToolInitializer
import com.obraren.tool.utils.SpUtils
import unnamed.DateUtils

object NotificationHelper {
    private const val CHANNEL_ID = "local_push"

    /**
     * 发出推送通知（点击打开启动页），并记下今天的展示次数
     */
    fun showNotification(context: Context, push: PushBean?) {
        // A null push posts nothing and counts nothing.
        if (push == null) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Calling this again with the same id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = Intent(context, ToolInitializer.getConfig().launchClass)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code is the id's hash, so pushes with the same id share and refresh one
        // PendingIntent. The notify call below then replaces the earlier notification.
        val pendingIntent = PendingIntent.getActivity(
            context, push.id.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(push.title)
            .setContentText(push.content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(push.id.hashCode(), notification)

        // The key is the DateUtils.getDate string followed by the id, so counts restart each day.
        // For example, a second show of id "a" on one day stores 2.
        val key = DateUtils.getDate() + push.id
        SpUtils.putInt(key, SpUtils.getInt(key, 0) + 1)
    }
}
