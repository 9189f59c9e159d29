/*
 * Holds the ordered solat list, the zone table and helpers that turn the API's raw date and time
 * strings into Calendars and Malay display text. nextSolat finds today's record through
 * solatDayFor, which parses each record's date with apiDateFields. It then walks SOLAT_TIMES in
 * day order, and solatTimeOn places each raw time on today's calendar. The other functions only
 * format values for display: dates, Hijri text, clock times, countdowns and zone labels. None of
 * them changes shared state; the one formatter is created once and reused.
 */
package com.zensavia.tvlauncher

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Waktu solat (kunci data, label) mengikut urutan dalam sehari. */
val SOLAT_TIMES: List<Pair<String, String>> = listOf(
    "imsak" to "Imsak", "fajr" to "Subuh", "syuruk" to "Syuruk",
    "dhuhr" to "Zohor", "asr" to "Asar", "maghrib" to "Maghrib", "isha" to "Isyak"
)

/** Zon solat (kod, nama kawasan) untuk dipaparkan dalam skrin tetapan. */
const val DEFAULT_SOLAT_ZONE = "PNG01"  // Pulau Pinang
/**
 * The default code appears exactly once in this list, so solatZoneLabel finds it with a linear
 * scan where the first match wins.
 */
val SOLAT_ZONES: List<Pair<String, String>> = listOf(
    "JHR01" to "Pulau Aur dan Pulau Pemanggil",
    "JHR02" to "Johor Bahru, Kota Tinggi, Mersing, Kulai",
    "JHR03" to "Kluang, Pontian",
    "JHR04" to "Batu Pahat, Muar, Segamat, Gemas Johor, Tangkak",
    "KDH01" to "Kota Setar, Kubang Pasu, Pokok Sena",
    "KDH02" to "Kuala Muda, Yan, Pendang",
    "KDH03" to "Padang Terap, Sik",
    "KDH04" to "Baling",
    "KDH05" to "Bandar Baharu, Kulim",
    "KDH06" to "Langkawi",
    "KDH07" to "Puncak Gunung Jerai",
    "KTN01" to "Bachok, Kota Bharu, Machang, Pasir Mas, Pasir Puteh, Tanah Merah, Tumpat, Kuala Krai, Mukim Chiku",
    "KTN02" to "Gua Musang, Jeli, Lojing",
    "MLK01" to "Seluruh Negeri Melaka",
    "NGS01" to "Tampin, Jempol",
    "NGS02" to "Jelebu, Kuala Pilah, Rembau",
    "NGS03" to "Port Dickson, Seremban",
    "PHG01" to "Pulau Tioman",
    "PHG02" to "Kuantan, Pekan, Muadzam Shah",
    "PHG03" to "Jerantut, Temerloh, Maran, Bera, Chenor, Jengka",
    "PHG04" to "Bentong, Lipis, Raub",
    "PHG05" to "Genting Sempah, Janda Baik, Bukit Tinggi",
    "PHG06" to "Cameron Highlands, Genting Highlands, Bukit Fraser",
    "PHG07" to "Daerah Rompin",
    "PLS01" to "Kangar, Padang Besar, Arau",
    DEFAULT_SOLAT_ZONE to "Seluruh Negeri Pulau Pinang",
    "PRK01" to "Tapah, Slim River, Tanjung Malim",
    "PRK02" to "Kuala Kangsar, Sg. Siput, Ipoh, Batu Gajah, Kampar",
    "PRK03" to "Lenggong, Pengkalan Hulu, Grik",
    "PRK04" to "Temengor, Belum",
    "PRK05" to "Kg Gajah, Teluk Intan, Bagan Datuk, Seri Iskandar, Beruas, Parit, Lumut, Sitiawan, Pulau Pangkor",
    "PRK06" to "Selama, Taiping, Bagan Serai, Parit Buntar",
    "PRK07" to "Bukit Larut",
    "SBH01" to "Bahagian Sandakan (Timur), Bukit Garam, Semawang, Temanggong, Tambisan, Bandar Sandakan, Sukau",
    "SBH02" to "Beluran, Telupid, Pinangah, Terusan, Kuamut, Bahagian Sandakan (Barat)",
    "SBH03" to "Lahad Datu, Silabukan, Kunak, Sahabat, Semporna, Tungku, Bahagian Tawau (Timur)",
    "SBH04" to "Bandar Tawau, Balong, Merotai, Kalabakan, Bahagian Tawau (Barat)",
    "SBH05" to "Kudat, Kota Marudu, Pitas, Pulau Banggi, Bahagian Kudat",
    "SBH06" to "Gunung Kinabalu",
    "SBH07" to "Kota Kinabalu, Ranau, Kota Belud, Tuaran, Penampang, Papar, Putatan, Bahagian Pantai Barat",
    "SBH08" to "Pensiangan, Keningau, Tambunan, Nabawan, Bahagian Pendalaman (Atas)",
    "SBH09" to "Beaufort, Kuala Penyu, Sipitang, Tenom, Long Pasia, Membakut, Weston, Bahagian Pendalaman (Bawah)",
    "SGR01" to "Gombak, Petaling, Sepang, Hulu Langat, Hulu Selangor, S.Alam",
    "SGR02" to "Kuala Selangor, Sabak Bernam",
    "SGR03" to "Klang, Kuala Langat",
    "SWK01" to "Limbang, Lawas, Sundar, Trusan",
    "SWK02" to "Miri, Niah, Bekenu, Sibuti, Marudi",
    "SWK03" to "Pandan, Belaga, Suai, Tatau, Sebauh, Bintulu",
    "SWK04" to "Sibu, Mukah, Dalat, Song, Igan, Oya, Balingian, Kanowit, Kapit",
    "SWK05" to "Sarikei, Matu, Julau, Rajang, Daro, Bintangor, Belawai",
    "SWK06" to "Lubok Antu, Sri Aman, Roban, Debak, Kabong, Lingga, Engkelili, Betong, Spaoh, Pusa, Saratok",
    "SWK07" to "Serian, Simunjan, Samarahan, Sebuyau, Meludam",
    "SWK08" to "Kuching, Bau, Lundu, Sematan",
    "SWK09" to "Zon Khas (Kampung Patarikan)",
    "TRG01" to "Kuala Terengganu, Marang, Kuala Nerus",
    "TRG02" to "Besut, Setiu",
    "TRG03" to "Hulu Terengganu",
    "TRG04" to "Dungun, Kemaman",
    "WLY01" to "Kuala Lumpur, Putrajaya",
    "WLY02" to "Labuan"
)

