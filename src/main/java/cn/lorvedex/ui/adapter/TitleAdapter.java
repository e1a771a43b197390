/*
 * Shows experience categories as a row of selectable titles. Each title is styled from its choose
 * flag: the chosen one gets bold text and divider colour T1, and the others get normal text and
 * B0. Tapping a title marks every category with the same id as chosen and the rest as not chosen.
 * It then redraws the whole list and posts the tapped category on the default EventBus, where a
 * subscriber such as ExperiencesFragment.onEvent can switch to the matching page.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.experience.ExperienceCategoryBase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<ExperienceCategoryBase> experienceCategoryBaseList;
    Context mContext;


    public TitleAdapter(List<ExperienceCategoryBase> experienceCategoryBaseList, Context mContext) {
        this.experienceCategoryBaseList = experienceCategoryBaseList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        ExperienceCategoryBase base = experienceCategoryBaseList.get(position);
        vh.vTvTitle.setText(base.getName());
        if (base.isChoose()) {
            vh.vDivide.setBackgroundColor(mContext.getResources().getColor(R.color.T1));
            vh.vTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            vh.vDivide.setBackgroundColor(mContext.getResources().getColor(R.color.B0));
            vh.vTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }

        // Records the row position so the holder's click listener knows which category it shows.
        vh.index = position;
    }

    @Override
    public int getItemCount() {
        return experienceCategoryBaseList.size();
    }


    @Override
    public void onClick(View view) {

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView vTvTitle;
        @BindView(R.id.v_divide)
        View vDivide;
        @BindView(R.id.rela_title)
        RelativeLayout vRelaTitle;
        int index;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            vRelaTitle.setOnClickListener(click);
        }


        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExperienceCategoryBase base = experienceCategoryBaseList.get(index);
                for (int i = 0; i < experienceCategoryBaseList.size(); i++) {
                    // Selection is matched by id, not by position. With ids 0, 3 and 7, tapping
                    // the row with id 3 sets the flags to false, true, false. Rows that share an
                    // id are all marked chosen.
                    if (base.getId() == experienceCategoryBaseList.get(i).getId()) {
                        experienceCategoryBaseList.get(i).setChoose(true);
                    } else {
                        experienceCategoryBaseList.get(i).setChoose(false);

                    }
                }
                // A full refresh is needed because the previously chosen row must lose its bold
                // style and colour as well.
                notifyDataSetChanged();
                // The event is posted after the flags are updated, so receivers see the new
                // selection.
                EventBus.getDefault().post(base);

            }
        };




    }

}
