/*
 * Shows a chosen name as two separate characters plus a vertical description, all taken from
 * intent extras, and lets the user save the scrolling content as an image. Saving first asks for
 * write-storage permission through PermissionsUtils. onRequestPermissionsResult hands the system's
 * answer back to that same object so the listener set in initView can react. On grant, the top bar
 * and save button are hidden, the NestedScrollView is passed to ScreenshotUtil, and showView
 * restores both views whether saving succeeds or fails.
 */
package oms.mmc.liba_name.function.guoxue.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.ui.BaseSimpleActivity
import com.talvavan.lib.base.utils.ScreenshotUtil
import com.talvavan.lib.base.utils.toast.ToastUtil
import com.talvavan.lib.base.view.CommonTopBarView
import com.talvavan.lib.base.view.TextViewVertical

import oms.mmc.liba_name.R
import oms.mmc.permissionshelper.PermissionsListener
import oms.mmc.permissionshelper.PermissionsUtils

/** 姓名结果界面 */
class GuoXueNameResultActivity : BaseSimpleActivity() {

    lateinit var mTopBar: CommonTopBarView
    lateinit var mNestedView: NestedScrollView
    private lateinit var mFirstCharTv: TextView
    private lateinit var mSecondCharTv: TextView
    private lateinit var mNameDesTv: TextViewVertical
    lateinit var mSaveImg: TextView
    /**
     * A single instance for the activity, because the request made on click and the result
     * arriving in onRequestPermissionsResult have to reach the same object.
     */
    private val mPermissionsUtils: PermissionsUtils = PermissionsUtils()

    override fun onInflaterViewId(): Int = R.layout.name_activity_guoxue_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        mTopBar = findViewById(R.id.vGuoXueResultTopBar)
        mNestedView = findViewById(R.id.vResultNestedView)
        mFirstCharTv = findViewById(R.id.vNameFirstCharTv)
        mSecondCharTv = findViewById(R.id.vNameSecondCharTv)
        mNameDesTv = findViewById(R.id.vNameDes_Tv)
        mSaveImg = findViewById(R.id.vSaveImg)
        mTopBar.setBackClickHandler {
            finish()
        }
        // Each of these is null when its extra is absent, and the null is passed straight to the
        // text views.
        val firstChar = intent.getStringExtra("NameFirstChar")
        val secondChar = intent.getStringExtra("NameSecondChar")
        val desc = intent.getStringExtra("NameDesc")

        mFirstCharTv.text = firstChar
        mSecondCharTv.text = secondChar
        mNameDesTv.text = desc

        mSaveImg.setNoDoubleClick {
            mPermissionsUtils.withActivity(this@GuoXueNameResultActivity).setPermissionsListener(object : PermissionsListener {
                override fun onDenied(strings: Array<out String>) {
                    ToastUtil.showMsg("权限被拒绝，无法保存")
                }

                // The third argument below joins the two characters; a missing extra contributes
                // the text null, since Kotlin's plus on a nullable String writes null.
                override fun onGranted() {
                    // Hidden only for the capture; both result callbacks call showView, so neither
                    // outcome leaves them hidden.
                    mTopBar.visibility = View.GONE
                    mSaveImg.visibility = View.GONE

                    //保存图片
                    ScreenshotUtil.getBitmapByView(
                        this@GuoXueNameResultActivity,
                        mNestedView,
                        (firstChar + secondChar),
                        object : ScreenshotUtil.OnClickSaveImgListener {
                            override fun saveSuccess() {
                                showView()
                            }

                            override fun saveError() {
                                showView()
                            }

                        })
                }

            }).getPermissions(this@GuoXueNameResultActivity,100, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun showView() {
        mTopBar.visibility = View.VISIBLE
        mSaveImg.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards every result, including the one for request code 100 made in initView, to
        // mPermissionsUtils.
        mPermissionsUtils.dealResult(requestCode, permissions, grantResults)
    }
}
