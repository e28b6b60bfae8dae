package app.kit.commons.helpers

import common.base.util.task.TaskRunner

/** Runs block on the shared background pool. */
fun runInBackground(block: () -> Unit) = TaskRunner.run(block)
