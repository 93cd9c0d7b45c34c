package oms.mmc.actresult.launcher

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 创建新的文档(场景:app中创建一个文件,用户可选择存储的位置)
 * @param mineType 文档的类型
 */
class CreateDocumentLauncher(
    caller: ActivityResultCaller,
    mineType:String = "*/*") : BaseActivityResultLauncher<String, Uri?>(
    caller,
    ActivityResultContracts.CreateDocument(mineType)
) {
}
