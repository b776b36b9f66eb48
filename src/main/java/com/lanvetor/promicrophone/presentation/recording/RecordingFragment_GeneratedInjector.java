/*
 * Declares the method a component calls to inject a RecordingFragment's dependencies.
 */
package com.lanvetor.promicrophone.presentation.recording;

public interface RecordingFragment_GeneratedInjector {
  void injectRecordingFragment(RecordingFragment recordingFragment);
}
