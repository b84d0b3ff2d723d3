/*
 * Hosts a HomeInnerFrg as a child fragment inside fl_content and wires up two click targets. One
 * target records a tracking event, navigates through ARouter, and plays a fade transition. The
 * other records an event and hands a link from LinkProvider to LaunchUtils. The child fragment is
 * added only when no fragment with the tag is found, and listeners are bound after the child
 * transaction has run.
 */
package com.quavafen.wallpaper.home

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.databinding.FragmentFakeStaticBinding
import com.quavafen.template.StringCipher
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.utils.LaunchUtils
import com.tools.base.utils.TrackUtils
import com.obraren.tool.base.ext.onViewClick
import com.obraren.tool.base.fragment.AbstractFragment

import unnamed.LinkProvider

@Route(path = "/fake/staticFragment")
class FakeStaticFragment : AbstractFragment<FragmentFakeStaticBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeStaticBinding {
        return FragmentFakeStaticBinding.inflate(inflater, container, false)
    }

    override fun initView() {

        // The lookup by tag comes first because child fragments are restored after recreation.
        // Adding unconditionally would then stack a second inner fragment in fl_content.
        var innerFrag = childFragmentManager.findFragmentByTag(StringCipher.decrypt(""))
        if (innerFrag == null) {
            innerFrag = HomeInnerFrg.createFragment(position = 2, offset = 0)

            // commitNowAllowingStateLoss runs the transaction at once, so the child exists before
            // bindListeners. It also does not throw if the state was already saved.
            childFragmentManager.beginTransaction().add(com.syteza.server.ctseligib.a.R.id.fl_content, innerFrag, StringCipher.decrypt("")).commitNowAllowingStateLoss()
        }
        bindListeners()

    }


    override fun initData() {
    }

    private fun bindListeners() {

        onViewClick(binding.navigateView) {
            TrackUtils.track(StringCipher.decrypt(""), StringCipher.decrypt(""))
            ARouter.getInstance().build(StringCipher.decrypt("")).navigation()
            // The transition is applied to the hosting activity right after navigation starts. If
            // the fragment is detached, activity is null and the transition is skipped.
            activity?.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        }

        onViewClick(binding.launchView) {
            TrackUtils.track(StringCipher.decrypt(""), StringCipher.decrypt(""))
            LaunchUtils.launch(context, LinkProvider.getLink(StringCipher.decrypt(""), null), true)
        }
    }

    fun release() {
    }
}
