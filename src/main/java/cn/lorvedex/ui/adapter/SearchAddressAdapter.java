/*
 * Shows search suggestions (Tip objects) in a RecyclerView and, when a row is tapped, records the
 * choice as search history in SharedPreferences and opens a list screen. The caller passes the
 * list and a type. Types 1, 3 and 4 use the "near" history, stored as a JSON array of Tips, and
 * open search results, hotels or homestays. Type 2 uses the "SearchExperience" history, stored as
 * comma-joined names, and opens the experience list. Binding picks each row's icon and address
 * line and stores the row position in the holder so the click listeners can find the tip; a tip
 * with adcode 100000 acts as a clear-history row.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.search.Tip;
import cn.lorvedex.ui.activity.experiences.ExperienceListActivity;
import cn.lorvedex.ui.activity.homestay.HomestayListActivity;
import cn.lorvedex.ui.activity.hotel.HotelListActivity;
import cn.lorvedex.ui.activity.search.SearchResultsActivity;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    Context mContext;
    private List<Tip> list;
    /**
     * Selects which click listener each holder gets and which screen opens; with any value other
     * than 1 to 4, rows get no click listener.
     */
    int mType;
    /**
     * Last known location, set through setAmapLocation; while it is null, clearing history adds no
     * near row and the experience search passes a null location.
     */
    AMapLocation amapLocation;

    /**
     * The adapter keeps the given list itself rather than a copy, so clearing history also empties
     * the caller's list.
     */
    public SearchAddressAdapter(List<Tip> list, Context mContext,int Type) {
        this.list = list;
        this.mContext = mContext;
        this.mType = Type;
    }

    public void setAmapLocation(AMapLocation amapLocation) {
        this.amapLocation = amapLocation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the row's layout params and leaves
        // attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        Tip tip = list.get(position);
        viewHolder.vTvName.setText(tip.getName());
        // Icon by adcode: 888888, set when a tip is saved to history, shows the record icon;
        // 100000 shows no icon; any other value, or none, shows the location icon.
        if (tip.getAdcode() != null && tip.getAdcode().equals("888888")) {
            viewHolder.vIvAddress.setImageResource(R.mipmap.global_search_icon_record);
        } else if (tip.getAdcode() != null && tip.getAdcode().equals("100000")) {
            viewHolder.vIvAddress.setImageResource(0);
        } else {
            // A missing adcode is replaced in the list item itself, so the click handlers later
            // see a non-null value and treat the tip as an ordinary entry.
            if (tip.getAdcode() == null) {
                tip.setAdcode("666666");
            }
            viewHolder.vIvAddress.setImageResource(R.mipmap.global_search_icon_location);
        }
        // The address line is shown only when the tip has an address and the row's displayed name
        // is not the clear-history text; otherwise GONE removes it from the layout.
        if (tip.getOpt() !=null && tip.getOpt().getAddress() != null && !viewHolder.vTvName.getText().toString().equals(mContext.getString(R.string.clear_history))){
            viewHolder.vTvAddress.setVisibility(View.VISIBLE);
            viewHolder.vTvAddress.setText(tip.getOpt().getAddress());
        } else {
            viewHolder.vTvAddress.setVisibility(View.GONE);
        }
        // Holders are recycled, so the position is refreshed on every bind; both click listeners
        // read it to pick the tip from the list.
        viewHolder.index = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rela)
        RelativeLayout vRela;
        @BindView(R.id.tv_address)
        TextView vTvAddress;
        @BindView(R.id.iv_address)
        ImageView vIvAddress;
        @BindView(R.id.tv_name)
        TextView vTvName;
        int index;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener is chosen once per holder from mType; only types 1, 3 and 4 get
            // nearClickListener, and only type 2 gets the experience listener.
            if (mType == 1 || mType == 3 || mType == 4) {
                vRela.setOnClickListener(nearClickListener);
            } else if (mType == 2) {
                vRela.setOnClickListener(experience);
            }
        }

        /**
         * Saves the tapped tip to the near history and opens the screen for mType; the
         * clear-history row instead asks before wiping that history.
         */
        View.OnClickListener nearClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tip tip = list.get(index);
                if (tip.getAdcode() != null && !tip.getAdcode().equals("100000")) {
                    SharedPreferences sp = mContext.getSharedPreferences("near", Context.MODE_PRIVATE);
                    String near = sp.getString("near", null);
                    if (near == null) {
                        List<Tip> mList = new ArrayList<>();
                        // The near prefix with its middle dot is stripped, so a tip named
                        // "<near>·Main St" is stored as "Main St"; the tip in the adapter list is
                        // changed in place, adcode included.
                        tip.setName(tip.getName().replace(mContext.getString(R.string.near) + "·",""));
                        tip.setAdcode("888888");//标记近期 888888
                        mList.add(tip);
                        // For the first entry, a one-item list is serialised as the whole stored
                        // JSON array.
                        String json = JSONArray.toJSON(mList).toString();
                        SharedPreferences.Editor editor = sp.edit().putString("near", json);
                        editor.commit();
                    } else {
                        //有先取出来搜索值
                        List<Tip> tipList = JSONArray.parseArray(near,Tip.class);
                        String nameTwo = tip.getName().replace(mContext.getString(R.string.near) + "·","");
                        boolean flag = true;
                        tip.setName(nameTwo);
                        // A stored entry with the same stripped name blocks saving, so each name
                        // is kept once and new names are appended at the end.
                        for(int i=0;i<tipList.size();i++) {
                            if(tipList.get(i).getName().equals(nameTwo)){
                                flag=false;
                            }
                        }
                        if(flag){
                            //跟搜索存储值不同，就添加到里面去
                            tip.setAdcode("888888");//标记近期 888888
                            tipList.add(tip);
                            String json = JSONArray.toJSON(tipList).toString();
                            sp.edit().putString("near", json).commit();
                        }
                    }

                    // Only types 1, 3 and 4 reach this listener, so one of the three branches
                    // always replaces the blank Intent.
                    Intent intent = new Intent();
                    if (mType == 1) {
                        intent = new Intent(mContext, SearchResultsActivity.class);
                    } else if (mType == 3) {
                        intent = new Intent(mContext, HotelListActivity.class);
                    } else if (mType == 4){
                        intent = new Intent(mContext, HomestayListActivity.class);
                    }
                    // For a tip of type 2, the option coordinates are added: lat as a string built
                    // by concatenation and lng as getLng returns it.
                    if (tip.getType() == 2) {
                        intent.putExtra("lat", tip.getOpt().getLat() + "");
                        intent.putExtra("lng", tip.getOpt().getLng());
                    }
                    // The keyword comes from the displayed text, which still has the near prefix,
                    // because changing the tip's name does not update the TextView until the row
                    // is rebound.
                    intent.putExtra("Keywords", vTvName.getText().toString());
                    mContext.startActivity(intent);
                }else {
                    // Only the clear-history row reaches the confirmation dialog.
                    if (tip.getAdcode().equals("100000")) {
                        final AlertDialog dialog=new AlertDialog.Builder(mContext)
                                .setMessage(mContext.getText(R.string.clear_history))
                                .setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Storing null under the key removes it, so the next save
                                        // takes the first-entry branch again.
                                        mContext.getSharedPreferences("near", Context.MODE_PRIVATE).edit().putString("near", null).commit();
                                        // The shown list is emptied; when a location is known, one
                                        // row named with the near prefix and the street is put
                                        // back at the top with adcode 999999, and
                                        // notifyDataSetChanged redraws all rows.
                                        list.clear();
                                        if (amapLocation!=null) {
                                            Tip tip = new Tip();
                                            tip.setName(mContext.getString(R.string.near) + "·" + amapLocation.getStreet());
                                            tip.setAdcode("999999");
                                            list.add(0, tip);
                                        }
                                        notifyDataSetChanged();
                                    }
                                })
                                .setNegativeButton(mContext.getText(R.string.cancel),null)
                                .create();
                        dialog.show();
                        // Button colours are set after show() because the dialog creates its
                        // buttons only when it is shown.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
                    }
                }
            }
        };

        /**
         * Same flow for type 2, except the history is one comma-separated string of names under
         * "SearchExperience" and the tip itself is not changed.
         */
        View.OnClickListener experience=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tip tip = list.get(index);
                if (tip.getAdcode() != null && !tip.getAdcode().equals("100000")) {
                    SharedPreferences experience = mContext.getSharedPreferences("SearchExperience", Context.MODE_PRIVATE);
                    String experienceStr = experience.getString("SearchExperience", null);
                    if (experienceStr == null) {
                        String experiencename = tip.getName().replace(mContext.getString(R.string.near) + "·", "");
                        experience.edit().putString("SearchExperience", experiencename).commit();
                    }else{
                        String experiencename = tip.getName().replace(mContext.getString(R.string.near) + "·", "");
                        // Names are split on commas and compared exactly; "A,B" plus "C" becomes
                        // "A,B,C", while "A,B" plus "B" stays "A,B".
                        String[] s=experienceStr.split(",");
                        boolean flag=true;
                        for(int i=0;i<s.length;i++){
                            if(s[i].equals(experiencename))
                                flag=false;
                        }
                        if(flag){
                            experienceStr += ","+experiencename;
                            experience.edit().putString("SearchExperience", experienceStr).commit();
                        }
                    }
                    // A name containing the near text opens the experience list with mType 2 and
                    // the location in a bundle; any other name opens it with mType 3 and no
                    // location.
                    if (tip.getName().indexOf(mContext.getString(R.string.near)) != -1){
                        Intent intent = new Intent(mContext, ExperienceListActivity.class);
                        intent.putExtra("Keywords", vTvName.getText().toString());
                        intent.putExtra("mType",2);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("mAmapLocation", amapLocation);
                        intent.putExtra("location", bundle);
                        mContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, ExperienceListActivity.class);
                        intent.putExtra("Keywords", vTvName.getText().toString());
                        intent.putExtra("mType",3);
                        mContext.startActivity(intent);
                    }
                } else {
                    if (tip.getAdcode().equals("100000")) {
                        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                                .setMessage(mContext.getText(R.string.clear_history))
                                .setPositiveButton(mContext.getText(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removes the experience history in the same way, so the
                                        // next save starts a new string.
                                        mContext.getSharedPreferences("SearchExperience", Context.MODE_PRIVATE).edit().putString("SearchExperience", null).commit();
                                        list.clear();
                                        // Here a near row is put back only when the location has a
                                        // non-empty street, and that row is named with the city.
                                        if (amapLocation != null && amapLocation.getStreet() != null && !amapLocation.getStreet().equals("")) {
                                            Tip tip = new Tip();
                                            tip.setName(mContext.getString(R.string.near) + "·" + amapLocation.getCity());
                                            tip.setAdcode("999999");
                                            list.add(0, tip);
                                        }
                                        notifyDataSetChanged();
                                    }
                                })
                                .setNegativeButton(mContext.getText(R.string.cancel), null)
                                .create();
                        dialog.show();
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.T1));
                    }
                }
            }
        };
    }
}
