/*
 * Pitch-class codes of the note names with sharps: C = 0, C# = 1 ... B = 11.
 */
package com.lanvetor.audio_key_detection.mappers

private val NOTES = listOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")

fun noteToByte(note: String): Byte = NOTES.indexOf(note).toByte()

fun byteToNote(code: Byte): String = NOTES[code.toInt()]
