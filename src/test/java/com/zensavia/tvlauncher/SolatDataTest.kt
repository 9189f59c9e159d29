/*
 * Plain JVM checks of nextSolat, solatDayFor, hijriText, countdownText and the formatters, on days
 * built in memory with the same times ESolat serves.
 */
package com.zensavia.tvlauncher

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The rules under the prayer-time panel, on days shaped as e-solat sends them. */
class SolatDataTest {
    /**
     * Dates are in e-solat's Malay month form; imsak can be changed so a test can tell which day a
     * result came from.
     */
    private fun day(date: String, imsak: String = "05:48:00") = SolatRepository.Day(
        date, "1448-07-03", mapOf(
            "imsak" to imsak, "fajr" to "05:58:00", "syuruk" to "07:08:00", "dhuhr" to "13:09:00",
            "asr" to "16:33:00", "maghrib" to "19:07:00", "isha" to "20:21:00"
        )
    )

    /**
     * clear() zeroes seconds and milliseconds, so targets compare exactly through Calendar.time.
     */
    private fun at(day: Int, hour: Int, minute: Int, month: Int = Calendar.DECEMBER): Calendar =
        Calendar.getInstance().apply { clear(); set(2026, month, day, hour, minute) }

    /**
     * The 14th is missing and the 31st is last; only the 13th has imsak at 05:49.
     */
    private val month = listOf(day("12-Dis-2026"), day("13-Dis-2026", imsak = "05:49:00"), day("31-Dis-2026"))

    @Test
    fun nextSolatRules() {
        // At 05:50 imsak has passed, so fajr at 05:58 the same day is next.
        val subuh = nextSolat(month, at(12, 5, 50))!!
        assertEquals("fajr" to "Subuh", subuh.key to subuh.label)
        assertEquals(at(12, 5, 58).time, subuh.target.time)
        assertFalse(subuh.tomorrow)

        assertEquals("Asar", nextSolat(month, at(12, 14, 0))!!.label)

        // After isha at 20:21 the next time is imsak; 05:49 shows it came from the 13th's entry.
        val fromTomorrow = nextSolat(month, at(12, 21, 0))!!
        assertEquals("imsak", fromTomorrow.key)
        assertEquals(at(13, 5, 49).time, fromTomorrow.target.time)
        assertTrue(fromTomorrow.tomorrow)

        // With no entry after the 31st, the target is the 31st's own 05:48 shifted one day.
        val monthEnd = nextSolat(month, at(31, 21, 0))!!
        assertEquals(at(31, 5, 48).apply { add(Calendar.DAY_OF_YEAR, 1) }.time, monthEnd.target.time)
        assertTrue(monthEnd.tomorrow)

        // A date with no entry gives no next time.
        assertNull(nextSolat(month, at(14, 12, 0)))
    }

    @Test
    fun solatDayForMatchesMalayMonthAbbreviations() {
        val ogos = day("17-Ogos-2026")
        // "Ogos" must be read as August.
        assertEquals(ogos, solatDayFor(listOf(day("17-Jul-2026"), ogos), at(17, 12, 0, Calendar.AUGUST)))
        // Midnight belongs to the same date.
        assertEquals(month[0], solatDayFor(month, at(12, 0, 0)))
    }

    @Test
    fun hijriText() {
        assertEquals("3 Rejab 1448", hijriText("1448-07-03"))
        assertEquals("10 Zulhijjah 1447", hijriText("1447-12-10"))
        assertNull(hijriText("1448-13-03"))
        assertNull(hijriText("1448/07/03"))
    }

    @Test
    fun countdownTextTiers() {
        // 3 723 000 ms is 1 h 2 m 3 s; 9 500 ms shows as 9s, so part seconds are dropped.
        assertEquals("1j 02m 03s", countdownText(3_723_000))
        assertEquals("2m 03s", countdownText(123_000))
        assertEquals("9s", countdownText(9_500))
    }

    @Test
    fun formatting() {
        assertEquals("Sabtu, 12 Disember 2026", formatMasihi(at(12, 0, 0), short = false))
        assertEquals("12 Mei 2026", formatMasihi(at(12, 0, 0, Calendar.MAY), short = true))
        // 13:09 becomes a 12-hour 1:09; the suffix is left unchecked.
        assertTrue(formatSolatTime("13:09:00").startsWith("1:09 "))
        assertEquals("tiada", formatSolatTime("tiada"))
        assertEquals("PNG01 · Seluruh Negeri Pulau Pinang", solatZoneLabel("PNG01"))
        // An unknown code comes back as is.
        assertEquals("XYZ99", solatZoneLabel("XYZ99"))
    }
}
