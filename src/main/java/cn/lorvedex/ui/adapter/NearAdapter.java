/*
 * Adapter for one header row that shows three nearby-recommendation sections from a NearBase:
 * homestays, hotels and experiences. For each non-empty section, onBindViewHolder installs a
 * FavoriesAdapter in a two-column grid; it hides empty sections. It sets each section title to the
 * address plus a resource suffix and attaches a one-shot layout listener that, when the title's
 * last line is ellipsized, shortens the text so the suffix stays visible. The holder's click
 * handlers open the matching list screen and read address, lat, lng, isNear and amapLocation at
 * click time. Setter changes therefore reach clicks at once but reach titles and sections only at
 * the next bind.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.NearBase;
import cn.lorvedex.ui.activity.experiences.ExperienceListActivity;
import cn.lorvedex.ui.activity.homestay.HomestayListActivity;
import cn.lorvedex.ui.activity.hotel.HotelListActivity;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;

import com.amap.api.location.AMapLocation;

public class NearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }

    /**
     * Source of all three sections. Replacing it through setmNearBase does not refresh the view;
     * the new data shows only at the next bind.
     */
    private NearBase mNearBase;
    Context mContext;
    String lat;
    String lng;
    /**
     * Starts empty, so a title bound before setAddress is called shows only the space and the
     * suffix.
     */
    String address = "";
    /**
     * Passed unchanged as the "near" extra to the homestay and hotel list screens.
     */
    boolean isNear;
    AMapLocation amapLocation;

    public void setmNearBase(NearBase mNearBase) {
        this.mNearBase = mNearBase;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Read when the experience row is clicked and put into that intent's bundle, so a location set
     * after binding still reaches the next click.
     */
    public void setAmapLocation(AMapLocation amapLocation) {
        this.amapLocation = amapLocation;
    }

    public NearAdapter(NearBase mNearBase, Context mContext, boolean isNear, String lat, String lng) {
        this.amapLocation = amapLocation;
        this.mNearBase = mNearBase;
        this.mContext = mContext;
        this.isNear = isNear;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // A single view type is used because getItemCount always reports one item, the whole
        // header.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_near_head, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewholder = (ViewHolder) holder;
        // With no data, nothing is bound: section visibility, titles and layout listeners keep
        // whatever the layout or an earlier bind left.
        if (mNearBase == null) {
            return;
        }
        // Both the title row and the list are hidden when the list is null or empty. Both are
        // shown again when data appears, because a rebind goes through the same check.
        if (mNearBase.getHomestays() != null && mNearBase.getHomestays().size() > 0) {
            FavoriesAdapter mFavoriesAdapter = new FavoriesAdapter(mNearBase.getHomestays(), 1, mContext);
            viewholder.mRvHomestey.setAdapter(mFavoriesAdapter);
            viewholder.rela_homestey.setVisibility(View.VISIBLE);
            viewholder.mRvHomestey.setVisibility(View.VISIBLE);
        } else {
            viewholder.rela_homestey.setVisibility(View.GONE);
            viewholder.mRvHomestey.setVisibility(View.GONE);
        }

        if (mNearBase.getHotels() != null && mNearBase.getHotels().size() > 0) {
            FavoriesAdapter mFavoriesAdapter2 = new FavoriesAdapter(mNearBase.getHotels(), 2, mContext);
            viewholder.mRvHotel.setAdapter(mFavoriesAdapter2);
            viewholder.rela_hotel.setVisibility(View.VISIBLE);
            viewholder.mRvHotel.setVisibility(View.VISIBLE);
        } else {
            viewholder.rela_hotel.setVisibility(View.GONE);
            viewholder.mRvHotel.setVisibility(View.GONE);
        }

        if (mNearBase.getExperiences() != null && mNearBase.getExperiences().size() > 0) {
            // Unlike the other two sections, no type number is passed for experiences.
            FavoriesAdapter mFavoriesAdapter3 = new FavoriesAdapter(mNearBase.getExperiences(), mContext);
            viewholder.mRvExperience.setAdapter(mFavoriesAdapter3);
            viewholder.rela_experience.setVisibility(View.VISIBLE);
            viewholder.mRvExperience.setVisibility(View.VISIBLE);
        } else {
            viewholder.rela_experience.setVisibility(View.GONE);
            viewholder.mRvExperience.setVisibility(View.GONE);
        }
        //房源

        viewholder.tv_homestey.setText(address + " " + mContext.getText(R.string.recommend_homestey));
        // The tail that must stay readable after trimming: an ellipsis followed by the suffix. Its
        // length decides how many characters setTextEnd cuts.
        final String homestey = "…" + mContext.getText(R.string.recommend_homestey);
        // The holder is reused across binds. Removing the listener from the previous bind first
        // stops listeners from piling up on the same title, each one trimming it again.
        removeLayoutListener(viewholder.tv_homestey, viewholder.homesteyLayoutListener);
        viewholder.tv_homestey.getViewTreeObserver().addOnGlobalLayoutListener(viewholder.homesteyLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Per-listener flag: after the listener has adjusted the text once, or found no
            // layout, it ignores all later layout passes.
            boolean isfirstRunning = true;

            @Override
            public void onGlobalLayout() {
                if (!isfirstRunning) {
                    return;
                }
                Layout layout = viewholder.tv_homestey.getLayout();
                // With no layout yet, the listener gives up for good, so this bind's title is
                // never trimmed.
                if (layout == null) {
                    isfirstRunning = false;
                    return;
                }
                // Only the last line is checked. getEllipsisCount gives the number of characters
                // cut from that line, so 0 means the text fits. In that case the flag stays set
                // and the check runs again on later layout passes.
                int line = layout.getLineCount() - 1;
                int ellipsisCount = layout.getEllipsisCount(line);
                if (ellipsisCount == 0) {
                    return;
                }

                String s = layout.getText().toString();
                System.out.println("删减前" + s);
                // The trimmed text is built from the layout's text and the expected tail, then
                // written back into the same title.
                setTextEnd(s, homestey, viewholder.tv_homestey);
                // Cleared after trimming because setText causes another layout pass; without the
                // flag the listener would run on its own output again.
                isfirstRunning = false;
            }
        });

        // 酒店
        viewholder.tv_hotel.setText(address + " " + mContext.getText(R.string.recommend_hotel));
        final String hotel = "…" + mContext.getText(R.string.recommend_hotel);
        removeLayoutListener(viewholder.tv_hotel, viewholder.hotelLayoutListener);
        viewholder.tv_hotel.getViewTreeObserver().addOnGlobalLayoutListener(viewholder.hotelLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isfirstRunning = true;

            @Override
            public void onGlobalLayout() {
                if (!isfirstRunning) {
                    return;
                }
                Layout layout = viewholder.tv_hotel.getLayout();
                if (layout == null) {
                    isfirstRunning = false;
                    return;
                }
                int line = layout.getLineCount() - 1;
                int ellipsisCount = layout.getEllipsisCount(line);
                if (ellipsisCount == 0) {
                    return;
                }

                String s = layout.getText().toString();
                System.out.println("删减前" + s);
                setTextEnd(s, hotel, viewholder.tv_hotel);
                isfirstRunning = false;
            }
        });

        // 体验
        viewholder.tv_experience.setText(address + " " + mContext.getText(R.string.recommend_experience));
        final String experience = "…" + mContext.getText(R.string.recommend_experience);
        removeLayoutListener(viewholder.tv_experience, viewholder.experienceLayoutListener);
        viewholder.tv_experience.getViewTreeObserver().addOnGlobalLayoutListener(viewholder.experienceLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isfirstRunning = true;

            @Override
            public void onGlobalLayout() {
                if (!isfirstRunning) {
                    return;
                }
                Layout layout = viewholder.tv_experience.getLayout();
                if (layout == null) {
                    isfirstRunning = false;
                    return;
                }
                int line = layout.getLineCount() - 1;
                int ellipsisCount = layout.getEllipsisCount(line);
                if (ellipsisCount == 0) {
                    return;
                }

                String s = layout.getText().toString();
                System.out.println("删减前" + s);
                setTextEnd(s, experience, viewholder.tv_experience);
                isfirstRunning = false;
            }
        });
    }

    /**
     * Does nothing when no listener was registered for this view yet, as on a holder's first bind.
     */
    private void removeLayoutListener(TextView view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (listener != null) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    }

    /**
     * Shortens s so that it ends with endString. First it drops endString.length() characters from
     * the end and strips every U+FEFF character. If what remains is still longer than endString,
     * it drops that many characters again before appending endString; otherwise it appends
     * endString to the remainder directly. Example: s = "ABCDEFGHIJ WXYZ" (15) and endString =
     * "…WXYZ" (5) give s2 = "ABCDEFGHIJ" (10). Since 10 > 5, msg = "ABCDE" and the title becomes
     * "ABCDE…WXYZ".
     */
    private void setTextEnd(String s, String endString, TextView mTextView) {
        // Assumes s is at least as long as endString; a shorter s makes substring throw.
        String s2 = s.substring(0, s.length() - endString.length()).replace("\uFEFF", "");
        if (s2.length() > endString.length()) {
            String msg = s2.substring(0, s2.length() - endString.length());
            String msg3 = s.substring(0, 3);
            mTextView.setText(msg + endString);

        } else {
            s.substring(0, 3);
            // Short case: the remainder is kept whole, so "AB WXYZ" with endString "…WXYZ" yields
            // s2 = "AB" and the title "AB…WXYZ".
            mTextView.setText(s2 + endString);
        }
    }

    @Override
    public int getItemCount() {
        // The whole adapter is one header item; the lists inside it have their own adapters.
        return 1;
    }

    /**
     * Not static, so the click handlers and item decorations can read the adapter's mContext,
     * address, lat, lng, isNear and amapLocation.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_homestey)
        RecyclerView mRvHomestey;
        @BindView(R.id.rv_hotel)
        RecyclerView mRvHotel;
        @BindView(R.id.rv_experience)
        RecyclerView mRvExperience;
        @BindView(R.id.tv_homestey)
        TextView tv_homestey;
        @BindView(R.id.tv_hotel)
        TextView tv_hotel;
        @BindView(R.id.tv_experience)
        TextView tv_experience;
        @BindView(R.id.rela_homestey)
        LinearLayout rela_homestey;
        @BindView(R.id.rela_hotel)
        LinearLayout rela_hotel;
        @BindView(R.id.rela_experience)
        LinearLayout rela_experience;
        /**
         * Hold the layout listener most recently attached to each title, so the next bind can
         * remove it before adding a new one.
         */
        ViewTreeObserver.OnGlobalLayoutListener homesteyLayoutListener;
        ViewTreeObserver.OnGlobalLayoutListener hotelLayoutListener;
        ViewTreeObserver.OnGlobalLayoutListener experienceLayoutListener;

        /**
         * Sends the address as the "Keywords" extra along with the lat/lng strings and isNear,
         * read from the adapter when the row is tapped.
         */
        View.OnClickListener homesteyClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomestayListActivity.class);
                intent.putExtra("Keywords", address);
                intent.putExtra("lng", lng);
                intent.putExtra("lat", lat);
                intent.putExtra("near", isNear);
                mContext.startActivity(intent);
            }
        };

        /**
         * Differs from the other two handlers: instead of lat/lng strings it passes the
         * AMapLocation inside a Bundle under "location", plus an mType of 2.
         */
        View.OnClickListener experienceClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExperienceListActivity.class);
                intent.putExtra("Keywords", address);
                intent.putExtra("mType", 2);
                Bundle bundle = new Bundle();
                bundle.putParcelable("mAmapLocation", amapLocation);
                intent.putExtra("location", bundle);
                mContext.startActivity(intent);
            }
        };

        View.OnClickListener hotelClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HotelListActivity.class);
                intent.putExtra("Keywords", address);
                intent.putExtra("lng", lng);
                intent.putExtra("lat", lat);
                intent.putExtra("near", isNear);
                mContext.startActivity(intent);
            }
        };

        /**
         * Runs once per holder, so layout managers, click handlers and decorations are set up
         * once; each bind only swaps in new adapters. Adding decorations during bind would add
         * their offsets again on every rebind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each list gets its own two-column vertical grid manager; a RecyclerView needs its
            // own LayoutManager instance.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvHomestey.setLayoutManager(gridLayoutManager);

            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 2);
            gridLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            mRvHotel.setLayoutManager(gridLayoutManager2);

            GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mContext, 2);
            gridLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
            mRvExperience.setLayoutManager(gridLayoutManager3);

            // The title rows, not the lists, are the click targets that open the full list
            // screens.
            rela_homestey.setOnClickListener(homesteyClick);
            rela_hotel.setOnClickListener(hotelClick);
            rela_experience.setOnClickListener(experienceClick);
            // Grid spacing by column: even positions (left column) get 16 on the left and 6 on the
            // right, odd positions get the reverse. With two columns, the outer edges get 16 each
            // and the gap between the columns is 6 + 6.
            mRvHomestey.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildLayoutPosition(view);
                    // With a span count of 2, position % 2 gives the column, assuming every item
                    // takes one span.
                    switch (position % 2) {
                        case 0:
                            outRect.left = ExperiencesListFragment.convertDpToPixel(16, mContext);
                            outRect.right = ExperiencesListFragment.convertDpToPixel(6, mContext);
                            break;
                        case 1:
                            outRect.left = ExperiencesListFragment.convertDpToPixel(6, mContext);
                            outRect.right = ExperiencesListFragment.convertDpToPixel(16, mContext);
                            break;
                    }
                }
            });

            mRvHotel.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildLayoutPosition(view);
                    switch (position % 2) {
                        case 0:
                            outRect.left = ExperiencesListFragment.convertDpToPixel(16, mContext);
                            outRect.right = ExperiencesListFragment.convertDpToPixel(6, mContext);
                            break;
                        case 1:
                            outRect.left = ExperiencesListFragment.convertDpToPixel(6, mContext);
                            outRect.right = ExperiencesListFragment.convertDpToPixel(16, mContext);
                            break;
                    }
                }
            });

            mRvExperience.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildLayoutPosition(view);
                    switch (position % 2) {
                        case 0:
                            outRect.left = ExperiencesListFragment.convertDpToPixel(16, mContext);
                            outRect.right = ExperiencesListFragment.convertDpToPixel(6, mContext);
                            break;
                        case 1:
                            outRect.left = ExperiencesListFragment.convertDpToPixel(6, mContext);
                            outRect.right = ExperiencesListFragment.convertDpToPixel(16, mContext);
                            break;
                    }
                }
            });
        }
    }
}
