/*
 * Lists countries loaded from the local database and lets the user narrow the list by typing. init
 * opens the database, loads every GeoCountry row and drops rows with an empty country code. When
 * the launching intent's "Actitity" extra is "BasicInfoCompleteDataActivity", it also drops three
 * region codes. The kept rows go into mGeoCountryList, which the adapter shows first and which the
 * search watcher filters from on each edit, so the full list is never lost while typing.
 */
package cn.lorvedex.ui.activity.common;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.db.DaoMaster;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.db.GeoCountryDao;
import cn.lorvedex.util.DatabaseOpener;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.CountrtAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GeoCountryListActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;
    private CountrtAdapter mCountrtAdapter;
    @BindView(R.id.ed_search)
    EditText cEdSearch;

    /**
     * Holds the result of init's filtering; search results are new lists handed to the adapter, so
     * this list stays intact.
     */
    List<GeoCountry> mGeoCountryList;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_country_list);
        init();
    }

    private void init(){
        // Must run after setContentView so that the bound views already exist in the layout.
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        SQLiteDatabase db = new DatabaseOpener().openDatabase(this);
        GeoCountryDao geoCountryDao = new DaoMaster(db).newSession().getGeoCountryDao();

        List<GeoCountry> mGeoCountries = geoCountryDao.loadAll();
        mGeoCountryList = new ArrayList<GeoCountry>();

        // The extra key is spelled as it stands; a missing extra yields null and takes the else
        // branch.
        String activity = getIntent().getStringExtra("Actitity");
        if(activity != null && activity.equals("BasicInfoCompleteDataActivity")){
            //去掉中国港澳台地区
            for(int i=0;i<mGeoCountries.size();i++){
                GeoCountry country = mGeoCountries.get(i);
                // Each row needs a non-null country code, since equals is called on it directly.
                if(!country.getCountryCode().equals("") &&
                           !country.getCountryCode().equals("China-Hongkong")&&
                           !country.getCountryCode().equals("China-Macau")&&
                           !country.getCountryCode().equals("China-Taiwan")){
                    mGeoCountryList.add(country);
                }
            }
        }else{
            for(int i=0;i<mGeoCountries.size();i++){
                GeoCountry country = mGeoCountries.get(i);
                if(!country.getCountryCode().equals("")){
                    mGeoCountryList.add(country);
                }
            }
        }

        mCountrtAdapter = new CountrtAdapter(mGeoCountryList,this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mCountrtAdapter);
        mRecyclerView.setLoadingMoreEnabled(true);
        cEdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit rebuilds the result from mGeoCountryList. A row matches when its name
                // in the saved app language, or its mobile prefix, contains the typed text,
                // case-sensitively. Empty text matches every row, because contains of an empty
                // sequence is true, and that restores the full list. For example, typing "86"
                // keeps the rows whose prefix contains "86".
                if (mGeoCountryList != null) {
                    List<GeoCountry> mGeoCountries = new ArrayList<GeoCountry>();
                    for (int i = 0; i < mGeoCountryList.size(); i++) {//如果包含关键字，将数据添加到新的数组中
                        if (mGeoCountryList.get(i).getCountryName(AppHelper.getSavedLanguage()).contains(editable) ||
                                mGeoCountryList.get(i).getMobilPrefix().contains(editable))
                            mGeoCountries.add(mGeoCountryList.get(i));
                    }
                    // setList swaps the adapter's list, and notifyDataSetChanged is needed for the
                    // view to redraw with it.
                    mCountrtAdapter.setList(mGeoCountries);
                    mCountrtAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View view){
        // Only the ib_break view is handled, and it leaves through onBackPressed; other ids do
        // nothing.
        switch (view.getId()){
            case R.id.ib_break:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
