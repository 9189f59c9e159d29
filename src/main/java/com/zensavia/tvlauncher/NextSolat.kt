package com.zensavia.tvlauncher

import java.util.Calendar

/** Waktu solat seterusnya sekali untuk paparan "seterusnya". [tomorrow] = Imsak esok bila semua waktu hari ini dah lepas. */
class NextSolat(val key: String, val label: String, val target: Calendar, val tomorrow: Boolean)
