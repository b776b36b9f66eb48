/*
 * Runs a scripted tutorial overlay in which each tap on a mock loop, effects or record control
 * hides some views and shows others, leading the user step by step to a start button. Leaving the
 * tutorial through the close or start button first needs the microphone permission. If it is
 * missing, checkPermissions launches a request for several permissions, and the result callback
 * removes the fragment only when all of them are granted. Whenever the fragment resumes with
 * premium active, it hides the premium entry points. When the view is destroyed, it turns off the
 * start tutorial and asks the host activity to show its banner.
 */
package com.lanvetor.promicrophone.presentation.tutorial

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.common.ProMicrophoneActivity
import com.lanvetor.promicrophone.data.preferences.SharedPref
import com.lanvetor.promicrophone.databinding.FragmentTutorialBinding
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract
import com.lanvetor.promicrophone.utils.isVisible
import com.lanvetor.promicrophone.utils.toGone
import com.lanvetor.promicrophone.utils.toInvisible
import com.lanvetor.promicrophone.utils.toVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialFragment: Hilt_TutorialFragment() {

    @Inject
    lateinit var billingInteractor: BillingContract

    @Inject
    lateinit var sharedPref: SharedPref

    /**
     * Set in onCreateView; any listener or lifecycle method that uses it relies on the view having
     * been created first.
     */
    private lateinit var binding: FragmentTutorialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the parameter, and with
        // attachToRoot false because the fragment manager adds the root to the container itself.
        binding = FragmentTutorialBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
    }

    private fun initView() {
        // This ripple keeps running until the loopDelete long-press handler clears it.
        val animRipple = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_ripple)
        binding.animButton.startAnimation(animRipple)
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so returning after a purchase hides the premium views without
        // recreating the fragment.
        if (!billingInteractor.isPremiumActivated) return

        binding.toolbar.premiumButton.toInvisible()
        binding.premium.toGone()
        binding.bottomPanel.fxView.premiumButton.toGone()
        binding.banner.toGone()
    }

    private fun setListeners(){
        // When the microphone is not yet granted, this tap only starts the permission request, and
        // removal waits for the result callback.
        binding.closeTutorial.setOnClickListener {
            if(checkPermissions())
                requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }

        // Tutorial order: loopStart, then loopStop, then a long press on loopDelete, then the
        // effects panel.
        binding.loopStart.setOnClickListener {
            binding.loopStart.toInvisible()
            binding.loopStop.toVisible()
            binding.tutorialText.setText(R.string.stop_recording)
        }

        binding.loopStop.setOnClickListener {
            binding.loopDelete.toVisible()
            binding.loopStop.toInvisible()
            binding.tutorialText.setText(R.string.hold_to_delete_loop)
        }

        binding.loopDelete.setOnLongClickListener {
            binding.animButton.clearAnimation()
            binding.animButton.toInvisible()
            binding.animRecBtn.toVisible()
            binding.loopDelete.toInvisible()
            binding.tutorialText.toInvisible()
            binding.tutorialFxText.toVisible()
            binding.fxTutorialPanel.root.toVisible()
            binding.bottomPanel.root.toInvisible()
            // Sets a transparent background so the views behind the panel show through during the
            // effects step.
            binding.fxTutorialPanel.root.background = ContextCompat.getDrawable(requireContext(), R.color.transparent)
            // Returning true consumes the long press, so no normal click is delivered afterwards.
            true
        }

        // Checking only changes the hint text; unchecking ends the record step and shows the start
        // button.
        binding.recordToggleButton.setOnCheckedChangeListener { _, isChecked ->
            if(!isChecked){
                binding.recordView.toInvisible()
                binding.tutorialRecordText.toInvisible()
                binding.tutorialGreatText.toVisible()
                binding.tutorialUseHeadphonesText.toVisible()
                binding.startButton.toVisible()
            }else{
                binding.tutorialRecordText.setText(R.string.stop_recording)
            }
        }

        binding.startButton.setOnClickListener {
            if(checkPermissions())
                requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }

        binding.fxTutorialPanel.tracksButton.setOnClickListener {
            // Mirrors the effects button. On the first tap the record view is still hidden, so the
            // fx panel gives way to the record step; later taps only show fxView again and restart
            // the ripple.
            if(!binding.recordView.isVisible) {
                binding.bottomPanel.root.toVisible()
                binding.fxTutorialPanel.root.toGone()
                binding.tutorialFxText.toInvisible()
                binding.recordView.toVisible()
                binding.tutorialRecordText.toVisible()
            }
            binding.bottomPanel.fxView.root.toVisible()
            val animRipple = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_ripple)
            binding.animRecBtn.startAnimation(animRipple)
        }

        binding.fxTutorialPanel.effectsButton.setOnClickListener {
            if(!binding.recordView.isVisible) {
                binding.bottomPanel.root.toVisible()
                binding.fxTutorialPanel.root.toGone()
                binding.tutorialFxText.toInvisible()
                binding.recordView.toVisible()
                binding.tutorialRecordText.toVisible()
            }
            binding.bottomPanel.fxView.root.toVisible()
            val animRipple = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_ripple)
            binding.animRecBtn.startAnimation(animRipple)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    private val requestLoopRecorderPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val readPermissionGranted: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A key absent from the result map counts as denied because of the elvis default.
                permissions[Manifest.permission.READ_MEDIA_AUDIO] ?: false
            }
            else {
                permissions[Manifest.permission.READ_EXTERNAL_STORAGE] ?: false
            }

            // From API 33 on, WRITE_EXTERNAL_STORAGE is never granted and nothing needs it.
            val writePermissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: false
            val micPermissionGranted = permissions[Manifest.permission.RECORD_AUDIO] ?: false

            // All three must be granted (write only before API 33); any denial keeps the tutorial open
            // and shows a toast.
            if (readPermissionGranted && writePermissionGranted && micPermissionGranted)
                requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            else
                Toast.makeText(requireContext(), getString(R.string.permission_warning), Toast.LENGTH_SHORT).show()
        }

    /**
     * Returns true only when the microphone is already granted. A false result means a request has
     * been launched and the caller should do nothing more.
     */
    private fun checkPermissions(): Boolean {
        // Only the microphone permission decides whether the request is launched
        val recordAudioPermission: Boolean = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

        if (!recordAudioPermission) {
            // The requested names are the keys that the result callback reads, except
            // WRITE_EXTERNAL_STORAGE from API 33 on, which the callback no longer waits for.
            val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
            else
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)

            requestLoopRecorderPermissions.launch(permissions)
            return false
        }else{
            return true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs however the fragment is removed, so the tutorial is switched off after it has been
        // left once.
        sharedPref.disableStartTutorial()
        (requireActivity() as? ProMicrophoneActivity)?.showAutoTuneBanner()
    }
}
