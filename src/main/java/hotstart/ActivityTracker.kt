package hotstart

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.jalritec.module_base.ModuleBaseApp
import com.renterex.server.ctseasy.module.home.SplashActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hot start: when the app returns to the foreground and every filter accepts the live activities,
 * SplashActivity is shown on top of them with EXTRA_GOTO_MAIN=false (it closes when done).
 */
class ActivityTracker private constructor(private val app: Application) : Application.ActivityLifecycleCallbacks {
    private val filters = CopyOnWriteArrayList<ActivityFilter>()
    private val activities = ArrayList<Activity>()
    private var startedCount = 0
    private var wentToBackground = false

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    fun addFilter(filter: ActivityFilter) {
        filters.add(filter)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1 && wentToBackground) {
            wentToBackground = false
            val list = activities.toList()
            if (filters.all { it.filter(list) }) {
                activity.startActivity(
                    Intent(activity, SplashActivity::class.java)
                        .putExtra(SplashActivity.EXTRA_GOTO_MAIN, false)
                        .putExtra(SplashActivity.EXTRA_GOTO_MAIN_SOURCE, "hot_start")
                )
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        // A configuration change restarts the activity at once; that is no return from background.
        if (startedCount <= 0 && !activity.isChangingConfigurations) {
            wentToBackground = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private var tracker: ActivityTracker? = null

        /** The tracker of the running Application (a new Application gets a new tracker). */
        @JvmStatic
        fun getTracker(): ActivityTracker {
            val app = ModuleBaseApp.context
            return tracker?.takeIf { it.app === app } ?: ActivityTracker(app).also { tracker = it }
        }
    }

}
