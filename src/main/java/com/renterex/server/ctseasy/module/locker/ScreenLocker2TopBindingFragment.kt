package com.renterex.server.ctseasy.module.locker

import com.renterex.server.ctseasy.databinding.FragmentScreenLockerSecondBinding
import com.syrelio.server.ctslink.R

/** Lock-screen page on fragment_screen_locker_second (App.configGlobalAds picks it with enableRc and type 1). */
class ScreenLocker2TopBindingFragment : ScreenLockerPageFragment<FragmentScreenLockerSecondBinding>() {
    override fun getBindLayout(): Int = R.layout.fragment_screen_locker_second
}
