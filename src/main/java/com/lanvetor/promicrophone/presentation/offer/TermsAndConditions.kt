/*
 * Constants for building the terms text: the paragraph separator and the trial paragraph id.
 */
package com.lanvetor.promicrophone.presentation.offer

object TermsAndConditions {

    const val PARAGRAPH_SEPARATOR = "・"

    const val TRIAL_PARAGRAPH_ID = 1

}
