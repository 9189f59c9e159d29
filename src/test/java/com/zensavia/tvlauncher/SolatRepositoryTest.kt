/*
 * Drives SolatRepository.load against an in-process ESolat server, with a preference file of its
 * own. The tests cover the first fetch and its cache file and stamps, cache reuse until forced, a
 * month change and failed fetches. Each test gets a fresh server, repository and app directory.
 */
package com.zensavia.tvlauncher

import android.content.Context
import android.os.Looper
import esolat.ESolat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** SolatRepository.load against the e-solat stand-in, started in-process on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
class SolatRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val esolat = ESolat(0)
    /**
     * Commits the month URL, with %s for the zone, before the repository is built.
     */
    private val prefs = app.getSharedPreferences("solat-test", Context.MODE_PRIVATE).apply {
        edit().putString("solat_api_month",
            "http://127.0.0.1:${esolat.port()}/index.php?r=esolatApi/takwimsolat&period=month&zone=%s").commit()
    }
    private val repo = SolatRepository(app, prefs)
    /**
     * The cache is one file per zone, named after its code.
     */
    private val cache = File(app.filesDir, "solat-SGR01.json")

    @After
    fun stop() = esolat.stop()

    /**
     * Waits up to 30 seconds, draining the main looper every 10 ms; result!! throws if the
     * callback never came.
     */
    private fun load(zone: String = "SGR01", force: Boolean = false): SolatRepository.Load {
        var result: SolatRepository.Load? = null
        repo.load(zone, force) { result = it }
        val deadline = System.currentTimeMillis() + 30_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun firstLoadFetchesAndCaches() {
        val loaded = load()
        // ESolat returns every day of the current month, so the count equals that month's length.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), loaded.days!!.size)
        assertTrue(loaded.days!!.all { it.times.keys == SOLAT_TIMES.map { (key, _) -> key }.toSet() })
        assertFalse(loaded.offline)
        assertTrue(cache.exists())
        // The fetch time and a yyyy-MM month stamp are stored under keys ending in the zone code.
        assertEquals(loaded.fetchedAt, prefs.getLong("solat_fetch_at_SGR01", 0))
        assertEquals(SimpleDateFormat("yyyy-MM", Locale.US).format(Date()), prefs.getString("solat_fetch_month_SGR01", null))
    }

    @Test
    fun freshCacheIsServedUntilForced() {
        val first = load()
        // With the server down, the second load can succeed only from the cache, and it is not
        // flagged offline.
        esolat.stop()
        val cached = load()
        assertFalse(cached.offline)
        assertEquals(first.days, cached.days)

        // Forced, the fetch is tried; it fails, so the cached copy comes back flagged offline.
        val forced = load(force = true)
        assertTrue(forced.offline)
        assertEquals(first.days, forced.days)
        // Nothing new was fetched, so the fetch time stays the first one.
        assertEquals(first.fetchedAt, forced.fetchedAt)
    }

    @Test
    fun anotherMonthsStampFetchesAgain() {
        load()
        // A stamp from another month makes the cache stale, and the refetch rewrites the stamp.
        prefs.edit().putString("solat_fetch_month_SGR01", "2000-01").commit()
        load()
        assertNotEquals("2000-01", prefs.getString("solat_fetch_month_SGR01", null))
    }

    @Test
    fun failedFetches() {
        // "X1" is not three letters and two digits, so ESolat returns no days; nothing is cached
        // or stamped.
        val unknown = load("X1")
        assertNull(unknown.days)
        assertFalse(File(app.filesDir, "solat-X1.json").exists())
        assertFalse(prefs.contains("solat_fetch_at_X1"))

        // SGR01 has no cache in this test, so a failed fetch gives null days, and offline stays
        // false.
        esolat.stop()
        val nothing = load()
        assertNull(nothing.days)
        assertFalse(nothing.offline)
    }
}
