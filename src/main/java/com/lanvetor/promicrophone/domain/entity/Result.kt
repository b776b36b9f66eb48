/*
 * Sealed outcome states: only Success carries data, and the Nothing-typed singletons fit any
 * Result<T>.
 */
package com.lanvetor.promicrophone.domain.entity

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    object Failure : Result<Nothing>()
    object Started : Result<Nothing>()
    object Loading: Result<Nothing>()
    object Default: Result<Nothing>()
}
