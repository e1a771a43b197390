/*
 * Shows a bottom popup with three linked wheels for province, city and area, filled from a local
 * database through DAOs. The constructor stores the country code and listener, and
 * generateCustomView builds and styles the wheels and wires two text views: one reports the
 * selection, the other dismisses. show() opens the database and loads the country's provinces. It
 * then installs listeners so that picking a province reloads cities and areas, and picking a city
 * reloads areas. The current choices live in shared fields that returnData hands to the listener;
 * show() must run first, because the DAOs are created there.
 */
package cn.lorvedex.ui.widget.choosareadialog;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import cn.lorvedex.R;
import cn.lorvedex.db.DaoMaster;
import cn.lorvedex.db.GeoArea;
import cn.lorvedex.db.GeoAreaDao;
import cn.lorvedex.db.GeoCity;
import cn.lorvedex.db.GeoCityDao;
import cn.lorvedex.db.GeoProvince;
import cn.lorvedex.db.GeoProvinceDao;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.DatabaseOpener;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 级联地区选择
 */
public class ChooseAreaPopWindow extends BottomPushPopupWindow<Void> {

    /**
     * The three DAOs are assigned only in show(), so they stay null until the popup is shown;
     * every wheel listener depends on them.
     */
    GeoCityDao geoCityDao;
    GeoProvinceDao geoProvinceDao;
    GeoAreaDao     geoAreaDao;
    WheelView      wheelView; //省
    WheelView      wheelview3;//区
    WheelView      wheelView2;//市
    List<GeoArea>     mGeoAreaList;
    List<GeoProvince> geoProvinceList;
    List<GeoCity>     geoCityList;

    /**
     * Current selection reported by returnData. mGeoProvince is only set when the country has
     * provinces; city and area are nulled whenever their lists come back empty.
     */
    GeoProvince mGeoProvince;
    GeoCity   mGeoCity;
    GeoArea   mGeoArea;

    String                  mCountryCode;//选择省份的国家
    OnOptionsSelectListener optionsSelectListener;

