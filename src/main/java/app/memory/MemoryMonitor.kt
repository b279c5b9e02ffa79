/*
 * Polls device memory and shows the used share as a percentage on the host screen's memory
 * progress bar, reposting itself on the handler so polling repeats every 500 ms.
 */
package app.memory

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import com.software.upgrade.coderstudio.appupdate.activities.CpuDetails

class MemoryMonitor(var activity: CpuDetails?, val handler: Handler) : Runnable {
    override fun run() {
        // A null activity skips the update, but the repost below still runs.
        if (activity != null) {
            val host: Activity = activity!!

            run {
                val mi = ActivityManager.MemoryInfo()
                val activityManager =
                    host.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.getMemoryInfo(mi)
                val totalMemory = mi.totalMem

                val host: Activity = activity!!

                val mi2 = ActivityManager.MemoryInfo()
                val activityManager2 =
                    host.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager2.getMemoryInfo(mi2);

                // Used memory is total minus available. For example, 8000 MB total with 2000 MB
                // available gives 75.
                val memoryUsed = totalMemory - (mi2.availMem)

                // Show used memory as a percentage of total memory
                activity!!.memoryProgress?.setProgress(((memoryUsed * 100.0) / totalMemory).toInt())
            }
        }
        // This reschedules unconditionally, even when activity is null.
        handler.postDelayed(this, 500)
    }
}
