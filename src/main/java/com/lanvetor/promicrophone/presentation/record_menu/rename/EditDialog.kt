/*
 * Shows a rename dialog built from the dialog_edit layout. OK reads the text field and passes that
 * text to the callback given at construction, or to the edit menu, then dismisses the dialog.
 * Cancel only dismisses it and never calls the callback.
 */
package com.lanvetor.promicrophone.presentation.record_menu.rename

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.presentation.record_menu.EditRecordDialog

/**
 * The callback is null in an instance the system rebuilds with the no-argument constructor (after
 * a rotation, say), and OK then hands the name to the edit menu in the same fragment manager.
 */
class EditDialog(
    private val onEditDialogPositiveClick: ((String) -> Unit)? = null
): DialogFragment() {

    private lateinit var enterNewNameEditText: EditText
    private lateinit var ok: Button
    private lateinit var cancel: Button

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        val inflater: LayoutInflater = requireActivity().layoutInflater
        // Inflated without a parent because builder.setView attaches the view to the dialog.
        val view: View = inflater.inflate(R.layout.dialog_edit, null)

        enterNewNameEditText = view.findViewById(R.id.enterNewNameEditText)
        ok = view.findViewById(R.id.ok_button)
        cancel = view.findViewById(R.id.cancel_button)

        builder.setView(view)

        ok.setOnClickListener {
            // The text is passed exactly as typed, with no trimming or empty check, so an empty
            // field sends an empty string to the callback.
            val name = enterNewNameEditText.text.toString()
            onEditDialogPositiveClick?.invoke(name)
                ?: parentFragmentManager.fragments.filterIsInstance<EditRecordDialog>().firstOrNull()?.onEditDialogPositiveClick(name)
            dismiss()
        }

        cancel.setOnClickListener {
            dismiss()
        }

        return builder.create()
    }

}
