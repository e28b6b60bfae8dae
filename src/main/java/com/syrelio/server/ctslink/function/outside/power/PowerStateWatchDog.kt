/*
 * Polls the charging state once a second in a GlobalScope coroutine and records when a charge
 * starts and ends. Each pass compares the current charging flag with the state saved by the
 * previous pass, 1 for charging and 2 for not. Only a change between those two values writes a
 * start or end time and battery level. A first pass from any other saved value just stores the
 * state.
 */
package com.syrelio.server.ctslink.function.outside.power

import com.renterex.server.ctseasy.App
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lib.shared.base.app.feature.charge.state.PowerStateHelper
import lib.shared.base.app.feature.charge.state.StateLogger

object PowerStateWatchDog {
    /**
     * Each call launches its own loop, so calling it twice polls twice.
     */
    fun startLoopPolling() {
        try {
            GlobalScope.launch {
                // Any throw inside the loop ends polling for good, with nothing logged.
                try {
                    while (isActive) {
                        val previous = PowerStateHelper.getState()
                        val ctx = App.getInstance()
                        if (PowerStateHelper.isCharging(ctx)) {
                            if (previous == 2) {
                                PowerStateHelper.setStartTime(System.currentTimeMillis())
                                PowerStateHelper.setStartLevel(PowerStateHelper.readBatteryLevel(ctx))
                                if (!PowerStateHelper.hasSavedLevel(ctx)) {
                                    StateLogger.log("STATE_CHOOSE")
                                }
                            }
                            PowerStateHelper.setState(1)
                        } else {
                            if (previous == 1) {
                                PowerStateHelper.setEndTime(System.currentTimeMillis())
                                PowerStateHelper.setEndLevel(PowerStateHelper.readBatteryLevel(ctx))
                                if (!PowerStateHelper.hasSavedLevel(ctx)) {
                                    StateLogger.log("STATE_FINISH")
                                }
                            }
                            PowerStateHelper.setState(2)
                        }
                        delay(1000)
                    }
                } catch (_: Throwable) {}
            }
        } catch (_: Throwable) {}
    }
}
