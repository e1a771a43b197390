/*
 * Narrows a lodging search: it fetches a filter catalogue, lists one category of it in a
 * RecyclerView, and asks the server for per-price-bucket counts every time the choice changes. The
 * catalogue is kept in a static field and in default SharedPreferences as a Base64 string of the
 * serialized object, tagged with its language so a later request can send the cached version. Each
 * count response drives the average-price label, the line chart, the total on the confirm button
 * and a reset of the price seek bar. The seek bar's 0–50 units map onto price bands, and the
 * buckets under the thumbs are re-summed. Confirm hands back the chosen filters, price bounds and
 * quick-booking flag with result code 10.
 */
package cn.lorvedex.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.search.MerchantCounterBase;
import cn.lorvedex.bean.search.SearchBase;
import cn.lorvedex.bean.search.SearchFilter;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.SearchFilterAdapter;

import com.amap.api.location.AMapLocation;
import com.jaygoo.widget.RangeSeekBar;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.linjiang.suitlines.SuitLines;
import tech.linjiang.suitlines.Unit;

/**
 * Handles its own button clicks and the seek bar's range changes; the two touch-tracking callbacks
 * do nothing.
 */
public class SearchFilterActivity extends BaseActivity implements View.OnClickListener, RangeSeekBar.OnRangeChangedListener {


