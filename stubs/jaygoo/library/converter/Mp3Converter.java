/*
 * Stands in for the Mp3Converter library (LAME): only ConverterWav.wavToMp3 calls it and nothing
 * calls that, so this host has no MP3 encoder behind it.
 */
package jaygoo.library.converter;

public class Mp3Converter {
    public static void init(int inSampleRate, int channel, int mode, int outSampleRate, int outBitRate, int quality) {
    }

    public static void convertMp3(String inputPath, String mp3Path) {
        throw new UnsupportedOperationException("no MP3 encoder in this stand-in");
    }
}
