/*
 * A settings dialog that reads the current font style, font size, language, region, week start and
 * two holiday flags through PreferenceUtils and shows them in spinners and check boxes. Most
 * controls save to preferences as soon as the user changes them. The values seen at opening are
 * kept in fields. The save button compares them with what is now stored and, only if something
 * differs, calls AlmanacHelper.release and broadcasts ACTION_UPDATE_SETTING. Any dismissal
 * finishes the hosting activity.
 */
package oms.mmc.plug.widget.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.velviria.core.log.LG;

import oms.mmc.plug.widget.data.AlmanacHelper;
import oms.mmc.plug.widget.modul.R;
import oms.mmc.plug.widget.pref.PreferenceUtils;
import oms.mmc.plug.widget.util.LanguageUtils;

public class AlcDialog extends AlcBasetDialog {
    private Activity mActivity;
    /**
     * Snapshot of the settings at opening; the save handler compares these fields with the stored
     * values to decide whether to broadcast.
     */
    private int mPosFontSize;
    private int  mPosLanguage;
    private int mPosRegion;
    private int mPosWeekHead;
    private int mPosFontStyle;
    private boolean mJieqiNongLi;
    private boolean mJieJiaRi;
    
    public AlcDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.alc_wdt_main_dialog);
        mActivity = activity;
        mPosFontStyle = PreferenceUtils.getFontStyle(mActivity);
        mPosFontSize = PreferenceUtils.getFontSize(mActivity);
        
        mPosLanguage = PreferenceUtils.getLanguage(mActivity);
        mPosRegion = PreferenceUtils.getRegion(mActivity);
        
        mPosWeekHead = PreferenceUtils.getWeekHead(mActivity);
        mJieqiNongLi = PreferenceUtils.getJrNative(mActivity);
        mJieJiaRi = PreferenceUtils.getJrInternational(mActivity);
        
        LG.i("[AlcDialog] 地区代码"+mPosRegion);
        
        
        // With language index 3 the holiday row is hidden.
        if (mPosLanguage == 3) {
            findViewById(R.id.alc_dialog_jiejiari).setVisibility(View.GONE);
        }
        
        CheckBox jieqicb = (CheckBox)findViewById(R.id.alc_dialog_show_luar_jieqi_cbx);
        CheckBox jiejiaricb =(CheckBox) findViewById(R.id.alc_dialog_jiejiari_cbx);
        jiejiaricb.setChecked(mJieJiaRi);
        jieqicb.setChecked(mJieqiNongLi);
        jieqicb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                // Written immediately, so the saved value changes even if the dialog is later
                // closed without pressing save.
                PreferenceUtils.setJrNative(mActivity, isChecked);
            }
        });
        jiejiaricb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
            }
        });
        
        Spinner fontSpinner = (Spinner) findViewById(R.id.alc_dialog_spinner_font);
        // Each spinner position is stored as the preference value itself, so the order of each
        // array resource defines what the stored numbers mean.
        spinnerInit(R.array.alc_setting_font, fontSpinner, new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                // getTypeface uses this position to index alc_setting_font_path, so that array
                // must list fonts in the same order as alc_setting_font.
                PreferenceUtils.setFontStyle(mActivity, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        }, mPosFontStyle);
        
        Spinner spinner = (Spinner) findViewById(R.id.alc_dialog_spinner_font_size);
        spinnerInit(R.array.alc_setting_font_size, spinner, new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                PreferenceUtils.setFontSize(mActivity, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        }, mPosFontSize);
        
        
        
        Spinner languageSpinner = (Spinner) findViewById(R.id.alc_dialog_spinner_language);
        spinnerInit(R.array.alc_setting_language, languageSpinner, new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                PreferenceUtils.setLanguage(mActivity, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        }, mPosLanguage);
        

        Spinner regionSpinner = (Spinner) findViewById(R.id.alc_dialog_spinner_region);
        spinnerInit(R.array.alc_setting_region, regionSpinner, new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                PreferenceUtils.setRegion(mActivity, position);
                LanguageUtils.getLanguageCodeDefautl(mActivity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        }, mPosRegion);
        
        
        // Week-start codes are mapped to spinner positions: 1→0, 2→1, 7→2; any other stored code
        // shows position 0.
        int week_head = PreferenceUtils.getWeekHead(activity);
        int weekpos = 0;
        if (week_head == 1) {
            weekpos = 0;
        } else if (week_head == 2) {
            weekpos = 1;
        } else if (week_head == 7) {
            weekpos = 2;
        }
        Spinner weekSpinner = (Spinner) findViewById(R.id.alc_dialog_spinner_weekfirst);
        spinnerInit(R.array.alc_setting_week_first, weekSpinner, new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                // The mapping is reversed here, e.g. position 2 stores 7; any unexpected position
                // stores 1.
                int res = 1;
                if (position == 0) {
                    res = 1;
                } else if (position == 1) {
                    res = 2;
                } else if (position == 2) {
                    res = 7;
                }
                PreferenceUtils.setWeekHead(mActivity, res);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        }, weekpos);
        
        findViewById(R.id.alc_dialog_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are re-read because the listeners above have already written each change
                // to preferences.
                int fontStyle = PreferenceUtils.getFontStyle(mActivity);
                int fontSize= PreferenceUtils.getFontSize(mActivity);
                int language=PreferenceUtils.getLanguage(mActivity);
                int region=PreferenceUtils.getRegion(mActivity);
                int weekHead=PreferenceUtils.getWeekHead(mActivity);
                boolean state1=PreferenceUtils.getJrNative(mActivity);
                boolean state2=PreferenceUtils.getJrInternational(mActivity);
                // This is true if any one setting differs from the snapshot; e.g. font size moved
                // from 0 to 2 gives 2 != 0, so the broadcast is sent.
                boolean isChanged = 	!((mPosFontStyle == fontStyle)&&
                                    (mPosFontSize == fontSize)&&
                                    (mPosLanguage == language)&&
                                    (mPosRegion == region)&&
                                    (mPosWeekHead == weekHead)&&
                                    (mJieJiaRi == state2)&&
                                    (mJieqiNongLi == state1));
                // Dismissing triggers the listener that finishes the activity, but finish() only
                // schedules its end, so mActivity can still send the broadcast below.
                dismiss();
                if (!isChanged)
                {
                    return;
                }
                
                // 发送更改应用的广播
                AlmanacHelper.release(mActivity.getApplicationContext());
                Intent i = new Intent("com.velviria.action.ACTION_UPDATE_SETTING");
                mActivity.sendBroadcast(i);
            }
        });
        
        findViewById(R.id.alc_dialog_setting_wallper).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Lets the user choose among the apps that handle ACTION_SET_WALLPAPER, under the
                // alc_text_wallper title.
                Intent intent = Intent.createChooser(
                        new Intent(Intent.ACTION_SET_WALLPAPER),
                        mActivity.getString(R.string.alc_text_wallper));
                mActivity.startActivity(intent);
            }
        });
        
        // Sizing runs after setContentView so the window layout attributes apply to the inflated
        // content.
        init();
        
        // Saving, the back key and any other dismissal all end the hosting activity along with the
        // dialog.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mActivity.finish();
            }
        });
    }
    
    /**
     * Uses mActivity, so it may only be called after the constructor assigns that field; pos is a
     * stored preference value used as an item index into spinnerResource.
     */
    public  void spinnerInit(int spinnerResource, Spinner spinner, AdapterView.OnItemSelectedListener listener, int pos) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                mActivity, 
                spinnerResource, 
                R.layout.alc_wdt_spinner_item);
        adapter.setDropDownViewResource(R.layout.alc_wdt_spinner_item_drop);
        spinner.setAdapter(adapter);
        // The selection is set before the listener is attached, so this call's own selection
        // change is not reported to the listener.
        spinner.setSelection(pos, true);
        spinner.setOnItemSelectedListener(listener);
    }
}
