/*
 * A menu fragment for one record or looper that lets the user share, rename or delete it, with the
 * work done in EditRecordViewModel. Button taps go to the view model, which answers through
 * boolean LiveData flags. The fragment reacts to a flag by opening EditDialog or DeleteDialog,
 * whose confirmations go back to the view model, or by running the onSuccess or onShare callback
 * and fading itself out. The item to load is chosen from the arguments once the view exists, and
 * its name and duration are bound from the view model.
 */
package com.lanvetor.promicrophone.presentation.record_menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lanvetor.promicrophone.databinding.FragmentEditBinding
import com.lanvetor.promicrophone.presentation.record_menu.delete.DeleteDialog
import com.lanvetor.promicrophone.presentation.record_menu.rename.EditDialog
import com.lanvetor.promicrophone.presentation.records.RecordsListener
import com.lanvetor.promicrophone.utils.alphaOutView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditRecordDialog() : Hilt_EditRecordDialog() {

    /**
     * The callbacks are set only through this constructor. An instance made with the no-arg
     * constructor, as the fragment system does on recreation, takes them back from the view model,
     * which outlives a rotation.
     */
    constructor(onSuccess: () -> Unit, onShare: () -> Unit) : this() {
        this.onSuccess = onSuccess
        this.onShare = onShare
    }

    private val viewModel: EditRecordViewModel by viewModels()

    private lateinit var binding: FragmentEditBinding

    private var listener: RecordsListener? = null

    private var onSuccess: () -> Unit = {}

    private var onShare: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * initView and setListeners use the binding created in onCreateView. The observers are
     * registered before the load request so that its results reach the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) viewModel.callbacks = onSuccess to onShare
        else viewModel.callbacks.let { (success, share) -> onSuccess = success; onShare = share }
        initView()
        setListeners()
        getArgumentsFromBundle()
    }

    private fun initView(){
        // Each flag observer acts only on true, and a false emission does nothing.
        viewModel.closeFragment.observe(viewLifecycleOwner) { close ->
            if (!close) return@observe
            onSuccess()
            closeFragment()

        }

        // A dialog the system restored with this menu (after a rotation) is kept, not shown twice.
        viewModel.editFragment.observe(viewLifecycleOwner) { showEdit ->
            if (!showEdit || parentFragmentManager.fragments.any { it is EditDialog }) return@observe
            // The rename dialog hands back the typed name, which is passed to the view model
            // through onEditDialogPositiveClick.
            val dialog = EditDialog {
                onEditDialogPositiveClick(it)
            }
            dialog.show(parentFragmentManager, dialog.tag)
        }

        viewModel.deleteFragment.observe(viewLifecycleOwner) { showDelete ->
            if (!showDelete || parentFragmentManager.fragments.any { it is DeleteDialog }) return@observe
            val dialog = DeleteDialog {
                onDeleteDialogPositiveClick()
            }
            dialog.show(parentFragmentManager, dialog.tag)
        }

        viewModel.shareFragment.observe(viewLifecycleOwner) { share ->
            if (!share) return@observe

            onShare()
            closeFragment()

        }

        viewModel.name.observe(viewLifecycleOwner) { name ->
            binding.recordName.text = name
        }

        viewModel.duration.observe(viewLifecycleOwner) { duration ->
            binding.recordDuration.text = duration
        }
    }

    private fun setListeners(){
        binding.closeButton.setOnClickListener {
            closeFragment()
        }
        // Taps on the root container also close the menu, so touching outside the buttons
        // dismisses it.
        binding.parent.setOnClickListener {
            closeFragment()
        }
        binding.share.setOnClickListener {
            viewModel.shareClick()
        }
        binding.rename.setOnClickListener {
            viewModel.renameClick()
        }
        binding.delete.setOnClickListener {
            viewModel.deleteClick()
        }
    }

    private fun getArgumentsFromBundle(){
        // A Record_id key takes priority. Without it the looper path runs, and it receives null if
        // Looper_id is also absent.
        if (arguments?.containsKey("Record_id") == true) {
            viewModel.getRecordById(arguments?.getString("Record_id"))
        } else {
            viewModel.getLooperById(arguments?.getString("Looper_id"))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the hosting activity does not implement RecordsListener.
        listener = context as RecordsListener
    }

    private fun closeFragment() {
        // Does nothing if the view is already gone. The removal runs in the block passed to
        // alphaOutView and uses the activity's supportFragmentManager rather than
        // parentFragmentManager.
        view?.alphaOutView {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    /**
     * Called from the DeleteDialog confirmation set up in initView, or from a DeleteDialog that
     * the system rebuilt.
     */
    internal fun onDeleteDialogPositiveClick() {
        viewModel.onClickPositiveDelete()
    }

    internal fun onEditDialogPositiveClick(name: String) {
        viewModel.onClickPositiveRename(name)
    }
}
