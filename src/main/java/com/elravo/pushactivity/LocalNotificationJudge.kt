/*
 * Picks which locally stored push entry to show as a notification, and when. A repeating 30-second
 * timer calls refresh, which rereads the list saved in SpUtils and picks a current entry and a
 * fallback entry whose time window contains the present moment. It drops any entry that has
 * reached its daily show limit, then shows the fallback once a protect period measured from a
 * stored timestamp has passed. requestIfDue fetches the list from the server at most once per 15
 * minutes, and PushListCallback saves a nonempty result for later reads. The chosen entries live
 * in shared object fields that each pass overwrites.
 */
package com.elravo.pushactivity

import android.app.KeyguardManager
import android.os.PowerManager
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringCipher
import com.obraren.tool.network.ApiUrls
import com.obraren.tool.network.HttpRequest
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.AnalyticsHelper
import com.obraren.tool.utils.ListUtils
import com.obraren.tool.utils.SpUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import unnamed.DateUtils
import unnamed.DurationUtils

object LocalNotificationJudge {
    private var cachedStatus: Int = -1

    private var cachedBytes: ByteArray? = null

    /**
     * Entry whose type must equal a specific value; it is the only selection that leads to a
     * notification.
     */
    private var fallbackPush: PushBean? = null

    private var currentPush: PushBean? = null

    /**
     * Holds the running interval so clearTimer can dispose it; null means no timer is active.
     */
    private var timerDisposable: Disposable? = null

    private const val INTERVAL_SECONDS: Long = 30

    private val tagName: String = StringCipher.decrypt("")

    private const val MILLIS_PER_MINUTE = 60 * 1000

    @JvmStatic
    fun startTimer() {
        // Disposing first keeps repeated startTimer calls from stacking several intervals.
        clearTimer()
        StringCipher.decrypt("")
        // The first tick arrives after 30 seconds, not immediately. Ticks are delivered on the
        // main thread, so refresh and the notification run there.
        timerDisposable = Observable
            .interval(INTERVAL_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick -> onTimerTick(tick) }
    }

    /**
     * Only stores the response through PushListCallback; nothing is shown until a later refresh or
     * loadAndShow reads the stored list.
     */
    private fun requestPushList() {
        HttpRequest.get(ApiUrls.pushListUrl(StringCipher.decrypt("")))
            .request(PushListCallback())
    }

    private fun refresh() {
        loadPushConfig()
    }

    /**
     * Returns true only on an OPPO ROM and only when isQuietPeriodOver returns true; any other ROM
     * returns false.
     */
    private fun checkOppoAllowed(): Boolean {
        var allowed = false
        if (RomUtils.isOppo()) {
            if (isQuietPeriodOver()) {
                StringCipher.decrypt("")
                allowed = true
            } else {
                StringCipher.decrypt("")
            }
        }
        return allowed
    }

    private fun loadPushConfig() {
        // Cleared first so that entries picked on an earlier tick cannot survive a pass that finds
        // nothing.
        currentPush = null
        fallbackPush = null

        // 从 SP 读取推送配置
        val spStr: String? = SpUtils.getString(StringCipher.decrypt(""))
        // With no stored list, both fields stay null and nothing is shown on this tick.
        if (TextUtils.isEmpty(spStr)) {
            StringCipher.decrypt("")
            return
        }

        val parsed = JSON.parseArray(spStr, PushBean::class.java)
        if (AnalyticsHelper.isEnabled()) {
            for (bean in parsed) {
                StringCipher.decrypt("") + bean
            }
        }
        // The cast relies on the parsed list being an ArrayList, which is what the find methods
        // accept.
        val list = parsed as ArrayList<PushBean>

        // 查找 currentPush
        if (findCurrentPush(list)) {
            StringCipher.decrypt("") + currentPush
            // An entry that has already been shown its daily maximum is dropped, even though its
            // time window matches.
            if (canShowMore(currentPush)) {
                StringCipher.decrypt("")
            } else {
                StringCipher.decrypt("")
                currentPush = null
            }
        } else {
            StringCipher.decrypt("")
            currentPush = null
        }

        // 查找 fallbackPush
        if (findFallbackPush(list)) {
            StringCipher.decrypt("") + fallbackPush
            if (canShowMore(fallbackPush)) {
                StringCipher.decrypt("")
            } else {
                StringCipher.decrypt("")
                fallbackPush = null
            }
        } else {
            StringCipher.decrypt("")
            fallbackPush = null
        }

        // Both fields being null means there is nothing to schedule on this pass.
        if (currentPush == null && fallbackPush == null) {
            StringCipher.decrypt("")
            return
        }

        if (fallbackPush != null) {
            // The action runs synchronously or not at all. If the protect time has not passed, the
            // next timer tick tries again.
            runAfterProtectTime(fallbackPush) {
                StringCipher.decrypt("")
                StringCipher.decrypt("")
                NotificationHelper.showNotification(Utils.getApp(), fallbackPush)
            }
        }
    }

