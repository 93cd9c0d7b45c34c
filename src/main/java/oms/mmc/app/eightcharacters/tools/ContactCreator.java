/*
 * Validates the add-contact form input and sends a creation request built by ContactRequestBuilder
 * through ContactManager. It then handles the three callback outcomes. On success it rejects a
 * contact whose digest is already stored; otherwise it converts the response, makes it the default
 * contact, saves it and notifies UserTools listeners. On error it shows a toast; on an expired
 * login it offers to log out and open the login screen. The waiting dialog appears only after
 * validation passes and is dismissed on every callback path.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvavan.lib.base.utils.AppPrefs;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.ContactControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.api.ContactManager;
import oms.mmc.app.eightcharacters.converter.ResponseContactConvert;
import oms.mmc.app.eightcharacters.dialog.BaZiTipDialog;
import oms.mmc.app.eightcharacters.dialog.WaitingDialog;
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.listener.OnDialogListener;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;

public class ContactCreator {

    private static ContactCreator instance;
    private Calendar calendar = Calendar.getInstance();

    private ContactCreator() {
    }

    /**
     * Lazily creates one shared instance on the first call and returns it on every later call.
     */
    public static ContactCreator getInstance() {
        if (instance == null) {
            instance = new ContactCreator();
        }
        return instance;
    }

    /**
     * 创建联系人，成功后保存到数据库并设为当前联系人
     */
    public void createContact(Calendar calendar, final Context context, String addText, String birthday, RadioGroup RadioGroup, final int calendarType, boolean
            isDefaultM, final ConstraintLayout layout) {
        // Created up front but shown only after every check passes, so the early returns below
        // leave nothing to dismiss.
        final WaitingDialog waitingDialog = new WaitingDialog(context);
        if (BaZiUiUtils.isNetworkOpen() == false) {//检查网络是否开启
            Toast.makeText(context, R.string.bazi_net_no_open, Toast.LENGTH_SHORT).show();
            return;
        }
        final int gender;
        // Both strings must be non-null. Trimming makes whitespace-only input count as empty in
        // the check below.
        String addText1 = addText.trim();
        String birthday1 = birthday.trim();

        String name = addText1;
        String birthdayTip = "放电脑看能否打开" + birthday1;
        if (TextUtils.isEmpty(addText1) || TextUtils.isEmpty(birthday1)) {
            Toast.makeText(context, R.string.eightcharacters_tishi_input_message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the year is compared. A later date within the current year passes, while any date
        // in a later year is rejected.
        if (calendar.get(Calendar.YEAR) > Calendar.getInstance().get(Calendar.YEAR)) {
            Toast.makeText(context, R.string.bazi_birth_more, Toast.LENGTH_SHORT).show();
            return;
        }

        final ContactControl contactControl = ContactControl.getInstance
                (context);
        // 0为女性，1为男性
        if (RadioGroup.getCheckedRadioButtonId() == R.id.baZiAddPersonSexWoMan) {
            gender = 0;
        } else {
            gender = 1;
        }
        waitingDialog.show();
        waitingDialog.setMessage(R.string.bazi_create_being);
        // The JSON carries an empty services list, so a contact created here starts with no
        // purchased services.
        final String contactRequestJson = ContactRequestBuilder.buildContactRequestJson(name, gender, calendar, calendarType, isDefaultM);
        final int finalGender = gender;
        ContactManager.getInstance().createContactWithToken(contactRequestJson, new ContactResultListener.CreateResultTokenListener() {

            @Override
            public void onCreateResultSuccess(ResponseContactBean orginBeanBean) {
                // The form layout is hidden as soon as a success arrives, even when the contact
                // turns out to be a duplicate.
                layout.setVisibility(View.GONE);
                String message = " ResponseContactBean: " + orginBeanBean.toString();
                String addId = orginBeanBean.getContact_digest();
                // 联系人已存在
                if (contactControl.getContact(addId) != null) {
                    Toast.makeText(context, R.string.eightcharacters_tishi_input_message3, Toast.LENGTH_SHORT).show();
                    waitingDialog.dismiss();
                    return;
                }

                ContactWrapper contactWrapper = new ResponseContactConvert().beanConvertWrapper(orginBeanBean);
                String gender_st = finalGender == 0 ? context.getString(R.string.bazi_person_analyze_sex_woman) : context.getString(R.string.bazi_person_analyze_sex_man);
                // Records an analytics event for a successful new contact.
                MobclickAgent.onEvent(context, "V308_Analysis_adminuser_calculation_Click");

                // 设为当前联系人并保存到数据库
                AppPrefs.getInstance().setDefaultContactId(contactWrapper.getContactId());
                // The default id is set and the contact saved before listeners are notified, so a
                // listener that reads UserTools.getCurrentContact sees the new contact.
                contactControl.saveContact(contactWrapper);
                Toast.makeText(context, R.string.eightcharacters_add_person_success, Toast.LENGTH_LONG).show();

                // 通知联系人更新
                UserTools.notifyUserUpdated();

                waitingDialog.dismiss();
                return;
            }

            @Override
            public void onError() {
                // Creation failed, so the form stays visible for another attempt.
                Toast.makeText(context, R.string.bazi_create_contact_fail, Toast.LENGTH_SHORT).show();
                waitingDialog.dismiss();
                return;
            }

            @Override
            public void onFreshLogin() {
                // The waiting dialog is dismissed before the login-expired tip is shown, so the
                // two never stack.
                waitingDialog.dismiss();
                final BaZiTipDialog baZiTipDialog = new BaZiTipDialog(context);
                baZiTipDialog.showTip(BaZiTipDialog.DialogType.LOGINPAST);
                baZiTipDialog.setDialogListener(new OnDialogListener() {
                    @Override
                    public void onSureListener() {
                        // 注销后重新登录
                        UserTools.logout(context);
                        // After logout, the stored example contact is deleted before login opens.
                        // Login opens through the activity when the context is BaZiMainActivity,
                        // otherwise through LoginMsgHandler.
                        UserTools.deleteExampleContact();
                        if (context instanceof BaZiMainActivity) {
                            BaZiMainActivity baZiMainActivity = (BaZiMainActivity) context;
                            baZiMainActivity.openLogin();
                        } else {
                            LoginMsgHandler.getInstance().getMsgClick().goLogin(context);
                        }

                    }

                    // Cancelling leaves the user as is, and no request is retried.
                    @Override
                    public void onCancelListener() {

                    }
                });
                baZiTipDialog.show();
            }

        });
    }
}
