package `in`.zennobex.android.application

import androidx.work.WorkManager
import `in`.zennobex.android.AppTestSupport
import `in`.zennobex.android.db.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Robolectric creates HsApplication from the manifest and runs its onCreate: the Hilt graph
 * injects its fields, WorkManager is initialised with the app's worker factory, and the start
 * writes its preferences.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HsApplicationTest {

    @Test
    fun onCreateInjectsAndRecordsTheStart() {
        val app = AppTestSupport.startApp() as HsApplication
        assertSame(app, HsApplication.getInstance())

        // Fields set by the component, not by the application itself.
        assertNotNull(app.keysProvider)
        assertNotNull(app.rootChecker)
        assertNotNull(app.dbHelper)
        assertNotNull(app.workerFactory)
        assertNotNull(app.sessionTracker)

        // WorkManager.initialize ran in onCreate (getInstance throws otherwise).
        assertNotNull(WorkManager.getInstance(app))

        // First process start on a clean install: launch counter 1, first-install flag set,
        // all written to the injected preference store.
        val prefs = app.dbHelper.sharedPreferences
        assertEquals(1, prefs.getInt("app_launch_count", 0))
        assertTrue(prefs.getBoolean("first_install_status", false))
        assertTrue(prefs.contains("rooted"))
        assertSame(prefs, AppPreferences.getPreferences())
    }
}
