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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor(
    private val voiceInteractor: VoiceInteractor,
    private val storageRepository: StorageRepository
): ViewModel() {

    /**
     * Holds only the most recently launched job. Calling processVoice again replaces this
     * reference without cancelling the earlier job, so stopGeneration reaches just the newest one.
     */
    private var generationProcess: Job? = null
    private val results = Channel<Result<String>>(Channel.UNLIMITED)
    val generationResult = results.receiveAsFlow()

    fun processVoice(voicePath: String, trackPath: String) {
        generationProcess = viewModelScope.launch {
            // Key detection, upload and download run off the main thread
            val file = withContext(Dispatchers.IO) { voiceInteractor.processVoice(voicePath, trackPath) }

            // Each outcome waits in the channel until the collector takes it, exactly once
            if (file != null) {
                results.send(Result.Success(file.absolutePath))
            } else {
                results.send(Result.Failure)
            }
        }
    }

    /**
     * If cancellation takes effect before the interactor returns, nothing is sent and
     * generationResult delivers no outcome.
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
