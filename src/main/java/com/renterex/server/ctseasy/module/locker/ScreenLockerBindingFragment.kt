package com.renterex.server.ctseasy.module.locker

import com.renterex.server.ctseasy.databinding.FragmentScreenLockerNewBinding
import com.syrelio.server.ctslink.R

/** Lock-screen page on fragment_screen_locker_new (App.configGlobalAds picks it without enableRc). */
class ScreenLockerBindingFragment : ScreenLockerPageFragment<FragmentScreenLockerNewBinding>() {
    override fun getBindLayout(): Int = R.layout.fragment_screen_locker_new
}
