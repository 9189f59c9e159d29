package com.zensavia.tvlauncher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Parcelable
import android.util.Log
import android.widget.Toast

/**
 * Receives the package installer's result broadcasts for an update install. When the user has to
 * confirm, it raises the installer's prompt; otherwise it tells the user how the install ended.
 * Everything is guarded so nothing here can crash.
 */
class UpdateInstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without a status counts as failure and shows the failure toast.
        val status = intent.getIntExtra(
            PackageInstaller.EXTRA_STATUS,
            PackageInstaller.STATUS_FAILURE
        )
        val message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
        Log.d(TAG, "update: installer answered status=$status ${message ?: ""}")

        when (status) {
            // The installer needs the user to confirm; raise its prompt.
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // Without the installer's own intent there is nothing to show, so the broadcast is
                // dropped.
                val confirm = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_INTENT) as? Intent ?: return
                // Needed because a receiver's context has no activity task to start into.
                confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { context.startActivity(confirm) }
                    .onFailure {
                        // Nothing can display it from here; just log it.
                        Log.d(TAG, "update: could not raise the installer — ${it.message}")
                    }
            }

            PackageInstaller.STATUS_SUCCESS -> say(context, R.string.update_installed)

            // The install was aborted: nothing to tell the user.
            PackageInstaller.STATUS_FAILURE_ABORTED -> Unit

            else -> say(context, R.string.update_install_failed)
        }
    }

    private fun say(context: Context, resId: Int) {
        // Toasts can throw from some contexts; a failure here is swallowed so onReceive never
        // crashes.
        runCatching { Toast.makeText(context, resId, Toast.LENGTH_LONG).show() }
    }

    companion object {
        /**
         * Must match the action on the PendingIntent given to the install session and the
         * receiver's filter, or results never arrive.
         */
        const val ACTION_INSTALL_RESULT = "com.zensavia.tvlauncher.INSTALL_RESULT"
        const val TAG = "NurixLauncher"
    }
}
