/*
 * Holds one media path plus a flag marking whether it points to an image.
 */
package com.lanvetor.promicrophone.data.mpegVideoOperation

class Paths {

    var isImageFile = false
    var filePath = ""

}
