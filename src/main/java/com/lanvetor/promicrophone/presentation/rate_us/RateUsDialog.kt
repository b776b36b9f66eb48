/*
 * Shows a rating prompt over the given activity, built from the dialog_rate_us layout, and reads
 * the star value only when the rate button is tapped. Ratings of 4 or 5 open the store page
 * through an ACTION_VIEW intent, offered in the system chooser when no app takes it directly.
 * Lower ratings show a short toast. Either way the dialog then
 * closes, while the later button cancels it without reading the rating.
 */
package com.lanvetor.promicrophone.presentation.rate_us

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.Button
import android.widget.RatingBar
import android.widget.Toast
import com.lanvetor.promicrophone.R

class RateUsDialog {
    private var instance: RateUsDialog? = null
    fun getInstance(): RateUsDialog {
        if (instance == null) {
            instance = RateUsDialog()
        }
        return instance!!
    }

    fun showRatingDialog(activity: Activity) {
        val dialog = Dialog(activity)
        // Clears the window's own background so that only the inflated layout's drawing shows
        // around the content.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_rate_us, null)

        dialog.setContentView(dialogView)

        val ratingBar = dialogView.findViewById<RatingBar>(R.id.ratingbar)
        val laterButton = dialogView.findViewById<Button>(R.id.later_button)
        val rateButton = dialogView.findViewById<Button>(R.id.rate_button)

        rateButton.setOnClickListener {
            // toInt drops partial stars, so 3.5 counts as 3 and gets the toast rather than the
            // store page.
            val rating = ratingBar.rating.toInt()
            when (rating) {
                0, 1, 2, 3 -> {
                    Toast.makeText(activity, R.string.rate_us_message, Toast.LENGTH_SHORT).show()
                }
                4, 5 -> {
                    try {
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lanvetor.ProMicrophone"))
                        )
                    } catch (e: ActivityNotFoundException) {
                        // The system chooser always opens, and says so itself when no app takes
                        // the link.
                        activity.startActivity(
                            Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lanvetor.ProMicrophone")), null)
                        )
                    }
                }
            }
            // Runs after every rating, including any value outside 0 to 5 that matches no branch.
            dialog.dismiss()
        }

        laterButton.setOnClickListener {
            dialog.cancel()
        }

        dialog.show()
    }
}
