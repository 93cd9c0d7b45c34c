/*
 * Manages the saved birth-chart contacts: it loads them from the local contact database into a
 * RecyclerView, and it lets the user make one the default, delete one with a long press, pull down
 * to download the list again from the server, or create a new one from a name, sex and picked
 * birth date. Choosing or creating a contact both go through calculateBaZi, which asks for a chart
 * when the network is up and stores it in BaZiMainActivity.paiPanBean. It then calls
 * selectContact, which saves the default contact id, notifies listeners and closes the screen
 * after short delays. contactList is handed to the adapter once and afterwards only changed in
 * place, never reassigned. onDestroy cancels the tagged ContactManager requests, shuts down the
 * executor and unregisters the login listener.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.utils.AppPrefs;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.ContactControl;
import com.velviria.talvavan.plugin.talvavan_database.convert.ContactConverter;
import com.velviria.talvavan.plugin.talvavan_database.dao.ContactEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mmc.sdk.SuanFaApi;
import mmc.sdk.apiBean.BaZiPaiPanBean;

import oms.mmc.app.BaseMMCActionBarActivity;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.PersonUpdateRecyclerViewAdapter;
import oms.mmc.app.eightcharacters.api.ContactManager;
import oms.mmc.app.eightcharacters.converter.ObtainContactConvert;
import oms.mmc.app.eightcharacters.converter.OrderTitleHelper;
import oms.mmc.app.eightcharacters.converter.OrderWrapperConvert;
import oms.mmc.app.eightcharacters.converter.ResponseContactConvert;
import oms.mmc.app.eightcharacters.dialog.BaZiDeletePersonDialog;
import oms.mmc.app.eightcharacters.dialog.BaZiTipDialog;
import oms.mmc.app.eightcharacters.dialog.WaitingDialog;
import oms.mmc.app.eightcharacters.entity.bean.ObtainContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseServicesBean;
import oms.mmc.app.eightcharacters.listener.OnDialogListener;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;
import oms.mmc.app.eightcharacters.receiver.UserChangeHelper;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.ContactRequestBuilder;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.tools.UserTools;
import com.talvavan.appqingmingjieming.view.CanDragLayout;
import oms.mmc.app.eightcharacters.view.TextLetterEditText;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.LunarDatePicker;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.widget.refresh.PtrClassicFrameLayout;
import oms.mmc.widget.refresh.PtrFrameLayout;
import oms.mmc.widget.refresh.PtrHandler;

/**
 * 档案管理
 */
public class UpdatePersonActivity extends BaseMMCActionBarActivity implements View.OnClickListener, View.OnTouchListener, PersonUpdateRecyclerViewAdapter.OnItemClickListener {
    /**
     * One progress dialog for switching, creating and login; its message is set again each time it
     * is shown, and selectContact dismisses it once a contact is chosen.
     */
    private WaitingDialog loadingDialog;
    /**
     * Local contact store: loadContacts reads from it, saveContacts and submitNewContact write to
     * it, and a confirmed delete removes from it.
     */
    private ContactControl contactDb;

    private PtrClassicFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private PersonUpdateRecyclerViewAdapter adapter;
    /**
     * Filled in onCreate and given to the adapter in setupRecyclerView; later code clears, fills
     * or removes from this same instance so the adapter keeps seeing it.
     */
    private List<ContactWrapper> contactList;
    private Context appContext;

    private EditText birthdayEdit;
    private TextLetterEditText nameEdit;
    private RadioGroup sexGroup;
    private Button saveButton;
    private TextView calendarToggle;
    /**
     * Starts at the current time and is overwritten by the date picker with date and hour, minutes
     * and below zeroed; submitNewContact checks its year and sends it in the create request.
     */
    private Calendar birthCalendar = Calendar.getInstance();
    private ContactManager contactService;
    /**
     * Created in onCreate on the main thread, so runnables posted from executor threads run on the
     * UI thread.
     */
    private Handler handler;
    /**
     * Created lazily by ensureExecutor from onResume and shut down and nulled in onDestroy;
     * obtainContacts uses it only while it is non-null and not shut down.
     */
    private ExecutorService executor;
    private UserChangeHelper userChangeHelper;

