/*
 * Runs the verification step of account cancellation for the account passed under LOGOUT_ACCOUNT.
 * The send-code button asks LoginUIHelper for a code, with this fragment as the IReceiveNet
 * callback. hasSendCode then starts a countdown that keeps the button disabled until it ends. The
 * confirm button sends the entered code through LoginUIHelper.cancellation. On success it logs
 * out, sets RESULT_OK and finishes, which CancellationConfirmAgreementFragment reads to close its
 * own screen.
 */
package com.velviria.talvavan.login.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.talvavan.pay.ToastUtil
import com.velviria.base.http.HttpListener
import com.velviria.base.http.HttpResponse
import com.velviria.base.http.error.HttpError
import com.velviria.talvavan.login.R
import com.velviria.talvavan.login.base.BaseLoginFragment
import com.velviria.talvavan.login.base.TipUtils
import com.velviria.talvavan.login.core.LoginMsgHandler
import com.velviria.talvavan.login.helper.LoginUIHelper

open class CancellationConfirmFragment : BaseLoginFragment(), LoginUIHelper.IReceiveNet {

    private lateinit var mLoginUIHelper: LoginUIHelper
    private lateinit var verificationCodeeBtn: Button
    private lateinit var mCountDownTimer: CountDownTimer
    /**
     * Countdown length and tick interval in milliseconds, so 60 000 with 1 000 ms ticks gives
     * roughly sixty label updates.
     */
    var t: Long = 60 * 1000
    var t2: Long = 1000

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.talvavan_cancellation_confirm_frag, container, false)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLoginUIHelper = LoginUIHelper()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Built after initView so verificationCodeeBtn is already assigned, and it is only started
        // from hasSendCode.
        mCountDownTimer = object : CountDownTimer(t, t2) {
            override fun onTick(millisUntilFinished: Long) {
                verificationCodeeBtn.isClickable = false
                verificationCodeeBtn.isEnabled = false
                // Seconds left are truncated by integer division, so 59 400 ms shows 59.
                verificationCodeeBtn.text = getString(R.string.talvavan_login_quick_send_code, (millisUntilFinished / 1000).toString())
            }

            // Restores the button and its original label so that another code can be requested.
            override fun onFinish() {
                verificationCodeeBtn.isClickable = true
                verificationCodeeBtn.isEnabled = true
                verificationCodeeBtn.setText(R.string.talvavan_login_quick_number_text)
            }
        }
    }

    fun initView() {
        titleBar.setTitle(R.string.lingji_cancellation_account_title)

        val logoutAccountVerificationCodeHintTv = findViewById<TextView>(R.id.talvavan_logout_account_verification_code_hint_tv)!!
        // Falls back to an empty string, so the requests still run with an empty account if the
        // argument is missing.
        val logoutAccount = arguments?.getString(CancellationConfirmAgreementFragment.LOGOUT_ACCOUNT) ?: ""
        logoutAccountVerificationCodeHintTv.text = getString(R.string.lingji_cancellation_account_verification_code_hint, logoutAccount)

        val logoutVerificationCodeEt = findViewById<EditText>(R.id.talvavan_logout_verification_code_et)!!
        verificationCodeeBtn = findViewById<Button>(R.id.talvavan_logout_get_verification_code_bt)!!
        verificationCodeeBtn.isClickable = true
        verificationCodeeBtn.isEnabled = true

        verificationCodeeBtn.setOnClickListener {
            // Passing this hands the helper the IReceiveNet callbacks, hasSendCode and
            // getPicVerifyCode.
            mLoginUIHelper.reqVerifyCode(activity, null, null, logoutAccount, true, this)
        }

        findViewById<TextView>(R.id.talvavan_logout_confirm_tv)!!.setOnClickListener {
            // Only emptiness is checked here, and whether the code is correct is left to the
            // server request.
            if (logoutVerificationCodeEt.text.toString().isNotEmpty()) {
                mLoginUIHelper.cancellation(activity, logoutAccount, logoutVerificationCodeEt.text.toString(), object : HttpListener<String> {
                    override fun onResponse(response: HttpResponse?) {

                    }

                    // Logs out through LoginMsgHandler, then sets RESULT_OK so that the calling
                    // screen closes as well.
                    override fun onSuccess(data: String?) {
                        LoginMsgHandler.getMsgHandler().logout(activity)
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }

                    // Errors are ignored, so a rejected code leaves the user on this screen with
                    // no message from this fragment.
                    override fun onError(error: HttpError?) {
                    }

                    override fun onFinish() {
                    }
                })
            } else {
                ToastUtil.showToast(activity, R.string.lingji_login_verification_code_empty_hint)
            }
        }
    }

    /**
     * Starting the timer is what locks the send button, and a tip confirms the code was sent.
     */
    override fun hasSendCode() {
        mCountDownTimer.start()
        TipUtils.getTipUtil().showMsg(activity, R.string.talvavan_login_hint_password_7)
    }

    /**
     * Picture verification codes are not used on this screen.
     */
    override fun getPicVerifyCode(bitmap: Bitmap?, uuid: String?) {
    }

    /**
     * Cancelling stops pending ticks from touching the button after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer.cancel()
    }
}
