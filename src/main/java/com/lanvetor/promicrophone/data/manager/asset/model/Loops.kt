/*
 * Holds one parsed asset entry: a count and its angles.
 */
package com.lanvetor.promicrophone.data.manager.asset.model

data class Loops(
    val count: Int,
    val angle: List<Int>
)
