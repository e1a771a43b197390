/*
 * Shows a merchant's hotel or homestay listings in bound RecyclerViews, choosing the layout and
 * the backend request from the current user's merchant type id. init sets the headings and list
 * layouts once the views are bound. onResume then enqueues one of two requests, and the matching
 * callback fills the published, offline and in-progress sections, hides the empty ones, and wires
 * the add controls and preview screens. Both callbacks write to the same bound view fields and
 * read the type field that init set.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.HotelHouseTypeBean;
import cn.lorvedex.bean.housing.HotelMerchantBean;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.bean.housing.MerchantBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.activity.HotelPreviewActivity;
import cn.lorvedex.ui_business.activity.HotelRoomPreviewActivity;
import cn.lorvedex.ui_business.adapter.HotelInHandAdapter;
import cn.lorvedex.ui_business.adapter.HousesInHandAdapter;
import cn.lorvedex.ui_business.adapter.HousesPublishedAdapter;
import cn.lorvedex.ui_business.adapter.HousingHotelRoomAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.List;

/**
 * 民宿主页
 */

public class HousingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Views injected by ButterKnife.bind in onCreateView and set to null by unbind in
     * onDestroyView, so they hold real views only between those two calls.
     */
    @BindView(R.id.have_in_hand_list)
    RecyclerView vHaveInHandList;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.tv_published)
    TextView tv_published;
    @BindView(R.id.tv_in_hand_list)
    TextView tv_in_hand_list;
    @BindView(R.id.tv_in_hand_apply_list)
    TextView tv_in_hand_apply_list;
    @BindView(R.id.tv_offline)
    TextView tv_offline;
    @BindView(R.id.rv_offline)
    RecyclerView rv_offline;
    @BindView(R.id.have_in_hand_apply_list)
    RecyclerView have_in_hand_apply_list;
    @BindView(R.id.published_list)
    RecyclerView vPublishedList;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_book_homestay_detail)
    TextView tv_book_homestay_detail;
    @BindView(R.id.tv_add_housing)
    TextView tv_add_housing;
    @BindView(R.id.tv_see)
    TextView tv_see;
    @BindView(R.id.tv_book)
    TextView tv_book;
    @BindView(R.id.rl_hotel_cover)
    RelativeLayout rl_hotel_cover;


    @BindView(R.id.ib_add)
    ImageButton vIbAdd;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to drop the view
     * references.
     */
    private Unbinder unbinder;
    /**
     * Merchant type id. A value of 1 takes the hotel path and 2 the homestay path. Any other value
     * leaves the layout as inflated and makes onResume send no request.
     */
    private int type;


    /**
     * Framework constructor; type stays 0 until init reads it from the session.
     */
    public HousingFragment() {
        // Required empty public constructor
    }

    /**
     * The value passed here is replaced in init by the session user's merchant type id, so it is
     * overwritten once the view is created.
     */
    @SuppressLint("ValidFragment")
    public HousingFragment(int type) {
        this.type = type;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_business_housing, container, false);
        // Binding has to come before init, because init writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Sets headings and list layouts only; no rows are added here, since data arrives later
     * through the two callbacks.
     */
    private void init() {
        //设置已发布房型
        type = UserSession.getCurrentUser().getMerchantTypeId();
        // Type 1 shows the hotel cover block and the room-type wording on the add text. Type 2
        // hides the cover and sets only the homestay heading, so the add text keeps its layout
        // value.
        if (type == 1) {
            rl_hotel_cover.setVisibility(View.VISIBLE);
            tv_add_housing.setText(R.string.release_new_room_type);
            tv_book_homestay_detail.setText(R.string.hotel);
        } else if (type == 2) {
            rl_hotel_cover.setVisibility(View.GONE);
            tv_book_homestay_detail.setText(R.string.housing);
        }
        // canScrollVertically returns false, so this list never scrolls by itself; the other three
        // lists below get the same setup.
        vPublishedList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vPublishedList.setItemAnimator(new DefaultItemAnimator());


        //设置进行中可编辑房型
        vHaveInHandList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vHaveInHandList.setItemAnimator(new DefaultItemAnimator());

        //下线民宿
        rv_offline.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_offline.setItemAnimator(new DefaultItemAnimator());

        //设置进行中不可编辑房型
        have_in_hand_apply_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        have_in_hand_apply_list.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Handles the homestay request (type 2). Each list in the result goes to its own section, and
     * a section whose list is null or empty is hidden together with its heading.
     */
    private ApiCallback<BaseResponse<MerchantBean>> Callback_Houese = new ApiCallback<BaseResponse<MerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantBean> response) {
            Log.i("HotelAuthentication", "成功");
            // The content state is set before the code is checked, so an error response still
            // leaves the content view showing, along with a toast.
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (response.getCode() == 0) {
                if (response.getResult() != null) {
                    List<HotelMerchantBean> onlineList = response.getResult().getOnlineList();//已上线民宿
                    List<HotelMerchantBean> offlineList = response.getResult().getOfflineList();//已下线民宿
                    List<HotelMerchantBean> inEditList = response.getResult().getInEditList();//进行中可编辑名宿
                    response.getResult().getMerchantApplyList();//进行中不可编辑名宿
                    // Example: an online list of 3 merchants and an empty offline list show the
                    // published section with 3 rows and hide the offline heading and list.
                    if (onlineList != null && onlineList.size() > 0) {
                        //往房型列表中添加数据
                        HousesPublishedAdapter adapter = new HousesPublishedAdapter(onlineList, getActivity(), 1);
                        vPublishedList.setAdapter(adapter);
                        tv_published.setVisibility(View.VISIBLE);
                        vPublishedList.setVisibility(View.VISIBLE);
                    } else {
                        tv_published.setVisibility(View.GONE);
                        vPublishedList.setVisibility(View.GONE);
                    }

                    if (offlineList != null && offlineList.size() > 0) {
                        //往房型列表中添加数据
                        HousesPublishedAdapter adapter = new HousesPublishedAdapter(offlineList, getActivity(), 2);
                        rv_offline.setAdapter(adapter);
                        tv_offline.setVisibility(View.VISIBLE);
                        rv_offline.setVisibility(View.VISIBLE);
                    } else {
                        tv_offline.setVisibility(View.GONE);
                        rv_offline.setVisibility(View.GONE);
                    }

                    if (inEditList != null && inEditList.size() > 0) {
                        //往房型列表中添加数据
                        HousesInHandAdapter adapter = new HousesInHandAdapter(inEditList, getActivity());

                        vHaveInHandList.setAdapter(adapter);
                        tv_in_hand_list.setVisibility(View.VISIBLE);
                        vHaveInHandList.setVisibility(View.VISIBLE);
                    } else {
                        tv_in_hand_list.setVisibility(View.GONE);
                        vHaveInHandList.setVisibility(View.GONE);
                    }
                    // On this path the not-editable section is always hidden.
                    tv_in_hand_apply_list.setVisibility(View.GONE);
                    have_in_hand_apply_list.setVisibility(View.GONE);

                    // Both add listeners are set only after a code-0 response with a non-null
                    // result, so before that the add text and button do nothing. Each reload
                    // replaces them.
                    tv_add_housing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), AddHousingdetailsActivity.class);
                            startActivity(intent);
                        }
                    });

                    vIbAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), AddHousingdetailsActivity.class);
                            startActivity(intent);
                        }
                    });
                    // Removes any click handler from the state view once content is shown.
                    vMsView.setOnClickListener(null);
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        // Failure is only logged; the state view and lists keep whatever they showed before.
        @Override
        public void onFailure(Response<BaseResponse<MerchantBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
        }
    };

    /**
     * Handles the hotel request (type 1). It fills the merchant header first, then the online,
     * offline and in-progress room-type sections, hiding each section whose list is null or empty.
     */
    private ApiCallback<BaseResponse<HotelHouseTypeBean>> Callback_Hotel = new ApiCallback<BaseResponse<HotelHouseTypeBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<HotelHouseTypeBean> response) {
            Log.i("HotelAuthentication", "成功");
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (response.getCode() == 0) {
                if (response.getResult() != null) {
                    // Final so the click listeners created below can capture it.
                    final HotelMerchantBean merchantBase = response.getResult().getMerchantBase();
                    final List<HotelRoomtTypeBean> onlineRoomTypeList = response.getResult().getOnlineRoomTypeList();//已上线房型
                    final List<HotelRoomtTypeBean> offlineRoomTypeList = response.getResult().getOfflineRoomTypeList();//已下线房型
                    List<HotelRoomtTypeBean> inEditRoomTypeList = response.getResult().getInEditRoomTypeList();//进行中房型
                    if (merchantBase != null) {
                        tv_book_homestay_detail.setText(merchantBase.getName());
                        // Appends a fixed image-processing query to the thumbnail URL. The image
                        // is center-cropped, then its corners are rounded with radius argument 4,
                        // it is cached on disk, and the add-image icon is shown if loading fails.
                        Glide.with(getActivity()).load(merchantBase.getThumbnailUrl() + "?x-oss-process=image/resize,m_lfit,h_800,w_800")//activity为当前上下文对象
                                .transform(new BitmapTransformation[]{
                                        new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)
                                })
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .crossFade()
                                .error(R.mipmap.global_data_icon_add_img3x)
                                .into(iv_icon);

                        // Tapping the cover opens the merchant preview with the merchant id and
                        // the whole merchant object.
                        rl_hotel_cover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), HotelPreviewActivity.class);
                                intent.putExtra("MERCHANT_ID", merchantBase.getId());
                                intent.putExtra("MERCHANTBASE", merchantBase);
                                // HOUSING_TYPE equals (merchant type - 1) * 3 + cooperation type.
                                // For example, merchant type 1 with cooperation 2 gives 2, and
                                // merchant type 2 with cooperation 3 gives 6. Any other merchant
                                // type or cooperation value adds no HOUSING_TYPE extra.
                                switch (merchantBase.getMerchantTypeId()) {
                                    case 1://酒店
                                        switch (merchantBase.getCooperationType()) {
                                            case 1:
                                                intent.putExtra("HOUSING_TYPE", 1);
                                                break;
                                            case 2:
                                                intent.putExtra("HOUSING_TYPE", 2);
                                                break;
                                            case 3:
                                                intent.putExtra("HOUSING_TYPE", 3);
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    case 2://民宿
                                        switch (merchantBase.getCooperationType()) {
                                            case 1:
                                                intent.putExtra("HOUSING_TYPE", 4);
                                                break;
                                            case 2:
                                                intent.putExtra("HOUSING_TYPE", 5);
                                                break;
                                            case 3:
                                                intent.putExtra("HOUSING_TYPE", 6);
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // Every preview opened from here carries the merchant's own status
                                // and ISREVIEW true.
                                intent.putExtra("STATE", merchantBase.getStatus());
                                intent.putExtra("ISREVIEW", true);
                                startActivity(intent);
                            }
                        });
                        // Concatenating with an empty string passes text to setText; a bare int
                        // would be read as a string resource id.
                        tv_see.setText(merchantBase.getTotalPageView() + "");
                        tv_book.setText(merchantBase.getTotalOrderNum() + "");

                        // The type check passes when the request came from onResume's case 1. It
                        // then adds HOUSING_TYPE 1, HOUSING_STATE 3 and this merchant's id. The
                        // add button below starts the same screen with the same extras.
                        tv_add_housing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), AddHousingdetailsActivity.class);
                                if (type == 1) {
                                    intent.putExtra("HOUSING_TYPE", 1);
                                    intent.putExtra("HOUSING_STATE", 3);
                                    intent.putExtra("MERCHANT_ID", merchantBase.getId());
                                }
                                startActivity(intent);
                            }
                        });

                        vIbAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), AddHousingdetailsActivity.class);
                                if (type == 1) {
                                    intent.putExtra("HOUSING_TYPE", 1);
                                    intent.putExtra("HOUSING_STATE", 3);
                                    intent.putExtra("MERCHANT_ID", merchantBase.getId());
                                }
                                startActivity(intent);
                            }
                        });
                    }
                    // Online rows open the room preview with STATE 1 and the tapped row's room
                    // type id; offline rows below use STATE 2.
                    if (onlineRoomTypeList != null && onlineRoomTypeList.size() > 0) {
                        //往房型列表中添加数据
                        HousingHotelRoomAdapter adapter = new HousingHotelRoomAdapter(onlineRoomTypeList, getActivity());
                        adapter.setOnItemClickListener(new HousingHotelRoomAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                //跳转到房型审核
                                Intent intent = new Intent(getActivity(), HotelRoomPreviewActivity.class);
                                intent.putExtra("MERCHANT_ID", merchantBase.getId());
                                intent.putExtra("STATE", 1);
                                // position indexes the same list the adapter was built from, so
                                // the id matches the tapped row.
                                intent.putExtra("ROOMTYPE_ID", onlineRoomTypeList.get(position).getId());
                                intent.putExtra("ISREVIEW", true);
                                startActivity(intent);
                            }
                        });
                        vPublishedList.setAdapter(adapter);
                        tv_published.setVisibility(View.VISIBLE);
                        vPublishedList.setVisibility(View.VISIBLE);
                    } else {
                        tv_published.setVisibility(View.GONE);
                        vPublishedList.setVisibility(View.GONE);
                    }

                    if (offlineRoomTypeList != null && offlineRoomTypeList.size() > 0) {
                        //往房型列表中添加数据
                        HousingHotelRoomAdapter adapter = new HousingHotelRoomAdapter(offlineRoomTypeList, getActivity());
                        adapter.setOnItemClickListener(new HousingHotelRoomAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                //跳转到房型审核
                                Intent intent = new Intent(getActivity(), HotelRoomPreviewActivity.class);
                                intent.putExtra("MERCHANT_ID", merchantBase.getId());
                                intent.putExtra("STATE", 2);
                                intent.putExtra("ROOMTYPE_ID", offlineRoomTypeList.get(position).getId());
                                intent.putExtra("ISREVIEW", true);
                                startActivity(intent);
                            }
                        });
                        rv_offline.setAdapter(adapter);
                        tv_offline.setVisibility(View.VISIBLE);
                        rv_offline.setVisibility(View.VISIBLE);
                    } else {
                        tv_offline.setVisibility(View.GONE);
                        rv_offline.setVisibility(View.GONE);
                    }
                    if (inEditRoomTypeList != null && inEditRoomTypeList.size() > 0) {
                        //往房型列表中添加数据
                        HotelInHandAdapter adapter = new HotelInHandAdapter(inEditRoomTypeList, merchantBase.getId(), merchantBase.getCooperationType(), getActivity());
                        vHaveInHandList.setAdapter(adapter);
                        tv_in_hand_list.setVisibility(View.VISIBLE);
                        vHaveInHandList.setVisibility(View.VISIBLE);
                    } else {
                        tv_in_hand_list.setVisibility(View.GONE);
                        vHaveInHandList.setVisibility(View.GONE);
                    }
                }

                // Cleared after any code-0 response, even one whose result is null.
                vMsView.setOnClickListener(null);
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<HotelHouseTypeBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
        }
    };

    /**
     * Runs on every resume, so the sections reload on return from the add or preview screens. The
     * call is passed through the base fragment's addCall before it is enqueued.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (type) {
            case 1:
                addCall(ApiClient.getService().getHotelBaseAndRoomTypes()).enqueue(Callback_Hotel);
                break;
            case 2:
                addCall(ApiClient.getService().getMyMerchants()).enqueue(Callback_Houese);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView and sets every bound view field to null.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {

    }

}
