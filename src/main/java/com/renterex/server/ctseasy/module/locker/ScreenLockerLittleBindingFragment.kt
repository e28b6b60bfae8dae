package com.renterex.server.ctseasy.module.locker

import com.renterex.server.ctseasy.databinding.FragmentScreenLockerLittleBinding
import com.syrelio.server.ctslink.R

/** Lock-screen page on fragment_screen_locker_little (App.configGlobalAds picks it with enableRc, any type but 1). */
class ScreenLockerLittleBindingFragment : ScreenLockerPageFragment<FragmentScreenLockerLittleBinding>() {
    override fun getBindLayout(): Int = R.layout.fragment_screen_locker_little
}
