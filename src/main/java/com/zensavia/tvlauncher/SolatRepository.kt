package com.zensavia.tvlauncher

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fetches a month of prayer times for a zone from JAKIM's e-solat service.
 *
 * The last good response is cached to a file. A refetch happens when forced, when the cache is a
 * day old, or when the calendar month has changed since the last fetch. If the network fails, the
 * cached copy is served instead and flagged as offline.
 */
class SolatRepository(
    private val context: Context,
    private val prefs: SharedPreferences
) {

    /** One day of prayer times, as e-solat lists them. */
    data class Day(val date: String, val hijri: String, val times: Map<String, String>)

    class Load(
        /** The days to show, or null when neither a fetch nor the cache produced any. */
        val days: List<Day>?,
        /** True when the fetch failed and a cached copy is served instead. */
        val offline: Boolean,
        /** When we last actually fetched from e-solat (wall-clock millis, 0 if never) — `solat_fetch_at_<zone>`. */
        val fetchedAt: Long
    )

    private class Fetched(val days: List<Day>, val raw: String)

    private val main = Handler(Looper.getMainLooper())

    /**
     * Loads the month for [zone]. Serves the cache when it is under a day old and for the current
     * month (unless [force] is set), otherwise tries the network and falls back to the cache if that
     * fails. [onResult] runs on the main thread.
     */
    fun load(zone: String, force: Boolean, onResult: (Load) -> Unit) {
        Thread {
            val file = File(context.filesDir, "solat-$zone.json")
            val keyAt = "solat_fetch_at_$zone"
            val keyMonth = "solat_fetch_month_$zone"
            val nowMs = System.currentTimeMillis()

            // A missing or unreadable file and a payload that fails parse both leave cached null,
            // so freshEnough is false and the network is tried.
            val cached = runCatching { parse(file.readText()) }.getOrNull()
            // 0 when never fetched, which makes nowMs - fetchedAt huge and the cache stale.
            val fetchedAt = prefs.getLong(keyAt, 0L)
            // Fresh only when the cache holds the *current* calendar month *and* is under a day old.
            // The month check forces a refetch once the calendar month changes.
            val freshEnough = cached != null &&
                prefs.getString(keyMonth, null) == monthStamp() &&
                nowMs - fetchedAt < REFRESH_INTERVAL_MS

            // force skips only this shortcut; a failed forced fetch still falls back to the cache
            // below.
            if (!force && freshEnough) {
                main.post { onResult(Load(cached, offline = false, fetchedAt = fetchedAt)) }
                return@Thread
            }

            // Any exception, including a timeout or an empty payload from parse, turns into null
            // here.
            val fresh = runCatching { fetch(zone) }.getOrNull()
            if (fresh != null) {
                // A failed write is ignored, but the prefs below still record the fetch, so the
                // next load may see fresh stamps with an old or missing file; the null cache then
                // forces a refetch.
                runCatching { file.writeText(fresh.raw) }
                // nowMs was taken before the fetch, so the stored time can trail the real one by
                // up to two timeouts.
                prefs.edit().putLong(keyAt, nowMs).putString(keyMonth, monthStamp()).apply()
                main.post { onResult(Load(fresh.days, offline = false, fetchedAt = nowMs)) }
            } else {
                // No network (or e-solat is down): serve whatever we have, flagged as an offline copy.
                main.post { onResult(Load(cached, offline = cached != null, fetchedAt = fetchedAt)) }
            }
        }.start()
    }

    private fun fetch(zone: String): Fetched {
        // The month URL from the settings when set (for a stand-in of e-solat), else e-solat's own.
        val API_MONTH = prefs.getString(KEY_API_MONTH, null) ?: API_MONTH
        // The zone is inserted into the query unescaped.
        val conn = (URL(String.format(API_MONTH, zone)).openConnection() as HttpURLConnection).apply {
            connectTimeout = TIMEOUT_MS
            readTimeout = TIMEOUT_MS
            setRequestProperty("User-Agent", USER_AGENT)
            setRequestProperty("Accept", "application/json")
        }

        try {
            // A non-2xx response makes inputStream throw, which load treats as a failed fetch.
            val raw = conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            val days = parse(raw) ?: throw IllegalStateException("e-solat returned no prayer times")
            return Fetched(days, raw)
        } finally {
            conn.disconnect()
        }
    }

    /** Returns null when the payload is not JSON, its status does not start with "OK", or it has no times. */
    private fun parse(raw: String): List<Day>? {
        val root = runCatching { JSONObject(raw) }.getOrNull() ?: return null
        // Status must only start with "OK", so longer OK statuses are accepted.
        if (!root.optString("status").startsWith("OK")) return null
        val arr = root.optJSONArray("prayerTime") ?: return null
        val days = ArrayList<Day>(arr.length())
        for (i in 0 until arr.length()) {
            val d = arr.getJSONObject(i)
            // Only the keys of SOLAT_TIMES are copied; a time missing or empty in the payload is
            // left out, so a Day's times can hold fewer entries.
            val times = HashMap<String, String>(SOLAT_TIMES.size)
            for ((key, _) in SOLAT_TIMES) {
                val t = d.optString(key)
                if (t.isNotEmpty()) times[key] = t
            }
            days.add(Day(date = d.optString("date"), hijri = d.optString("hijri"), times = times))
        }
        // An empty prayerTime array counts as no data, so it is never cached as a good fetch.
        if (days.isEmpty()) return null
        return days
    }

    /** Calendar month as "yyyy-MM", stored to detect that the month has rolled over. */
    private fun monthStamp(): String = SimpleDateFormat("yyyy-MM", Locale.US).format(Date())

    private companion object {
        // %s is the JAKIM zone code.
        const val API_MONTH = "https://www.e-solat.gov.my/index.php?r=esolatApi/takwimsolat&period=month&zone=%s"
        // Preference that replaces API_MONTH, with the same %s for the zone.
        const val KEY_API_MONTH = "solat_api_month"
        const val USER_AGENT = "Mozilla/5.0 (Linux; Android 12; ZENSAVIA TV)"
        const val TIMEOUT_MS = 10_000
        // Refetch at most once a day.
        const val REFRESH_INTERVAL_MS = 24L * 60 * 60 * 1000
    }
}
