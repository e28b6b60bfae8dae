package common.app.main.core.function.speed

/** Timing of the speed checks: a check lasts at least testDuration() ms; shorter waits than minDelay() are skipped. */
object SpeedTestConfig {
    fun testDuration(): Long = 8000L

    fun minDelay(): Long = 500L
}
