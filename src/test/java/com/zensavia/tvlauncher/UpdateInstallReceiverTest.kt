/*
 * Sends install-result broadcasts to the app's own package so the receiver registered in the
 * manifest handles them. The tests then check which toast appears, or which activity is started.
 */
package com.zensavia.tvlauncher

import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Broadcasts go through the manifest's registration, as the package installer's would. */
@RunWith(RobolectricTestRunner::class)
class UpdateInstallReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Either extra can be left out to test missing data; idling the looper lets the receiver run
     * before the asserts.
     */
    private fun send(status: Int? = null, confirm: Intent? = null) {
        val intent = Intent(UpdateInstallReceiver.ACTION_INSTALL_RESULT).setPackage(app.packageName)
        status?.let { intent.putExtra(PackageInstaller.EXTRA_STATUS, it) }
        confirm?.let { intent.putExtra(Intent.EXTRA_INTENT, it) }
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun statusDecidesTheToast() {
        send(PackageInstaller.STATUS_SUCCESS)
        assertEquals(app.getString(R.string.update_installed), ShadowToast.getTextOfLatestToast())
        // With no status extra, the failure toast is shown.
        send()
        assertEquals(app.getString(R.string.update_install_failed), ShadowToast.getTextOfLatestToast())
        send(PackageInstaller.STATUS_FAILURE_ABORTED)
        // An aborted install adds no toast, so the count stays at two.
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun pendingUserActionStartsTheInstallersIntent() {
        send(PackageInstaller.STATUS_PENDING_USER_ACTION, Intent("android.content.pm.action.CONFIRM_INSTALL"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("android.content.pm.action.CONFIRM_INSTALL", started.action)
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Pending user action without a confirm intent starts nothing and shows no toast.
        send(PackageInstaller.STATUS_PENDING_USER_ACTION)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
