/*
 * Builds the settings panel, which binds its sliders and switches to a view model that loads and
 * saves preferences, and asks the host activity to show the tutorial. When the view is created,
 * each control observes a view-model value to show the stored setting and sends user changes back
 * to be saved. The settings button, a tap on the background and the tutorial button all close the
 * panel by removing the fragment through the activity's fragment manager.
 */
package com.lanvetor.promicrophone.presentation.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lanvetor.promicrophone.databinding.FragmentSettingsBinding
import com.lanvetor.promicrophone.presentation.rate_us.RateUsDialog
import com.lanvetor.promicrophone.utils.alphaOutView
import com.lanvetor.promicrophone.utils.logEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * The view model is scoped to this fragment, so each newly added settings panel gets a fresh
     * view model that reads the saved values again.
     */
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Set in onAttach from the host activity, and null until then.
     */
    private var settingsListener: SettingsListener? = null
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and used by initView, so initView must not run before this
        // line.
        binding = FragmentSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        // Fade the settings out, then remove this fragment
        binding.settingsButton.setOnClickListener {
            view?.alphaOutView {
                requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            }
        }

        // A tap on the background closes the panel the same way as the settings button does.
        binding.parent.setOnClickListener {
            view?.alphaOutView {
                requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            }
        }

        // Observers use viewLifecycleOwner, so updates stop once the view is destroyed even if the
        // fragment object still exists.
        viewModel.outputValue.observe(viewLifecycleOwner) { value ->
            binding.outputSlider.setValue(value)
        }

        binding.outputSlider.setSliderDelegate {
            viewModel.saveAudioOutputValue(it.value)
        }

        viewModel.inputValue.observe(viewLifecycleOwner) { value ->
            binding.inputSlider.setValue(value)
        }

        binding.inputSlider.setSliderDelegate {
            viewModel.saveAudioInputValue(it.value)
        }

        viewModel.isDubbing.observe(viewLifecycleOwner) { isDub ->
            binding.headphones.isChecked = isDub
        }

        // When the observer above changes the checked state, this listener also fires and saves
        // the same value back.
        binding.headphones.setOnCheckedChangeListener { _, isChecked ->
            viewModel.saveDubbingInHeadphones(isChecked)
        }

        viewModel.isTimer.observe(viewLifecycleOwner) { isTimer ->
            binding.timer.isChecked = isTimer
        }

        binding.timer.setOnCheckedChangeListener { _, isChecked ->
            viewModel.saveTimer(isChecked)
        }

        viewModel.isSound.observe(viewLifecycleOwner) { isSound ->
            binding.sound.isChecked = isSound
        }

        binding.sound.setOnCheckedChangeListener { _, isChecked ->
            viewModel.saveSound(isChecked)
        }

        binding.tutorial.setOnClickListener {
            logEvent("tutorial")
            // The panel is removed before the host is asked to show the tutorial, and the call is
            // skipped if no host has been attached.
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            settingsListener?.showTutorialFragment()
        }

        binding.rateUsButton.setOnClickListener {
            RateUsDialog().getInstance().showRatingDialog(requireActivity())
        }

        binding.privacyPolicyButton.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/privacy")))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement SettingsListener, because any other host makes this
        // cast throw ClassCastException.
        settingsListener = context as SettingsListener
    }

}
