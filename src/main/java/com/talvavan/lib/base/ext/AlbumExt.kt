/*
 * Writes a bitmap as a full-quality JPEG into the shared Pictures collection and returns its
 * MediaStore Uri. On Android Q and newer, the folder is given as RELATIVE_PATH. On older versions,
 * the folder is created on external storage, its file path goes into DATA, and the media scanner
 * is told about the file after writing. A failed insert or write throws IOException, and a failed
 * write also deletes the inserted row.
 */
package com.talvavan.lib.base.ext

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException

/**
 * 保存图片到相册（Pictures/relativePath），返回图片的 Uri；写入失败时抛出 IOException
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String, relativePath: String?): Uri {
    val resolver = context.contentResolver
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    val outputFile = OutputFileTaker()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // An empty or null relativePath saves straight into Pictures; "names" gives
        // Pictures/names.
        val dir = if (relativePath.isNullOrEmpty()) Environment.DIRECTORY_PICTURES
        else Environment.DIRECTORY_PICTURES + File.separator + relativePath
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dir)
    } else {
        var dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!relativePath.isNullOrEmpty()) {
            dir = File(dir, relativePath)
        }
        dir.mkdirs()
        outputFile.file = File(dir, fileName)
        @Suppress("DEPRECATION")
        values.put(MediaStore.Images.Media.DATA, outputFile.file!!.absolutePath)
    }
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        ?: throw IOException("can't create $fileName in the album")
    // A null output stream counts as a failed write, just like compress returning false.
    val saved = resolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
    if (!saved) {
        resolver.delete(uri, null, null)
        throw IOException("can't write $fileName")
    }
    outputFile.file?.let {
        MediaScannerConnection.scanFile(context, arrayOf(it.absolutePath), null, null)
    }
    return uri
}
