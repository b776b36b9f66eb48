/*
 * Builds, but does not show, an alert asking the user to check the connection; the caller must
 * call show(), and the OK button only dismisses it.
 */
package com.lanvetor.promicrophone.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lanvetor.promicrophone.R

object Dialogs {

    fun internetConnection(context: Context): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.attention)
            .setMessage(R.string.check_connection)
            .setPositiveButton(R.string.ok_action) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