/**
 * Indexes 0 to 11 line up with Calendar.MONTH, so formatMasihi indexes this array directly.
 * apiDateFields also uses it as the lookup table for month text from the API.
 */
private val MALAY_MONTHS_SHORT = arrayOf("Jan", "Feb", "Mac", "Apr", "Mei", "Jun", "Jul", "Ogos", "Sep", "Okt", "Nov", "Dis")
private val MALAY_MONTHS = arrayOf("Januari", "Februari", "Mac", "April", "Mei", "Jun", "Julai", "Ogos", "September", "Oktober", "November", "Disember")
private val MALAY_DAYS = arrayOf("Ahad", "Isnin", "Selasa", "Rabu", "Khamis", "Jumaat", "Sabtu")  // Calendar.DAY_OF_WEEK: 1=Sunday ... 7=Saturday
/**
 * Indexed by the Hijri month number minus one; hijriText limits that number to 1 to 12 before
 * indexing.
 */
private val HIJRI_MONTHS = arrayOf("Muharram", "Safar", "Rabiulawal", "Rabiulakhir", "Jamadilawal", "Jamadilakhir", "Rejab", "Syaaban", "Ramadan", "Syawal", "Zulkaedah", "Zulhijjah")

/**
 * Uses the device's default locale, so the AM/PM marker follows the device language.
 */
private val SOLAT_TIME_FORMAT = SimpleDateFormat("h:mm a", Locale.getDefault())

fun formatMasihi(cal: Calendar, short: Boolean): String {
    // For DAY_OF_MONTH 5, MONTH 2 and YEAR y, the short form is "5 Mac y". The long form uses the
    // full month name and puts the day name in front.
    val datePart = "${cal[Calendar.DAY_OF_MONTH]} ${if (short) MALAY_MONTHS_SHORT[cal[Calendar.MONTH]] else MALAY_MONTHS[cal[Calendar.MONTH]]} ${cal[Calendar.YEAR]}"
    // DAY_OF_WEEK runs from 1 to 7, so subtracting one gives the 0-based index into MALAY_DAYS.
    return if (short) datePart else "${MALAY_DAYS[cal[Calendar.DAY_OF_WEEK] - 1]}, $datePart"
}

/** Tarikh Hijri mentah (tahun, bulan, hari) -> "hari NamaBulan tahun". */
fun hijriText(hijri: String): String? {
    // Needs exactly three dash-separated numbers. Leading zeros are dropped, so a month of "09"
    // and a day of "01" give "1 Ramadan" followed by the year.
    val parts = hijri.split('-')
    if (parts.size != 3) return null
    val year = parts[0].toIntOrNull() ?: return null
    val month = parts[1].toIntOrNull() ?: return null
    val day = parts[2].toIntOrNull() ?: return null
    // Only the month is range-checked, because it indexes HIJRI_MONTHS; the day and the year pass
    // through as parsed.
    if (month !in 1..12) return null
    return "$day ${HIJRI_MONTHS[month - 1]} $year"
}

