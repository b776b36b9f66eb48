/*
 * Records voice over a track and plays back recordings, library tracks, ten loop slots and raw app
 * resources through one native engine with reverb, echo and three-band EQ effects, and builds
 * FFmpeg argument arrays for merging and volume changes. initializeEngine must run first; before
 * it, every engine-backed call is a silent no-op through the null-safe calls. Recording runs two
 * recorders side by side: the engine writes the track file while WaveRecorder writes the voice
 * file. isPaused, handler and runnable are shared by the start, pause and stop methods. A
 * main-thread Handler polls the engine's recording time every 50 ms into duration, which getRecord
 * and getLoop read later.
 */
package com.lanvetor.promicrophone.data.manager.audio

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.example.superpoweredengine.MADEffects.MAD3BandEQEffect
import com.example.superpoweredengine.MADEffects.MADEchoEffect
import com.example.superpoweredengine.MADEffects.MADReverbEffect
import com.example.superpoweredengine.MADEngine
import com.example.superpoweredengine.MADPlayer
import com.example.superpoweredengine.di.SuperpoweredDependencyFactory
import com.github.squti.androidwaverecorder.WaveRecorder
import com.lanvetor.promicrophone.data.manager.file.FileManager
import com.lanvetor.promicrophone.data.mpegVideoOperation.FFmpegQueryExtension
import com.lanvetor.promicrophone.data.mpegVideoOperation.Paths
import com.lanvetor.promicrophone.domain.entity.AudioEntity
import com.lanvetor.promicrophone.domain.entity.LooperEntity
import com.lanvetor.promicrophone.domain.entity.RecordEntity
import com.lanvetor.promicrophone.utils.createDurationAsString
import java.io.FileNotFoundException
import java.io.IOException