    /**
     * The contact just created by submitNewContact; onResume runs calculateBaZi for it again only
     * while pendingRefresh is also true.
     */
    private ContactWrapper pendingWrapper;
    private boolean pendingRefresh;
    /**
     * Id of the default contact when the screen opened, or the one last chosen; tapping the row
     * with this id does nothing.
     */
    private String currentContactId;

    private LunarDatePicker datePicker;
    /**
     * Whether the picker reported a known birth hour; stays true until a date is picked, and goes
     * into the create request.
     */
    private boolean hourKnown = true;
    private int birthYear;
    private int calendarType = 0;
    /**
     * loadContacts leaves out every row whose contact id equals this value.
     */
    private String exampleContactId = "qmjm_system";
    /**
     * Set when the user confirms the expired-login tip; the next onResume rebuilds contactList
     * from the database once and clears it.
     */
    private boolean needsReload = false;

    @Override
    protected void onTopBarCreated(MMCTopBarView topBar) {
        TextView topTextView = topBar.getTopTextView();
        topTextView.setText("档案管理");
        topBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                onBackPressed();
            }
        });
    }

    @Override
    protected void initRightButton(Button rightBtn) {
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void OnItemClick(int position) {
        // Taps are ignored while refreshLayout.isRefreshing() returns true.
        if (refreshLayout.isRefreshing()) {
            return;
        }
        ContactWrapper contact = contactList.get(position);
        if (contact.getContactId().equals(currentContactId)) {
            return;
        }
        adapter.setOnItemClickListener(null);
        EventStats.track("V474_person_analysis_files_switch|个人分析_档案管理切换成功");
        loadingDialog.show();
        loadingDialog.setMessage(R.string.bazi_yunshi_dialog_tip6);
        // Cleared first so that when there is no network or the chart request fails, the old
        // contact's chart is not left behind.
        BaZiMainActivity.paiPanBean = null;
        calculateBaZi(contact);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v == saveButton) {
            submitNewContact();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bazi_person_update);
        appContext = getApplicationContext();
        contactDb = ContactControl.getInstance(getBaseContext());
        contactList = loadContacts();
        currentContactId = AppPrefs.getInstance().getDefaultContactId();

        loadingDialog = new WaitingDialog(this);
        contactService = ContactManager.getInstance();
        if (handler == null) handler = new Handler();
        initView();
        syncUser();
        registerUserChange();
        stopRefreshDelayed();

        // The label reads 农历 while the adapter's calendar type is 0 and 公历 otherwise; the click
        // handler flips the type between 0 and 1 and changes the label to match.
        if (adapter.getCalendarType() == 0) {
            calendarToggle.setText("农历");
        } else {
            calendarToggle.setText("公历");
        }
        calendarToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                // With no contacts there is nothing to redraw, so the toggle does nothing and the
                // label stays.
                if (contactList == null) {
                    return;
                }
                if (contactList.size() == 0) {
                    return;
                }

                if (adapter.getCalendarType() == 0) {
                    adapter.setCalendarType(1);
                    calendarToggle.setText("公历");
                } else {
                    adapter.setCalendarType(0);
                    calendarToggle.setText("农历");
                }
            }
        });

        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_tab", "档案管理");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
            executor = null;
        }
        if (contactService != null) {
            contactService.requestCancle("TagsContactsList", "TagsDeleteContacts", "TagsCreateContact");
        }
        if (userChangeHelper != null) {
            userChangeHelper.unregister();
        }
    }

    @Override
    public void onItemLongClick(int position) {
        if (refreshLayout.isRefreshing()) {
            return;
        }
        final ContactWrapper contact = contactList.get(position);
        if (contact.getIsExample()) {
            Toast.makeText(appContext, R.string.eightcharacters_delet_exanple, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BaZiUiUtils.isNetworkOpen()) {
            Toast.makeText(this, R.string.bazi_net_no_open, Toast.LENGTH_SHORT).show();
            return;
        }
        BaZiDeletePersonDialog deleteDialog = new BaZiDeletePersonDialog(this);

        deleteDialog.setName(contact.getName());
        String name = "用户名为：" + contact.getName();
        deleteDialog.setDeleteListener(new BaZiDeletePersonDialog.BaZiDeletePersonListener() {
            @Override
            public void onClickDelete() {
                contactService.deleteContacts(contact.getContactId(), new ContactResultListener.DeleteResultListener() {
                    @Override
                    public void onDeleteResultSuccess(String s) {
                        // The local row goes only after the server confirms, so a failed request
                        // leaves both the database and the list as they were.
                        contactDb.deleteContact(contact.getContactId());
                        adapter.notifyItemRemoved(position);
                        contactList.remove(position);
                        String id = AppPrefs.getInstance().getDefaultContactId();
                        // The default contact is reassigned only if the deleted contact was the
                        // default. The first example contact is preferred, otherwise the first
                        // remaining entry is used; when none remains, the example contact again.
                        if (contact.getContactId().equals(id)) {
                            boolean find = false;
                            for (ContactWrapper wrapper : contactList) {
                                if (wrapper.getIsExample()) {
                                    AppPrefs.getInstance().setDefaultContactId(wrapper.getContactId());
                                    find = true;
                                    break;
                                }
                            }
                            if (contactList.isEmpty()) {
                                AppPrefs.getInstance().setDefaultContactId(UserTools.createDefaultContact().getContactId());
                            } else if (!find) {
                                AppPrefs.getInstance().setDefaultContactId(contactList.get(0).getContactId());
                            }
                            // Listeners are told about the change only when the default contact
                            // was reassigned.
                            UserTools.notifyUserUpdated();
                        }
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), R.string.bazi_person_user_info_delete_tip6, Toast.LENGTH_SHORT).show();
                        MobclickAgent.onEvent(getApplicationContext(), "V308_Analysis_adminuser_deleteuser_Click");
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(appContext, R.string.bazi_delete_contact_fail, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        deleteDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingRefresh && pendingWrapper != null) {
            calculateBaZi(pendingWrapper);
        }
        ensureExecutor();
        if (needsReload) {
            if (contactList.size() > 0) {
                contactList.clear();
            }
            contactList.addAll(loadContacts());
            adapter.notifyDataSetChanged();
            needsReload = false;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        nameEdit.clearFocus();
        birthdayEdit.setInputType(InputType.TYPE_NULL);
        InputMethodManager inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethod.hideSoftInputFromWindow(birthdayEdit.getWindowToken(), 0);
        datePicker.setCancelable(false);
        datePicker.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return true;
    }

    // ---------------------------------------------- 内部类 ------------------------------------------------------------

    class PullRefreshHandler implements PtrHandler {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // recyclerView is passed instead of the content argument, so the test reads the list's
            // scroll position.
            return oms.mmc.widget.refresh.PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            obtainContacts();
        }
    }

    /**
     * Ends the refresh header's animation 500 ms later, posted on the decor view; used after
     * onCreate and after each successful user sync.
     */
    private void stopRefreshDelayed() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.refreshComplete();
            }
        }, 500);
    }

    private void initView() {
        // Views are bound first so refreshLayout exists before the list's touch listener can read
        // it.
        bindViews();
        setupRecyclerView();
    }

    /**
     * Closes the activity 230 ms later; selectContact calls it after its own 100 ms delay, so the
     * screen closes about 330 ms after the chart result.
     */
    private void finishDelayed() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 230);
    }

    /**
     * Downloads the contact list from the server. Empty, error and expired-login results end the
     * refresh and show a toast or the login tip. On success the contacts are saved to the database
     * on a pool thread and read back, then the list is replaced, sorted and redrawn on the main
     * thread.
     */
    private void obtainContacts() {
        contactService.obtainContacts(new ContactResultListener.ObtainResultListener() {
            @Override
            public void onEmpty() {
                Toast.makeText(appContext, R.string.bazi_obtain_contact_empty, Toast.LENGTH_SHORT).show();
                refreshLayout.refreshComplete();
            }

            @Override
            public void onError() {
                Toast.makeText(appContext, R.string.bazi_obtain_contact_fail, Toast.LENGTH_SHORT).show();
                refreshLayout.refreshComplete();
            }

            @Override
            public void onFreshLogin() {
                refreshLayout.refreshComplete();
                showLoginTip();
            }

            @Override
            public void onObtainResultSuccess(final ObtainContactBean OBean) {
                if (!contactList.isEmpty()) {
                    contactList.clear();
                }
                final List<ObtainContactBean.ContactsBean> contacts = OBean.getContacts();
                if (contacts != null && !contacts.isEmpty()) {
                    if (executor != null && !executor.isShutdown()) {
                        // Saving and reloading run on the pool thread. The adapter, its list and
                        // the refresh header are touched only inside handler.post, on the main thread.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Writes every downloaded contact with its orders; loadContacts
                                // then reads the whole table back, newest id first.
                                saveContacts(contacts);
                                final List<ContactWrapper> loaded = loadContacts();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        contactList.clear();
                                        contactList.addAll(loaded);
                                        // Sorted again because loadContacts returns rows ordered
                                        // by id, not with example contacts first.
                                        sortContacts();
                                        adapter.notifyDataSetChanged();
                                        refreshLayout.refreshComplete();
                                        // Other screens are told that contact data changed after
                                        // the local table was rewritten.
                                        UserTools.notifyUserUpdated();
                                        Toast.makeText(appContext, R.string.bazi_obtain_contact_success, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    } else {
                        Toast.makeText(appContext, R.string.bazi_obtain_contact_fail2, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Finds the form views, checks the male button by default, and creates the date picker whose
     * callback fills birthCalendar, calendarType, hourKnown and birthYear and writes the picker's
     * text into the birthday field.
     */
    private void bindViews() {
        calendarToggle = (TextView) findViewById(R.id.bazi_change);
        nameEdit = (TextLetterEditText) findViewById(R.id.baZiAddPersonName);
        birthdayEdit = (EditText) findViewById(R.id.baZiAddPersonBirthday);
        sexGroup = (RadioGroup) findViewById(R.id.baZiAddPersonSexGroup);
        saveButton = (Button) findViewById(R.id.baZiAddPersonSave);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.bazi_refresh_user);
        sexGroup.check(R.id.baZiAddPersonSexMan);

        datePicker = new LunarDatePicker(getActivity(), new LunarDateTimeView.OnDateSetListener2() {
            @Override
            public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hourOfDay, String datestr, boolean hourKnown) {
                birthCalendar.set(Calendar.YEAR, year);
                // The picker's month is taken as 1-based and Calendar's as 0-based: a picked month
                // of 3 is stored as Calendar.MONTH 2, which is March.
                birthCalendar.set(Calendar.MONTH, month - 1);
                birthCalendar.set(Calendar.DAY_OF_MONTH, day);
                birthCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                // Only date and hour are kept; minutes, seconds and milliseconds are zeroed so the
                // same pick always gives the same time.
                birthCalendar.set(Calendar.MINUTE, 0);
                birthCalendar.set(Calendar.SECOND, 0);
                birthCalendar.set(Calendar.MILLISECOND, 0);
                // The picker's type argument is kept in calendarType and passed to
                // ContactRequestBuilder together with hourKnown when the contact is created.
                calendarType = type;
                birthdayEdit.setText(datestr);
                UpdatePersonActivity.this.hourKnown = hourKnown;
                birthYear = year;
            }
        });

        // Returning true consumes every keyboard action on the name field, so pressing done or
        // enter does nothing further.
        nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });
        saveButton.setOnClickListener(this);
        birthdayEdit.setOnTouchListener(this);

        // Key under which the refresh header keeps its last-update time for this list.
        refreshLayout.setLastUpdateTimeKey("userRefresh");
        refreshLayout.setPtrHandler(new PullRefreshHandler());
        CanDragLayout dragLayout = (CanDragLayout) findViewById(R.id.dragLayout);
    }

    /**
     * Creates a fixed pool of 10 threads only when none exists; onDestroy sets the field back to
     * null.
     */
    private void ensureExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(10);
        }
    }

    /**
     * The list is sorted before the adapter gets it, so example contacts show first from the
     * start.
     */
    private void setupRecyclerView() {
        sortContacts();
        adapter = new PersonUpdateRecyclerViewAdapter(getApplicationContext(), contactList);
        adapter.setOnItemClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.baZiUserInfoUpdateRecyclerView);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the list are swallowed while refreshLayout.isRefreshing() returns true, and the
                // same test guards item click and long click.
                if (refreshLayout.isRefreshing()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Syncs the logged-in user with the server; on success the refresh header is ended 500 ms
     * later, and errors are ignored.
     */
    private void syncUser() {
        contactService.syncUser(new ContactResultListener.SyncUserResultListener() {
            @Override
            public void onSyncResultListener() {
                stopRefreshDelayed();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Without network the contact is chosen at once and paiPanBean is left as the caller set it.
     * Otherwise the name, birthday parsed as a GMT+8 date into milliseconds and gender go to the
     * chart API; success stores the chart and failure clears it, and either way selectContact
     * runs.
     */
    private void calculateBaZi(final ContactWrapper w) {
        if (!BaZiUiUtils.isNetworkOpen()) {
            selectContact(w);
            return;
        }

        SuanFaApi.getInstance().getBaZiPaiPan(getApplicationContext(), w.getName(),
                EightCharDateUtil.parseGmt8Date(w.getBirthday()).getTime(), w.getGender(),
                new SuanFaApi.ApiResult<BaZiPaiPanBean>() {
                    @Override
                    public void onSuccess(BaZiPaiPanBean baZiPaiPanBean) {
                        BaZiMainActivity.paiPanBean = baZiPaiPanBean;
                        selectContact(w);
                    }

                    @Override
                    public void onFail(String reason) {
                        BaZiMainActivity.paiPanBean = null;
                        selectContact(w);
                    }
                });
    }

    /**
     * Converts each downloaded contact to a wrapper and builds an order for each of its services
     * from the service, its extra info and the contact digest. Orders are set only when the
     * contact has services, then the wrapper is saved with its orders.
     */
    private void saveContacts(List<ObtainContactBean.ContactsBean> contacts) {
        ObtainContactConvert obtainContactsConvert = new ObtainContactConvert();
        OrderWrapperConvert orderWrapperConvert = new OrderWrapperConvert();
        OrderTitleHelper orderTitleHelper = new OrderTitleHelper();
        List<OrderWrapper> orderList = new ArrayList<OrderWrapper>();
        for (ObtainContactBean.ContactsBean bean : contacts) {
            ContactWrapper ew = obtainContactsConvert.beanConvertWrapper(bean);
            List<ResponseServicesBean> services = bean.getServices();
            if (!orderList.isEmpty()) {
                orderList.clear();
            }
            if (services != null && services.size() > 0) {
                for (ResponseServicesBean _bean : services) {
                    OrderWrapper ow = orderWrapperConvert.buildOrder(_bean.getService(), orderTitleHelper, _bean.getExtend_info(), bean.getContact_digest());
                    orderList.add(ow);
                }
                ew.setOrders(orderList);
            }
            contactDb.saveContactWithOrders(ew);
        }
    }

    /**
     * Shown when the server reports the login has expired. Cancel does nothing; confirm logs out,
     * deletes the example contact, marks the list for reload on the next onResume and opens the
     * login screen.
     */
    private void showLoginTip() {
        final BaZiTipDialog tipDialog = new BaZiTipDialog(getActivity());
        tipDialog.showTip(BaZiTipDialog.DialogType.LOGINPAST);
        tipDialog.setDialogListener(new OnDialogListener() {
            @Override
            public void onCancelListener() {

            }

            @Override
            public void onSureListener() {
                UserTools.logout(getBaseContext());
                UserTools.deleteExampleContact();
                needsReload = true;
                LoginMsgHandler.getInstance().getMsgClick().goLogin(getActivity());
            }
        });
        tipDialog.show();
    }

    /**
     * Registers the login listener only once per activity. Starting a login shows the waiting
     * dialog; a finished login syncs the user and then dismisses it, on success or error; a logout
     * dismisses it.
     */
    private void registerUserChange() {
        if (userChangeHelper == null) {
            userChangeHelper = new UserChangeHelper();
            userChangeHelper.register(new UserChangeHelper.OnLoginListener() {
                @Override
                public void onLogin() {
                    contactService.syncUser(new ContactResultListener.SyncUserResultListener() {
                        @Override
                        public void onSyncResultListener() {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            stopRefreshDelayed();
                        }

                        @Override
                        public void onError() {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }

                @Override
                public void onLogout() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onStartLogin() {
                    loadingDialog.setMessage(R.string.bazi_hasbind_contact);
                    loadingDialog.show();
                }
            });
        }
    }

    /**
     * Moves example contacts before the others. Collections.sort is stable, so pairs that compare
     * as 0 keep the order they had.
     */
    private void sortContacts() {
        Collections.sort(contactList, new Comparator<ContactWrapper>() {
            @Override
            public int compare(ContactWrapper lhs, ContactWrapper rhs) {
                if (lhs.getIsExample()) {
                    return -1;
                }
                if (rhs.getIsExample()) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * 选定命盘档案
     */
    private void selectContact(final ContactWrapper w) {
        // After 100 ms the contact is saved as the default and kept as current, listeners are
        // notified, the dialog is dismissed and the screen closes 230 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppPrefs.getInstance().setDefaultContactId(w.getContactId());
                currentContactId = w.getContactId();
                UserTools.notifyUserUpdated();
                loadingDialog.dismiss();
                finishDelayed();
            }
        }, 100);
    }

    /**
     * Returns a new list, never null: empty when the table is empty or has no data, otherwise
     * every row except the one with exampleContactId, highest id first, converted to wrappers.
     */
    public List<ContactWrapper> loadContacts() {
        List<ContactWrapper> list = new ArrayList<>();
        if (!contactDb.isEmpty() && !contactDb.isNoHaveData()) {
            List<ContactEntity> eList = contactDb.getDao()
                    .queryBuilder()
                    .orderDesc(ContactEntityDao.Properties.Id)
                    .where(ContactEntityDao.Properties.ContactId.notEq(exampleContactId))
                    .list();

            if (contactDb.isListNoEmpty(eList)) {
                ContactConverter contactConverter = new ContactConverter();
                for (ContactEntity entity : eList) {
                    ContactWrapper cw = contactConverter.toWrapper(entity);
                    list.add(cw);
                }
            }
        }
        return list;
    }

    /**
     * Creates a contact from the form. It needs network, a name that is not blank after trimming
     * and a picked birthday, and it rejects a birth year greater than the current year; only years
     * are compared. The server returns a contact digest; if a local contact already has it, a
     * duplicate toast stops the flow. Otherwise the contact is saved and chosen through
     * calculateBaZi.
     */
    protected void submitNewContact() {
        if (!BaZiUiUtils.isNetworkOpen()) {
            Toast.makeText(appContext, R.string.bazi_net_no_open, Toast.LENGTH_SHORT).show();
            return;
        }
        final String name = nameEdit.getText().toString().trim();
        final String birthday = birthdayEdit.getText().toString();
        String key = "放到空间能放到：";
        key = key + birthday;
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(birthday)) {
            Toast.makeText(appContext, R.string.eightcharacters_tishi_input_message, Toast.LENGTH_SHORT).show();
        } else if (birthCalendar.get(Calendar.YEAR) > Calendar.getInstance().get(Calendar.YEAR)) {
            Toast.makeText(appContext, R.string.bazi_birth_more, Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show();
            loadingDialog.setMessage(R.string.bazi_create_being);
            BaZiMainActivity.paiPanBean = null;
            int sex = 1;
            // Sex is 0 only when the woman button is checked; the man button, or any other id,
            // gives 1.
            if (sexGroup.getCheckedRadioButtonId() != R.id.baZiAddPersonSexWoMan) {
                sex = 1;
            } else {
                sex = 0;
            }
            String param = ContactRequestBuilder.buildContactRequestJson(name, sex, birthCalendar, calendarType, hourKnown);
            final int finalSex = sex;
            contactService.createContactWithToken(param, new ContactResultListener.CreateResultTokenListener() {
                @Override
                public void onCreateResultSuccess(ResponseContactBean bean) {
                    String str = " ResponseContactBean: " + bean.toString();

                    String contactDigest = bean.getContact_digest();
                    // The digest is looked up before saving, so creating a contact that already
                    // exists locally adds no second row.
                    ContactWrapper tmpEntity = contactDb.getContact(contactDigest);
                    if (null != tmpEntity) {
                        Toast.makeText(appContext, R.string.eightcharacters_tishi_input_message3, Toast.LENGTH_SHORT).show();
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        return;

                    }
                    ResponseContactConvert converter = new ResponseContactConvert();
                    ContactWrapper wrapper = converter.beanConvertWrapper(bean);
                    contactDb.saveContact(wrapper);
                    Toast.makeText(appContext, R.string.eightcharacters_add_person_success, Toast.LENGTH_LONG).show();
                    EventStats.track("V474_person_analysis_files_new|个人分析_档案管理新建成功");
                    if (wrapper != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        pendingWrapper = wrapper;
                        loadingDialog.show();
                        loadingDialog.setMessage(R.string.bazi_yunshi_dialog_tip6);
                        // As in OnItemClick, item taps no longer reach this activity while the new
                        // contact's chart is requested.
                        adapter.setOnItemClickListener(null);
                        calculateBaZi(pendingWrapper);
                        String sex = finalSex == 0 ? appContext.getString(R.string.bazi_person_analyze_sex_woman)
                                : appContext.getString(R.string.bazi_person_analyze_sex_man);
                    }
                }

                @Override
                public void onError() {
                    loadingDialog.dismiss();
                    final BaZiTipDialog dialog = new BaZiTipDialog(getActivity());
                    dialog.showTip(BaZiTipDialog.DialogType.CREATE_ACCOUNT_FAIL);
                    dialog.show();
                    // Confirming the failure tip calls submitNewContact again, which reads and
                    // checks the form afresh.
                    dialog.setDialogListener(new OnDialogListener() {
                        @Override
                        public void onCancelListener() {

                        }

                        @Override
                        public void onSureListener() {
                            submitNewContact();
                        }
                    });
                }

                @Override
                public void onFreshLogin() {
                    // The dialog is closed before the expired-login tip opens, so the two never
                    // show together.
                    loadingDialog.dismiss();
                    showLoginTip();
                }
            });
        }
    }
}
