package com.zensavia.tvlauncher

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/**
 * ScrollView yang smooth-scroll bila fokus bergerak, bukan terus melompat ke elemen
 * yang terfokuskan.
 */
class SmoothScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {
    override fun requestChildRectangleOnScreen(child: View, rectangle: Rect, immediate: Boolean): Boolean {
        if (immediate) return super.requestChildRectangleOnScreen(child, rectangle, immediate)
        val top = child.top + rectangle.top
        val bottom = child.top + rectangle.bottom

        // Elemen yang dah kelihatan sepenuhnya dalam viewport — jangan bergerak langsung.
        if (top >= scrollY && bottom <= scrollY + height) return false

        // Scroll smooth supaya elemen berada di tengah viewport, dalam had scroll.
        val scrollTarget = (top + bottom) / 2 - height / 2
        val maxScroll = (child.height - height).coerceAtLeast(0)
        smoothScrollTo(0, scrollTarget.coerceIn(0, maxScroll))
        return true
    }

    // ScrollView melompat ke elemen yang mendapat fokus melalui fungsi ini; minta segi empatnya
    // supaya requestChildRectangleOnScreen di atas yang menggulung.
    override fun scrollToDescendant(child: View) {
        child.requestRectangleOnScreen(Rect(0, 0, child.width, child.height))
    }
}