/** Medan tarikh dalam respons API (hari-bulan-tahun) -> [tahun, bulan (1-12), hari]. */
private fun apiDateFields(date: String): IntArray? {
    // The API order is day-month-year, and the result is reordered to year, month, day so that
    // solatDayFor can compare it with Calendar fields.
    val parts = date.split('-')
    if (parts.size != 3) return null
    val day = parts[0].toIntOrNull() ?: return null
    // bandingkan 3 huruf pertama je
    val monthIndex = MALAY_MONTHS_SHORT.indexOfFirst { it.take(3).equals(parts[1].take(3), ignoreCase = true) }
    if (monthIndex < 0) return null
    val year = parts[2].toIntOrNull() ?: return null
    // For example, "05-Mac-y" becomes [y, 3, 5].
    return intArrayOf(year, monthIndex + 1, day)
}

fun solatDayFor(days: List<SolatRepository.Day>, cal: Calendar): SolatRepository.Day? {
    val y = cal[Calendar.YEAR]
    // Calendar.MONTH is 0-based, while apiDateFields returns a month from 1 to 12.
    val m = cal[Calendar.MONTH] + 1
    val d = cal[Calendar.DAY_OF_MONTH]
    // Records whose date cannot be parsed yield null, which is not equal to true, so they are
    // skipped. If two records share a date, the first one wins.
    return days.firstOrNull { apiDateFields(it.date)?.let { f -> f[0] == y && f[1] == m && f[2] == d } == true }
}

/** Masa mentah (jam, minit, saat pilihan) -> Calendar tepat pada masa itu di [dayCal]. */
fun solatTimeOn(dayCal: Calendar, raw: String?): Calendar? {
    // A raw value of "05:52" gives 5 h, 52 min and 0 s, since a missing seconds part defaults to
    // zero. Any parts after the third are ignored.
    val parts = raw?.split(':') ?: return null
    if (parts.size < 2) return null
    val h = parts[0].toIntOrNull() ?: return null
    val min = parts[1].toIntOrNull() ?: return null
    val sec = parts.getOrNull(2)?.toIntOrNull() ?: 0
    // Works on a clone so the caller's calendar is not changed. The day fields come from dayCal,
    // and the time fields are overwritten.
    return (dayCal.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, h)
        set(Calendar.MINUTE, min)
        set(Calendar.SECOND, sec)
        set(Calendar.MILLISECOND, 0)
    }
}

/** Waktu seterusnya yang belum lepas selepas [now]; kalau semua waktu hari ini dah lepas,
 *  Imsak esok. null kalau tiada data untuk hari ini atau tiada masa Imsak. */
fun nextSolat(days: List<SolatRepository.Day>, now: Calendar): NextSolat? {
    // Without today's record there is nothing to compare against, so the whole result is null.
    val today = solatDayFor(days, now) ?: return null
    for ((key, label) in SOLAT_TIMES) {
        // A time that is missing or unreadable is skipped, not treated as an error.
        val t = solatTimeOn(now, today.times[key]) ?: continue
        // after() is strict, so a time equal to now counts as passed. The loop returns the first
        // later entry in day order.
        if (t.after(now)) return NextSolat(key, label, t, tomorrow = false)
    }
    val tomorrowCal = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
    // Tomorrow's own Imsak is preferred. If tomorrow has no record, today's Imsak is moved forward
    // one day as an estimate. If neither exists, the result is null.
    val tomorrowImsak = solatDayFor(days, tomorrowCal)?.times?.get("imsak")
        ?.let { solatTimeOn(tomorrowCal, it) }
        ?: solatTimeOn(now, today.times["imsak"])?.also { it.add(Calendar.DAY_OF_YEAR, 1) }
        ?: return null
    return NextSolat("imsak", "Imsak", tomorrowImsak, tomorrow = true)
}

/** Masa mentah -> teks masa ikut locale peranti; masa mentah itu sendiri kalau tak dapat dibaca. */
fun formatSolatTime(raw: String): String =
    solatTimeOn(Calendar.getInstance(), raw)?.let { SOLAT_TIME_FORMAT.format(it.time) } ?: raw

fun countdownText(msUntil: Long): String {
    // Negative input clamps to zero, and leftover milliseconds are truncated. For example, 3 725
    // 000 ms becomes 3725 s.
    val total = (msUntil / 1000).coerceAtLeast(0)
    // Continuing the example, 3725 s splits into h = 1, m = 2 and s = 5.
    val h = total / 3600
    val m = (total % 3600) / 60
    val s = total % 60
    return when {
        // That example prints "1j 02m 05s". Zero hours drop the hour part, so 65 s prints "1m
        // 05s", and under a minute only seconds are shown.
        h > 0 -> String.format("%dj %02dm %02ds", h, m, s)
        m > 0 -> String.format("%dm %02ds", m, s)
        else -> String.format("%ds", s)
    }
}

/** Label tetapan untuk kod zon — kod beserta nama kawasan kalau kod dikenali,
 *  kalau tidak kod sahaja. */
fun solatZoneLabel(code: String): String =
    SOLAT_ZONES.firstOrNull { it.first == code }?.second?.let { code + " · " + it } ?: code
