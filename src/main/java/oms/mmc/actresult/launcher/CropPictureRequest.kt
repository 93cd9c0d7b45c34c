package oms.mmc.actresult.launcher

import android.content.ContentValues
import android.content.Intent
import android.net.Uri

/**
 * What CropPictureContract crops: the picture, the values of the image entry that receives the
 * result, the aspect ratio and output size, and a last change to the crop intent.
 */
class CropPictureRequest(
    val inputUri: Uri,
    val outputContentValues: ContentValues,
    val aspectX: Int,
    val aspectY: Int,
    val outputX: Int,
    val outputY: Int,
    val onCreateIntent: ((Intent) -> Unit)? = null
)
