/*
 * Builds FFmpeg argument arrays for the audio steps of a save: a volume change of one file and a
 * mix of several files into one. Every output is a 16 bit PCM WAV file, overwritten if it exists.
 */
package com.lanvetor.promicrophone.data.mpegVideoOperation

class FFmpegQueryExtension {

    /**
     * volume multiplies every sample, e.g. 0.5 halves the level and 2 doubles it.
     */
    fun audioVolumeUpdate(inputFile: String, volume: Float, output: String): Array<String> {
        return arrayOf("-y", "-i", inputFile, "-af", "volume=$volume", "-c:a", "pcm_s16le", output)
    }

    /**
     * duration is amix's rule for the output length: "first" keeps the length of the first input,
     * "longest" and "shortest" follow the longest or shortest one.
     */
    fun mergeAudios(inputAudioList: ArrayList<Paths>, duration: String, output: String): Array<String> {
        val inputs = ArrayList<String>()
        inputs.add("-y")
        for (path in inputAudioList) {
            inputs.add("-i")
            inputs.add(path.filePath)
        }
        inputs.add("-filter_complex")
        inputs.add("amix=inputs=${inputAudioList.size}:duration=$duration")
        inputs.add("-c:a")
        inputs.add("pcm_s16le")
        inputs.add(output)
        return inputs.toTypedArray()
    }
}
