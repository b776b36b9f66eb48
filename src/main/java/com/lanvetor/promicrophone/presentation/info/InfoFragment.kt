/*
 * Shows details for one microphone: it inflates its view binding, makes the toolbar's back button
 * fade the view out and remove this fragment, and fills a description and a graph from the
 * "Microphone_position" argument. That one position indexes both the mic_info_list string array
 * and getIdDrawable, so the two must stay in the same order. It logs a screen event on each view
 * creation and an info event with the shown description.
 */
package com.lanvetor.promicrophone.presentation.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.databinding.FragmentInfoBinding
import com.lanvetor.promicrophone.utils.alphaOutView
import com.lanvetor.promicrophone.utils.getIdDrawable
import com.lanvetor.promicrophone.utils.logEvent

class InfoFragment : Fragment() {

    private lateinit var binding: FragmentInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        logEvent("go_to_screen")
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            // The fragment is removed only inside the lambda passed to alphaOutView, and nothing
            // happens if the view is already gone.
            view?.alphaOutView {
                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commit()
            }
        }

        // If arguments is null, the !! throws; a Bundle without the key just leaves the
        // description and graph unset.
        val hasMicrophonePosition: Boolean = arguments?.containsKey("Microphone_position")!!
        if (hasMicrophonePosition) {
            val microphonePosition: Int = arguments?.getInt("Microphone_position")!!
            // A position outside mic_info_list's range throws here.
            binding.microphoneDescription.text = requireContext()
                .resources.getStringArray(R.array.mic_info_list)[microphonePosition].toString()
            binding.microphoneGraph.setImageResource(
                microphonePosition.getIdDrawable(
                    requireContext()
                )
            )
            // This logs the description text that was just set, not the position.
            logEvent("info", "name", binding.microphoneDescription.text.toString())
        }


    }

}
