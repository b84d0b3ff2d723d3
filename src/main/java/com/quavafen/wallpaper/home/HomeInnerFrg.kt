/*
 * Subclasses LazyHomeInnerFrg so that it loads no data itself, disables preloading, and supplies
 * its own label adapter. The adapter paints each row from its bean's isSelect flag. A selected row
 * gets a mipmap frame, and any other row gets a drawable with a solid fill and a 1dp stroke. A
 * click moves the selection, reports the bean to the item listener, and redraws the whole list.
 * The Factory applies position and offset to a new instance before returning it.
 */
package com.quavafen.wallpaper.home

import android.content.Context

import com.syteza.server.ctseligib.a.R
import com.noober.background.drawable.DrawableCreator
import com.quavafen.template.StringCipher
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import com.quavafen.wallpaper.realpage.home.LazyHomeInnerFrg
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter
import com.xm.ark.utils.PxUtils

/**
 * 继承复写 createAdapter 方法  调用内部点击事件
 *
 */
class HomeInnerFrg() : LazyHomeInnerFrg() {

    override fun loadData() {
    }

    override fun isPreloadEnabled(): Boolean = false

    override fun createAdapter(): LazyLabelAdapter {

        // Because loadData is empty, the rows shown are whatever categoryList() already holds in
        // the base class.
        return FakeLazyLabelAdapter(requireContext(), categoryList(), R.layout.cool_adapter_lazy_label_item)
    }

    //复写逻辑
    class FakeLazyLabelAdapter(context: Context, list: List<WallPaperCategoryBean>?, layoutId: Int) :
        LazyLabelAdapter(context, list, layoutId) {

        override fun onBindViewHolder(holder: LabelHorizonListViewHolder, position: Int) {
            // A null list or null bean leaves the holder as it was, which can keep content from a
            // recycled row.
            val bean = dataList()?.get(position)
            if (bean == null) {
                return
            }
            holder.nameView()?.text = bean.name
            if (bean.isSelect) {
                // 选中
                holder.itemLayout()?.background = null
                holder.itemLayout()?.setBackgroundResource(R.mipmap.wireframe_blue)
            } else {
                // Clearing the resource removes a frame left on a recycled holder that was
                // previously selected, before the new drawable is set.
                holder.itemLayout()?.setBackgroundResource(0)
                // 未选中
                val drawable = DrawableCreator.Builder().setSolidColor(android.graphics.Color.parseColor(StringCipher.decrypt("")))
                    .setStrokeWidth(PxUtils.dip2px(1f))
                    .setStrokeColor(android.graphics.Color.parseColor(StringCipher.decrypt("")))
                    .build()
                holder.itemLayout()?.background = drawable
            }
            holder.itemLayout()?.setOnClickListener {
                // For example, with 0 selected and row 3 tapped, row 0 is unflagged, the selection
                // becomes 3, and row 3 is flagged. Tapping the row that is already selected skips
                // the swap but still notifies the listener.
                if (selectedPosition() != position) {
                    dataList()?.get(selectedPosition())?.isSelect = false
                    selectPosition(position)
                    dataList()?.get(selectedPosition())?.isSelect = true
                }
                // The position captured at bind time picks the bean. The !! throws if the list is
                // null.
                itemClickListener()?.onItemClick(position, dataList()!![position])
                // A full refresh is needed so that both the old and the new selected row repaint.
                notifyDataSetChanged()
            }
        }

    }

    companion object Factory {

        /**
         * The offset defaults to 1, while FakeStaticFragment passes 0. Both values are applied
         * before the instance is handed to a transaction.
         */
        fun createFragment(position: Int, offset: Int = 1): LazyHomeInnerFrg {

            return HomeInnerFrg().apply {
                applyPosition(position)
                applyOffset(offset)
            }
        }

    }


}
