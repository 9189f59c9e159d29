/*
 * Shows today's prayer times for the chosen zone, a live countdown to the next one and a clickable
 * list of zones. onCreate binds the views, adds one focusable row per SOLAT_ZONES entry and calls
 * load. load clears the panel and asks SolatRepository for the zone's days, and the result goes to
 * show, which fills the rows and date and stores days and offline for tick. tick reposts itself
 * every second on the main handler, and onStart and onStop start and stop it through the shown
 * flag.
 */
package com.zensavia.tvlauncher

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar

/** Panel waktu solat: waktu hari ini untuk zon yang dipilih, waktu seterusnya, dan senarai zon. */
class MainActivity : Activity() {

    /**
     * Holds the chosen zone under KEY_ZONE and is also handed to the repository.
     */
    private lateinit var prefs: SharedPreferences
    private lateinit var repo: SolatRepository
    private lateinit var date: TextView
    private lateinit var status: TextView
    private lateinit var retry: View
    private lateinit var rows: LinearLayout
    private lateinit var zoneSub: TextView

    /**
     * tick is posted to and removed from this handler; load and onStop remove it so a countdown
     * never keeps running on old data.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Null while loading or when nothing was shown, which makes tick show no-data and makes
     * onStart skip the countdown.
     */
    private var days: List<SolatRepository.Day>? = null
    private var offline = false
    /**
     * True between onStart and onStop, so a result that arrives while the panel is hidden fills
     * the views but does not start ticking.
     */
    private var shown = false

    // Kiraan detik untuk waktu seterusnya, setiap saat selagi aktiviti kelihatan.
    private val tick = object : Runnable {
        override fun run() {
            val now = Calendar.getInstance()
            val next = days?.let { nextSolat(it, now) }
            // Returning without reposting ends the loop until show or onStart runs tick again.
            if (next == null) {
                status.setText(R.string.solat_no_data)
                return
            }
            // Rebuilds the target as zero-padded hours and minutes, e.g. 5 and 58 give "05:58",
            // before formatting.
            val time = formatSolatTime("%02d:%02d".format(next.target[Calendar.HOUR_OF_DAY], next.target[Calendar.MINUTE]))
            val left = countdownText(next.target.timeInMillis - now.timeInMillis)
            val line = getString(if (next.tomorrow) R.string.solat_tomorrow else R.string.solat_next, next.label, time, left)
            status.text = if (offline) line + "\n" + getString(R.string.solat_offline) else line
            // Reposting from inside run keeps one chain going until onStop, load, or a null next
            // stops it.
            main.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solat_panel)
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE)
        repo = SolatRepository(this, prefs)
        date = requireViewById(R.id.solat_date)
        status = requireViewById(R.id.solat_status)
        retry = requireViewById(R.id.solat_retry)
        rows = requireViewById(R.id.solat_rows)
        zoneSub = requireViewById(R.id.solat_zone_sub)
        // Only retry forces a fetch; a zone click may be answered from the repository's cache.
        retry.setOnClickListener { load(force = true) }

        val zoneList = requireViewById<LinearLayout>(R.id.solat_zone_list)
        for ((code, area) in SOLAT_ZONES) {
            zoneList.addView(row(code, area).apply {
                isFocusable = true
                setBackgroundResource(android.R.drawable.list_selector_background)
                setOnClickListener {
                    // apply updates the in-memory preferences at once, so the zone() call in load
                    // already sees the new code.
                    prefs.edit().putString(KEY_ZONE, code).apply()
                    load(force = false)
                }
            })
        }
        load(force = false)
    }

    override fun onStart() {
        super.onStart()
        shown = true
        // When no data has been shown yet, show starts the countdown instead.
        if (days != null) tick.run()
    }

    override fun onStop() {
        super.onStop()
        shown = false
        main.removeCallbacks(tick)
    }

    private fun zone(): String = prefs.getString(KEY_ZONE, null) ?: DEFAULT_SOLAT_ZONE

    private fun load(force: Boolean) {
        val zone = zone()
        zoneSub.text = solatZoneLabel(zone)
        // The old zone's times, date and countdown are cleared before the request, so they never
        // sit beside the new zone's label.
        main.removeCallbacks(tick)
        days = null
        rows.removeAllViews()
        date.text = ""
        retry.visibility = View.GONE
        status.setText(R.string.solat_loading)
        repo.load(zone, force) { show(it) }
    }

    private fun show(result: SolatRepository.Load) {
        val now = Calendar.getInstance()
        // Null either when the fetch gave no days or when none of them matches today's date.
        val today = result.days?.let { solatDayFor(it, now) }
        retry.visibility = if (today == null || result.offline) View.VISIBLE else View.GONE
        if (today == null) {
            // No days at all means the fetch failed with nothing cached; days without today means
            // the month does not cover the current date.
            status.setText(if (result.days == null) R.string.solat_no_internet else R.string.solat_no_data)
            return
        }
        rows.removeAllViews()
        for ((key, label) in SOLAT_TIMES) {
            // Rows follow SOLAT_TIMES order, and a time missing from today's map gets no row.
            today.times[key]?.let { rows.addView(row(label, formatSolatTime(it))) }
        }
        // hijriText can return null on an unreadable Hijri date, and then only the Gregorian line
        // shows.
        date.text = listOfNotNull(formatMasihi(now, false), hijriText(today.hijri)).joinToString("\n")
        // days and offline are set before tick runs because tick reads both.
        days = result.days
        offline = result.offline
        if (shown) tick.run()
    }

    /** Satu baris dua lajur: label di kiri, nilai di kanan. */
    private fun row(label: String, value: String) = LinearLayout(this).apply {
        // Zero width with weight 1 lets the label take the spare space, pushing the value to the
        // right edge.
        addView(TextView(context).apply { text = label }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply { text = value })
    }

    companion object {
        /**
         * Public so tests can read and write the same preference file and zone key.
         */
        const val PREFS = "launcher"
        const val KEY_ZONE = "solat_zone"
    }
}
