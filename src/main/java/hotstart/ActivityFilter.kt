package hotstart

import android.app.Activity

/**
 * Decides, from the activities alive when the app comes back to the foreground, whether the
 * splash is shown again.
 */
interface ActivityFilter {
    fun filter(activities: List<Activity>): Boolean
}
