/*
 * Robolectric tests of ProcessStarter. Each config records in ran which of its two Process blocks
 * started. This process's own name is compared against the config names. A context with a changed
 * package name covers the package-default case, which is seen only through the "HookDispatcher"
 * log count.
 */
package app.startup.process

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProcessStarterTest {

    /**
     * The first argument of this process's command line, cut at the first NUL byte, is used as the
     * process name to match.
     */
    private val name = File("/proc/self/cmdline").readText().substringBefore('\u0000')
    private val ran = mutableListOf<String>()
    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun config(main: String, sub: String) =
        ProcessConfig(ProcessConfig.Process(main) { ran += "main" }, ProcessConfig.Process(sub) { ran += "sub" })

    /**
     * The package-default case adds nothing to ran, so it is detected through this log count.
     */
    private fun logs() = ShadowLog.getLogsForTag("HookDispatcher").size

    /**
     * Clears the global Koin state so the next test starts from scratch.
     */
    @After
    fun tearDown() = stopKoin()

    /** The process name picks main, sub (also when it extends the main name), the package default or nothing. */
    @Test
    fun dispatchByProcessName() {
        // The main name is an exact match here; in the next call only the sub name matches.
        ProcessStarter.start(app, config(name, "no.such.sub"))
        ProcessStarter.start(app, config("no.such.main", name))
        // Here the main name is a prefix of the process name, and the sub block must still be the
        // one that runs.
        ProcessStarter.start(app, config(name.dropLast(1), name))
        assertEquals(listOf("main", "sub", "sub"), ran)
        // Only the package name matches the process name; neither config name does.
        val pkg = object : ContextWrapper(app) {
            override fun getPackageName() = name
        }
        ProcessStarter.start(pkg, config("no.such.main", "no.such.sub"))
        assertEquals(1, logs())
        // With no name and no package match, nothing runs and nothing more is logged.
        ProcessStarter.start(app, config("no.such.main", "no.such.sub"))
        assertEquals(listOf("main", "sub", "sub"), ran)
        assertEquals(1, logs())
    }

    /** Deferred start-up work runs only once the main looper idles. */
    @Test
    fun deferredRunsAfterIdle() {
        ProcessStarter.startDeferred(app, config("no.such.main", name))
        assertEquals(emptyList<String>(), ran)
        // Before this idle the deferred block has not run; idling the main looper runs what
        // startDeferred queued.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sub"), ran)
    }
}
