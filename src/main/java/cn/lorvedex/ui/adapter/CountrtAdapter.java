/*
 * Lists GeoCountry entries for picking a country inside the given Activity. Each row shows the
 * country name in the saved app language and the mobile prefix. Tapping a row posts a
 * CountryMessage on the default EventBus, sets result code 999 with the country's fields as
 * extras, and finishes the activity. The row's position is stored in its holder at bind time so
 * the tap knows which entry to use.
 */
package cn.lorvedex.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.event.CountryMessage;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.util.AppHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CountrtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<GeoCountry> list;
    /**
     * Must be an Activity, because the row tap calls setResult and finish on it.
     */
    Activity mContext;
    public CountrtAdapter(List<GeoCountry> list,Activity mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public List<GeoCountry> getList() {
        return list;
    }

    /**
     * Replaces the list reference only. The caller must notify the adapter before the RecyclerView
     * shows the new entries.
     */
    public void setList(List<GeoCountry> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // new出viewHolder对象
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i1) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GeoCountry country = list.get(i1);
        //根据当前语言绑定数据
        String language = AppHelper.getSavedLanguage();
        switch (language) {

            case "zh":

                viewHolder.vTvCountry.setText(country.getCountryName_zh());

                break;

            case "en":

                viewHolder.vTvCountry.setText(country.getCountryName_en());

                break;

            case "ja":

                viewHolder.vTvCountry.setText(country.getCountryName_ja());

                break;

            case "ko":

                viewHolder.vTvCountry.setText(country.getCountryName_ko());

                break;

            case "th":

                viewHolder.vTvCountry.setText(country.getCountryName_th());

                break;

            case "in":

                viewHolder.vTvCountry.setText(country.getCountryName_id());

                break;

            // Any other saved language sets no name in this call.
            default:
                break;
        }

        // The prefix is shown with a leading plus; for example, prefix 44 shows as "+44".
        viewHolder.vTvCountryCode.setText("+"+country.getMobilPrefix());
        // Saved on every bind because holders are reused; the tap reads list.get(index).
        viewHolder.index = i1;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onClick(View v) {

    }

    // 自定义Holder类的好处是避免了重复的去findViewId
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_country)
        TextView vTvCountry;//国家

        @BindView(R.id.tv_country_code)
        TextView vTvCountryCode;//国家代码

        @BindView(R.id.rela_item)
        RelativeLayout vRelaItem;//页面


        public ViewHolder(View itemView) {
            super(itemView);

            //绑定ButterKnife
            ButterKnife.bind(this, itemView);

            // Runs after ButterKnife.bind, when vRelaItem has been assigned.
            vRelaItem.setOnClickListener(click);
        }


        public View.OnClickListener click = new View.OnClickListener() {
            public void onClick(View v) {
                GeoCountry country = list.get(index);

                // Subscribers receive the chosen country before the activity result is set and the
                // screen closes.
                EventBus.getDefault().post(new CountryMessage(country));

                Intent data = new Intent();
                data.putExtra("code", country.getCountryCode());
                // The name is taken through getCountryName with the saved language, not from the
                // per-language getters used in binding.
                data.putExtra("name", country.getCountryName(AppHelper.getSavedLanguage()));
                data.putExtra("mobilPrefix", country.getMobilPrefix());
                data.putExtra("continent", country.getContinent());//洲
                data.putExtra("id", country.getId());

                // The opening screen has to check for code 999 to read these extras.
                mContext.setResult(999, data);


                // Comes after setResult, so the result with the extras goes back to the screen
                // that opened this activity.
                mContext.finish();
            }
        };

        int index;
    }


}
