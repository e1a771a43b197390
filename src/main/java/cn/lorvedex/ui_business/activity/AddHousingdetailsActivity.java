/*
 * Runs a multi-step editor for merchant and room type data as a stack of numbered screens:
 * addHousesfragment builds a screen, adds it to the frame and pushes it onto the fragments and
 * indexs stacks, and ReturnInit pops them. The first screen comes from intent extras and, given a
 * merchant id, from fetched merchant or room type data whose callbacks fill shared beans, rebuild
 * the per-stage screen orders and push it. Screens call back through AddHousingListener: forward
 * calls push, save calls hand a result to the screen below the top and then pop. Progress bar and
 * toolbar follow the screen number.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.ChargeableServiceBean;
import cn.lorvedex.bean.housing.HolidayBase;
import cn.lorvedex.bean.housing.HotelBedRoomBean;
import cn.lorvedex.bean.housing.HotelRoomBedTypeBean;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.bean.housing.SystemConfigureBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.fragment.AddBedNumfragment;
import cn.lorvedex.ui_business.fragment.AddHousingDescribeFragmeng;
import cn.lorvedex.ui_business.fragment.AddHousingInformation8fragment;
import cn.lorvedex.ui_business.fragment.AddHousingSetPostulatefragment;
import cn.lorvedex.ui_business.fragment.AddHousingSetZMXYfragment;
import cn.lorvedex.ui_business.fragment.AddHousingTitleFragmeng;
import cn.lorvedex.ui_business.fragment.AddPaidServicefragment;
import cn.lorvedex.ui_business.fragment.HotelAuthenticationfragment;
import cn.lorvedex.ui_business.fragment.HousesCompanyCertifyfragment;
import cn.lorvedex.ui_business.fragment.HousingAddDetailsfragment;
import cn.lorvedex.ui_business.fragment.HousingAddPhotofragment;
import cn.lorvedex.ui_business.fragment.HousingAddRegulationsfragment;
import cn.lorvedex.ui_business.fragment.HousingAuthenticationfragment;
import cn.lorvedex.ui_business.fragment.HousingAvailableFacilitiesfragment;
import cn.lorvedex.ui_business.fragment.HousingBedConfigurefragment;
import cn.lorvedex.ui_business.fragment.HousingCleaningFeefragment;
import cn.lorvedex.ui_business.fragment.HousingConditionFragmeng;
import cn.lorvedex.ui_business.fragment.HousingDescribefragment;
import cn.lorvedex.ui_business.fragment.HousingDiscountfragment;
import cn.lorvedex.ui_business.fragment.HousingFacilitateFacilitiesfragment;
import cn.lorvedex.ui_business.fragment.HousingHolidayCustomfragment;
import cn.lorvedex.ui_business.fragment.HousingHolidayPricefragment;
import cn.lorvedex.ui_business.fragment.HousingHotelAddRoomfragment;
import cn.lorvedex.ui_business.fragment.HousingHotelRoomStayfragment;
import cn.lorvedex.ui_business.fragment.HousingHotelTypefragment;
import cn.lorvedex.ui_business.fragment.HousingHousesRoomTypefragment;
import cn.lorvedex.ui_business.fragment.HousingLandlordAuthenticationfragment;
import cn.lorvedex.ui_business.fragment.HousingLeastCheckToWeekfragment;
import cn.lorvedex.ui_business.fragment.HousingLocationfragment;
import cn.lorvedex.ui_business.fragment.HousingMapfragment;
import cn.lorvedex.ui_business.fragment.HousingOccupancyAgreementfragment;
import cn.lorvedex.ui_business.fragment.HousingPhotoSelectfragment;
import cn.lorvedex.ui_business.fragment.HousingPredeterminedSelectinfragment;
import cn.lorvedex.ui_business.fragment.HousingPriceCalendarfragment;
import cn.lorvedex.ui_business.fragment.HousingPriceFixedfragment;
import cn.lorvedex.ui_business.fragment.HousingPriceFluctuationfragment;
import cn.lorvedex.ui_business.fragment.HousingPricePlanfragment;
import cn.lorvedex.ui_business.fragment.HousingReserveModefragment;
import cn.lorvedex.ui_business.fragment.HousingReserveStatefragment;
import cn.lorvedex.ui_business.fragment.HousingRoomTypefragment;
import cn.lorvedex.ui_business.fragment.HousingSelectPlayfragment;
import cn.lorvedex.ui_business.fragment.HousingUserDefinedPriceCalendarfragment;
import cn.lorvedex.ui_business.fragment.HousingUserDefinedPricefragment;

import com.henry.calendarview.HousingSimpleMonthAdapter;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every screen constructor receives this activity, and the screens report navigation and results
 * back through the AddHousingListener methods below, so the activity alone decides which screen
 * sits on top and which screen receives a result.
 */
public class AddHousingdetailsActivity extends BaseActivity implements AddHousingListener {
    /**
     * Screen on top of the stack. The save-and-exit button, the popup's delete action and the cast
     * in loadDetailes act on it, and ReturnInit replaces it with the new top after a pop. It stays
     * null until the first push.
     */
    private BaseFragment currentFragment;
    /**
     * Screen numbers in order for stage 1, 2 and 3 of the current housing type, filled by
     * initFragmentIndexs. Entries 0 and 1 give the start screens the callbacks choose from, and
     * ReturnInit steps to the previous entry of the current stage's list when the stack runs
     * empty. Types 2, 3, 5 and 6 fill only the first list.
     */
    private List<Integer> fragmentIndex1;
    private List<Integer> fragmentIndex2;
    private List<Integer> fragmentIndex3;
    /**
     * Screens in push order, kept parallel to indexs: addHousesfragment appends to both and
     * ReturnInit removes from both, so fragments.get(size - 2) is the screen that opened the one
     * on top, which is where the save methods deliver their results.
     */
    private List<BaseFragment> fragments;
    /**
     * Loading dialog shown by setRoomType while the room type data reloads; Callback_Room2
     * dismisses it on both success and failure.
     */
    private LoadDialogView mloadDialogView;
    /**
     * Number of the screen on top. It starts as the INDEX extra (-1 when absent), which the modify
     * == 2 path of Callback_Base pushes as given; the other start paths choose their own number
     * before pushing.
     */
    private int index = 0;
    /**
     * Back on this screen finishes the activity instead of popping it, as ReturnInit checks first.
     */
    private int firstIndex = 0;//要返回的fragment的index
    private List<Integer> indexs = new ArrayList<>();//添加的fragment的index的集合
    private FragmentManager manager;
    /**
     * Housing type 1 to 6, from the HOUSING_TYPE extra or from select(). It picks which request
     * loads the data, which screen lists initFragmentIndexs builds, and most progress values.
     */
    private int housing_type;
    /**
     * Current stage 1, 2 or 3, which picks the list ReturnInit steps back through and some
     * progress values. Set from HOUSING_STATE, then overwritten by select (1), Callback_Room (3)
     * and the resume path of Callback_Base.
     */
    private int state = -1;
    /**
     * Open mode from MODIFY, default 1. In Callback_Base, 1 opens at the start of the given stage,
     * 2 opens the screen named by INDEX and closes on back from it, and any other value resumes
     * from the stored completion proportion; Callback_PoolBase treats every value other than 1
     * alike.
     */
    private int modify = 1;
    /**
     * -1 when there is no MERCHANT_ID extra, meaning a new entry that starts at screen 40;
     * select() later stores the id a screen passes in.
     */
    private int merchantid;
    /**
     * Room type id from ROOMTTYPE_ID, -1 when absent. With a merchant id, any other value makes
     * onCreate load room type data instead of merchant data, unless modify is 2.
     */
    private int roomtTypeId;
    /**
     * From ISREVIEW: in stage 1 with modify 1, Callback_Base skips fragmentIndex1[0], and
     * Callback_Room starts on fragmentIndex3[1] whatever the completion proportion is.
     */
    private boolean isreview;
    /**
     * List position last passed by a screen through nextStep(index, text, position), setBedNum or
     * nextAddPaidService. Later calls read it: saveCondition and returnBenType hand it to the
     * screen below, screens 37 and 101 receive it when built, and -1 hides the more button on
     * screen 101.
     */
    private int position;
    /**
     * Paid service handed over by nextAddPaidService; screen 101 receives it, together with
     * position, from this field and not from the payload argument.
     */
    private ChargeableServiceBean bean;
    /**
     * Completion proportion to screen number, for resuming merchant data (Callback_Base) and room
     * type data (setRoomType, Callback_Room). Keys match by Double equality, so a proportion must
     * equal a listed literal exactly; for any other value get returns null and unboxing it into an
     * int throws. Both maps are recreated on each initFragmentIndexs and stay empty for types
     * other than 1 and 4, with progress_roomtype_indexs filled only for type 1.
     */
    private Map<Double, Integer> progress_indexs;
    private Map<Double, Integer> progress_roomtype_indexs;
    //商家信息
    private MerchantDataBean merchantDataBean;
    //商家RoomType信息
    private MerchantDataBean merchantRoomTypeDataBean;
    /**
     * Application data for types 2, 3, 5 and 6, loaded by Callback_PoolBase or stored by a screen
     * through setPoolMerchantBean.
     */
    private PoolMerchantBean merchantForEditBean;
    //商家selroomtype的bean
    private HotelRoomtTypeBean roomtTypeBean;
    //系统配置
    private SystemConfigureBean systemConfigureBean;