    /**
     * Returns the first matching entry in list order. It needs both times to be nonempty and to
     * contain the marker text, a type equal to the expected value, and a window that includes now.
     * An empty type never matches here.
     */
    private fun findFallbackPush(list: ArrayList<PushBean>): Boolean {
        for (bean in list) {
            if (!TextUtils.isEmpty(bean.startTime)
                && !TextUtils.isEmpty(bean.endTime)
                && bean.startTime.contains(StringCipher.decrypt(""))
                && bean.endTime.contains(StringCipher.decrypt(""))
            ) {
                if (TextUtils.isEmpty(bean.type)) continue
                if (bean.type == StringCipher.decrypt("")
                    && DateUtils.isInRange(bean.startTime.trim(), bean.endTime.trim())
                ) {
                    fallbackPush = bean
                    return true
                }
            }
        }
        return false
    }

    /**
     * Unlike findFallbackPush, an empty type is accepted. An entry with type "" and a valid window
     * is picked ahead of later typed entries.
     */
    private fun findCurrentPush(list: ArrayList<PushBean>): Boolean {
        for (bean in list) {
            // 必要字段都不能为空
            if (TextUtils.isEmpty(bean.startTime)
                || TextUtils.isEmpty(bean.endTime)
                || !bean.startTime.contains(StringCipher.decrypt(""))
                || !bean.endTime.contains(StringCipher.decrypt(""))
            ) {
                continue
            }
            // 如果设置了 type 且不匹配，则跳过
            if (TextUtils.isEmpty(bean.type)) {
                // ok，type 为空也算通过
            } else if (bean.type != StringCipher.decrypt("")) continue
            if (DateUtils.isInRange(bean.startTime.trim(), bean.endTime.trim())
            ) {
                currentPush = bean
                return true
            }
        }
        return false
    }

    /**
     * The protect time is in minutes. For example, with newProtectTime 5 the duration is 300000
     * ms; at 200000 ms elapsed the action is skipped, and at 300001 ms it runs. At exactly 300000
     * ms it is still skipped, because the comparison is strict.
     */
    private fun runAfterProtectTime(push: PushBean?, action: () -> Unit) {
        if (push == null) return

        // Zero means there is no protect window, so the action runs at once.
        if (push.newProtectTime == 0) {
            StringCipher.decrypt("")
            action.invoke()
            return
        }

        val screenOnTime = SpUtils.getLong(StringCipher.decrypt(""))
        val protectDuration = push.newProtectTime * MILLIS_PER_MINUTE
        val elapsed = Calendar.getInstance().timeInMillis - screenOnTime

        if (protectDuration < elapsed) {
            StringCipher.decrypt("")
            action.invoke()
            return
        }

        val remainingSec = (Calendar.getInstance().timeInMillis - screenOnTime) / 1000
        StringCipher.decrypt("") + push.newProtectTime + StringCipher.decrypt("") + remainingSec + StringCipher.decrypt("")
    }

    /**
     * The key joins the current date with the id, so the count restarts each day. With showTimes
     * 3, counts 0 to 2 pass and 3 fails; showTimes 0 always fails. The count is only read here,
     * never incremented.
     */
    private fun canShowMore(pushBean: PushBean?): Boolean {
        if (pushBean == null) return false
        val key = DateUtils.getDate() + pushBean.id
        val showCount = SpUtils.getInt(key, 0)
        StringCipher.decrypt("") + pushBean.id + StringCipher.decrypt("") + showCount + StringCipher.decrypt("") + pushBean.showTimes
        return showCount < pushBean.showTimes
    }

    private fun onTimerTick(tick: Long?) {
        StringCipher.decrypt("")
        refresh()
    }

