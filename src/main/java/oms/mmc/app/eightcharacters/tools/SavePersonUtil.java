/*
 * Creates a contact from the add-person form. savePersonInfo checks network, name, birthplace and
 * birth year, then sends a create request through BaZiNetDataHelper. Replies arrive in a listener:
 * success stores the converted contact locally and makes it the default, failure shows a toast,
 * and a stale login offers logout, contact deletion and the login screen. Every listener path
 * dismisses the waiting dialog. One lazily created instance is shared through getInstance.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvavan.lib.base.utils.SharedPreferencesUtils;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.ContactDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.dialog.BaZiTipDialog;
import oms.mmc.app.eightcharacters.dialog.BaZiWaittingDialog;
import oms.mmc.app.eightcharacters.entity.bean.ReqContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.listener.OnDialogListener;
import oms.mmc.app.eightcharacters.net.BaZiNetDataHelper;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;
import oms.mmc.app.eightcharacters.wrapper.convert.ResponseContactConvert;
import oms.mmc.util.L;

public class SavePersonUtil {

    private Calendar mCalendar = null;
    private SavePersonUtil(){
        mCalendar = Calendar.getInstance();
    }
    private static SavePersonUtil savePersonUtil = null;
    /**
     * Creates the instance on the first call and returns the same one afterwards. The null check
     * takes no lock.
     */
    public static SavePersonUtil getInstance(){
        if(null == savePersonUtil){
            savePersonUtil = new SavePersonUtil();
        }
        return savePersonUtil;
    }

    /**
     * 创建联系人并保存到本地库
     *
     * @param showDialog
     */
    public void savePersonInfo(Calendar birthCalendar, Context context, String personName, String birthplace, RadioGroup radioGroup,int showDialog,boolean isZao,ConstraintLayout constraintLayout) {

        // Created before the checks so this one dialog can be shown below and dismissed from every
        // callback. It is shown only after all checks pass.
        BaZiWaittingDialog baZiWaittingDialog = new BaZiWaittingDialog(context);

        if (!AppUtils.checkNetStatus()) {
            Toast.makeText(context,R.string.bazi_net_no_open,Toast.LENGTH_SHORT).show();
            return;
        }

        // Trimming strips surrounding whitespace, so a name or place made only of spaces fails the
        // empty check below.
        final String person = personName.trim();
        String birthPlace = birthplace.trim();

        Log.e("日志","放电脑看能否打开"+birthPlace);

        if(TextUtils.isEmpty(person) || TextUtils.isEmpty(birthPlace)){
            Toast.makeText(context,R.string.eightcharacters_tishi_input_message,Toast.LENGTH_SHORT).show();
            return;
        }
        // 出生年份晚于今年时提示并停止创建
        if(birthCalendar.get(Calendar.YEAR) > Calendar.getInstance().get(Calendar.YEAR)){
            Toast.makeText(context,R.string.bazi_birth_more,Toast.LENGTH_SHORT).show();
            return;
        }

        // The checks above compare only the birth year, so a date later in the current year still
        // proceeds to creation.
        final ContactDbCotroller contactDb = ContactDbCotroller.getInstance(context);
        // Sex is 0 only when the woman button is checked. Any other id, including -1 when no
        // button is checked, gives 1.
        int sex = radioGroup.getCheckedRadioButtonId() == R.id.baZiAddPersonSexWoMan ? 0 : 1;
        baZiWaittingDialog.show();
        baZiWaittingDialog.setTextView(R.string.bazi_create_being);
        // The request is built from the trimmed name, sex, birth calendar and the showDialog and
        // isZao flags. The birthplace is checked above but is not passed here.
        final ReqContactBean reqContactBean = BaZiBeanToJson.getReqContact(person, sex, birthCalendar, showDialog, isZao);
        // Copied into a final local so the anonymous listener below can read the sex value.
        final int finalSex = sex;
        // The call is asynchronous: savePersonInfo returns right away, and every outcome is
        // handled in this listener.
        BaZiNetDataHelper.getInstance().createContacts(reqContactBean, new ContactResultListener.CreateResultTokenListener() {
            @Override
            public void onCreateResultSuccess(ResponseContactBean responseContact) {
                // Hides the passed layout on any successful reply, whether or not the contact
                // already exists locally.
                constraintLayout.setVisibility(View.GONE);
                L.d(" ResponseContactBean: " + responseContact.toString());
                final String contactId = responseContact.getContact_digest();
                // The contact digest from the server is the local key. An existing row means the
                // contact is already stored, so only a toast is shown and nothing is overwritten.
                ContactWrapper bd = contactDb.load(contactId);
                if (bd != null) {
                    Toast.makeText(context,R.string.eightcharacters_tishi_input_message3,Toast.LENGTH_SHORT).show();
                } else {
                    ResponseContactConvert talvavanContactConvert = new ResponseContactConvert();
                    final ContactWrapper wrapper = talvavanContactConvert.beanConvertWrapper(responseContact);

                    String message = (finalSex == 0) ? context.getString(R.string.bazi_person_analyze_sex_woman) : context.getString(R.string.bazi_person_analyze_sex_man);
                    MobclickAgent.onEvent(context, "V308_Analysis_adminuser_calculation_Click");
                    // The default person id is set before the save, so the new contact becomes the
                    // default. notifyUserUpdated runs only after the row is saved.
                    SharedPreferencesUtils.getInstance().setDefaultPersonId(wrapper.getContactId());
                    contactDb.save(wrapper);
                    Toast.makeText(context, R.string.eightcharacters_add_person_success, Toast.LENGTH_LONG).show();
                    UserTools.notifyUserUpdated();
                }
                baZiWaittingDialog.dismiss();
            }

            @Override
            public void onFreshLogin() {
                baZiWaittingDialog.dismiss();
                final BaZiTipDialog baZiTipDialog = new BaZiTipDialog(context);
                baZiTipDialog.showTip(BaZiTipDialog.DialogType.LOGINPAST);
                baZiTipDialog.setDialogListener(new OnDialogListener() {
                    @Override
                    public void onSureListener() {
                        UserTools.logout(context);
                        UserTools.deleAllContacts();
                        // Inside BaZiMainActivity, the activity's own openLogin is used. Any other
                        // context goes through the LoginMsgHandler click handler.
                        if (context instanceof BaZiMainActivity) {
                            ((BaZiMainActivity) context).openLogin();
                        } else {
                            LoginMsgHandler.getInstance().getMsgClick().goLogin(context);
                        }
                    }

                    @Override
                    public void onCancelListener() {

                    }
                });
                baZiTipDialog.show();
            }

            @Override
            public void onError() {
                // Failure path: nothing is saved locally, and the waiting dialog is closed.
                Toast.makeText(context, R.string.bazi_create_contact_fail, Toast.LENGTH_SHORT).show();
                baZiWaittingDialog.dismiss();
            }
        });
        return;
    }


    /**
     * Shows the same stale-login prompt as onFreshLogin above, but always opens login through
     * LoginMsgHandler, whatever the context type.
     */
    private void setFreshLogin(Context context){
        final BaZiTipDialog baZiTipDialog = new BaZiTipDialog(context);
        baZiTipDialog.showTip(BaZiTipDialog.DialogType.LOGINPAST);
        baZiTipDialog.setDialogListener(new OnDialogListener() {
            @Override
            public void onSureListener() {
                UserTools.logout(context);
                UserTools.deleAllContacts();
                LoginMsgHandler.getInstance().getMsgClick().goLogin(context);
            }

            @Override
            public void onCancelListener() {

            }
        });
        baZiTipDialog.show();
    }
}
