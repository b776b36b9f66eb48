/*
 * Name of the preferences file opened in SharedPrefModule; changing it makes the app read a
 * different file that starts out empty.
 */
@file:JvmName("SharedPrefModuleKt")

package com.lanvetor.promicrophone.di

const val KEY_SHARED_PREF = "SHARED_PREF"
