/*
 * Lets the user pick or type a place keyword for browsing experiences and opens
 * ExperienceListActivity with it. On creation the list is filled from search history, kept in
 * SharedPreferences as one comma-joined string, and a one-time AMap location request is started;
 * when a fix arrives a "near" entry for the current city is put at the top. Pressing Enter with
 * non-empty text appends the keyword to the history if it is new, hides the keyboard and starts
 * the list screen. tipList is shared with the adapter, so changes to it are followed by
 * notifyDataSetChanged.
 */
package cn.lorvedex.ui.activity.experiences;

import android.content.Context;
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
import cn.lorvedex.bean.search.Tip;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.SearchAddressAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;

import java.util.ArrayList;
import java.util.List;

/*
 * select location search for experiences
 */
public class SearchExperienceActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {

    /**
     * Created in Location(), which onCreate calls, and stopped and destroyed in onDestroy.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private LinearLayoutManager layoutManager;
    private SearchAddressAdapter mSearchAddressAdapter;
     /**
      * Last fix from onLocationChanged; while it is null getHistory adds no near entry and a near
      * search carries a null location.
      */
     AMapLocation amapLocation;
    /**
     * Backing list of the adapter; it is changed in place and never replaced, so the adapter
     * always sees the current entries.
     */
    List<Tip> tipList = new ArrayList<Tip>();
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    @BindView(R.id.editText4)
    EditText vEdit;
    /**
     * Used both as the SharedPreferences file name and as the key of the history string inside it.
     */
    public static final String SharedPreferencesName = "SearchExperience";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_experience);
        init();
        getHistory();
        Location();
    }

    private void init() {
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mSearchAddressAdapter = new SearchAddressAdapter(tipList,this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mSearchAddressAdapter);
        vEdit.addTextChangedListener(new EditChangedListener());
        vEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Delete on an already empty field reloads history, which afterTextChanged would
                // not do because the text does not change.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (vEdit.getText().toString().equals("")) {
                        getHistory();
                    }
                }
                // Only ACTION_DOWN counts, so one Enter press acts once rather than on both down
                // and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(!vEdit.getText().toString().equals("")){
                        SharedPreferences preferences = getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
                        String history = preferences.getString(SharedPreferencesName, null);
                        // The first saved term becomes the whole stored string, with no separator.
                        if (history == null) {
                            String keyword = vEdit.getText().toString();
                            preferences.edit().putString(SharedPreferencesName, keyword).commit();
                        } else {
                            String keyword = vEdit.getText().toString();
                            // The duplicate check is an exact, case-sensitive match: with history
                            // "a,b", typing "c" stores "a,b,c" while typing "b" leaves it
                            // unchanged.
                            String savedTerms[] = history.split(",");
                            boolean isNew = true;
                            for (int i = 0; i < savedTerms.length; i++) {
                                if (savedTerms[i].equals(keyword))
                                    isNew = false;
                            }
                            if (isNew) {
                                String newHistory = history + "," + keyword;
                                preferences.edit().putString(SharedPreferencesName, newHistory).commit();
                            }
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Text exactly equal to the near string asks for a search around the
                        // device with mType 2 and the current location in a bundle; any other text
                        // is sent as a keyword search with mType 3.
                        if (vEdit.getText().toString().equals(getString(R.string.near))) {
                            Intent intent = new Intent(SearchExperienceActivity.this, ExperienceListActivity.class);
                            intent.putExtra("Keywords", vEdit.getText().toString());
                            intent.putExtra("mType", 2);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("mAmapLocation", amapLocation);
                            intent.putExtra("location", bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SearchExperienceActivity.this, ExperienceListActivity.class);
                            intent.putExtra("Keywords", vEdit.getText().toString());
                            intent.putExtra("mType", 3);
                            startActivity(intent);
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still does its
                // own handling, such as deleting a character.
                return false;
            }
        });

        // mType 1 from the caller opens the featured list at once without waiting for input; this
        // activity is not finished and stays underneath it.
        int type = getIntent().getIntExtra("mType", 0);
        if (type == 1) {
            Intent intent = new Intent(SearchExperienceActivity.this, ExperienceListActivity.class);
            intent.putExtra("Keywords", getString(R.string.featured));
            intent.putExtra("mType", 1);
            startActivity(intent);
        }

    }

    public void onPoiSearched(PoiResult poiResult,int i) {

    }

    public void onPoiItemSearched(PoiItem poiItem,int i) {

    }

    /**
     * Only afterTextChanged acts: when the field becomes empty, the history list is shown again.
     */
    class EditChangedListener implements TextWatcher {

        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().equals("")) {
                getHistory();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The near entry is inserted at index 0 on top of whatever the list holds, with the same
        // adcode 999999 that getHistory gives its near entry.
        if (null != aMapLocation) {
           amapLocation = aMapLocation;
            Tip tip = new Tip();
            // This version names the city, while getHistory's version names the street.
            tip.setName(getString(R.string.near)+"·"+aMapLocation.getCity());
            tip.setAdcode("999999");
            tipList.add(0, tip);
            mSearchAddressAdapter.setAmapLocation(amapLocation);
        }
        // Runs even for a null fix, so the list is redrawn either way.
        mSearchAddressAdapter.notifyDataSetChanged();
    }

    public void Location() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The client stops after its first result, so each Location call adds at most one near
        // entry.
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Both calls release the client created in onCreate, so it stops delivering results to
        // this listener.
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
        super.onDestroy();
    }

    /*切换Activity*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard for the tapped view's window before going back.
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
        }
    }

    /**
     * 获得历史记录
     */
    public void getHistory() {
        // The list is rebuilt from scratch, so a near entry added earlier by onLocationChanged is
        // replaced rather than duplicated.
        tipList.clear();
        if (amapLocation != null) {
            Tip tip = new Tip();
            tip.setName(getString(R.string.near) + "·" + amapLocation.getStreet());
            tip.setAdcode("999999");
            tipList.add(0, tip);
        }
        SharedPreferences preferences = getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        String history = preferences.getString(SharedPreferencesName, null);
        // For example, a stored "a,b" gives entries a and b, each tagged 888888, after any near
        // entry.
        if (history != null) {
            String savedTerms[] = history.split(",");
            for (int i = 0; i < savedTerms.length; i++) {
                Tip tip = new Tip();
                tip.setName(savedTerms[i]);
                tip.setAdcode("888888");
                tipList.add(tip);
            }
        }
        // The clear-history entry, tagged 100000, is appended only when a near or saved entry
        // exists; with no fix and no history the list stays empty.
        if (tipList.size() > 0) {
            Tip tip = new Tip();
            tip.setName(getString(R.string.clear_history));
            tip.setAdcode("100000");
            tipList.add(tip);
        }
        mSearchAddressAdapter.notifyDataSetChanged();
    }

}
