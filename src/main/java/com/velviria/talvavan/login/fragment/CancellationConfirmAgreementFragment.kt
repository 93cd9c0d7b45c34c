/*
 * Shows the account-cancellation agreement screen. It fetches an AgreementInfo through
 * LoginUIHelper, fills the agreement text from its content pieces, and shows a hint whose tail
 * links to the agreement's foot page. The confirm button opens a confirmation fragment in
 * LoginDisplayActivity and passes on the account from the arguments. That fragment is the class
 * named in the arguments, or CancellationConfirmFragment if that name cannot be used. When that
 * screen returns RESULT_OK, this activity also sets RESULT_OK and finishes, so a completed
 * cancellation closes both screens.
 */
package com.velviria.talvavan.login.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talvavan.pay.ToastUtil
import com.velviria.base.http.HttpListener
import com.velviria.base.http.HttpResponse
import com.velviria.base.http.error.HttpError
import com.velviria.talvavan.login.R
import com.velviria.talvavan.login.base.BaseLoginFragment
import com.velviria.talvavan.login.helper.LoginCoreUtil
import com.velviria.talvavan.login.helper.LoginUIHelper
import com.velviria.talvavan.login.http.AgreementInfo
import com.velviria.talvavan.login.ui.LoginDisplayActivity

import oms.mmc.app.WebBrowserActivity

open class CancellationConfirmAgreementFragment : BaseLoginFragment() {

    /**
     * Null until the agreement request succeeds, and the link span reads it on click, so a tap
     * before then does nothing.
     */
    private var agreementInfo: AgreementInfo? = null

    private lateinit var mLoginUIHelper: LoginUIHelper
    /**
     * Assigned in initView, which onViewCreated calls before starting the request, so onSuccess
     * can safely write to it.
     */
    private lateinit var agreementTv: TextView

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.talvavan_cancellation_confirm_agreement_frag, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLoginUIHelper = LoginUIHelper()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleBar.setTitle(R.string.lingji_cancellation_account_title)
        initView(view)

        // Only success is handled and the other callbacks are empty, so a failed fetch leaves the
        // agreement text blank and agreementInfo null.
        mLoginUIHelper.getLogoutAgreement(activity, object : HttpListener<AgreementInfo> {
            override fun onResponse(response: HttpResponse?) {
            }

            override fun onSuccess(data: AgreementInfo?) {
                data?.let {
                    agreementInfo = it
                    // The content pieces are joined with no separator, so two pieces "A" and "B"
                    // become "AB".
                    agreementTv.text = it.content.joinToString("")
                }
            }

            override fun onError(error: HttpError?) {
            }

            override fun onFinish() {
            }
        })
    }

    fun initView(view: View) {
        val logoutAccountHintTv = findViewById<TextView>(R.id.talvavan_logout_account_hint_tv)!!
        // This may be null when the argument is missing, and the confirm click checks it with
        // LoginCoreUtil.isPhoneNull before going on.
        val logoutAccount = arguments?.getString(LOGOUT_ACCOUNT)
        logoutAccountHintTv.text = getString(R.string.lingji_cancellation_account_hint, logoutAccount)

        val confirmAgreementStr = SpannableString(getString(R.string.lingji_cancellation_agreement_confirm_hint))
        // Characters 0 to 13 get the grey color and 13 to the end become the link, so the hint
        // string must be longer than 13 characters or setSpan throws.
        confirmAgreementStr.setSpan(ForegroundColorSpan(resources.getColor(R.color.talvavan_login_color_666666)), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        confirmAgreementStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                agreementInfo?.let {
                    it.foot?.let { item ->
                        WebBrowserActivity.openUrlWithTitle(context, item.url, item.title)
                    }
                }
            }

            // Drops the default link underline and paints the link in its own color instead of the
            // theme's link color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.talvavan_login_color_F9E59F)
            }
        }, 13, confirmAgreementStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val logoutConfirmAgreementTv = findViewById<TextView>(R.id.talvavan_logout_confirm_agreement_tv)!!
        logoutConfirmAgreementTv.text = confirmAgreementStr
        // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
        // highlight hides the pressed background.
        logoutConfirmAgreementTv.movementMethod = LinkMovementMethod.getInstance()
        logoutConfirmAgreementTv.highlightColor = Color.TRANSPARENT

        agreementTv = findViewById<View>(R.id.talvavan_logout_agreement_tv) as TextView

        // Fully qualified class name of the confirm fragment to open; it may be absent.
        val fragName = arguments?.getString(CANCELLATION_CONFIRM_FRAGMENT)

        findViewById<TextView>(R.id.talvavan_logout_confirm_tv)!!.setOnClickListener {
            if (!LoginCoreUtil.isPhoneNull(logoutAccount)) {
                val bundle = Bundle()
                bundle.putString(LOGOUT_ACCOUNT, logoutAccount)
                var fragment: CancellationConfirmFragment? = null
                // A missing name (the !! throws), an unknown class, or a class that is not a
                // CancellationConfirmFragment all land in the catch and leave fragment null; the
                // instance is made only to get its class.
                try {
                    var cls = Class.forName(fragName!!)
                    fragment = cls.getDeclaredConstructor().newInstance() as CancellationConfirmFragment
                } catch (e: Exception) {
                    // fall back to the default confirm fragment below
                }
                // Only the class is passed, so LoginDisplayActivity builds its own instance, and
                // onActivityResult never checks the request code.
                LoginDisplayActivity.goDisplayWithResult(activity, fragment?.javaClass
                        ?: CancellationConfirmFragment::class.java, bundle, 20000)
            } else {
                ToastUtil.showToast(activity, R.string.lingji_get_account_failed_tips)
            }
        }
    }

    companion object {
        const val CANCELLATION_CONFIRM_FRAGMENT = "CANCELLATION_CONFIRM_FRAGMENT"
        const val LOGOUT_ACCOUNT = "LOGOUT_ACCOUNT"
    }

    /**
     * Reacts to any request code, and only RESULT_OK is passed on, so backing out of the confirm
     * screen leaves this one open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
}