    public ChooseAreaPopWindow(Context context, String mCountryCode, OnOptionsSelectListener optionsSelectListener) {
        // Null is passed as the popup data, which is why generateCustomView receives a Void
        // argument it ignores.
        super(context, null);
        this.mCountryCode = mCountryCode;
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    protected View generateCustomView(Void data) {
        View view = View.inflate(context, R.layout.dialog_choose_area, null);
        // One style instance is shared by all three wheels, so changing it here restyles them all.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = context.getResources().getColor(R.color.T6);
        style.textColor = context.getResources().getColor(R.color.T1);
        style.selectedTextSize = 20;
        style.backgroundColor = context.getResources().getColor(R.color.B0);
        style.holoBorderColor = context.getResources().getColor(R.color.B0);
        wheelView = (WheelView) view.findViewById(R.id.wheelview1);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(context)); // 文本数据源
        wheelView.setSkin(WheelView.Skin.None); // 无皮肤
        wheelView.setStyle(style); // 设置样式

        wheelView2 = (WheelView) view.findViewById(R.id.wheelview2); // 市
        wheelView2.setWheelAdapter(new ArrayWheelAdapter(context)); // 文本数据源
        wheelView2.setSkin(WheelView.Skin.None); // 无皮肤
        wheelView2.setStyle(style); // 设置样式

        wheelview3 = (WheelView) view.findViewById(R.id.wheelview3);//区
        wheelview3.setWheelAdapter(new ArrayWheelAdapter(context)); // 文本数据源
        wheelview3.setSkin(WheelView.Skin.None); // 无皮肤
        wheelview3.setStyle(style); // 设置样式

        ((TextView) view.findViewById(R.id.textView35)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports whatever the fields hold at this moment; the popup is not dismissed
                // here.
                returnData();
            }
        });

        ((TextView) view.findViewById(R.id.textView34)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void show(Activity parent) {
        super.show(parent);
        // Each call to show opens the database again and builds a separate DaoMaster session for
        // each DAO.
        SQLiteDatabase db = new DatabaseOpener().openDatabase(context);
        geoCityDao = new DaoMaster(db).newSession().getGeoCityDao();
        geoAreaDao = new DaoMaster(db).newSession().getGeoAreaDao();
        geoProvinceDao = new DaoMaster(db).newSession().getGeoProvinceDao();

        // Provinces are filtered by the country code given to the constructor.
        geoProvinceList = geoProvinceDao.queryBuilder().where(GeoProvinceDao.Properties.CountryCode.eq(mCountryCode)).list();

        //添加省列表
        List<String> provinceNames = new ArrayList<String>();
        for (int i = 0; geoProvinceList.size() > i; i++) {
            provinceNames.add(geoProvinceList.get(i).getProvinceName(AppHelper.getSavedLanguage()));
        }
        // A single blank row keeps the wheel non-empty; the listener below tests geoProvinceList
        // itself, not this row.
        if (geoProvinceList.size() == 0) {
            provinceNames.add("");
        }

        wheelView.setWheelData(provinceNames);

        // City and area wheels start with one blank row until a province selection fills them.
        List<String> blankRow = new ArrayList<String>();
        blankRow.add("");
        wheelView2.setWheelData(blankRow);
        wheelview3.setWheelData(blankRow);


        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // With no provinces, all cities of the country are loaded directly and
                // mGeoProvince is left unchanged.
                if (geoProvinceList.size() == 0) {
                    geoCityList = geoCityDao.queryBuilder().where(GeoCityDao.Properties.CountryCode.eq(mCountryCode)).list();
                } else {
                    //添加市列表
                    mGeoProvince = geoProvinceList.get(position);
                    geoCityList = geoCityDao.queryBuilder().where(GeoCityDao.Properties.ProvinceCode.eq(mGeoProvince.getProvinceCode())).list();
                }

                List<String> cityNames = new ArrayList<String>();
                for (int i = 0; i < geoCityList.size(); i++) {
                    cityNames.add(geoCityList.get(i).getCityName(AppHelper.getSavedLanguage()));
                }

                if (cityNames.size() == 0) {
                    cityNames.add("");
                }
                wheelView2.setWheelData(cityNames);

                // A blank first row means no cities were found. Otherwise the city is taken at
                // wheelView2's current position, clamped to the last city: a wheel at position 5
                // with 3 new cities selects index 2.
                if (!cityNames.get(0).equals("")) {
                    if (geoCityList.size() > wheelView2.getCurrentPosition()) {
                        mGeoCity = geoCityList.get(wheelView2.getCurrentPosition());
                    } else {
                        mGeoCity = geoCityList.get(geoCityList.size() - 1);
                    }
                } else {
                    mGeoCity = null;
                    List<String> blankAreas = new ArrayList<String>();
                    blankAreas.add("");
                    wheelview3.setWheelData(blankAreas);
                    mGeoArea = null;
                }

                // Areas are reloaded for the chosen city, using the same clamping against
                // wheelview3's current position; an empty result shows one blank row and clears
                // mGeoArea.
                if (mGeoCity != null) {
                    mGeoAreaList = geoAreaDao.queryBuilder().where(GeoAreaDao.Properties.CityCode.eq(mGeoCity.getCityCode())).list();

                    List<String> areaNames = new ArrayList<String>();
                    for (int i = 0; i < mGeoAreaList.size(); i++) {
                        areaNames.add(mGeoAreaList.get(i).getAreaName(AppHelper.getSavedLanguage()));
                    }
                    if (areaNames.size() == 0) {
                        areaNames = new ArrayList<>();
                        areaNames.add("");
                        wheelview3.setWheelData(areaNames);
                        mGeoArea = null;
                    } else {
                        wheelview3.setWheelData(areaNames);
                        if (mGeoAreaList.size() > wheelview3.getCurrentPosition()) {
                            mGeoArea = mGeoAreaList.get(wheelview3.getCurrentPosition());
                        } else {
                            mGeoArea = mGeoAreaList.get(mGeoAreaList.size() - 1);
                        }
                    }
                }
            }
        });

        //市
        wheelView2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // With no cities the wheel only holds the blank row, so there is nothing to select
                // and the fields keep their values.
                if (geoCityList.size() == 0) {
                    return;
                }
                mGeoCity = geoCityList.get(position);
                // Choosing a city always re-queries its areas, so the area wheel never shows rows
                // from the previous city.
                mGeoAreaList = geoAreaDao.queryBuilder().where(GeoAreaDao.Properties.CityCode.eq(mGeoCity.getCityCode())).list();

                List<String> areaNames = new ArrayList<String>();
                for (int i = 0; i < mGeoAreaList.size(); i++) {
                    areaNames.add(mGeoAreaList.get(i).getAreaName(AppHelper.getSavedLanguage()));
                }
                if (areaNames.size() == 0) {
                    areaNames.add("");
                    wheelview3.setWheelData(areaNames);
                    mGeoArea = null; //重置
                } else {
                    wheelview3.setWheelData(areaNames);
                    if (mGeoAreaList.size() > 0) {
                        // The area wheel may still sit at a position beyond the new list, so the
                        // index is clamped to the last area.
                        if (mGeoAreaList.size() > wheelview3.getCurrentPosition()) {
                            mGeoArea = mGeoAreaList.get(wheelview3.getCurrentPosition());
                        } else {
                            mGeoArea = mGeoAreaList.get(mGeoAreaList.size() - 1);
                        }
                    }

                }
            }
        });

        //地区
        wheelview3.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Re-queries the current city's areas and takes the one at the wheel position;
                // with no city or no areas, mGeoArea is left as it was.
                if (mGeoCity != null) {
                    mGeoAreaList = geoAreaDao.queryBuilder().where(GeoAreaDao.Properties.CityCode.eq(mGeoCity.getCityCode())).list();

                    if (mGeoAreaList.size() != 0) {
                        mGeoArea = mGeoAreaList.get(position);
                    }
                }
            }
        });

    }

    /**
     * Any of the three values may be null, for example when the country has no provinces or a city
     * has no areas; nothing happens without a listener.
     */
    public void returnData() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(mGeoProvince, mGeoCity, mGeoArea);
        }
    }


    /**
     * Receives the province, city and area held when the reporting text view is clicked.
     */
    public interface OnOptionsSelectListener {

        void onOptionsSelect(GeoProvince mGeoProvince, GeoCity city, GeoArea area);
    }

}
