package com.lanvetor.ProMicrophone.presentation.music_library.adapter

/**
 * View type values returned by getItemViewType: 0 for headers, 1 for content rows.
 */
const val SECTION_VIEW = 0
const val CONTENT_VIEW = 1