    /**
     * These views are bound by ButterKnife.bind in onCreate; initView and every later toolbar or
     * progress update rely on that bind having run.
     */
    @BindView(R.id.ib_break)
    ImageButton ibBreak;
    @BindView(R.id.tv_save_exit)
    TextView tvSaveExit;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.pb)
    ProgressBar pb;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The steps get their listener and type only from their constructors, so the system must
        // not recreate them: the editor starts again from its intent, as when it was opened.
        super.onCreate(null);
        // Layout, binding, extras, then listeners: initView needs the bound views, and the request
        // branches below read the fields initData sets.
        setContentView(R.layout.activity_add_housing_details);
        ButterKnife.bind(this);
        initData();
        initView();
        // The system configuration is fetched alongside the data request with no ordering between
        // the two, so getSystemConfigure returns null until Callback_SYS succeeds.
        Call call_sys = addCall(ApiClient.getService().getSystemConfigSuggest());
        call_sys.enqueue(Callback_SYS);
        // A new entry: screen 40 is both the first and the current screen, so back from it
        // finishes. The stage lists stay empty until select() builds them for the chosen type.
        if (merchantid == -1) {
            index = 40;
            firstIndex = 40;
            addHousesfragment(index, -1, "");
        } else if (merchantid != -1 && roomtTypeId == -1) {
            switch (housing_type) {
                case 1:
                    Call call_base = addCall(ApiClient.getService().getHotelMerchantData(merchantid, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1));
                    call_base.enqueue(Callback_Base);
                    break;
                case 2:
                case 3:
                case 5:
                case 6:
                    Call call_base2 = addCall(ApiClient.getService().getSettleInApplication(merchantid));
                    call_base2.enqueue(Callback_PoolBase);
                    break;
                case 4:
                    Call call_base3 = addCall(ApiClient.getService().getHomeStayMerchantData(merchantid, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1));
                    call_base3.enqueue(Callback_Base);
                    break;
            }
        } else if (merchantid != -1 && roomtTypeId != -1) {
            if (modify == 2) {
                switch (housing_type) {
                    case 1:
                        Call call_base = addCall(ApiClient.getService().getHotelMerchantData(merchantid, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1));
                        call_base.enqueue(Callback_Base);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        Call call_base2 = addCall(ApiClient.getService().getSettleInApplication(merchantid));
                        call_base2.enqueue(Callback_PoolBase);
                        break;
                    case 4:
                        Call call_base3 = addCall(ApiClient.getService().getHomeStayMerchantData(merchantid, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1));
                        call_base3.enqueue(Callback_Base);
                        break;
                }
            } else {
                Call call_base = addCall(ApiClient.getService().getRoomTypeMerchantData(merchantid, roomtTypeId, 1, 1, 1, 1, 1, 1, 1, 1, 1));
                call_base.enqueue(Callback_Room);
            }
        }
    }

    /**
     * Reads every extra the activity uses; absent type, merchant id, stage, room type id and INDEX
     * become -1, MODIFY becomes 1 and ISREVIEW false.
     */
    private void initData() {
        Intent intent = getIntent();
        housing_type = intent.getIntExtra("HOUSING_TYPE", -1);
        merchantid = intent.getIntExtra("MERCHANT_ID", -1);
        state = intent.getIntExtra("HOUSING_STATE", -1);
        modify = intent.getIntExtra("MODIFY", 1);
        roomtTypeId = intent.getIntExtra("ROOMTTYPE_ID", -1);
        isreview = intent.getBooleanExtra("ISREVIEW", false);
        index = intent.getIntExtra("INDEX", -1);
    }

    /**
     * Creates the stage lists and the stack, which must exist before the first push because every
     * callback rebuilds the lists and addHousesfragment appends to the stack.
     */
    private void initView() {

        fragmentIndex1 = new ArrayList<>();
        fragmentIndex2 = new ArrayList<>();
        fragmentIndex3 = new ArrayList<>();
        mloadDialogView = new LoadDialogView(this);
        ibBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current top number; lastStep decides between finishing the activity
                // and popping one screen.
                lastStep(index);
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupWindow pop = new PopupWindow(AddHousingdetailsActivity.this);
                pop.show(AddHousingdetailsActivity.this);
            }
        });
        tvSaveExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save-and-exit is delegated to whichever screen is on top, so its behaviour
                // differs per screen.
                currentFragment.SaveandExit();
            }
        });
        fragments = new ArrayList<>();
        manager = getSupportFragmentManager();
    }

    public int getHousingType() {
        return housing_type;
    }

    public int getMerchantId() {
        return merchantid;
    }

    public int getRoomtTypeId() {
        return roomtTypeId;
    }

    public boolean isReview() {
        return isreview;
    }

    public HotelRoomtTypeBean getRoomtTypeBean() {
        return roomtTypeBean;
    }

    public SystemConfigureBean getSystemConfigure() {
        return systemConfigureBean;
    }

    /**
     * The screens read shared data through these getters; each bean stays null until its request
     * succeeds or a screen stores one through the matching set or save method.
     */
    public MerchantDataBean getMerchantDataBean() {
        return merchantDataBean;
    }

    public MerchantDataBean getMerchantRoomTypeDataBean() {
        return merchantRoomTypeDataBean;
    }

    public PoolMerchantBean getMerchantForEditBean() {
        return merchantForEditBean;
    }

    /**
     * Pops the top screen. On the first screen it finishes instead; otherwise the top is removed
     * from the fragment manager and from both stacks, and the new top becomes current, or, when
     * nothing is left, the previous entry of the current stage's list is built fresh.
     */
    public void ReturnInit() {
        if (index == firstIndex) {
            finish();
        } else {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(currentFragment);
            transaction.commit();
            fragments.remove(currentFragment);
            // Boxing index makes List.remove match by value rather than by position, so the first
            // entry equal to index is removed.
            indexs.remove(new Integer(index));
            // Stack empty, as after a start path that pushed a single screen. Example: type 1 in
            // stage 2 on screen 9, fragmentIndex2 is [0, 2, 9, 11, 14, 16], indexOf(9) is 2, so
            // screen 2 is built. A stage outside 1 to 3 leaves index unchanged and rebuilds the
            // same screen.
            if (fragments.size() == 0) {
                switch (this.state) {
                    case 1:
                        index = fragmentIndex1.get(fragmentIndex1.indexOf(index) - 1);
                        break;
                    case 2:
                        index = fragmentIndex2.get(fragmentIndex2.indexOf(index) - 1);
                        break;
                    case 3:
                        index = fragmentIndex3.get(fragmentIndex3.indexOf(index) - 1);
                        break;
                }
                addHousesfragment(index, -1, "");
            } else {
                // The toolbar is not touched here; lastStep updates it from the new index after
                // this returns.
                currentFragment = fragments.get(fragments.size() - 1);
                index = indexs.get(indexs.size() - 1);
                initPB(index);
            }
        }
    }

    /**
     * Sets the bar from a fixed table keyed by screen number, then housing type and, for some type
     * 1 screens, stage. Combinations missing from the table leave the bar as it was, e.g. screen 2
     * for type 2. Example: screen 4 gives 30 for type 1, 49 for types 2 and 3, 20 for type 4 and
     * 42 for types 5 and 6.
     */
    private void initPB(int index) {
        switch (index) {
            // Screens 0 and 1 share one row. For type 1 the value depends on stage, 60 in stage 2
            // and 16 in stage 3, and stage 1 leaves the bar as it was.
            case 0:
                switch (housing_type) {
                    case 1:
                        switch (state) {
                            case 2:
                                pb.setProgress(60);
                                break;
                            case 3:
                                pb.setProgress(16);
                                break;
                        }
                        break;
                    case 2:
                    case 3:
                        pb.setProgress(82);
                        break;
                    case 4:
                        pb.setProgress(44);
                        break;
                    case 5:
                    case 6:
                        pb.setProgress(70);
                        break;
                }
                break;
            case 1:
                switch (housing_type) {
                    case 1:
                        switch (state) {
                            case 2:
                                pb.setProgress(60);
                                break;
                            case 3:
                                pb.setProgress(16);
                                break;
                        }
                        break;
                    case 2:
                    case 3:
                        pb.setProgress(82);
                        break;
                    case 4:
                        pb.setProgress(44);
                        break;
                    case 5:
                    case 6:
                        pb.setProgress(70);
                        break;
                }
                break;
            case 2:
                switch (housing_type) {
                    case 1:
                        switch (state) {
                            case 2:
                                pb.setProgress(66);
                                break;
                            case 3:
                                pb.setProgress(24);
                                break;
                        }
                        break;
                    case 4:
                        pb.setProgress(48);
                        break;
                }
                break;
            case 3:
                switch (housing_type) {
                    case 4:
                        pb.setProgress(52);
                        break;
                    case 5:
                    case 6:
                        pb.setProgress(100);
                        break;
                }
                break;
            case 4:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(30);
                        break;
                    case 2:
                    case 3:
                        pb.setProgress(49);
                        break;
                    case 4:
                        pb.setProgress(20);
                        break;
                    case 5:
                    case 6:
                        pb.setProgress(42);
                        break;
                }
                break;
            case 5:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(36);
                        break;
                    case 2:
                    case 3:
                        pb.setProgress(66);
                        break;
                    case 4:
                        pb.setProgress(24);
                        break;
                    case 5:
                    case 6:
                        pb.setProgress(56);
                        break;
                }
                break;
            // Type 1 lists screen 6 in stage 1 and in stage 3, hence two values, 42 and 40; in
            // stage 2 the bar stays as it was.
            case 6:
                switch (housing_type) {
                    case 1:
                        switch (state) {
                            case 1:
                                pb.setProgress(42);
                                break;
                            case 3:
                                pb.setProgress(40);
                                break;
                        }
                        break;
                    case 4:
                        pb.setProgress(28);
                        break;
                }
                break;
            case 7:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(48);
                        break;
                    case 4:
                        pb.setProgress(32);
                        break;
                }
                break;
            case 8:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(52);
                        break;
                    case 4:
                        pb.setProgress(36);
                        break;
                }
                break;
            case 9:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(76);
                        break;
                    case 4:
                        pb.setProgress(56);
                        break;
                }
                break;
            // Screens 10, 12, 13, 15, 17, 26, 37, 40, 100 and 101 always reset to 0.
            // addHousesfragment sets the same 0 directly for them, so these rows matter only when
            // ReturnInit restores such a screen as the new top.
            case 10:
                pb.setProgress(0);
                break;
            case 11:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(85);
                        break;
                    case 4:
                        pb.setProgress(60);
                        break;
                }
                break;
            case 12:
                pb.setProgress(0);
                break;
            case 13:
                pb.setProgress(0);
                break;
            case 14:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(95);
                        break;
                    case 4:
                        pb.setProgress(64);
                        break;
                }
                break;
            case 15:
                pb.setProgress(0);
                break;
            case 16:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(100);
                        break;
                    case 4:
                        pb.setProgress(68);
                        break;
                }
                break;
            case 17:
                pb.setProgress(0);
                break;
            case 18:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(48);
                        break;
                    case 4:
                        pb.setProgress(72);
                        break;
                }
                break;
            case 20:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(56);
                        break;
                    case 4:
                        pb.setProgress(76);
                        break;
                }
                break;
            case 21:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(56);
                        break;
                    case 4:
                        pb.setProgress(40);
                        break;
                }
                break;
            case 22:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(72);
                        break;
                    case 4:
                        pb.setProgress(84);
                        break;
                }
                break;
            case 23:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(80);
                        break;
                    case 4:
                        pb.setProgress(88);
                        break;
                }
                break;
            case 24:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(80);
                        break;
                    case 4:
                        pb.setProgress(88);
                        break;
                }
                break;
            case 25:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(80);
                        break;
                    case 4:
                        pb.setProgress(88);
                        break;
                }
                break;
            case 26:
                pb.setProgress(0);
                break;
            case 27:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(100);
                        break;
                    case 4:
                        pb.setProgress(100);
                        break;
                }
                break;
            case 28:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(18);
                        break;
                    case 2:
                    case 3:
                        pb.setProgress(33);
                        break;
                }
                break;
            case 29:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(0);
                        break;
                }
                break;
            case 30:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(8);
                        break;
                }
                break;
            case 31:
                switch (housing_type) {
                    case 2:
                    case 3:
                        pb.setProgress(100);
                        break;
                    case 5:
                    case 6:
                        pb.setProgress(85);
                        break;
                }
                break;
            // Screen 33 gives 12 for type 1 and 8 for type 4, and 0 for types 2, 3, 5 and 6.
            case 33:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(12);
                        break;
                    case 4:
                        pb.setProgress(8);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        pb.setProgress(0);
                        break;
                }
                break;
            case 34:
                switch (housing_type) {
                    case 4:
                        pb.setProgress(4);
                        break;
                    case 5:
                    case 6:
                        pb.setProgress(14);
                        break;
                }
                break;
            case 35:
                switch (housing_type) {
                    case 4:
                        pb.setProgress(12);
                        break;
                    case 5:
                    case 6:
                        pb.setProgress(28);
                        break;
                }
                break;
            case 36:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(32);
                        break;
                    case 4:
                        pb.setProgress(16);
                        break;
                }
                break;
            case 37:
                pb.setProgress(0);
                break;
            case 39:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(94);
                        break;
                }
                break;
            case 40:
                pb.setProgress(0);
                break;
            case 41:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(6);
                        break;
                    case 2:
                    case 3:
                        pb.setProgress(16);
                        break;
                }
                break;
            case 42:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(6);
                        break;
                    case 2:
                    case 3:
                        pb.setProgress(16);
                        break;
                    case 4:
                        pb.setProgress(4);
                        break;
                    case 5:
                    case 6:
                        pb.setProgress(14);
                        break;
                }
                break;
            case 43:
                switch (housing_type) {
                    case 1:
                        pb.setProgress(56);
                        break;
                    case 4:
                        pb.setProgress(80);
                        break;
                }
                break;
            case 100:
                pb.setProgress(0);
                break;
            case 101:
                pb.setProgress(0);
                break;
        }
    }

    /**
     * Handles back. Screen 40 finishes, and so do screen 0 in stage 2 for types 1 and 4 and screen
     * 29 for type 4; everything else goes through ReturnInit. The toolbar is then set from the
     * screen now on top.
     */
    public void lastStep(int index) {
        // Tests the argument, which callers pass as the current top number.
        if (index == 40)
            finish();
        else {
            boolean isFinish = false;
            switch (housing_type) {
                case 1:
                    if (index == 0 && state == 2) {
                        isFinish = true;
                        finish();
                    }
                    break;
                case 4:
                    if (index == 0) {
                        if (state == 2) {
                            isFinish = true;
                            finish();
                        }
                    } else if (index == 29) {
                        isFinish = true;
                        finish();
                    }
                    break;
            }
            // Finishing returns at once, skipping ReturnInit and the toolbar update.
            if (isFinish) {
                return;
            } else {
                ReturnInit();
            }
            // Switches on the field, which ReturnInit has just changed to the new top. The table
            // matches the one at the end of addHousesfragment, so a change to a screen's toolbar
            // has to be made in both places.
            switch (this.index) {
                case 10:
                case 12:
                case 13:
                case 15:
                case 17:
                case 24:
                case 25:
                case 26:
                case 37:
                case 42:
                case 100:
                    ibBreak.setImageResource(R.mipmap.nav_icon_close_nor);
                    tvSaveExit.setVisibility(View.GONE);
                    break;
                case 18:
                case 40:
                    iv_more.setVisibility(View.GONE);
                    tvSaveExit.setVisibility(View.GONE);
                    ibBreak.setImageResource(R.mipmap.nav_icon_back_nor);
                    break;
                case 101:
                    ibBreak.setImageResource(R.mipmap.nav_icon_close_nor);
                    tvSaveExit.setVisibility(View.GONE);
                    // Position -1 hides the more button, whose popup deletes the paid service
                    // being edited.
                    if (position == -1) {
                        iv_more.setVisibility(View.GONE);
                    } else {
                        iv_more.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    iv_more.setVisibility(View.GONE);
                    tvSaveExit.setVisibility(View.VISIBLE);
                    ibBreak.setImageResource(R.mipmap.nav_icon_back_nor);
                    break;
            }
        }
    }

    /**
     * Plain forward move: pushes the screen with no payload.
     */
    @Override
    public void nextStep(int index) {
        addHousesfragment(index, this.index, null);
    }

    /**
     * Starts stage 1 for the chosen type and merchant, drops any room type data and builds the
     * type's lists, then pushes fragmentIndex1[1], which is 41 for types 1 to 3 and 34 for types 4
     * to 6. firstIndex is not changed here, so on a new entry it stays 40 and back from the pushed
     * screen pops to screen 40.
     */
    @Override
    public void select(int housing_type, int merchantId) {
        this.housing_type = housing_type;
        this.merchantid = merchantId;
        this.state = 1;
        this.merchantRoomTypeDataBean = null;
        initFragmentIndexs(this.housing_type);
        switch (this.housing_type) {
            case 1:
                nextStep(41);
                break;
            case 2:
            case 3:
                nextStep(41);
                break;
            case 4:
                nextStep(34);
                break;
            case 5:
            case 6:
                nextStep(34);
                break;

        }
    }

    /**
     * The cast holds only when index is 12, the one number that builds
     * HousingAddRegulationsfragment. Screen 12 does not receive the payload, so title and content
     * reach it through initRegulations once it is current.
     */
    @Override
    public void loadDetailes(int index, String title, String content) {
        addHousesfragment(index, this.index, content);
        ((HousingAddRegulationsfragment) currentFragment).initRegulations(title, content);
    }

    @Override
    public void loadDetailes(int index, String details) {

        // Pushes with the text as payload; only some screens read it, see addHousesfragment.
        addHousesfragment(index, this.index, details);
    }

    /**
     * Results go to the screen under the top, the one that opened it, here screen 11
     * (HousingOccupancyAgreementfragment). Delivery must come before lastStep, because once the
     * top is popped size() - 2 would point one screen lower.
     */
    @Override
    public void saveRegulations(String regulations) {
        ((HousingOccupancyAgreementfragment) fragments.get(fragments.size() - 2)).setRegulations(regulations);
        lastStep(index);
    }

    @Override
    public void saveLeastCheckToWeek(List<Integer> days) {
        ((HousingReserveStatefragment) fragments.get(fragments.size() - 2)).setDaytoWeek(days);
        lastStep(index);
    }

    @Override
    public void saveRoomLeastCheckToWeek(List<Integer> days) {
        //保存房型最少入住天数
        ((HousingHotelRoomStayfragment) fragments.get(fragments.size() - 2)).setDaytoWeek(days);
        lastStep(index);
    }

    @Override
    public void saveDetails(String title, String details) {
        ((HousingOccupancyAgreementfragment) fragments.get(fragments.size() - 2)).setDetails(title, details);
        lastStep(index);
    }

    @Override
    public void saveCondition(String condition) {
        ((HousingDescribefragment) fragments.get(fragments.size() - 2)).initText(condition, position);
        lastStep(index);
    }

    /**
     * Screen 5 receives city and address as one "city,address" string.
     */
    @Override
    public void saveLocation(int index, String city, String address) {
        addHousesfragment(index, this.index, city + "," + address);
    }

    @Override
    public void saveUserDefinedPrice(String price) {
        ((HousingUserDefinedPriceCalendarfragment) fragments.get(fragments.size() - 2)).savePrice(price);
        lastStep(index);
    }

    @Override
    public void saveHolidayPrice(List<HolidayBase> HolidayBases) {
        ((HousingHolidayCustomfragment) fragments.get(fragments.size() - 2)).initHolidayPirce(HolidayBases);
        lastStep(index);
    }

    @Override
    public void saveUserPrice(List<HousingSimpleMonthAdapter.CalendarDay> dates) {
        ((HousingHolidayCustomfragment) fragments.get(fragments.size() - 2)).initUserPirce(dates);
        lastStep(index);
    }

    @Override
    public void selectHoliday(int index, String place) {
        // Pushes with the place text as payload.
        addHousesfragment(index, this.index, place);
    }

    /**
     * Lets a screen pop itself through the normal back handling, including the finish cases in
     * lastStep.
     */
    @Override
    public void Finish() {
        lastStep(index);
    }

    /**
     * Finishes at once without touching the stack.
     */
    @Override
    public void Exit() {
        finish();
    }

    /**
     * Empties the whole stack in one transaction. Account types 2 and 3 then leave; any other
     * account restarts at screen 29 as the only entry, with firstIndex left as it was.
     */
    @Override
    public void saveRoomType() {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commit();
        fragments.clear();
        indexs.clear();
        if (UserSession.getCurrentUser().getAccountType() == 2
                || UserSession.getCurrentUser().getAccountType() == 3) {
            finish();
        } else {
            this.index = 29;
            addHousesfragment(this.index, -1, "");
        }
    }

    @Override
    public void saveRoomtTypeId(int roomtTypeId) {
        // Stored only for screens to read back through the getters; nothing is reloaded here.
        this.roomtTypeId = roomtTypeId;
    }

    @Override
    public void saveRoomtTypeBean(HotelRoomtTypeBean roomtTypeBean) {
        this.roomtTypeBean = roomtTypeBean;
    }

    @Override
    public void saveZMXY(int myj_id, int sd_id) {
        ((AddHousingSetPostulatefragment) fragments.get(fragments.size() - 2)).setZMXY(myj_id, sd_id);
        lastStep(index);
    }

    @Override
    public void nextStep(int index, String text, int position) {
        // Position is stored before the push because addHousesfragment passes it to screen 37 and
        // reads it for the screen 101 toolbar.
        this.position = position;
        addHousesfragment(index, this.index, text);
    }

    @Override
    public void setBedNum(int index, HotelBedRoomBean bean, int position) {
        // The bean becomes the payload, which screen 100 receives through setBean; position is
        // kept for later results such as returnBenType.
        this.position = position;
        addHousesfragment(index, this.index, bean);
    }

    @Override
    public void nextAddPaidService(int index, int position, ChargeableServiceBean bean) {
        // Screen 101 reads position and bean from these fields rather than from the empty payload;
        // position -1 also hides the more button.
        this.position = position;
        this.bean = bean;
        addHousesfragment(index, this.index, "");
    }

    @Override
    public void returnBenType(String bedType, List<HotelRoomBedTypeBean> beans) {
        ((HousingBedConfigurefragment) fragments.get(fragments.size() - 2)).setBedType(bedType, position, beans);
        lastStep(index);
    }

    @Override
    public void returnNewPiadService(ChargeableServiceBean bean) {
        ((AddHousingInformation8fragment) fragments.get(fragments.size() - 2)).AddItem(bean);
        lastStep(index);
    }

    @Override
    public void deletePaidService(int position) {
        ((AddHousingInformation8fragment) fragments.get(fragments.size() - 2)).DeteleItem(position);
        lastStep(index);
    }

    @Override
    public void setPaidService(int position, ChargeableServiceBean bean) {
        ((AddHousingInformation8fragment) fragments.get(fragments.size() - 2)).setItem(position, bean);
        lastStep(index);
    }

    @Override
    public void upSuccess(Object obj) {
        ((HousingAuthenticationfragment) fragments.get(fragments.size() - 2)).setLicense(obj);
        lastStep(index);
    }

    @Override
    public void initCompany(int index, Object obj) {
        // Pushes with an arbitrary object as payload, read by screen 42 among others.
        addHousesfragment(index, this.index, obj);
    }

    @Override
    public void setRoomType(int roomtTypeId, double progress) {
        // Jumps into stage 3 for one room type. The lists are rebuilt first, so the pricing screen
        // follows the current merchantDataBean, and the housing type must be 1 or 4 for
        // fragmentIndex3 to have entries. The stack is cleared, the start screen chosen, and the
        // push waits for Callback_Room2. Example for type 1: progress 0.24 starts on screen 36,
        // 0.56 on 22, and 1.0 on fragmentIndex3[1], screen 30, so the map's 1.0 entry is not read.
        initFragmentIndexs(housing_type);
        this.roomtTypeId = roomtTypeId;
        firstIndex = fragmentIndex3.get(0);
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commit();
        fragments.clear();
        indexs.clear();
        if (progress == 1.0) {
            index = fragmentIndex3.get(1);
        } else {
            // Any progress other than 1.0 must be a key of the map, which only type 1 fills.
            index = progress_roomtype_indexs.get(progress);
        }
        mloadDialogView.ShowLoadDialogView();
        Call call_base = addCall(ApiClient.getService().getRoomTypeMerchantData(merchantid, roomtTypeId, 1, 1, 1, 1, 1, 1, 1, 1, 1));
        call_base.enqueue(Callback_Room2);
    }

    @Override
    public void setWeek(int index, String week) {
        // Pushes with the week text as payload.
        addHousesfragment(index, this.index, week);
    }

    @Override
    public void setPoolMerchantBean(PoolMerchantBean bean) {
        this.merchantForEditBean = bean;
    }

    @Override
    public void setMerchantDataBean(MerchantDataBean merchantDataBean) {
        // Later initFragmentIndexs calls read this bean's pricing strategy to choose screen 43 or
        // 20.
        this.merchantDataBean = merchantDataBean;
    }

    @Override
    public void setRoomDataBean(MerchantDataBean merchantDataBean) {
        this.merchantRoomTypeDataBean = merchantDataBean;
    }

    /**
     * Builds the screen for a number, adds it to the frame and records it as the new top; the
     * number must be one of the case labels. The payload reaches only screens 5, 10, 17, 20, 26,
     * 37, 42, 43 and 100, each through its constructor or an init call made before the commit.
     * initPB reads housing_type and state, so callers must set both before the push, as
     * Callback_Room does with state 3.
     */
    private void addHousesfragment(int fragmentIndex, int previousIndex, Object obj) {
        BaseFragment fragment = null;
        switch (fragmentIndex) {
            case 0:
                fragment = new HousingAddPhotofragment(this, housing_type, state);
                initPB(fragmentIndex);
                break;
            case 1:
                fragment = new HousingPhotoSelectfragment(this, housing_type, state);
                initPB(fragmentIndex);
                break;
            case 2:
                fragment = new AddHousingDescribeFragmeng(this, housing_type, state);
                initPB(fragmentIndex);
                break;
            case 3:
                fragment = new AddHousingTitleFragmeng(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 4:
                fragment = new HousingLocationfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 5:
                fragment = new HousingMapfragment(this, housing_type);
                ((HousingMapfragment) fragment).initLocation(obj);
                initPB(fragmentIndex);
                break;
            case 6:
                fragment = new HousingFacilitateFacilitiesfragment(this, housing_type, state);
                initPB(fragmentIndex);
                break;
            case 7:
                fragment = new HousingAvailableFacilitiesfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 8:
                fragment = new AddHousingInformation8fragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 9:
                fragment = new AddHousingSetPostulatefragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 10:
                fragment = new AddHousingSetZMXYfragment(this, housing_type);
                // Sub-screens like this one set 0 directly instead of calling initPB; the table
                // gives the same 0.
                pb.setProgress(0);
                ((AddHousingSetZMXYfragment) fragment).setZMXY(obj);
                break;
            case 11:
                fragment = new HousingOccupancyAgreementfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 12:
                fragment = new HousingAddRegulationsfragment(this, housing_type);
                pb.setProgress(0);
                break;
            case 13:
                fragment = new HousingAddDetailsfragment(this, housing_type);
                pb.setProgress(0);
                break;
            case 14:
                fragment = new HousingReserveModefragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 15:
                fragment = new HousingPredeterminedSelectinfragment(this, housing_type);
                pb.setProgress(0);
                break;
            case 16:
                fragment = new HousingReserveStatefragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 17:
                fragment = new HousingLeastCheckToWeekfragment(this, housing_type, obj);
                pb.setProgress(0);
                break;
            case 18:
                fragment = new HousingPricePlanfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 20:
                fragment = new HousingPriceFluctuationfragment(this, housing_type, obj);
                initPB(fragmentIndex);
                break;
            case 21:
                fragment = new HousingCleaningFeefragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 22:
                fragment = new HousingPriceCalendarfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 23:
                fragment = new HousingHolidayCustomfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 24:
                fragment = new HousingHolidayPricefragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 25:
                fragment = new HousingUserDefinedPriceCalendarfragment(this);
                initPB(fragmentIndex);
                break;
            case 26:
                fragment = new HousingUserDefinedPricefragment(this, housing_type);
                ((HousingUserDefinedPricefragment) fragment).initSelect(obj);
                pb.setProgress(0);
                break;
            case 27:
                fragment = new HousingDiscountfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 28:
                fragment = new HousingHotelTypefragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 29:
                fragment = new HousingRoomTypefragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 30:
                fragment = new HousingHotelAddRoomfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 31:
                fragment = new HousingDescribefragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 33:
                fragment = new HousingLandlordAuthenticationfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 34:
                fragment = new HousingAuthenticationfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 35:
                fragment = new HousingHousesRoomTypefragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 36:
                fragment = new HousingBedConfigurefragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 37:
                fragment = new HousingConditionFragmeng(this, housing_type);
                ((HousingConditionFragmeng) fragment).initdate(this, obj, position);
                pb.setProgress(0);
                break;
            case 39:
                fragment = new HousingHotelRoomStayfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 40:
                fragment = new HousingSelectPlayfragment(this, housing_type);
                pb.setProgress(0);
                break;
            case 41:
                fragment = new HotelAuthenticationfragment(this, housing_type);
                initPB(fragmentIndex);
                break;
            case 42:
                fragment = new HousesCompanyCertifyfragment(this, housing_type, obj);
                initPB(fragmentIndex);
                break;
            case 43:
                fragment = new HousingPriceFixedfragment(this, housing_type, obj);
                initPB(fragmentIndex);
                break;
            case 100:
                fragment = new AddBedNumfragment(this);
                ((AddBedNumfragment) fragment).setBean(obj);
                pb.setProgress(0);
                break;
            case 101:
                fragment = new AddPaidServicefragment(this);
                ((AddPaidServicefragment) fragment).initdate(position, bean);
                pb.setProgress(0);
                break;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fl_frame, fragment);
        transaction.commit();
        // Toolbar per screen: the first group shows a close icon without save-and-exit and leaves
        // the more button as it was; 18 and 40 show back without save-and-exit or more; 101 shows
        // close and shows more only when editing an existing item; every other screen shows back
        // with save-and-exit.
        switch (fragmentIndex) {
            case 10:
            case 12:
            case 13:
            case 15:
            case 17:
            case 24:
            case 25:
            case 26:
            case 37:
            case 42:
            case 100:
                ibBreak.setImageResource(R.mipmap.nav_icon_close_nor);
                tvSaveExit.setVisibility(View.GONE);
                break;
            case 18:
            case 40:
                iv_more.setVisibility(View.GONE);
                tvSaveExit.setVisibility(View.GONE);
                ibBreak.setImageResource(R.mipmap.nav_icon_back_nor);
                break;
            case 101:
                ibBreak.setImageResource(R.mipmap.nav_icon_close_nor);
                tvSaveExit.setVisibility(View.GONE);
                if (position == -1) {
                    iv_more.setVisibility(View.GONE);
                } else {
                    iv_more.setVisibility(View.VISIBLE);
                }
                break;
            default:
                iv_more.setVisibility(View.GONE);
                tvSaveExit.setVisibility(View.VISIBLE);
                ibBreak.setImageResource(R.mipmap.nav_icon_back_nor);
                break;
        }
        // Current screen, index and both stacks are updated together after the commit, so anything
        // reading currentFragment right after this call, as loadDetailes does, sees the new
        // screen.
        this.currentFragment = fragment;
        this.index = fragmentIndex;
        indexs.add(fragmentIndex);
        fragments.add(fragment);
    }

    /**
     * Rebuilds the three stage lists and both progress maps for a type. Types 1 and 4 fill all
     * three lists and the resume maps, types 2, 3, 5 and 6 fill only fragmentIndex1. The list
     * order drives the start screens the callbacks pick and the back steps ReturnInit takes.
     */
    private void initFragmentIndexs(int type) {
        fragmentIndex1.clear();
        fragmentIndex2.clear();
        fragmentIndex3.clear();
        progress_indexs = new HashMap<>();
        progress_roomtype_indexs = new HashMap<>();
        switch (type) {
            case 1:
                fragmentIndex1.add(40);
                fragmentIndex1.add(41);
                fragmentIndex1.add(33);//房东个人认证
                fragmentIndex1.add(28);//房源类型
                fragmentIndex1.add(4);//房源位置
                fragmentIndex1.add(5);//地址二级跳转
                fragmentIndex1.add(6);//房间设施
                fragmentIndex1.add(7);//可提供设施
                fragmentIndex1.add(8);//基础信息
                fragmentIndex1.add(21);//保洁费设置
                /*************/
                fragmentIndex2.add(0);//房源主题图
                fragmentIndex2.add(2);//房源描述
                fragmentIndex2.add(9);
                fragmentIndex2.add(11);//旅客入住协议
                fragmentIndex2.add(14);//预定方式
                fragmentIndex2.add(16);//预定状态
                /*************/
                fragmentIndex3.add(29);//房源列表
                fragmentIndex3.add(30);//添加房源
                fragmentIndex3.add(0);//房源主题图
                fragmentIndex3.add(2);//房源描述
                fragmentIndex3.add(36);//卧室设置
                fragmentIndex3.add(6);//房间设施
                fragmentIndex3.add(18);//房源当前房型的价格计划
                // The pricing step follows the merchant's strategy: 1 adds screen 43, 2 adds
                // screen 20, and a null bean or any other value adds neither, so merchantDataBean
                // must be set before this call for the step to appear.
                if (merchantDataBean != null && merchantDataBean.getMerchantFeeSetting() != null) {
                    if (merchantDataBean.getMerchantFeeSetting().getPricingStrategy() == 1) {
                        this.fragmentIndex3.add(43);//固定定价
                    } else if (merchantDataBean.getMerchantFeeSetting().getPricingStrategy() == 2) {
                        this.fragmentIndex3.add(20);//涨幅定价
                    }
                }
                fragmentIndex3.add(22);//价格日历
                fragmentIndex3.add(23);//自定义假日设置
                fragmentIndex3.add(39);//入住天数
                fragmentIndex3.add(27);

                /**进度条--开始*/
                progress_indexs.put(0.0, 41);
                progress_indexs.put(0.06, 33);
                progress_indexs.put(0.12, 28);
                progress_indexs.put(0.18, 4);
                progress_indexs.put(0.3, 5);
                progress_indexs.put(0.36, 6);
                progress_indexs.put(0.42, 7);
                progress_indexs.put(0.48, 8);
                progress_indexs.put(0.52, 21);
                progress_indexs.put(0.56, 0);
                progress_indexs.put(0.6, 2);
                progress_indexs.put(0.66, 9);
                progress_indexs.put(0.76, 11);
                progress_indexs.put(0.85, 14);
                progress_indexs.put(0.95, 16);

                // Resume points for type 1 room types. Several proportions lead to one screen,
                // e.g. 0.48, 0.56 and 0.64 all resume on screen 22.
                progress_roomtype_indexs.put(1.0, 29);
                progress_roomtype_indexs.put(0.0, 29);
                progress_roomtype_indexs.put(0.08, 0);
                progress_roomtype_indexs.put(0.16, 2);
                progress_roomtype_indexs.put(0.24, 36);
                progress_roomtype_indexs.put(0.32, 6);
                progress_roomtype_indexs.put(0.4, 18);
                progress_roomtype_indexs.put(0.48, 22);
                progress_roomtype_indexs.put(0.56, 22);
                progress_roomtype_indexs.put(0.64, 22);
                progress_roomtype_indexs.put(0.72, 23);
                progress_roomtype_indexs.put(0.8, 23);
                progress_roomtype_indexs.put(0.88, 23);
                progress_roomtype_indexs.put(0.94, 27);

                /**进度条--结束*/
                break;
            // Types 2 and 3 have a single stage: 40, 41, 28, 4, 5, 0, 31.
            case 2:
            case 3:
                fragmentIndex1.add(40);
                fragmentIndex1.add(41);
                fragmentIndex1.add(28);
                fragmentIndex1.add(4);
                fragmentIndex1.add(5);
                fragmentIndex1.add(0);
                fragmentIndex1.add(31);
                break;
            case 4:
                fragmentIndex1.add(40);
                fragmentIndex1.add(34);
                fragmentIndex1.add(33);//房东个人认证
                fragmentIndex1.add(35);//房间设置
                fragmentIndex1.add(36);//卧室设置
                fragmentIndex1.add(4);//房源位置
                fragmentIndex1.add(5);//地址二级跳转
                fragmentIndex1.add(6);//房间设施
                fragmentIndex1.add(7);//可提供设施
                fragmentIndex1.add(8);//基础信息
                fragmentIndex1.add(21);//保洁费设置
                /*************/
                fragmentIndex2.add(0);//房源主题图
                fragmentIndex2.add(2);//房源描述
                fragmentIndex2.add(3);//房源标题

                /*************/
                fragmentIndex3.add(9);
                fragmentIndex3.add(11);//旅客入住协议
                fragmentIndex3.add(14);//预定方式
                fragmentIndex3.add(16);//预定状态
                fragmentIndex3.add(18);//房源价格计划
                if (merchantDataBean != null && merchantDataBean.getMerchantFeeSetting() != null) {
                    if (merchantDataBean.getMerchantFeeSetting().getPricingStrategy() == 1) {
                        this.fragmentIndex3.add(43);//固定定价
                    } else if (merchantDataBean.getMerchantFeeSetting().getPricingStrategy() == 2) {
                        this.fragmentIndex3.add(20);//涨幅定价
                    }
                }
                fragmentIndex3.add(22);//价格日历
                fragmentIndex3.add(23);//自定义假日日历
                fragmentIndex3.add(27);//其他折扣


                /**进度条--开始*/
                progress_indexs.put(0.0, 34);
                progress_indexs.put(0.04, 33);
                progress_indexs.put(0.08, 35);
                progress_indexs.put(0.12, 36);
                progress_indexs.put(0.16, 4);
                progress_indexs.put(0.2, 5);
                progress_indexs.put(0.24, 6);
                progress_indexs.put(0.28, 7);
                progress_indexs.put(0.32, 8);
                progress_indexs.put(0.36, 21);
                progress_indexs.put(0.4, 0);
                progress_indexs.put(0.44, 2);
                progress_indexs.put(0.48, 3);
                progress_indexs.put(0.52, 9);
                progress_indexs.put(0.56, 11);
                progress_indexs.put(0.6, 14);
                progress_indexs.put(0.64, 16);
                progress_indexs.put(0.68, 18);
                progress_indexs.put(0.72, 20);
                progress_indexs.put(0.76, 43);
                progress_indexs.put(0.8, 22);
                progress_indexs.put(0.84, 23);
                progress_indexs.put(0.88, 23);
                progress_indexs.put(0.92, 27);
                /**进度条--结束*/
                break;
            // Types 5 and 6 also have a single stage, starting 40, 34.
            case 5:
            case 6:
                fragmentIndex1.add(40);
                fragmentIndex1.add(34);
                fragmentIndex1.add(35);//房间设置
                fragmentIndex1.add(4);//房源位置
                fragmentIndex1.add(5);//地址二级跳转
                fragmentIndex1.add(0);//房源主题图
                fragmentIndex1.add(31);//房源描述
                fragmentIndex1.add(3);//房源标题
                break;
        }
    }

    /**
     * Maps a stored completion proportion to the stage it belongs to by exact comparison. Type 1:
     * the listed values up to 0.52 give 1, 0.56 to 0.95 give 2, exactly 1 gives 3. Type 4: up to
     * 0.36 gives 1, 0.4 to 0.48 give 2, 0.52 to 0.92 give 3, 1 gives 4; 0.48 appears twice but the
     * earlier branch wins, so it gives 2. Any unlisted value, and every other type, gives 1.
     */
    public static int getState(int housingType, double progress) {
        int state = 1;
        switch (housingType) {
            case 1:
                if (progress == 0.06
                        || progress == 0.12
                        || progress == 0.18
                        || progress == 0.30
                        || progress == 0.36
                        || progress == 0.42
                        || progress == 0.48
                        || progress == 0.52) {
                    state = 1;
                } else if (progress == 0.56
                        || progress == 0.6
                        || progress == 0.66
                        || progress == 0.76
                        || progress == 0.85
                        || progress == 0.95) {
                    state = 2;
                } else if (progress == 1) {
                    state = 3;
                }
                break;
            case 4:
                if (progress == 0.04
                        || progress == 0.08
                        || progress == 0.12
                        || progress == 0.16
                        || progress == 0.2
                        || progress == 0.24
                        || progress == 0.28
                        || progress == 0.36) {
                    state = 1;
                } else if (progress == 0.44
                        || progress == 0.4
                        || progress == 0.48) {
                    state = 2;
                } else if (progress == 0.52
                        || progress == 0.56
                        || progress == 0.6
                        || progress == 0.64
                        || progress == 0.68
                        || progress == 0.72
                        || progress == 0.76
                        || progress == 0.8
                        || progress == 0.84
                        || progress == 0.88
                        || progress == 0.48
                        || progress == 0.92) {
                    state = 3;
                } else if (progress == 1) {
                    state = 4;
                }
                break;
        }
        return state;
    }

    /**
     * True when the proportion lies past the last value of the given stage: for type 1, above 0.52
     * in stage 1 and above 0.95 in stage 2; for type 4, above 0.36 and above 0.48; in stage 3 only
     * at exactly 1.0. Example: type 1, stage 1, 0.56 gives true. Other types and stages give
     * false.
     */
    public static boolean isModify(int housing_type, int state, double progress) {
        boolean isModify = false;
        switch (housing_type) {
            case 1:
                switch (state) {
                    case 1:
                        if (progress > 0.52) {
                            isModify = true;
                        }
                        break;
                    case 2:
                        if (progress > 0.95) {
                            isModify = true;
                        }
                        break;
                    case 3:
                        if (progress == 1.0) {
                            isModify = true;
                        }
                        break;
                }
                break;
            case 4:
                switch (state) {
                    case 1:
                        if (progress > 0.36) {
                            isModify = true;
                        }
                        break;
                    case 2:
                        if (progress > 0.48) {
                            isModify = true;
                        }
                        break;
                    case 3:
                        if (progress == 1.0) {
                            isModify = true;
                        }
                        break;
                }
                break;
        }
        return isModify;
    }

    /**
     * Stores the system configuration on code 0 and shows the server message otherwise; a failed
     * request is only logged, so the configuration stays null.
     */
    private ApiCallback<BaseResponse<SystemConfigureBean>> Callback_SYS = new ApiCallback<BaseResponse<SystemConfigureBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<SystemConfigureBean> baseResponse) {
            Log.i("HotelAuthentication", "成功");
            if (baseResponse.getCode() == 0) {
                systemConfigureBean = baseResponse.getResult();
            } else
                Toast.makeText(AddHousingdetailsActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<SystemConfigureBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
        }
    };
    /**
     * Opens the room type stage (state 3). A review, or a fully complete room type, starts on
     * fragmentIndex3[1]. Otherwise the room type's proportion must be a key of
     * progress_roomtype_indexs. Back on fragmentIndex3[1], or on fragmentIndex3[0] when resumed
     * there, closes the activity.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> baseResponse) {

            Log.i("HotelAuthentication", "成功");
            if (baseResponse.getCode() == 0) {
                merchantRoomTypeDataBean = baseResponse.getResult();
                // A missing result or room type pushes no screen and leaves the activity without
                // one.
                if (merchantRoomTypeDataBean != null && merchantRoomTypeDataBean.getMerchantRoomType() != null) {
                    roomtTypeBean = merchantRoomTypeDataBean.getMerchantRoomType();
                    // merchantDataBean is not fetched on this path, so the fragmentIndex3 built
                    // here has no pricing step, e.g. [29, 30, 0, 2, 36, 6, 18, 22, 23, 39, 27] for
                    // type 1.
                    initFragmentIndexs(housing_type);
                    if (isreview || merchantRoomTypeDataBean.getMerchantRoomType().getInfoCompleteProportion() == 1) {
                        index = fragmentIndex3.get(1);
                    } else {
                        index = progress_roomtype_indexs.get(merchantRoomTypeDataBean.getMerchantRoomType().getInfoCompleteProportion());
                    }
                    firstIndex = index == fragmentIndex3.get(0) ? index : fragmentIndex3.get(1);
                    // The stage is set before the push so initPB reads stage 3.
                    state = 3;
                    addHousesfragment(index, -1, "");
                }
            } else
                Toast.makeText(AddHousingdetailsActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("AddHousingdetails", "失败");
        }
    };
    /**
     * Second step of setRoomType, which has already chosen index and firstIndex and cleared the
     * stack; this only refreshes the room type beans and pushes, without changing the stage.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room2 = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> baseResponse) {
            mloadDialogView.DismissLoadDialogView();
            Log.i("HotelAuthentication", "成功");
            if (baseResponse.getCode() == 0) {
                merchantRoomTypeDataBean = baseResponse.getResult();
                if (merchantRoomTypeDataBean != null && merchantRoomTypeDataBean.getMerchantRoomType() != null) {
                    roomtTypeBean = merchantRoomTypeDataBean.getMerchantRoomType();
                    addHousesfragment(index, -1, "");
                }
            } else
                Toast.makeText(AddHousingdetailsActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
            Log.i("AddHousingdetails", "失败");
        }
    };
    /**
     * Loads merchant data for types 1 and 4, rebuilds the lists with it (so the pricing step
     * matches the merchant) and chooses the first screen and firstIndex by modify and stage before
     * pushing.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> baseResponse) {

            Log.i("HotelAuthentication", "成功");
            if (baseResponse.getCode() == 0) {
                merchantDataBean = baseResponse.getResult();
                initFragmentIndexs(housing_type);
                if (modify == 1) {
                    switch (state) {
                        case 1:
                            if (isreview) {
                                index = fragmentIndex1.get(1);
                                firstIndex = fragmentIndex1.get(1);
                            } else {
                                index = fragmentIndex1.get(0);
                                firstIndex = fragmentIndex1.get(0);
                            }
                            break;
                        case 2:
                            index = fragmentIndex2.get(0);
                            firstIndex = fragmentIndex2.get(0);
                            break;
                        case 3:
                            // Account types 2 and 3 with merchant type id 1 skip fragmentIndex3[0]
                            // and start on [1], screen 30 for type 1 or 11 for type 4.
                            if ((UserSession.getCurrentUser().getAccountType() == 2 || UserSession.getCurrentUser().getAccountType() == 3)
                                    && merchantDataBean.getBaseInfo().getMerchantTypeId() == 1) {
                                index = fragmentIndex3.get(1);
                                firstIndex = fragmentIndex3.get(1);
                            } else {
                                index = fragmentIndex3.get(0);
                                firstIndex = fragmentIndex3.get(0);
                            }
                            break;
                    }
                } else if (modify == 2) {
                    firstIndex = index;//返回时直接关闭当前界面
                } else {
                    // Resumes only when the data is incomplete and the proportion is not past the
                    // stage. Example for type 1 in stage 2 with 0.66: the map gives screen 9,
                    // which fragmentIndex2 holds, so stage 2 starts on 9 with screen 0 as
                    // firstIndex. The lists are checked in order 1, 2, 3, so a screen in two
                    // lists, like 0 for type 1, takes the earlier one; a screen in none leaves
                    // index and stage unchanged.
                    if (merchantDataBean.getBaseInfo().getInfoCompleteProportion() != 1 && !isModify(housing_type, state, merchantDataBean.getBaseInfo().getInfoCompleteProportion())) {
                        int mIndex = progress_indexs.get(merchantDataBean.getBaseInfo().getInfoCompleteProportion());
                        if (fragmentIndex1.contains(mIndex)) {
                            index = mIndex;
                            firstIndex = fragmentIndex1.get(0);
                            state = 1;
                        } else if (fragmentIndex2.contains(mIndex)) {
                            index = mIndex;
                            firstIndex = fragmentIndex2.get(0);
                            state = 2;
                        } else if (fragmentIndex3.contains(mIndex)) {
                            index = mIndex;
                            firstIndex = fragmentIndex3.get(0);
                            state = 3;
                        }
                    } else {
                        // Complete or past the stage: start that stage from its beginning, stage 1
                        // always skipping fragmentIndex1[0]. A stage outside 1 to 3 leaves index
                        // and firstIndex as they were.
                        switch (state) {
                            case 1:
                                index = fragmentIndex1.get(1);
                                firstIndex = fragmentIndex1.get(1);
                                break;
                            case 2:
                                index = fragmentIndex2.get(0);
                                firstIndex = fragmentIndex2.get(0);
                                break;
                            case 3:
                                index = fragmentIndex3.get(0);
                                firstIndex = fragmentIndex3.get(0);
                                break;
                        }
                    }
                }
                addHousesfragment(index, -1, "");
            } else
                Toast.makeText(AddHousingdetailsActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
        }
    };
    /**
     * Loads application data for types 2, 3, 5 and 6. Modify 1 starts at the first entry of the
     * stage list; any other modify starts on fragmentIndex1[1], which is 41 for types 2 and 3 and
     * 34 for types 5 and 6.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> baseResponse) {
            Log.i("HotelAuthentication", "成功");
            if (baseResponse.getCode() == 0) {
                merchantForEditBean = baseResponse.getResult();
                initFragmentIndexs(housing_type);
                if (modify == 1) {
                    switch (state) {
                        case 1:
                            index = fragmentIndex1.get(0);
                            firstIndex = fragmentIndex1.get(0);
                            break;
                        case 2:
                            index = fragmentIndex2.get(0);
                            firstIndex = fragmentIndex2.get(0);
                            break;
                        case 3:
                            index = fragmentIndex3.get(0);
                            firstIndex = fragmentIndex3.get(0);
                            break;
                    }
                } else {
                    index = fragmentIndex1.get(1);
                    firstIndex = fragmentIndex1.get(1);
                }
                addHousesfragment(index, -1, "");

            } else
                Toast.makeText(AddHousingdetailsActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
        }
    };

    /**
     * Bottom sheet opened by the more button, which is made visible only on screen 101; it carries
     * no data, so generateCustomView ignores its argument.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {

        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View view = View.inflate(context, R.layout.bottom_paid_service_dialog, null);
            view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete dismisses first, then asks the top screen to remove its paid service;
                    // the cast holds because only screen 101 shows the more button.
                    dismiss();
                    ((AddPaidServicefragment) currentFragment).delectPaidService();
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            return view;
        }
    }
}
