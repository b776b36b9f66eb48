/*
 * Contract for showing an edit dialog identified by key and id, with success and share callbacks.
 */
package com.lanvetor.promicrophone.presentation.records

interface RecordsListener {
    fun showEditDialog(key: String, id: String, onSuccess: () -> Unit, onShare: () -> Unit)
}
