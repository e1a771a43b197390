/*
 * Runs a search screen whose list shows one of two things: history while the text field is empty,
 * or server tips while the user types. History is the stored "near" keyword list, led by a "near
 * street" entry once a location fix exists, and ends with a clear-history row. Pressing Enter
 * saves the keyword and opens the result screen chosen by mType. A one-shot location request
 * supplies the city and coordinates for tip requests. The counter mTipsSeq is bumped by every tip
 * request and every history rebuild, so a late tip response never overwrites newer content.
 */
package cn.lorvedex.ui.activity.search;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.search.Tip;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.homestay.HomestayListActivity;
import cn.lorvedex.ui.activity.hotel.HotelListActivity;
import cn.lorvedex.ui.adapter.SearchAddressAdapter;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * tipList is handed to the adapter once and afterwards only changed in place (clear, add, addAll),
 * never replaced. Each change is followed by notifyDataSetChanged.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private SearchAddressAdapter mSearchAddressAdapter;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    AMapLocation amapLocation;

    @BindView(R.id.editText4)
    EditText vEdit;
    /**
     * Read from the launching intent, defaulting to 1. It is passed to the adapter and decides
     * which screen Enter opens.
     */
    int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Order matters: init must bind the views and build the adapter before getHistory notifies
        // it, and Location runs last so its callback finds the adapter ready. At this point
        // amapLocation is still null, so the first history list has no near entry.
        init();
        getHistory();
        Location();
    }

    List<Tip> tipList = new ArrayList<>();
    /**
     * Sequence number of the newest list request. A tip callback only applies its result if its
     * captured number still equals this value.
     */
    private int mTipsSeq;

    private void init() {
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mType = getIntent().getIntExtra("mType", 1);
        mSearchAddressAdapter = new SearchAddressAdapter(tipList, this, mType);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mSearchAddressAdapter);

        vEdit.addTextChangedListener(new EditChangedListener());
        vEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an already empty field reloads history. In that case the text does not
                // change, so afterTextChanged would not fire.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (vEdit.getText().toString().equals("")) {
                        getHistory();
                    }
                }
                // Acts only on the key-down half of Enter and only with non-empty text.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (!vEdit.getText().toString().equals("")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("near", MODE_PRIVATE);
                        String near = sharedPreferences.getString("near", null);


                        // With no stored history yet, the first keyword becomes a one-element JSON
                        // array.
                        if (near == null) {
                            List<Tip> list = new ArrayList<>();
                            Tip tip = new Tip();
                            tip.setName(vEdit.getText().toString());
                            list.add(tip);
                            String string = com.alibaba.fastjson.JSONArray.toJSON(list).toString();
                            sharedPreferences.edit().putString("near", string).commit();

                        } else {
                            List<Tip> list = com.alibaba.fastjson.JSONArray.parseArray(near, Tip.class);
                            Tip tip = new Tip();
                            tip.setName(vEdit.getText().toString());

                            // Duplicates are matched by exact name. If "beach" is already stored,
                            // typing "beach" again saves nothing but still opens the results.
                            boolean status = true;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getName().equals(vEdit.getText().toString())) {
                                    status = false;
                                }
                            }
                            // A new name is appended after the existing entries, so history keeps
                            // the order of first use.
                            if (status) {
                                tip.setAdcode("888888");
                                list.add(tip);
                                String string = com.alibaba.fastjson.JSONArray.toJSON(list).toString();
                                sharedPreferences.edit().putString("near", string).commit();
                            }
                        }

                        Intent intent = new Intent();
                        // 1 opens SearchResultsActivity, 3 opens the hotel list and 4 opens the
                        // homestay list, each receiving the typed text as "Keywords".
                        if (mType == 1) {
                            intent = new Intent(SearchActivity.this, SearchResultsActivity.class);
                        } else if (mType == 3) {
                            intent = new Intent(SearchActivity.this, HotelListActivity.class);
                        } else if (mType == 4) {
                            intent = new Intent(SearchActivity.this, HomestayListActivity.class);
                        }
                        intent.putExtra("Keywords", vEdit.getText().toString());
                        startActivity(intent);
                    }
                }
                // Returning false leaves the key for the EditText to handle normally as well.
                return false;
            }
        });
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix skips the near entry, but the adapter is still refreshed below.
        if (amapLocation != null) {
            this.amapLocation = amapLocation;
            if (amapLocation.getStreet() != null && !amapLocation.getStreet().equals("")) {
                Tip tip = new Tip();
                tip.setName(getString(R.string.near) + "·" + this.amapLocation.getStreet());
                tip.setAdcode("999999");
                Tip.Opt opt = new Tip.Opt();
                opt.setLat(this.amapLocation.getLatitude() + "");
                opt.setLng(this.amapLocation.getLongitude() + "");

                tip.setType(2);
                tip.setOpt(opt);
                // The near entry is put at the top only while the field is empty, that is, while
                // history is shown. It is not mixed into a tip list.
                if (vEdit.getText().toString().equals("")) {
                    tipList.add(0, tip);
                }
                mSearchAddressAdapter.setAmapLocation(this.amapLocation);
            }
        }
        mSearchAddressAdapter.notifyDataSetChanged();
    }

    /**
     * Requests one high-accuracy fix. The result arrives asynchronously in onLocationChanged,
     * which this activity registers as listener.
     */
    public void Location() {
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Frees the location client, which may still be running if no fix arrived before the
        // screen closed.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    class EditChangedListener implements TextWatcher {
        private CharSequence temp;//监听前的文本
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every non-empty change sends a new tip request. Because each callback gets a fresh
            // sequence number, only the response to the latest text is shown.
            if (!s.toString().equals("")) {
                // City and coordinates are sent only when the fix has a city. Otherwise all three
                // are empty strings and only the keyword is sent.
                if (amapLocation != null && amapLocation.getCity() != null) {
                    addCall(ApiClient.getService().getSearchTips(vEdit.getText().toString(), amapLocation.getCity(), amapLocation.getLongitude() + "", amapLocation.getLatitude() + ""))
                            .enqueue(newTipsCallback());
                } else {
                    addCall(ApiClient.getService().getSearchTips(vEdit.getText().toString(), "", "", ""))
                            .enqueue(newTipsCallback());
                }

            } else {
                // Clearing the field shows history. Because getHistory bumps mTipsSeq, tip
                // responses still pending are then ignored.
                getHistory();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                // Hides the soft keyboard for this view's window before going back.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                onBackPressed();
                break;
        }
    }


    public void getHistory() {
        // Invalidates any pending tip request so its answer cannot replace the history built here.
        mTipsSeq++;
        tipList.clear();
        // The near entry is added only when the fix has a non-empty street name.
        if (amapLocation != null && amapLocation.getStreet() != null && !amapLocation.getStreet().equals("")) {
            Tip tip = new Tip();
            tip.setName(getString(R.string.near) + "·" + amapLocation.getStreet());
            tip.setAdcode("999999");
            Tip.Opt opt = new Tip.Opt();
            opt.setLat(amapLocation.getLatitude() + "");
            opt.setLng(amapLocation.getLongitude() + "");

            tip.setType(2);
            tip.setOpt(opt);
            tipList.add(0, tip);
        }
        String near = getSharedPreferences("near", MODE_PRIVATE).getString("near", null);

        // Stored keywords follow the near entry in their saved order.
        if (near != null) {
            List<Tip> list = com.alibaba.fastjson.JSONArray.parseArray(near, Tip.class);
            tipList.addAll(list);
        }
        // The clear-history row is added only when something is listed, so an empty history shows
        // an empty list.
        if (tipList.size() > 0) {
            Tip tip = new Tip();
            tip.setName(getString(R.string.clear_history));
            tip.setAdcode("100000");
            tipList.add(tip);
        }
        mSearchAddressAdapter.notifyDataSetChanged();

    }

    /**
     * A callback for one tips request. Only the latest request's answer shows; a null result leaves
     * the current list unchanged, and failures are ignored and also keep it.
     */
    private ApiCallback<BaseResponse<List<Tip>>> newTipsCallback() {
        // Example: typing "a" then "ab" gives requests numbered 1 and 2. If the answer for "a"
        // arrives last, 1 no longer equals mTipsSeq (2), so it is dropped.
        final int seq = ++mTipsSeq;
        return new ApiCallback<BaseResponse<List<Tip>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<Tip>> response) {
                if (seq == mTipsSeq && response.getResult() != null) {
                    tipList.clear();
                    tipList.addAll(response.getResult());
                    mSearchAddressAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Response<BaseResponse<List<Tip>>> call, Throwable t) {

            }
        };
    }
}