class AudioManager(
    private val fileManager: FileManager,
    private val context: Context
) {

    /**
     * The path last loaded by play(path); clearPath sets it to an empty string so the next
     * non-empty path reloads.
     */
    private var selectPath: String? = null
    /**
     * The path last loaded by playTracks.
     */
    private var selectTrackPath: String? = null
    /**
     * Compared with != (equals), so passing an equal entity again only toggles playback instead of
     * reloading.
     */
    private var selectAudio: AudioEntity? = null

    private val SAMPLES_RATE = 44100
    private val BIT_RATE = 96000

    /**
     * Set to true only by pauseRecordWave; the start methods use it to choose between creating a
     * new voice file and resuming the current one.
     */
    private var isPaused = false

    fun getVolume() = gainVolume
    private var gainVolume = 0f
    /**
     * Holds the last recording time polled from the engine; getRecord and getLoop truncate it to
     * Int.
     */
    private var duration = 0f

    /**
     * Replaced by each createRecorderWave call; stopRecordWave catches the uninitialized case, but
     * resumeRecordWave and pauseRecordWave do not.
     */
    private lateinit var waveRecorder: WaveRecorder

    fun getVoicePath(): String = fileManager.getVoicePath()

    fun getTrackPath(): String = fileManager.getTrackPath()

    fun getAutoTunePath(): String? = fileManager.getAutoTunePath()


    private var engine: MADEngine? = null

    private var reverb: MADReverbEffect? = null
    private var delay: MADEchoEffect? = null
    private var eq: MAD3BandEQEffect? = null

    private var libraryPlayer: MADPlayer? = null
    private var recordsPlayer: MADPlayer? = null
    private var rawPlayer: MADPlayer? = null

    /**
     * System audio service, used only by setSoundOutputValue.
     */
    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager

    /**
     * Maps a loop slot index to the path its player currently holds; a missing key means the slot
     * is treated as empty by playLoop.
     */
    private val loopPaths: HashMap<Int, String> = HashMap()

    /**
     * The loop slot players, indexed 0 to 9 by playLoop, isLoopPlaying, pauseLoop,
     * setPosition(index, position) and getProgressS.
     */
    private val players = ArrayList<MADPlayer>()

    /**
     * Does nothing once engine is set, so repeated calls keep the same players and effects; effect
     * defaults are applied before the effects are added to the engine.
     */
    fun initializeEngine() {
        if (engine == null) {
            recordsPlayer = SuperpoweredDependencyFactory().getMADPlayerInstance()
            libraryPlayer = SuperpoweredDependencyFactory().getMADPlayerInstance()
            rawPlayer = SuperpoweredDependencyFactory().getMADPlayerInstance()
            engine = SuperpoweredDependencyFactory().getMADEngineInstance()

            reverb = SuperpoweredDependencyFactory().getMADReverbEffect()
            delay = SuperpoweredDependencyFactory().getMadEchoEffect()
            eq = SuperpoweredDependencyFactory().getMADNBandEQEffect()

            initReverb()
            initDelay()

            engine?.addPlayer(rawPlayer)
            engine?.addPlayer(libraryPlayer)
            engine?.addPlayer(recordsPlayer)

            engine?.addEffect(reverb)
            engine?.addEffect(delay)
            engine?.addEffect(eq)

            // Creates ten extra players, one per loop slot, attached to the engine and kept in
            // players.
            for (i in 0..9) {
                SuperpoweredDependencyFactory().getMADPlayerInstance().also {
                    engine?.addPlayer(it)
                    players.add(it)
                }
            }
        }
    }

    /**
     * Sets the sample rate before startRecordWave runs, since the recorder is configured here and
     * started later.
     */
    private fun createRecorderWave(filePath: String) {
        waveRecorder = WaveRecorder(filePath)
        waveRecorder.waveConfig.sampleRate = SAMPLES_RATE
    }

    fun setAutoTunePath(path: String?) {
        fileManager.setAutoTunePath(path)
    }

    fun resetVoicePath() {
        fileManager.resetVoicePath()
    }

    fun resetTrackPath() {
        fileManager.resetTrackPath()
    }

    /**
     * A start failure is printed and stops the engine's recording as well, so no polling starts and
     * isRecording reports false; isPaused then stays as it was.
     */
    private fun startRecordWave() {
        try {
            waveRecorder.startRecording()
            isPaused = false
        } catch (e: Exception) {
            e.printStackTrace()
            engine?.stopRecord()
        }
    }


    private fun resumeRecordWave() {
        waveRecorder.resumeRecording()
        isPaused = false
    }

    private fun pauseRecordWave() {
        waveRecorder.pauseRecording()
        isPaused = true
    }

    /**
     * isPaused is reset even if stopping fails, so the next start creates a fresh voice file
     * instead of resuming.
     */
    private fun stopRecordWave() {
        try {
            waveRecorder.stopRecording()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }

        isPaused = false
    }

    /**
     * A non-null handler marks that progress polling is running; stop and pause set it back to
     * null.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    /**
     * Always creates a new loop path and starts the engine on it, even when resuming; only the
     * voice recorder resumes its existing file when isPaused is true.
     */
    fun startRecordLoop(
        recordProgressUpdateListener: RecordProgressUpdateListener,
        getPath: ((String) -> Unit)?
    ) {
        val loopPath = fileManager.createLoopPath()
        getPath?.invoke(loopPath)

        engine?.startRecord(loopPath)

        if (!isPaused) {

            createRecorderWave(fileManager.createVoiceRecordPath())
            startRecordWave()
        } else {
            resumeRecordWave()
        }

        // The handler == null check keeps a second polling loop from starting when recording is
        // already being polled.
        if (engine?.isRecording == true && handler == null) {
            runnable = object : Runnable {
                override fun run() {
                    duration = engine?.recordingTime ?: 0f
                    recordProgressUpdateListener.onRecordProgressUpdate(
                        duration
                    )

                    // Reposts itself every 50 ms; once stopRecord or pauseRecord removes the
                    // callback and nulls handler, this repost no longer happens.
                    handler?.postDelayed(this, 50)
                }
            }

            handler = Handler(Looper.getMainLooper())

            handler?.postDelayed(runnable as Runnable, 0)
        }
    }

    /**
     * Starts fresh files only when neither paused nor recording; if the engine is paused it
     * resumes into the existing trackPath; if already recording, neither branch runs and only
     * polling may start.
     */
    fun startRecordLooper(recordProgressUpdateListener: RecordProgressUpdateListener) {
        if (!isPaused && engine?.isRecording != true) {
            engine?.startRecord(fileManager.createTrackPath())
            createRecorderWave(fileManager.createVoiceRecordPath())
            startRecordWave()
        } else if (engine?.isRecordingPaused == true) {
            engine?.startRecord(fileManager.getTrackPath())
            resumeRecordWave()
        }

        if (engine?.isRecording == true && handler == null) {
            runnable = object : Runnable {
                override fun run() {
                    duration = engine?.recordingTime ?: 0f
                    recordProgressUpdateListener.onRecordProgressUpdate(
                        duration
                    )

                    handler?.postDelayed(this, 50)
                }
            }

            handler = Handler(Looper.getMainLooper())

            handler?.postDelayed(runnable as Runnable, 0)
        }
    }

    /**
     * Same start and resume rules as startRecordLooper; on resume it also calls onResumeListener
     * and clears the auto-tune path.
     */
    fun startRecord(
        recordProgressUpdateListener: RecordProgressUpdateListener,
        onResumeListener: () -> Unit = {}
    ) {
        if (!isPaused && engine?.isRecording != true) {
            engine?.startRecord(fileManager.createTrackPath())
            createRecorderWave(fileManager.createVoiceRecordPath())
            startRecordWave()
        } else if (engine?.isRecordingPaused == true) {
            engine?.startRecord(fileManager.getTrackPath())
            resumeRecordWave()

            onResumeListener.invoke()
            setAutoTunePath(null)
        }

        if (engine?.isRecording == true && handler == null) {
            runnable = object : Runnable {
                override fun run() {
                    duration = engine?.recordingTime ?: 0f
                    recordProgressUpdateListener.onRecordProgressUpdate(
                        duration
                    )

                    handler?.postDelayed(this, 50)
                }
            }

            handler = Handler(Looper.getMainLooper())

            handler?.postDelayed(runnable as Runnable, 0)
        }
    }

    fun isRecording() = engine?.isRecording ?: false

    /**
     * Polling is cancelled before the engine is stopped, and the engine is stopped only if it is
     * still recording.
     */
    fun stopRecord() {
        handler?.removeCallbacks(runnable as Runnable)
        handler = null
        if (engine?.isRecording == true) engine?.stopRecord()

        stopRecordWave()
    }

    fun pauseRecord() {
        handler?.removeCallbacks(runnable as Runnable)
        handler = null
        engine?.pauseRecord()

        pauseRecordWave()
    }

    /**
     * Only builds the FFmpeg arguments (voice first, then track) with an output path made from
     * name; nothing runs here.
     */
    fun mergeAudioProcess(name: String, pathVoice: String, pathTrack: String): Array<String> {
        val ffmpeg = FFmpegQueryExtension()

        val audioPath = fileManager.createRecordPath(name)

        val paths = ArrayList<Paths>()

        val voice = Paths()
        voice.filePath = pathVoice
        paths.add(voice)

        val track = Paths()
        track.filePath = pathTrack
        paths.add(track)

        return ffmpeg.mergeAudios(
            paths,
            "first",
            audioPath
        )
    }

    /**
     * The duration comes from the last 50 ms poll, so it can trail the real length by up to one
     * poll interval.
     */
    fun getRecord() = RecordEntity("", fileManager.getName(), fileManager.getRecordPath(), duration.toInt(), createDurationAsString(duration.toInt()))
    fun getLoop() = LooperEntity("", fileManager.getName(), fileManager.getRecordPath(), duration.toInt(), createDurationAsString(duration.toInt()))

    ///Records
    fun play(audio: AudioEntity?) {
        // A player is reloaded only for a different entity; either way the final toggle starts or
        // pauses it.
        if (audio != selectAudio) {
            selectAudio = audio

            recordsPlayer?.load(audio?.path, 0, 0, true)
        }

        recordsPlayer?.togglePlayback()
    }

    fun play(path: String?) {
        if (path != selectPath) {
            selectPath = path
            recordsPlayer?.load(path, 0, 0, true)
        }

        recordsPlayer?.togglePlayback()
    }

    fun isRecordsPlaying(): Boolean =
        recordsPlayer?.isPlaying ?: false

    fun setPosition(position: Int) {
        recordsPlayer?.setPosition(position.toDouble(), false, false)
    }

    /**
     * Both progress values use !!, so they throw NullPointerException if called before
     * initializeEngine.
     */
    fun getProgressS() = recordsPlayer?.positionMs?.div(1000)!!
    fun getProgressMs() = recordsPlayer?.positionMs!!
    fun getDuration() = recordsPlayer?.durationMs

    ///Tracks
    fun playTracks(path: String) {
        if (path != selectTrackPath) {
            selectTrackPath = path

            libraryPlayer?.load(path, 0, 0, false)
        }

        libraryPlayer?.togglePlayback()
    }

    fun isTracksPlaying(): Boolean = libraryPlayer?.isPlaying ?: false

    /**
     * The same path, null or blank clears the slot; otherwise it loads the new path. The player is
     * toggled in every case, e.g. slot 2 playing "a" called with "a" is cleared and paused. An
     * index outside 0 to 9 updates the map but toggles nothing.
     */
    fun playLoop(path: String?, index: Int) {
        val player = players.getOrNull(index)

        if(path == loopPaths[index] || path == null || path.isBlank()) {
            loopPaths.remove(index)
        } else {
            loopPaths[index] = path
            player?.load(path, 0, 0, true)
        }

        player?.togglePlayback()
    }

    fun isLoopPlaying(index: Int): Boolean {
        return players.getOrNull(index)?.isPlaying ?: false
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to 9, unlike isLoopPlaying, which
     * returns false.
     */
    fun pauseLoop(index: Int){
        players[index].pause()
    }

    /**
     * Seeks, then toggles, so a paused slot starts playing and a playing slot pauses.
     */
    fun setPosition(index: Int, position: Double){
        val player = players[index]
        player.setPosition(position, false, false)
        player.togglePlayback()
    }

    /**
     * Integer division happens before the conversion, e.g. 2500 ms gives 2.0, not 2.5.
     */
    fun getProgressS(index: Int) = (players[index].positionMs / 1000).toFloat()

    /**
     * Opens the resource descriptor only to read its offset and length inside the package file,
     * closes it, then loads that byte range from packageResourcePath.
     */
    fun playRaw(id: Int) {
        val afd = context.resources.openRawResourceFd(id)

        val start = afd.startOffset.toInt()
        val length = afd.length.toInt()

        try {
            afd.parcelFileDescriptor.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val path = context.packageResourcePath

        rawPlayer?.load(path, start, length, false)
        rawPlayer?.togglePlayback()
    }

    /**
     * value is an absolute STREAM_MUSIC volume index; flag 0 shows no system volume UI.
     */
    fun setSoundOutputValue(value: Int) {
        audioManager.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, value, 0)
    }

    ///FFProcess

    private var isAutoTuneActivated = false

    fun setAutoTuneActivated(activated: Boolean) {
        isAutoTuneActivated = activated
    }

    /**
     * Uses the auto-tune file only when the flag is on and a path exists; otherwise it falls back
     * to the raw voice path.
     */
    fun volumeAudioProcess(volume: Float): Array<String> {
        val ffmpeg = FFmpegQueryExtension()

        val pathVoice = if(isAutoTuneActivated && fileManager.getAutoTunePath() != null){
            fileManager.getAutoTunePath()!!
        } else {
            fileManager.getVoicePath()
        }

        return ffmpeg.audioVolumeUpdate(pathVoice, volume, fileManager.createChangeVolumeVoicePath())
    }

    fun clearPath() {
        selectPath = ""
    }

    ///////////////////////////////////////////////////////////////////////////////
    //                                Settings                                   //
    ///////////////////////////////////////////////////////////////////////////////

    fun setMix(mix: Int, vol: Float) {
        // Scales mix for every loop player and the library player, e.g. mix 50 gives volume 1.0;
        // vol 10 gives gainVolume 3.0.
        players.forEach {
            it.volume = mix * 0.02f
        }

        libraryPlayer?.volume = mix * 0.02f
        gainVolume = vol * 0.30f
    }

    ///////////////////////////////////////////////////////////////////////////////
    //                                 Effects                                   //
    ///////////////////////////////////////////////////////////////////////////////

    private fun initDelay() {
        // Mix starts at 0, so the echo is silent until setDelay is called.
        delay?.mix = 0f
        delay?.beats = 1f
        delay?.decay = 0.3f
    }

    fun setDelay(mix: Int) {
        // The effect is enabled only for a nonzero mix, so setDelay(0) both disables it and
        // zeroes the mix.
        delay?.setEnabled(mix != 0)
        delay?.mix = mix.toFloat()
    }

    private fun initReverb() {
        reverb?.mix = 0f
        reverb?.width = 0.3f
        reverb?.damp = 1f
        reverb?.roomSize = 0.7f
    }

    fun setReverb(mix: Int) {
        reverb?.setEnabled(mix != 0)
        reverb?.mix = mix.toFloat()
    }

    fun setEqEnabled(enabled: Boolean) {
        eq?.setEnabled(enabled)
    }

    fun setGain(value: Float) {
        // Overwrites the library player volume that setMix set.
        libraryPlayer?.volume = value
    }

    fun setEq(
        eqNum: Int,
        value: Float
    ) {
        // Each listed frequency sets the gain of one band, so several values drive the same band,
        // e.g. 800 and 1500 both set MID; any unlisted eqNum is ignored.
        when (eqNum) {
            50 -> eq?.setGain(MAD3BandEQEffect.BandType.LOW, value)
            100 -> eq?.setGain(MAD3BandEQEffect.BandType.LOW, value)
            200 -> eq?.setGain(MAD3BandEQEffect.BandType.LOW, value)

            225 -> eq?.setGain(MAD3BandEQEffect.BandType.MID, value)
            325 -> eq?.setGain(MAD3BandEQEffect.BandType.MID, value)
            400 -> eq?.setGain(MAD3BandEQEffect.BandType.MID, value)
            800 -> eq?.setGain(MAD3BandEQEffect.BandType.MID, value)
            1500 -> eq?.setGain(MAD3BandEQEffect.BandType.MID, value)
            1600 -> eq?.setGain(MAD3BandEQEffect.BandType.MID, value)
            2400 -> eq?.setGain(MAD3BandEQEffect.BandType.MID, value)
            3200 -> eq?.setGain(MAD3BandEQEffect.BandType.MID, value)

            6100 -> eq?.setGain(MAD3BandEQEffect.BandType.HIGH, value)
            11000 -> eq?.setGain(MAD3BandEQEffect.BandType.HIGH, value)
            12000 -> eq?.setGain(MAD3BandEQEffect.BandType.HIGH, value)
        }
    }

    /**
     * Only disables the effects, leaving their mix and gain values intact, so onEffect can turn
     * them back on with new values.
     */
    fun offEffect() {
        setEqEnabled(false)

        delay?.setEnabled(false)
        reverb?.setEnabled(false)
    }

    fun onEffect(eq: Boolean, delay: Int, reverb: Int) {
        setEqEnabled(eq)

        setDelay(delay)
        setReverb(reverb)
    }

    /**
     * Called on the main thread about every 50 ms while recording is being polled.
     */
    interface RecordProgressUpdateListener {
        fun onRecordProgressUpdate(progress: Float)
    }
}
