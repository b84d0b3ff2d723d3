/*
 * Registers a click action that receives the tapped view; a null view is skipped.
 */
package com.obraren.tool.base.ext

import android.view.View

/**
 * 设置点击事件
 */
fun onViewClick(view: View?, action: (View) -> Unit) {
    view?.setOnClickListener { action(it) }
}
