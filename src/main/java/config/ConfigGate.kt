package config

/**
 * Switch of the pages' follow-up steps: the stop-confirm dialogs on back, the recommendation
 * actions of the result page. No remote switch turns them off in this build, so it is on.
 */
object ConfigGate {
    fun isEnabled(): Boolean = true
}
