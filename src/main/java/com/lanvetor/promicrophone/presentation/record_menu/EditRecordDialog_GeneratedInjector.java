/*
 * Declares the method a component calls to inject an EditRecordDialog's dependencies.
 */
package com.lanvetor.promicrophone.presentation.record_menu;

public interface EditRecordDialog_GeneratedInjector {
  void injectEditRecordDialog(EditRecordDialog editRecordDialog);
}
