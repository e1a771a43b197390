/*
 * Builds and shows a search filter list. Each group becomes a title row followed by option rows
 * with checkboxes, and a group with more than four options also gets a row that expands or
 * collapses the rest. Two static lists hold the rows: mSearchFilters is what the RecyclerView
 * shows, and mSearchFiltersByMore lists every option. Both outlive the adapter, so a later adapter
 * built with flag false keeps the same rows and choices. Clicking a checkbox toggles its row and
 * calls the activity's loadline, and clicking a see-all row copies the group's hidden options in
 * from the full list or cuts them out again.
 */
package cn.lorvedex.ui.adapter;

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
import cn.lorvedex.bean.search.SearchFilter;
import cn.lorvedex.bean.search.SearchFilterBase;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.activity.search.SearchFilterActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private SearchFilterBase mSearchFilterBase;
    /**
     * Rows on screen, in display order. The list is static, so every adapter instance shares it
     * until a constructor call rebuilds it.
     */
    static List<SearchFilter> mSearchFilters;
    /**
     * Every group's rows with all options listed. The expand handler copies options from here, and
     * getChoose reads hidden choices from here.
     */
    static List<SearchFilter> mSearchFiltersByMore;
    SearchFilterActivity mContext;

    /**
     * Rebuilds both lists from filterBase when flag is true or no list exists yet. Otherwise the
     * rows and choices from the last build stay, and the new filterBase is stored but not read.
     */
    public SearchFilterAdapter(SearchFilterBase filterBase, SearchFilterActivity context, boolean flag) {
        mSearchFilterBase = filterBase;
        mContext = context;
        if (flag || mSearchFilters == null) {
            DataProcess();
            DataMore();
        }
    }

    /**
     * 重置
     */
    public void Recet() {
        // Rows in the visible list and in the full list are cleared, so options hidden by a
        // collapsed group lose their flag too. Expanded groups stay expanded.
        for (int i = 0; i < mSearchFilters.size(); i++) {
            mSearchFilters.get(i).setChoose(false);
        }
        for (int i = 0; i < mSearchFiltersByMore.size(); i++) {
            mSearchFiltersByMore.get(i).setChoose(false);
        }
        // Rebinds every row so the checkbox images show the cleared state.
        notifyDataSetChanged();
    }

    /**
     * Fills the visible list. Each group adds a title row. Group 0 then adds all its options and a
     * trailing row; a later group with up to four options adds them all, and a larger one adds its
     * first four plus a see-all row. Every option object in filterBase also gets its group's name
     * and code. Example: groups of 2, 3 and 6 options give 4, 4 and 6 rows, 14 in all.
     */
    private void DataProcess() {
        mSearchFilters = new ArrayList<>();
        for (int x = 0; x < mSearchFilterBase.getFilterGroups().size(); x++) {
            SearchFilter searchFilter = new SearchFilter(mSearchFilterBase.getFilterGroups().get(x), null);
            mSearchFilters.add(searchFilter);
            if (x == 0) {
                //特殊处理
                for (int i = 0; i < mSearchFilterBase.getFilterGroups().get(x).getFilters().size(); i++) {
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setGroupName(searchFilter.getFilterGroups().getGroupName());
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setCode(searchFilter.getFilterGroups().getCode());
                    SearchFilter filter = new SearchFilter(null, mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i));
                    filter.setGroupName(mSearchFilterBase.getFilterGroups().get(x).getGroupName());
                    mSearchFilters.add(filter);
                }
                // Group 0 is always fully listed, so this trailing row gets an empty string where
                // a larger later group's row gets see-all text.
                SearchFilter filter = new SearchFilter("", searchFilter.getFilterGroups().getGroupName());
                filter.setGroupName(mSearchFilterBase.getFilterGroups().get(x).getGroupName());
                mSearchFilters.add(filter);
                continue;
            }

            if (mSearchFilterBase.getFilterGroups().get(x).getFilters().size() <= 4) {
                for (int i = 0; i < mSearchFilterBase.getFilterGroups().get(x).getFilters().size(); i++) {
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setGroupName(searchFilter.getFilterGroups().getGroupName());
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setCode(searchFilter.getFilterGroups().getCode());
                    SearchFilter filter = new SearchFilter(null, mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i));
                    filter.setGroupName(mSearchFilterBase.getFilterGroups().get(x).getGroupName());
                    mSearchFilters.add(filter);
                }
            } else {
                for (int i = 0; i < 4; i++) {
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setGroupName(searchFilter.getFilterGroups().getGroupName());
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setCode(searchFilter.getFilterGroups().getCode());
                    SearchFilter filter = new SearchFilter(null, mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i));
                    filter.setGroupName(mSearchFilterBase.getFilterGroups().get(x).getGroupName());
                    mSearchFilters.add(filter);
                }
                SearchFilter filter;
                // The English text puts a space between the see-all label and the group name;
                // other languages join them directly.
                if (AppHelper.getLanguageName(mContext).equals(mContext.getResources().getString(R.string.English))) {
                    filter = new SearchFilter(mContext.getResources().getString(R.string.see_all) + " " + searchFilter.getFilterGroups().getGroupName(), searchFilter.getFilterGroups().getGroupName());
                } else {
                    filter = new SearchFilter(mContext.getResources().getString(R.string.see_all) + searchFilter.getFilterGroups().getGroupName(), searchFilter.getFilterGroups().getGroupName());
                }
                // Marks the group as collapsed, so a click expands it and getChoose also collects
                // the group's hidden choices.
                filter.setMoreOrPUTuP(true);
                filter.setGroupName(mSearchFilterBase.getFilterGroups().get(x).getGroupName());
                mSearchFilters.add(filter);
            }
        }
    }

    /**
     * Builds the full list the same way, except that groups with more than four options list every
     * option before their see-all row. These option rows are new SearchFilter objects, separate
     * from those in the visible list; a group of 6 adds a title, 6 options and a see-all row.
     */
    private void DataMore() {
        mSearchFiltersByMore = new ArrayList<>();
        for (int x = 0; x < mSearchFilterBase.getFilterGroups().size(); x++) {
            SearchFilter searchFilter = new SearchFilter(mSearchFilterBase.getFilterGroups().get(x), null);
            mSearchFiltersByMore.add(searchFilter);
            if (x == 0) {
                //特殊处理
                for (int i = 0; i < mSearchFilterBase.getFilterGroups().get(x).getFilters().size(); i++) {
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setGroupName(searchFilter.getFilterGroups().getGroupName());
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setCode(searchFilter.getFilterGroups().getCode());
                    SearchFilter filter = new SearchFilter(null, mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i));
                    filter.setGroupName(mSearchFilterBase.getFilterGroups().get(x).getGroupName());
                    mSearchFiltersByMore.add(filter);
                }
                SearchFilter filter = new SearchFilter("", searchFilter.getFilterGroups().getGroupName());
                filter.setGroupName(mSearchFilterBase.getFilterGroups().get(x).getGroupName());
                mSearchFiltersByMore.add(filter);
                continue;
            }
            if (mSearchFilterBase.getFilterGroups().get(x).getFilters().size() <= 4) {
                for (int i = 0; i < mSearchFilterBase.getFilterGroups().get(x).getFilters().size(); i++) {
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setGroupName(searchFilter.getFilterGroups().getGroupName());
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setCode(searchFilter.getFilterGroups().getCode());
                    SearchFilter filter = new SearchFilter(null, mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i));
                    filter.setGroupName(mSearchFilterBase.getFilterGroups().get(x).getGroupName());
                    mSearchFiltersByMore.add(filter);
                }
            } else {
                for (int i = 0; i < mSearchFilterBase.getFilterGroups().get(x).getFilters().size(); i++) {
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setGroupName(searchFilter.getFilterGroups().getGroupName());
                    mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i).setCode(searchFilter.getFilterGroups().getCode());
                    SearchFilter filter = new SearchFilter(null, mSearchFilterBase.getFilterGroups().get(x).getFilters().get(i));
                    filter.setGroupName(mSearchFilterBase.getFilterGroups().get(x).getGroupName());
                    mSearchFiltersByMore.add(filter);
                }
                SearchFilter filter;
                if (AppHelper.getLanguageName(mContext).equals(mContext.getResources().getString(R.string.English))) {
                    filter = new SearchFilter(mContext.getResources().getString(R.string.see_all) + " " + searchFilter.getFilterGroups().getGroupName(), searchFilter.getFilterGroups().getGroupName());
                } else {
                    filter = new SearchFilter(mContext.getResources().getString(R.string.see_all) + searchFilter.getFilterGroups().getGroupName(), searchFilter.getFilterGroups().getGroupName());
                }
                filter.setGroupName(mSearchFilterBase.getFilterGroups().get(x).getGroupName());
                filter.setMoreOrPUTuP(true);
                mSearchFiltersByMore.add(filter);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps the types from getItemViewType to layouts: 1 is a title, 2 an option with a
        // checkbox, 3 a see-all or pack-up row.
        return viewType == 1 ? new ViewHolderTitle(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_title, parent, false)) :
                viewType == 2 ? new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_filter, parent, false)) :
                        viewType == 3 ? new ViewHolderMore(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_more, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the visible list, so positions match the count that getItemCount reports.
        SearchFilter filter = mSearchFilters.get(position);
        if (holder.getItemViewType() == 1) {
            ((ViewHolderTitle) holder).tv_title.setText(filter.getFilterGroups().getGroupName());
        } else if (holder.getItemViewType() == 2) {
            ((ViewHolder) holder).vTvName.setText(filter.getFilters().getName());
            ((ViewHolder) holder).vCb.setVisibility(View.VISIBLE);
            // Visibility is set on every bind because holders are reused. A type 0 option shows no
            // description and no checkbox; other options show the checkbox, and the description
            // only when it is non-null.
            if (filter.getFilters().getType() == 0) {
                ((ViewHolder) holder).vTvDescribe.setVisibility(View.GONE);
                ((ViewHolder) holder).vCb.setVisibility(View.GONE);
            } else if (filter.getFilters().getDescribe() == null) {
                ((ViewHolder) holder).vTvDescribe.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).vTvDescribe.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).vTvDescribe.setText(filter.getFilters().getDescribe());
            }
            // The image reflects the row's chosen flag, and index records the position so a
            // checkbox click toggles this row.
            if (filter.isChoose()) {
                ((ViewHolder) holder).vCb.setImageResource(R.mipmap.global_checkbox_rectangle_sle);
            } else {
                ((ViewHolder) holder).vCb.setImageResource(R.mipmap.global_checkbox_rectangle_nor);
            }
            ((ViewHolder) holder).index = position;
        } else if (holder.getItemViewType() == 3) {
            // An empty getMore() hides the text. Otherwise the flag picks the label: see-all while
            // collapsed and pack-up once expanded, each followed by the group name, with a space
            // between them in English.
            if (filter.getMore().equals("")) {
                ((ViewHolderMore) holder).tv_more.setVisibility(View.GONE);
            } else {
                ((ViewHolderMore) holder).tv_more.setVisibility(View.VISIBLE);
                if (filter.isMoreOrPUTuP()) {
                    if (AppHelper.getLanguageName(mContext).equals(mContext.getResources().getString(R.string.English))) {
                        ((ViewHolderMore) holder).tv_more.setText(mContext.getResources().getString(R.string.see_all) + " " + filter.getGroupName());
                    } else {
                        ((ViewHolderMore) holder).tv_more.setText(mContext.getResources().getString(R.string.see_all) + filter.getGroupName());
                    }
                } else {
                    if (AppHelper.getLanguageName(mContext).equals(mContext.getResources().getString(R.string.English))) {
                        ((ViewHolderMore) holder).tv_more.setText(mContext.getResources().getString(R.string.pack_up) + " " + filter.getGroupName());
                    } else {
                        ((ViewHolderMore) holder).tv_more.setText(mContext.getResources().getString(R.string.pack_up) + filter.getGroupName());
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public int getItemCount() {
        // Counts only visible rows, so the count grows and shrinks as groups expand and collapse.
        return mSearchFilters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows which constructor argument was non-null: a group makes a title, an
        // option makes an option row, and neither makes type 3.
        int type = 0;
        if (mSearchFilters.get(position).getFilterGroups() != null) {
            type = 1;
        } else if (mSearchFilters.get(position).getFilters() != null) {
            type = 2;
        } else {
            type = 3;
        }
        return type;
    }

    class ViewHolderTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolderTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView vTvName;
        @BindView(R.id.tv_describe)
        TextView vTvDescribe;
        @BindView(R.id.cb)
        ImageView vCb;
        /**
         * Position from the last bind; it stays current because every change to the list is
         * followed by notifyDataSetChanged.
         */
        int index;

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this row's flag in the visible list. Options inserted by an expand are the
                // same objects as in the full list, so their flag shows there too.
                if (mSearchFilters.get(index).isChoose()) {
                    mSearchFilters.get(index).setChoose(false);
                } else {
                    mSearchFilters.get(index).setChoose(true);
                }
                // Rebinds the rows to update the checkbox images, then lets the activity react to
                // the new selection.
                notifyDataSetChanged();
                mContext.loadline();
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the checkbox image takes clicks, so a type 0 option, whose checkbox is hidden,
            // cannot be toggled.
            vCb.setOnClickListener(click);
        }
    }


    class ViewHolderMore extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.rela_more)
        RelativeLayout rela_more;

        public ViewHolderMore(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rela_more.setOnClickListener(moreClickListener);
        }

        View.OnClickListener moreClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives this row's current place, which shifts as other groups
                // expand or collapse.
                SearchFilter more = mSearchFilters.get(getAdapterPosition());
                if (more.getMore().equals("")) return;
                // Expand: take the group's matching rows in the full list after the first four,
                // drop the last match, and insert the rest before this row. Example: if 7 options
                // and the see-all row are the 8 matches, matches 5 to 8 are taken, the see-all row
                // is dropped, and options 5 to 7 are inserted.
                if (more.isMoreOrPUTuP()) {
                    //显示更多
                    List<SearchFilter> indexDatas = new ArrayList<>();
                    int index = 0;
                    for (int i = 0; i < mSearchFiltersByMore.size(); i++) {
                        if (mSearchFiltersByMore.get(i).getGroupName() == null) continue;
                        if (mSearchFiltersByMore.get(i).getGroupName().equals(more.getGroupName())) {
                            index++;
                            if (index > 4)
                                indexDatas.add(mSearchFiltersByMore.get(i));
                        }
                    }
                    indexDatas.remove(indexDatas.size() - 1);
                    mSearchFilters.get(getAdapterPosition()).setMoreOrPUTuP(false);
                    // Inserting at this row's position pushes it down to follow the new options,
                    // and it now shows pack-up text.
                    mSearchFilters.addAll(getAdapterPosition(), indexDatas);
                } else {
                    //收起
                    mSearchFilters.get(getAdapterPosition()).setMoreOrPUTuP(true);
                    // Collapse: in the visible list, the matches after the first four are the
                    // extra options followed by this row, so the last collected index, this row's,
                    // is dropped below.
                    List<Integer> index = new ArrayList<Integer>();
                    int temp = 0;
                    for (int i = 0; i < mSearchFilters.size(); i++) {
                        if (mSearchFilters.get(i).getGroupName() == null) continue;
                        if (mSearchFilters.get(i).getGroupName().equals(more.getGroupName())) {
                            temp++;
                            if (temp > 4)
                                index.add(i);
                        }
                    }
                    index.remove(index.size() - 1);
                    for (int i = 0; i < index.size(); i++) {
                        // The extra options form one block, so removing at its first index once
                        // per option removes them all as later rows shift up; with 7 options,
                        // three rows go.
                        mSearchFilters.remove(index.get(0).intValue());
                    }
                }
                // Full refresh, since rows were inserted or removed and every later position
                // changed.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * 获取选中
     */
    public List<SearchFilter> getChoose() {
        // Reads the visible list. At a collapsed group's note row, the chosen options it hides are
        // taken from the full list, so each group's options stay next to each other.
        List<SearchFilter> filters = new ArrayList<>();
        for (int i = 0; i < mSearchFilters.size(); i++) {
            if (mSearchFilters.get(i).isChoose()) {
                filters.add(mSearchFilters.get(i));
            }
            // Only collapsed see-all rows carry this flag, so an expanded group's options, already
            // visible, are not added twice. The first four options in the full list are separate
            // objects that clicks never mark.
            if (mSearchFilters.get(i).isMoreOrPUTuP()) {
                for (int j = 0; j < mSearchFiltersByMore.size(); j++) {
                    if (mSearchFiltersByMore.get(j).isChoose() && mSearchFilters.get(i).getGroupName().equals(mSearchFiltersByMore.get(j).getGroupName())) {
                        filters.add(mSearchFiltersByMore.get(j));
                    }
                }
            }
        }
        return filters;
    }
}
