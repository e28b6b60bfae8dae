package common.base.util.task

import java.util.concurrent.Executors

/** Runs small jobs off the main thread on a shared pool. */
object TaskRunner {
    private val executor = Executors.newFixedThreadPool(3)

    @JvmStatic
    fun run(task: () -> Unit) {
        executor.execute { task() }
    }
}
