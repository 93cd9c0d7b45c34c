/*
 * Builds a crop intent whose output goes to a newly inserted MediaStore image row. On return it
 * hands back that row's Uri, or deletes the row. createIntent stores the output Uri and a resolver
 * in fields that parseResult reads, so each launch must get its result before the next launch
 * starts.
 */
package oms.mmc.actresult.launcher

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class CropPictureContract : ActivityResultContract<CropPictureRequest?, Uri?>() {
    private var outputUri: Uri? = null
    private var outputResolver: ContentResolver? = null

    override fun createIntent(context: Context, input: CropPictureRequest?): Intent {
        val intent = Intent("com.android.camera.action.CROP")

        // With a null request, the intent carries only the crop action and no output row is
        // inserted.
        input?.apply {
            //创建用于保存裁剪的Uri
            outputUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, input.outputContentValues)
            outputResolver = context.applicationContext.contentResolver
            //设置要裁剪的图片uri
            intent.setDataAndType(inputUri, "image/*")
            //配置属性
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)

            //configuration
            intent.putExtra("aspectX", aspectX)
            intent.putExtra("aspectY", aspectY)

            intent.putExtra("outputX", outputX)
            intent.putExtra("outputY", outputY)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())

            // false makes the cropper write the image to EXTRA_OUTPUT rather than return it inside
            // the result intent.
            intent.putExtra("return-data", false) //直接输出到outputuri

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Runs last, so the hook can override any extra set above.
            onCreateIntent?.invoke(intent)
        }

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        var result: Uri? = null
        if (resultCode == Activity.RESULT_OK) {
            result = outputUri
        } else {
            // Any result other than RESULT_OK, including cancel, deletes the row inserted in
            // createIntent, so no empty image entry is left behind.
            outputUri?.let { outputResolver?.delete(it, null, null) }
        }
        outputResolver = null
        return result
    }
}
