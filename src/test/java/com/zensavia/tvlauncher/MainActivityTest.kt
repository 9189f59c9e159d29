/*
 * Starts MainActivity under Robolectric, with its month URL pointed at an in-process ESolat server
 * on a free loopback port. The first test follows the default zone, a zone change, a lost server
 * and a retry. The second checks that focused zone rows are scrolled to the middle of the list.
 * Fetch results reach the views only after the main looper is drained, so each step waits through
 * idleUntil.
 */
package com.zensavia.tvlauncher

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import esolat.ESolat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** The panel as Android starts it, its month fetched from the e-solat stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A var because the first test stops this server and starts another; port 0 takes any free
     * port.
     */
    private var esolat = ESolat(0)
    /**
     * The same file MainActivity reads, so the URL and the zone choice written here reach it.
     */
    private val prefs = app.getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE)

    /**
     * The %s is where the zone code goes, and commit writes before returning, so the URL is in
     * place before any load.
     */
    private fun pointAtStandIn() = prefs.edit().putString("solat_api_month",
        "http://127.0.0.1:${esolat.port()}/index.php?r=esolatApi/takwimsolat&period=month&zone=%s").commit()

    /**
     * JUnit makes a new instance per test, so each test writes the URL for its own server before
     * building the activity.
     */
    init {
        pointAtStandIn()
    }

    @After
    fun stop() = esolat.stop()

    /**
     * Polls every 10 ms and drains the main looper so posted results run, for up to 30 seconds;
     * the final assert fails the test on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    @Test
    fun panelShowsTheStandInsMonthAndChangesZone() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = activity.requireViewById<LinearLayout>(R.id.solat_rows)
        val status = activity.requireViewById<TextView>(R.id.solat_status)
        val retry = activity.requireViewById<View>(R.id.solat_retry)
        val zoneSub = activity.requireViewById<TextView>(R.id.solat_zone_sub)
        val zones = activity.requireViewById<LinearLayout>(R.id.solat_zone_list)
        // Reads the value column, the second TextView of each two-column row.
        fun times() = (0 until rows.childCount).map { ((rows.getChildAt(it) as LinearLayout).getChildAt(1) as TextView).text.toString() }

        idleUntil { rows.childCount > 0 }
        // ESolat answers every day and every zone with this same table, in SOLAT_TIMES order, so
        // any zone yields these rows.
        val standIn = listOf("05:48:00", "05:58:00", "07:08:00", "13:09:00", "16:33:00", "19:07:00", "20:21:00")
        assertEquals(standIn.map(::formatSolatTime), times())
        assertTrue(activity.requireViewById<TextView>(R.id.solat_date).text.startsWith(formatMasihi(Calendar.getInstance(), false)))
        // Expects the next or tomorrow wording, three space-free tokens, then a parenthesised
        // remainder ending in "lagi".
        assertTrue(status.text.matches(Regex("(Seterusnya|Esok): \\S+ \\S+ \\S+ \\(.+ lagi\\)")))
        assertEquals(solatZoneLabel(DEFAULT_SOLAT_ZONE), zoneSub.text)
        println("${zoneSub.text}\n${activity.requireViewById<TextView>(R.id.solat_date).text}\n${status.text}\n${times()}")

        // Child index equals the SOLAT_ZONES index because onCreate adds the rows in that order.
        zones.getChildAt(SOLAT_ZONES.indexOfFirst { it.first == "SGR01" }).performClick()
        idleUntil { rows.childCount > 0 }
        assertEquals(solatZoneLabel("SGR01"), zoneSub.text)
        assertEquals("SGR01", prefs.getString(MainActivity.KEY_ZONE, null))
        assertEquals(standIn.map(::formatSolatTime), times())

        // JHR01 has not been loaded in this test, so with the server gone there is no cache and
        // the no-internet message must appear.
        esolat.stop()
        zones.getChildAt(SOLAT_ZONES.indexOfFirst { it.first == "JHR01" }).performClick()
        idleUntil { status.text == app.getString(R.string.solat_no_internet) }
        assertEquals(View.VISIBLE, retry.visibility)

        // A new server may take another port, so the URL is written again.
        esolat = ESolat(0)
        pointAtStandIn()
        retry.performClick()
        idleUntil { rows.childCount > 0 }
        // A forced fetch that succeeds hides the retry button.
        assertEquals(View.GONE, retry.visibility)
    }

    @Test
    fun zoneListScrollsAFocusedRowToTheMiddle() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scroll = activity.requireViewById<SmoothScrollView>(R.id.solat_zone_scroll)
        val zones = activity.requireViewById<LinearLayout>(R.id.solat_zone_list)
        // Frames as the screen would draw them, each advancing the scroll animation.
        fun runAnimation() = repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            scroll.computeScroll()
        }
        // Lets the first layout and any scroll settle, so scrollY starts from 0.
        runAnimation()

        val below = zones.getChildAt(40)
        below.requestFocus()
        // Focus alone moves nothing; the scroll happens over the following frames.
        assertEquals(0, scroll.scrollY)
        runAnimation()
        // The row's vertical centre lines up with the viewport's centre.
        assertEquals((below.top + below.bottom) / 2, scroll.scrollY + scroll.height / 2)

        val scrolled = scroll.scrollY
        zones.getChildAt(41).requestFocus()
        runAnimation()
        // Focusing the adjacent row leaves the scroll where it stood.
        assertEquals(scrolled, scroll.scrollY)

        // The last row cannot stand in the middle: the scroll stops at the end of its range.
        zones.getChildAt(zones.childCount - 1).requestFocus()
        runAnimation()
        // The largest scroll is the content height minus the viewport height.
        assertEquals(zones.height - scroll.height, scroll.scrollY)
    }
}
