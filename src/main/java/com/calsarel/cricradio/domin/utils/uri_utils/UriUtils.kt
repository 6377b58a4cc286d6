/*
 * Turns a content uri into a real file under cacheDir by copying its bytes, with both streams
 * closed by use; any exception is printed and gives null.
 */
package com.calsarel.cricradio.domin.utils.uri_utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Copies the content behind [uri] (a picked image) into the app's cache so it can be uploaded as a
 * file. Gives null for a null uri or content that can't be read.
 */
fun createFileFromUri(context: Context, uri: Uri?): File? {
    if (uri == null) return null
    return try {
        // A missing or unknown MIME type falls back to jpg.
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
        // The name is fixed, so each call overwrites the previous copy.
        val file = File(context.cacheDir, "profile_image.$extension")
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
