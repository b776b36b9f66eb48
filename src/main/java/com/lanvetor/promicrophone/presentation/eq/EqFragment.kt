/*
 * Shows an equalizer panel over the host screen and keeps its controls in step with EqViewModel.
 * Observers registered in initView copy the view model's LiveData onto the views: the master
 * switch, the chosen band layout, the gain, and the per-band values. setListeners sends every
 * toggle, button press and slider move back to the view model. The 3-, 5- and 8-band layouts reuse
 * the same slider IDs, so every lookup is scoped to one layout root. Settings are saved through
 * saveSettings when the master switch turns off, and when the fragment pauses with the switch on.
 */
package com.lanvetor.promicrophone.presentation.eq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.databinding.FragmentEqBinding
import com.lanvetor.promicrophone.presentation.custom.VerticalSlider
import com.lanvetor.promicrophone.utils.alphaOutView
import com.lanvetor.promicrophone.utils.logEvent
import com.lanvetor.promicrophone.utils.toGone
import com.lanvetor.promicrophone.utils.toInvisible
import com.lanvetor.promicrophone.utils.toVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EqFragment : Hilt_EqFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the view model survives view recreation and its
     * LiveData replays the latest values to the new observers.
     */
    private val viewModel: EqViewModel by viewModels()

    companion object {
        // Boolean argument read in initView to decide how the metronome button is hidden; a
        // missing argument counts as false.
        const val VISIBLE_METRONOME_KEY = "visible_metronome"
    }

    /**
     * Assigned in onCreateView; any use before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentEqBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEqBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
        // Logged on every view creation, so returning to this fragment logs the event again.
        logEvent("go_to_screen")
    }

    private fun initView() {
        // Both branches hide the button. When the flag is true it is removed from the layout
        // (gone); otherwise it stays invisible and keeps its space. The null check lets
        // requireArguments run only when arguments exist.
        if (arguments != null && requireArguments().getBoolean(VISIBLE_METRONOME_KEY)) {
            binding.metronomeButton.toGone()
        } else {
            binding.metronomeButton.toInvisible()
        }

        // Observers use viewLifecycleOwner so they stop when the view is destroyed and do not
        // stack up when it is recreated.
        viewModel.isEqChecked.observe(viewLifecycleOwner) {
            binding.eq.isChecked = it
        }

        viewModel.selectedEq.observe(viewLifecycleOwner) {
            // 0, 1 and 2 pick the 3-, 5- and 8-band layouts. Each branch shows one panel and makes
            // the other two invisible. Any other value leaves the panels and buttons as they were.
            when (it) {
                0 -> {
                    binding.eqThreeBandButton.isChecked = true
                    binding.eqThreeBand.root.toVisible()
                    binding.eqFiveBand.root.toInvisible()
                    binding.eqEightBand.root.toInvisible()
                }
                1 -> {
                    binding.eqFiveBandButton.isChecked = true
                    binding.eqThreeBand.root.toInvisible()
                    binding.eqFiveBand.root.toVisible()
                    binding.eqEightBand.root.toInvisible()
                }
                2 -> {
                    binding.eqEightBandButton.isChecked = true
                    binding.eqThreeBand.root.toInvisible()
                    binding.eqFiveBand.root.toInvisible()
                    binding.eqEightBand.root.toVisible()
                }
            }
        }

        // A second observer on the same LiveData; the first only mirrors the switch state, while
        // this one enables the controls and runs the side effects.
        viewModel.isEqChecked.observe(viewLifecycleOwner) {
            binding.gainSlider.isEnabled = it

            // findViewById is scoped to each band root because one_band to eight_band repeat
            // across the three layouts; a lookup on the fragment root would only return the first
            // match.
            binding.eqThreeBand.root.findViewById<VerticalSlider>(R.id.one_band).isEnabled = it
            binding.eqThreeBand.root.findViewById<VerticalSlider>(R.id.two_band).isEnabled = it
            binding.eqThreeBand.root.findViewById<VerticalSlider>(R.id.three_band).isEnabled = it

            binding.eqFiveBand.root.findViewById<VerticalSlider>(R.id.one_band).isEnabled = it
            binding.eqFiveBand.root.findViewById<VerticalSlider>(R.id.two_band).isEnabled = it
            binding.eqFiveBand.root.findViewById<VerticalSlider>(R.id.three_band).isEnabled = it
            binding.eqFiveBand.root.findViewById<VerticalSlider>(R.id.four_band).isEnabled = it
            binding.eqFiveBand.root.findViewById<VerticalSlider>(R.id.five_band).isEnabled = it

            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.one_band).isEnabled = it
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.two_band).isEnabled = it
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.three_band).isEnabled = it
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.four_band).isEnabled = it
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.five_band).isEnabled = it
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.six_band).isEnabled = it
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.seven_band).isEnabled = it
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.eight_band).isEnabled = it

            // Turning the switch off saves the current gain and band values before enabledEqView
            // is told of the change. The first emission comes before resume, while the sliders and
            // band values are not loaded yet, so it saves nothing.
            if (!it && isResumed) {

                saveSettings()
            }
            viewModel.enabledEqView(it)
        }
        // Writing value here does not guard against echo; the slider's own delegate may report
        // this programmatic change back to setGainValue.
        viewModel.gainValue.observe(viewLifecycleOwner) {
            binding.gainSlider.value = it

        }
        viewModel.eqThreeBand.observe(viewLifecycleOwner) {
            binding.eqThreeBand.root.findViewById<VerticalSlider>(R.id.one_band).value = it.threeHundredTwentyFiveHz
            binding.eqThreeBand.root.findViewById<VerticalSlider>(R.id.two_band).value = it.threeThousandTwoHundredHz
            binding.eqThreeBand.root.findViewById<VerticalSlider>(R.id.three_band).value = it.elevenThousandHz
        }
        // The five sliders map in order to 225 Hz, 1.5 kHz, 3.2 kHz, 6.1 kHz and 12 kHz.
        viewModel.eqFiveBand.observe(viewLifecycleOwner) {
            binding.eqFiveBand.root.findViewById<VerticalSlider>(R.id.one_band).value = it.twoHundredTwentyFiveHz
            binding.eqFiveBand.root.findViewById<VerticalSlider>(R.id.two_band).value = it.oneThousandFiveHundredHz
            binding.eqFiveBand.root.findViewById<VerticalSlider>(R.id.three_band).value = it.threeThousandTwoHundredHz
            binding.eqFiveBand.root.findViewById<VerticalSlider>(R.id.four_band).value = it.sixThousandOneHundredHz
            binding.eqFiveBand.root.findViewById<VerticalSlider>(R.id.five_band).value = it.twelveThousandHz
        }
        // The eight sliders map in order from 50 Hz to 3.2 kHz.
        viewModel.eqEightBand.observe(viewLifecycleOwner) {
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.one_band).value = it.fiftyHz
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.two_band).value = it.oneHundredHz
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.three_band).value = it.twoHundredHz
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.four_band).value = it.fourHundredHz
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.five_band).value = it.eightHundredHz
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.six_band).value = it.oneThousandSixHundredHz
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.seven_band).value = it.twoThousandFourHundredHz
            binding.eqEightBand.root.findViewById<VerticalSlider>(R.id.eight_band).value = it.threeThousandTwoHundredHz
        }
    }

    private fun setListeners() {
        // Forwards each user or programmatic toggle; the view model's isEqChecked then drives the
        // observers above.
        binding.eq.setOnCheckedChangeListener { _, isChecked ->
            viewModel.eqChecked(isChecked)
        }
        // Closing fades the view out and removes the fragment only in the animation callback; if
        // the view is already gone, view?. makes the click do nothing.
        binding.eqButton.setOnClickListener {
            view?.alphaOutView {
                requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            }
        }
        // Tapping the surrounding parent area closes the panel the same way as eqButton.
        binding.parent.setOnClickListener {
            view?.alphaOutView {
                requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            }
        }

        // Each slider delegate passes the slider's current value straight to the matching view
        // model setter, with no clamping here.
        binding.gainSlider.setSliderDelegate {
            viewModel.setGainValue(it.value)
        }

        //eq band three
        binding.eqThreeBandButton.setOnClickListener {
            // These only report which layout was chosen; the panel swap happens when selectedEq
            // changes and the observer above runs.
            viewModel.eqThreeBandChecked()
        }

        binding.eqFiveBandButton.setOnClickListener {
            viewModel.eqFiveBandChecked()
        }

        binding.eqEightBandButton.setOnClickListener {
            viewModel.eqEightBandChecked()
        }

        //eq three band
        binding.eqThreeBand.oneBand.setSliderDelegate {
            viewModel.setEqThreeBandOneValue(it.value)
        }
        binding.eqThreeBand.twoBand.setSliderDelegate {
            viewModel.setEqThreeBandTwoValue(it.value)
        }
        binding.eqThreeBand.threeBand.setSliderDelegate {
            viewModel.setEqThreeBandThreeValue(it.value)
        }


        //eq five band
        binding.eqFiveBand.oneBand.setSliderDelegate {
            viewModel.setEqFiveBandOneValue(it.value)
        }
        binding.eqFiveBand.twoBand.setSliderDelegate {
            viewModel.setEqFiveBandTwoValue(it.value)
        }
        binding.eqFiveBand.threeBand.setSliderDelegate {
            viewModel.setEqFiveBandThreeValue(it.value)
        }
        binding.eqFiveBand.fourBand.setSliderDelegate {
            viewModel.setEqFiveBandFourValue(it.value)
        }
        binding.eqFiveBand.fiveBand.setSliderDelegate {
            viewModel.setEqFiveBandFiveValue(it.value)
        }

        //eq eight band
        binding.eqEightBand.oneBand.setSliderDelegate {
            viewModel.setEqEightBandOneValue(it.value)
        }
        binding.eqEightBand.twoBand.setSliderDelegate {
            viewModel.setEqEightBandTwoValue(it.value)
        }
        binding.eqEightBand.threeBand.setSliderDelegate {
            viewModel.setEqEightBandThreeValue(it.value)
        }
        binding.eqEightBand.fourBand.setSliderDelegate {
            viewModel.setEqEightBandFourValue(it.value)
        }
        binding.eqEightBand.fiveBand.setSliderDelegate {
            viewModel.setEqEightBandFiveValue(it.value)
        }
        binding.eqEightBand.sixBand.setSliderDelegate {
            viewModel.setEqEightBandSixValue(it.value)
        }
        binding.eqEightBand.sevenBand.setSliderDelegate {
            viewModel.setEqEightBandSevenValue(it.value)
        }
        binding.eqEightBand.eightBand.setSliderDelegate {
            viewModel.setEqEightBandEightValue(it.value)
        }

    }

    /**
     * Reads gain from the slider itself rather than from gainValue, while the band saves take no
     * arguments and rely on state held in the view model.
     */
    private fun saveSettings() {
        viewModel.saveGainValue(binding.gainSlider.value)
        viewModel.saveEqThreeBand()
        viewModel.saveEqFiveBand()
        viewModel.saveEqEightBand()
    }

    override fun onPause() {
        super.onPause()
        // The !! expects isEqChecked to hold a value by the time the fragment pauses; a null value
        // would throw here. When the switch is off, nothing is saved, because turning it off
        // already called saveSettings.
        if (viewModel.isEqChecked.value!!) {

            saveSettings()
        }
    }

}
