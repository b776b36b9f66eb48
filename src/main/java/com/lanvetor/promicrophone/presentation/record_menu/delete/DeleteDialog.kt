/*
 * Shows a delete confirmation dialog built from the dialog_delete layout. OK runs the callback
 * given at construction, or confirms to the edit menu, and then dismisses the dialog, while Cancel
 * only dismisses it.
 */
package com.lanvetor.promicrophone.presentation.record_menu.delete

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.presentation.record_menu.EditRecordDialog

/**
 * The callback is null in an instance the system rebuilds with the no-argument constructor (after
 * a rotation, say), and OK then confirms to the edit menu in the same fragment manager.
 */
class DeleteDialog(
    private val onDeleteDialogPositiveClick: (() -> Unit)? = null
): DialogFragment() {

    private lateinit var ok: Button
    private lateinit var cancel: Button

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        val inflater: LayoutInflater = requireActivity().layoutInflater
        // Inflated without a parent because builder.setView attaches the view to the dialog.
        val view: View = inflater.inflate(R.layout.dialog_delete, null)

        ok = view.findViewById(R.id.ok_button)
        cancel = view.findViewById(R.id.cancel_button)

        builder.setView(view)

        ok.setOnClickListener {
            // The callback runs first, and the dialog is dismissed only after it returns.
            onDeleteDialogPositiveClick?.invoke()
                ?: parentFragmentManager.fragments.filterIsInstance<EditRecordDialog>().firstOrNull()?.onDeleteDialogPositiveClick()
            dismiss()
        }

        cancel.setOnClickListener {
            dismiss()
        }

        return builder.create()
    }

}
