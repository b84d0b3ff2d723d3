/*
 * Mutable holder for one local push rule. Strings default to empty and numbers to 0, and toString
 * leaves out title and content.
 */
package com.elravo.pushactivity

/**
 * 本地推送配置，时间为 HH:mm
 */
class PushBean {
    var id: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var type: String? = null
    var newProtectTime: Int = 0
    var showTimes: Int = 0
    var title: String? = null
    var content: String? = null

    override fun toString(): String = "PushBean(id=$id, $startTime-$endTime, type=$type, showTimes=$showTimes)"
}
