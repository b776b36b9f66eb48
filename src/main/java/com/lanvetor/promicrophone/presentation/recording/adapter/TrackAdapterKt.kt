/*
 * View-type codes that TrackAdapter uses to tell add rows from track rows.
 */
@file:JvmName("TrackAdapterKt")

package com.lanvetor.promicrophone.presentation.recording.adapter

const val CONTENT_VIEW = 1

const val ADD_VIEW = 0
