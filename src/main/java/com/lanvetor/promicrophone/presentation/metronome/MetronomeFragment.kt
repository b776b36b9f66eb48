/*
 * Shows a metronome settings panel with a BPM slider, an on/off switch and a sound switch, each
 * bound to `MetronomeViewModel` LiveData. Switch changes go through the ViewModel to preferences,
 * while the slider value is saved only when the fragment pauses. Tapping the button or the
 * background fades the view out and then removes this fragment. The host can set
 * `isCheckedCallback` to follow the metronome's on/off state.
 */
package com.lanvetor.promicrophone.presentation.metronome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.databinding.FragmentMetronomeBinding
import com.lanvetor.promicrophone.utils.alphaOutView
import com.lanvetor.promicrophone.utils.logEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MetronomeFragment : Hilt_MetronomeFragment() {

    private val viewModel: MetronomeViewModel by viewModels()
    private lateinit var binding: FragmentMetronomeBinding

    /**
     * Set by the host and invoked on every emission of `isMetronomeChecked`, including the first
     * one when the view starts observing; if it is null, nothing is notified.
     */
    var isCheckedCallback: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMetronomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
        logEvent("go_to_screen")
    }

    private fun initView() {
        // The observers are tied to `viewLifecycleOwner`, and LiveData delivers its current value
        // on attach, so the controls show the stored settings as soon as the view appears.
        viewModel.metronomeValue.observe(viewLifecycleOwner) {
            binding.bpmSlider.value = it
        }

        viewModel.isMetronomeSoundChecked.observe(viewLifecycleOwner) {
            binding.sound.isChecked = it
        }

        // Toggling the `metronome` switch round-trips through `saveMetronomeChecked`, which
        // updates this LiveData and brings the new state back here.
        viewModel.isMetronomeChecked.observe(viewLifecycleOwner) {
            binding.metronome.isChecked = it
            isCheckedCallback?.invoke(it)
        }

        // A second observer on the same LiveData, so each change both updates the switch and
        // callback above and swaps the button icon here.
        viewModel.isMetronomeChecked.observe(viewLifecycleOwner) { isChecked ->
            binding.apply {
                if (isChecked) {
                    metronomeButton.setImageResource(R.drawable.ic_metronome_active)
                } else {
                    metronomeButton.setImageResource(R.drawable.ic_metronome)
                }

            }
        }
    }

    private fun setListeners() {
        // Both click listeners do the same thing: after the fade, the fragment removes itself
        // through the activity's fragment manager. Exceptions such as `requireActivity` failing on
        // a detached fragment are printed and swallowed.
        binding.metronomeButton.setOnClickListener {
            // `view` is null once the view is destroyed, and in that case the click does nothing.
            view?.let {
                it.alphaOutView {
                    try {
                        requireActivity().supportFragmentManager.beginTransaction()
                            .remove(this)
                            .commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        binding.parent.setOnClickListener {
            view?.let {
                it.alphaOutView {
                    try {
                        requireActivity().supportFragmentManager.beginTransaction()
                            .remove(this)
                            .commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The slider delegate only updates the label; the value is not persisted until `onPause`.
        binding.bpmSlider.setSliderDelegate {
            // `toInt` truncates, so 120.7 is shown as "120".
            binding.bpmValue.text = "${it.value.toInt()}"
        }
        binding.metronome.setOnCheckedChangeListener { _, isChecked ->
            viewModel.saveMetronomeChecked(isChecked)
        }
        binding.sound.setOnCheckedChangeListener { _, isChecked ->
            viewModel.saveMetronomeSoundChecked(isChecked)
        }

    }

    /**
     * This is the only place the BPM is persisted, so it runs whenever the fragment pauses,
     * including when it is removed.
     */
    override fun onPause() {
        super.onPause()
        viewModel.saveMetronomeValue(binding.bpmSlider.value)
    }
}