    @BindView(R.id.vSeekbar_1)
    RangeSeekBar vSeekbar1;
    @BindView(R.id.btn_comfirm)
    Button btn_comfirm;
    @BindView(R.id.tv_fee_min)
    TextView tv_fee_min;
    @BindView(R.id.tv_fee_max)
    TextView tv_fee_max;
    @BindView(R.id.v_switc_AcceptQuickBooking)
    Switch vSwitcAcceptQuickBooking;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.vMsView)
    MultiStateView vMsView;
    @BindView(R.id.mScrollview)
    ScrollView mScrollview;
    @BindView(R.id.tv_avgprice)
    TextView tv_avgprice;
    @BindView(R.id.suitlines)
    SuitLines suitlines;
    @BindView(R.id.vSwitcHot)
    CheckBox vSwitcHot;
    @BindView(R.id.vSwitcPromotion)
    CheckBox vSwitcPromotion;
    /**
     * Stays null until the catalogue callback builds it; loadline returns early and confirm sends
     * an empty list while it is null.
     */
    SearchFilterAdapter mSearchFilterAdapter;
    int adultsNum;
    int childrenNum;
    int babiesNum;
    boolean pet;
    AMapLocation amapLocation;
    /**
     * 0 shows catalogue entry 0 and queries the hotel counter, 1 shows entry 1 and queries the
     * homestay counter; any other value (10 when the extra is missing) builds no adapter, and
     * loadline sends it down the homestay path.
     */
    int intentTpye;
    private LinearLayoutManager layoutManager;
    /**
     * Static, so it outlives this activity within the process and the SharedPreferences read in
     * onCreate only happens while it is still null.
     */
    static SearchBase mSearchBase;
    String startDay = "";
    String endDay = "";
    /**
     * Both stay empty until the user drags a thumb and are cleared again by every count response,
     * so an untouched slider sends empty price bounds.
     */
    String priceStart = "";
    String priceEnd = "";
    /**
     * These toggle flags are static, so each new instance of the screen starts with the last
     * values the user picked.
     */
    static boolean acceptQuickBooking;
    public static boolean mHotSaleBoolean;
    public static boolean mPromotionBoolean;
    /**
     * One chart unit per entry of the counter array; its index is the slider unit that
     * onRangeChanged sums over.
     */
    List<Unit> lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_filter);
        // Binding has to happen before any view field below is touched.
        init();
        intentTpye = getIntent().getIntExtra("intentTpye", 10);
        amapLocation = getIntent().getParcelableExtra("AMapLocation");
        adultsNum = getIntent().getIntExtra("adultsNum", 0);
        childrenNum = getIntent().getIntExtra("childrenNum", 0);
        babiesNum = getIntent().getIntExtra("babiesNum", 0);
        pet = getIntent().getBooleanExtra("pet", false);
        // This range is replaced by setRules(0, 50, …) as soon as the first count response
        // arrives.
        vSeekbar1.setRange(0, 100000);
        layoutManager = new LinearLayoutManager(this);
        if (mSearchBase == null) {
            mSearchBase = (SearchBase) getObjectFromShare(this, "SearchBase");
        }
        // The saved language is normalised ("in" becomes "id", the old and new codes for
        // Indonesian) before it is compared; the cached version is sent only when the cache is in
        // that language, otherwise version 0 is requested.
        if (mSearchBase != null && ((AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()).equals(mSearchBase.getLang()))) {
            addCall(ApiClient.getService().getSearchFilter(mSearchBase.getVersion()))
                    .enqueue(SearchFilterBaseCallback);
        } else {
            addCall(ApiClient.getService().getSearchFilter(0))
                    .enqueue(SearchFilterBaseCallback);
        }
        // Each switch is restored before its listener is attached, so restoring the state does not
        // fire the listener and start a count request.
        vSwitcAcceptQuickBooking.setChecked(acceptQuickBooking);
        // Each toggle writes its static flag and recounts; until the catalogue arrives loadline
        // returns at once.
        vSwitcAcceptQuickBooking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                acceptQuickBooking = b;
                loadline();
            }
        });
        vSwitcHot.setChecked(mHotSaleBoolean);
        vSwitcHot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mHotSaleBoolean = b;
                loadline();
            }
        });
        vSwitcPromotion.setChecked(mPromotionBoolean);
        vSwitcPromotion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mPromotionBoolean = b;
                loadline();
            }
        });
        suitlines.setClickable(false);
    }

    private void init() {
        ButterKnife.bind(this);
        vSeekbar1.setOnRangeChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.btn_comfirm:
                Intent intent = new Intent();
                // The key is the literal string "List<SearchFilter>"; a list is always sent, empty
                // when no adapter exists.
                intent.putExtra("List<SearchFilter>", (Serializable) (mSearchFilterAdapter != null ? mSearchFilterAdapter.getChoose() : new ArrayList<SearchFilter>()));
                intent.putExtra("priceStart", priceStart);
                intent.putExtra("priceEnd", priceEnd);
                intent.putExtra("acceptQuickBooking", acceptQuickBooking);
                // The result code is 10, not RESULT_OK, so the caller has to check for 10.
                setResult(10, intent);
                finish();

                break;
            case R.id.tv_reset:
                // Unchecking a switch that was checked fires its listener and so a loadline call;
                // unchecking one that was already off fires nothing.
                vSwitcAcceptQuickBooking.setChecked(false);
                vSwitcHot.setChecked(false);
                vSwitcPromotion.setChecked(false);
                if (mSearchFilterAdapter != null) {
                    mSearchFilterAdapter.Recet();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses which catalogue to show, saves a newer one, and then sets up the list and requests
     * the first counts.
     */
    private ApiCallback<BaseResponse<SearchBase>> SearchFilterBaseCallback = new ApiCallback<BaseResponse<SearchBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<SearchBase> response) {
            // Taken when there is a cache in the current language and the server returned a
            // different version: the new result gets the language tag, is saved, and replaces the
            // cache.
            if (mSearchBase != null && response.getResult() != null && mSearchBase.getVersion() != response.getResult().getVersion() && ((AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()).equals(mSearchBase.getLang()))) {
                response.getResult().setLang(AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage());
                setObjectToShare(SearchFilterActivity.this, response.getResult(), "SearchBase");
                mSearchBase = response.getResult();
                // Catalogue entry 0 or 1 is picked by intentTpye; for other values the adapter is
                // left as it was.
                if (intentTpye == 0) {
                    mSearchFilterAdapter = new SearchFilterAdapter(mSearchBase.getData().get(0), SearchFilterActivity.this, true);
                } else if (intentTpye == 1) {
                    mSearchFilterAdapter = new SearchFilterAdapter(mSearchBase.getData().get(1), SearchFilterActivity.this, true);
                }
            } else if (mSearchBase != null && response.getResult() == null) {
                if (intentTpye == 0) {
                    mSearchFilterAdapter = new SearchFilterAdapter(mSearchBase.getData().get(0), SearchFilterActivity.this, true);
                } else if (intentTpye == 1) {
                    mSearchFilterAdapter = new SearchFilterAdapter(mSearchBase.getData().get(1), SearchFilterActivity.this, true);
                }
            } else {
                response.getResult().setLang(AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage());
                setObjectToShare(SearchFilterActivity.this, response.getResult(), "SearchBase");
                mSearchBase = response.getResult();
                if (intentTpye == 0) {
                    mSearchFilterAdapter = new SearchFilterAdapter(mSearchBase.getData().get(0), SearchFilterActivity.this, true);
                } else if (intentTpye == 1) {
                    mSearchFilterAdapter = new SearchFilterAdapter(mSearchBase.getData().get(1), SearchFilterActivity.this, true);
                }
            }
            // The list is wired only after the adapter exists, and loadline then asks for counts
            // for the restored toggles and choices.
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mSearchFilterAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
            mScrollview.smoothScrollTo(0, 0);
            loadline();
        }

        @Override
        public void onFailure(Response<BaseResponse<SearchBase>> call, Throwable e) {
            if (call != null) {
                if (call.code() == HttpURLConnection.HTTP_OK) {
                    // Only when call.code() is 200 and the body code is 20079 do the cached filters
                    // still show, built with false instead of true. Anything else shows the error
                    // state.
                    if (call.body().getCode() == 20079) {
                        if (intentTpye == 0) {
                            // This path builds the adapter from mSearchBase, so it depends on a
                            // catalogue already held from SharedPreferences or an earlier success.
                            mSearchFilterAdapter = new SearchFilterAdapter(mSearchBase.getData().get(0), SearchFilterActivity.this, false);
                        } else if (intentTpye == 1) {
                            mSearchFilterAdapter = new SearchFilterAdapter(mSearchBase.getData().get(1), SearchFilterActivity.this, false);
                        }
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        mRecyclerView.setAdapter(mSearchFilterAdapter);
                        mRecyclerView.setNestedScrollingEnabled(false);
                        mScrollview.smoothScrollTo(0, 0);
                        vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        loadline();

                    } else {
                        vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                } else {
                    vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            } else {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }

        }
    };

    /**
     * Turns the adapter's current choices and the toggles into a query map, then asks the hotel or
     * homestay counter endpoint; the answer arrives in baseResponseBaseCallback.
     */
    public void loadline() {
        if (mSearchFilterAdapter == null) {
            return;
        }
        List<SearchFilter> choose = mSearchFilterAdapter.getChoose();
        List<SearchFilter> newList = new ArrayList<>();
        Map<String, String> maps = new HashMap<>();
        // group the chosen filter ids by their code into comma-separated lists
        for (int i = 0; i < choose.size(); i++) {
            // Merging relies on choices with the same code being adjacent. For example, [a:1, a:2,
            // b:5] gives {a:"1,2", b:"5"}: the run for a is written when b appears, and the last
            // item is written on the final step. A code that appears again after another one
            // overwrites its earlier entry.
            if (i != 0) {
                if (choose.get(i).getFilters().getCode().equals(choose.get(i - 1).getFilters().getCode())) {
                    newList.add(choose.get(i));
                    if (i + 1 == choose.size()) {
                        String ids = "";
                        for (int j = 0; j < newList.size(); j++) {
                            ids = ((j + 1) == newList.size()) ? ids + "" + newList.get(j).getFilters().getId() : ids + "" + newList.get(j).getFilters().getId() + ",";
                        }
                        maps.put(choose.get(i - 1).getFilters().getCode(), ids);
                    }
                } else {
                    String ids = "";
                    for (int j = 0; j < newList.size(); j++) {
                        ids = ((j + 1) == newList.size()) ? ids + "" + newList.get(j).getFilters().getId() : ids + "" + newList.get(j).getFilters().getId() + ",";
                    }
                    maps.put(choose.get(i - 1).getFilters().getCode(), ids);
                    newList.clear();
                    newList.add(choose.get(i));
                    if (i + 1 == choose.size()) {
                        maps.put(choose.get(i).getFilters().getCode(), choose.get(i).getFilters().getId() + "");
                    }
                }

            } else {
                newList.add(choose.get(i));
                // A lone choice is stored directly because the loop never reaches the later-index
                // branches; with no choices the map stays empty.
                if (choose.size() == 1) {
                    maps.put(choose.get(i).getFilters().getCode(), newList.get(i).getFilters().getId() + "");
                }
            }
        }
        // Promotion maps to 1 and hot sale to 2; both checked give "1,2", and neither adds no key.
        if (mPromotionBoolean && mHotSaleBoolean) {
            maps.put("activityTypes", "1,2");
        } else if (mPromotionBoolean) {
            maps.put("activityTypes", "1");
        } else if (mHotSaleBoolean) {
            maps.put("activityTypes", "2");
        }
        // Only intentTpye 0 uses the hotel counter; every other value uses the homestay counter.
        if (intentTpye == 0) {
            // Coordinates are sent only when a location exists and its latitude is not 0;
            // otherwise both are empty strings.
            if (amapLocation != null && amapLocation.getLatitude() != 0) {
                addCall(ApiClient.getService().getHotelSearchCounter(null, startDay, endDay, adultsNum + "", childrenNum + "", babiesNum + "", pet, acceptQuickBooking, null, "", "", null, null, null, null, null, null, amapLocation.getLatitude() + "", amapLocation.getLongitude() + "", null, null, maps))
                        .enqueue(baseResponseBaseCallback);
            } else {
                addCall(ApiClient.getService().getHotelSearchCounter(null, startDay, endDay, adultsNum + "", childrenNum + "", babiesNum + "", pet, acceptQuickBooking, "", "", null, null, null, null, null, null, null, "", "", null, null, maps))
                        .enqueue(baseResponseBaseCallback);
            }
        } else {
            if (amapLocation != null && amapLocation.getLatitude() != 0) {
                addCall(ApiClient.getService().getHomestaySearchCounter(null, startDay, endDay, adultsNum + "", childrenNum + "", babiesNum + "", pet, acceptQuickBooking, "", "", null, null, null, null, null, null, null, amapLocation.getLatitude() + "", amapLocation.getLongitude() + "", null, null, maps))
                        .enqueue(baseResponseBaseCallback);
            } else {
                addCall(ApiClient.getService().getHomestaySearchCounter(null, startDay, endDay, adultsNum + "", childrenNum + "", babiesNum + "", pet, acceptQuickBooking, "", "", null, null, null, null, null, null, null, "", "", null, null, maps))
                        .enqueue(baseResponseBaseCallback);
            }
        }

    }

    /**
     * Applies a count response: price label, chart data, total and a full reset of the price
     * slider.
     */
    private ApiCallback<BaseResponse<MerchantCounterBase>> baseResponseBaseCallback = new ApiCallback<BaseResponse<MerchantCounterBase>>(this) {


        @Override
        public void onSuccess(BaseResponse<MerchantCounterBase> response) {
            if (response.getResult() != null) {
                tv_avgprice.setText(getString(R.string.book_txt2) + " " + getResources().getString(R.string.price_symbol) + response.getResult().getAvgPrice().toString());
                suitlines.setLineForm(true);
                int[] colors = {getResources().getColor(R.color.T4), getResources().getColor(R.color.T4_2)};
                suitlines.setDefaultOneLineColor(colors);
                lines = new ArrayList<>();
                // Every counter entry becomes one chart unit in order, so index i later matches
                // slider unit i.
                for (int i = 0; i < response.getResult().getCounter().length; i++) {
                    Unit line1 = new Unit(response.getResult().getCounter()[i]);
                    lines.add(line1);
                }
                int num = 0;
                for (int i = 0; i < lines.size(); i++) {
                    num += (int) lines.get(i).getValue();
                }
                // The total shown on the button is capped as text: a sum of 301 shows "300+", and
                // 300 shows "300".
                if (num > 300) {
                    btn_comfirm.setText(String.format(getResources().getString(R.string.count_housing), "300+"));
                } else {
                    btn_comfirm.setText(String.format(getResources().getString(R.string.count_housing), num + ""));
                }
                // Sets the slider to 50 steps from 0 to 50 with both thumbs at the ends, so any
                // change to the filters also undoes a price range the user had dragged.
                vSeekbar1.setRules(0, 50, 1, 50);
                vSeekbar1.setValue(0, 50);
                tv_fee_min.setText(getResources().getString(R.string.price_symbol) + "0");
                tv_fee_max.setText(getResources().getString(R.string.price_symbol) + "3000+");
                // Clearing these makes the reset full range send no price bounds, even though the
                // labels read 0 and 3000+.
                priceStart = "";
                priceEnd = "";
                // draw the chart a second later on the main thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // The message goes to suitlinesHandler so that the chart is fed on the
                            // main thread; an interrupted sleep is ignored and the chart is then
                            // not fed.
                            suitlinesHandler.sendEmptyMessage(1);
                        } catch (Exception e) {

                        }
                    }
                }).start();


            }
        }

        // A failed count leaves the previous chart, price label and total in place.
        @Override
        public void onFailure(Response<BaseResponse<MerchantCounterBase>> call, Throwable e) {
        }
    };

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity. It feeds whatever lines holds when the message arrives, which may already come
     * from a newer response.
     */
    Handler suitlinesHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            suitlines.feed(lines);
        }
    };

    /**
     * Works only for user drags after the first count response. The 0–50 slider units form four
     * linear price bands: 0–10 gives 0–100 at 10 per unit, 10–30 gives 100–500 at 20, 30–40 gives
     * 500–1500 at 100, and 40–50 gives 1500–3000 at 150.
     */
    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        if (isFromUser && lines != null) {
            // The tiny offset lifts float values that sit just below a whole unit, so the int
            // casts and band checks do not drop a step.
            float mleft = (float) (leftValue + 0.000001);
            float mright = (float) (rightValue + 0.000001);
            // In this band the cast happens before the multiply, so 7.6 becomes 70. Example: a
            // left thumb at 25 falls in the second band, 100 + 15 × 20 = 400.
            if (mleft <= 10) {//0-100
                tv_fee_min.setText(getResources().getString(R.string.price_symbol) + (int) mleft * 10 + "");
                priceStart = (int) mleft * 10 + "";
            } else if (mleft <= 30) {//100-500
                tv_fee_min.setText(getResources().getString(R.string.price_symbol) + (int) (100 + (mleft - 10) * 20) + "");
                priceStart = (int) (100 + (mleft - 10) * 20) + "";
            } else if (mleft <= 40) {//500-1500
                tv_fee_min.setText(getResources().getString(R.string.price_symbol) + (int) (500 + (mleft - 30) * 100) + "");
                priceStart = (int) (500 + (mleft - 30) * 100) + "";
            } else {//1500-3000
                tv_fee_min.setText(getResources().getString(R.string.price_symbol) + (int) (1500 + (mleft - 40) * 150) + "");
                priceStart = (int) (1500 + (mleft - 40) * 150) + "";
            }
            if (mright <= 10) {
                tv_fee_max.setText(getResources().getString(R.string.price_symbol) + (int) mright * 10 + "");
                priceEnd = (int) mright * 10 + "";
            } else if (mright <= 30) {
                tv_fee_max.setText(getResources().getString(R.string.price_symbol) + (int) (100 + (mright - 10) * 20) + "");
                priceEnd = (int) (100 + (mright - 10) * 20) + "";
            } else if (mright <= 40) {
                tv_fee_max.setText(getResources().getString(R.string.price_symbol) + (int) (500 + (mright - 30) * 100) + "");
                priceEnd = (int) (500 + (mright - 30) * 100) + "";
            } else {
                // Only the rightmost position (50, price 3000) gets a plus sign on the label;
                // priceEnd still carries the plain number.
                if (mright == 50) {
                    tv_fee_max.setText(getResources().getString(R.string.price_symbol) + (int) (1500 + (mright - 40) * 150) + "+");
                } else {
                    tv_fee_max.setText(getResources().getString(R.string.price_symbol) + (int) (1500 + (mright - 40) * 150));
                }
                priceEnd = (int) (1500 + (mright - 40) * 150) + "";
            }
            int num = 0;
            Log.e("dddd", mright + "max===" + mright);
            // Sums the buckets from the left unit up to below the right one; left 10 and right 20
            // add indices 10 to 19. This indexes lines directly, so the counter array needs an
            // entry for every unit up to the right thumb.
            for (int i = (int) mleft; i < mright; i++) {
                num += (int) lines.get(i).getValue();
            }
            if (num > 300) {
                btn_comfirm.setText(String.format(getResources().getString(R.string.count_housing), "300+"));
            } else {
                btn_comfirm.setText(String.format(getResources().getString(R.string.count_housing), num + ""));
            }
        }

    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

    }

    /**
     * Stores value under key in the default SharedPreferences as a Base64 string of its Java
     * serialization. It returns false if serialization fails, otherwise the result of a
     * synchronous commit.
     */
    protected boolean setObjectToShare(Context context, Object value, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A null value removes the key instead of storing anything.
        if (value == null) {
            return sharedPreferences.edit().remove(key).commit();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The bytes are taken after writeObject has returned, and the streams are closed only
        // after the encoding.
        String productBase64 = new String(android.util.Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        try {
            baos.close();
            if (oos != null) {
                oos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, productBase64);
        return editor.commit();
    }

    /**
     * Reverses setObjectToShare: it reads the Base64 string, decodes it and deserializes one
     * object.
     */
    protected static Object getObjectFromShare(Context context, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        try {
            String productBase64 = sharedPreferences.getString(key, "");
            // A missing key reads as the empty default and gives null, the same result as a failed
            // read.
            if (productBase64 == null || productBase64.equals("")) {
                return null;
            }

            //读取字节
            byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
            //封装到字节流
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            //再次封装
            ObjectInputStream bis = new ObjectInputStream(bais);
            //读取对象
            Object result = bis.readObject();
            bais.close();
            bis.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
