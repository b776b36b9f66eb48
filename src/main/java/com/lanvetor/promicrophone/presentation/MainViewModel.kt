/*
 * Runs voice processing in a coroutine tied to the ViewModel's lifetime and reports the outcome
 * through generationResult: Success carries the output file's absolute path, and Failure is used
 * when the interactor returns null. The banner and click-count methods only forward to
 * StorageRepository and add no state of their own.
 */
package com.lanvetor.promicrophone.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository
import com.lanvetor.promicrophone.domain.entity.Result
import com.lanvetor.promicrophone.domain.interactors.VoiceInteractor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val voiceInteractor: VoiceInteractor,
    private val storageRepository: StorageRepository
): ViewModel() {

    /**
     * Holds only the most recently launched job. Calling processVoice again replaces this
     * reference without cancelling the earlier job, so stopGeneration reaches just the newest one.
     */
    private var generationProcess: Job? = null
    val generationResult = MutableStateFlow<Result<String>>(Result.Default)

    fun processVoice(voicePath: String, trackPath: String) {
        generationProcess = viewModelScope.launch {
            val file = voiceInteractor.processVoice(voicePath, trackPath)

            // Emit the outcome, then reset to Default so the same result can be observed again
            if (file != null) {
                generationResult.value = Result.Success(file.absolutePath)
                generationResult.value = Result.Default
            } else {
                generationResult.value = Result.Failure
                generationResult.value = Result.Default
            }
        }
    }

    /**
     * If cancellation takes effect before the interactor returns, neither assignment after that
     * call runs, and generationResult stays at Default.
     */
    fun stopGeneration() {
        generationProcess?.cancel()
        generationProcess = null
    }

    fun isAutoTuneBannerShowed(): Boolean {
        return storageRepository.isAutoTuneBannerShowed()
    }

    fun showAutoTuneBanner() {
        storageRepository.showAutoTuneBanner()
    }

    fun getAutoTuneClicksCount(): Int {
        return storageRepository.getAutoTuneClicksCount()
    }

    fun incrementAutoTuneClicksCount() {
        storageRepository.incrementAutoTuneClicksCount()
    }
}