    private fun isScreenInteractive(): Boolean? {
        val pm = Utils.getApp().getSystemService(StringCipher.decrypt("")) as PowerManager
        return pm.isInteractive
    }

    private fun isKeyguardLocked(): Boolean? {
        val km = Utils.getApp().getSystemService(StringCipher.decrypt("")) as KeyguardManager
        return km.inKeyguardRestrictedInputMode()
    }

    /**
     * A missing value reads as -1. The first call stores DurationUtils.hoursToMillis(24) and
     * returns true. Later calls return true while the current time is still before the stored
     * value.
     */
    private fun isQuietPeriodOver(): Boolean {
        val key: String = StringCipher.decrypt("")
        val oppoNextCheckTime = SpUtils.getLong(key, -1)

        if (oppoNextCheckTime == -1L) {
            // 首次进入，写入初始值
            SpUtils.putLong(
                StringCipher.decrypt(""),
                DurationUtils.hoursToMillis(24)
            )
            return true
        }

        val now = System.currentTimeMillis()
        return now < oppoNextCheckTime
    }

    private fun clearTimer() {
        // Nulling the field makes a second clearTimer call do nothing.
        timerDisposable?.let {
            it.dispose()
            timerDisposable = null
        }
    }

    /**
     * For example, if the last request was 10 minutes ago, 600000 is less than 900000 and the
     * request is skipped. When analytics is enabled, the interval check is bypassed.
     */
    fun requestIfDue() {
        val now = System.currentTimeMillis()
        val last = SpUtils.getLong(StringCipher.decrypt(""))
        val debug = AnalyticsHelper.isEnabled()

        if (debug || (now - last >= 15 * MILLIS_PER_MINUTE)) {
            StringCipher.decrypt("")
            // The timestamp is written before the request, so a failed request still waits out the
            // next 15 minutes.
            SpUtils.putLong(StringCipher.decrypt(""), now)
            requestPushList()
        } else {
            StringCipher.decrypt("")
        }
    }

    /**
     * Makes one pass over the stored list. If it is missing or fails to parse, a fetch is
     * triggered instead. Unlike refresh, it shows the fallback without the protect-time wait.
     */
    fun loadAndShow() {
        val json = SpUtils.getString(StringCipher.decrypt(""))
        if (TextUtils.isEmpty(json)) {
            requestIfDue()
            StringCipher.decrypt("")
            return
        }

        val list = JSON.parseArray(json, PushBean::class.java)
        if (list == null) {
            requestIfDue()
            StringCipher.decrypt("")
            return
        }
        if (AnalyticsHelper.isEnabled()) {
            for (bean in list) {
                StringCipher.decrypt("") + bean
            }
        }

        // 复用现有的判定逻辑
        currentPush = null
        val pushList = list as ArrayList<PushBean>
        if (findCurrentPush(pushList)) {
            StringCipher.decrypt("") + currentPush
            if (canShowMore(currentPush)) {
                StringCipher.decrypt("")
            } else {
                StringCipher.decrypt("")
            }
        } else {
            StringCipher.decrypt("")
        }
        // 查找 fallbackPush
        if (findFallbackPush(pushList)) {
            StringCipher.decrypt("") + fallbackPush
            if (canShowMore(fallbackPush)) {
                StringCipher.decrypt("")
                NotificationHelper.showNotification(Utils.getApp(), fallbackPush)
            } else {
                StringCipher.decrypt("")
            }
        } else {
            StringCipher.decrypt("")
        }
    }

    /**
     * Only a nonempty list overwrites the stored copy, so an empty response keeps the previous
     * list in use.
     */
    class PushListCallback : IResponse<ArrayList<PushBean>> {
        override fun onSuccess(list: ArrayList<PushBean>) {
            if (ListUtils.isNotEmpty(list)) {
                SpUtils.putString(StringCipher.decrypt(""), JSON.toJSONString(list))
                StringCipher.decrypt("")
                StringCipher.decrypt("")
            } else {
                StringCipher.decrypt("")
                StringCipher.decrypt("")
            }
        }

        /**
         * A failure leaves the stored list unchanged.
         */
        override fun onFailure(code: String?, msg: String) {
            StringCipher.decrypt("")
            StringCipher.decrypt("") + code + StringCipher.decrypt("") + msg
        }
    }
}
