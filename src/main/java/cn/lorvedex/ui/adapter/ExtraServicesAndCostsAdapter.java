/*
 * Lists a lodging's extra paid services, each with a name, a unit price, a unit and a purchase
 * count that the user changes with plus and minus buttons. Each bind copies the item's limit and
 * id into the holder. The buttons call add or minus, which read the count from the row's text,
 * change it, restyle both buttons and write the count back into the list entry with that id.
 * getChargeableServices then turns all nonzero counts into one string of id-count pairs, and a
 * static form does the same for any list.
 */
package cn.lorvedex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.hotel.MerchantService;

import java.util.List;

/**
 * 民宿-详情-页面-附加服务与费用
 */

public class ExtraServicesAndCostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context mContext;
    /**
     * Public and shared with the caller, so counts written by add and minus are visible through
     * the caller's own list.
     */
    public List<MerchantService> list;

    public ExtraServicesAndCostsAdapter(List<MerchantService> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Required by View.OnClickListener; the row buttons use the holder's own listeners instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extra_services_and_costs, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MerchantService service = list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_service.setText(service.getServiceName());
        // Appending "" turns the number into text, so setText shows it instead of taking an int as
        // a resource id.
        viewHolder.tv_fee.setText(service.getUnitPrice() + "");
        viewHolder.tv_time.setText("/" + service.getUnitName());
        // Copied into the holder because the button listeners run later and need the bound item's
        // limit and the id of the entry to update.
        viewHolder.max = service.getLimit();
        viewHolder.id = service.getId();
        viewHolder.tv_num.setText(service.getPurchasingQuantity() + "");
        // Minus looks disabled at zero and add looks disabled at the limit. These are only
        // backgrounds and the buttons stay clickable, so add and minus check the bounds
        // themselves.
        if (service.getPurchasingQuantity() == 0) {
            viewHolder.ib_minus.setBackgroundResource(R.mipmap.global_icon_minus_small_dis);
        } else {
            viewHolder.ib_minus.setBackgroundResource(R.mipmap.global_icon_minus_small_nor);
        }
        if (service.getPurchasingQuantity() == service.getLimit()) {
            viewHolder.ib_add.setBackgroundResource(R.mipmap.global_icon_add_small_dis);
        } else {
            viewHolder.ib_add.setBackgroundResource(R.mipmap.global_icon_add_small_nor);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's views plus the bound item's limit and id, which its listeners pass on to the
     * adapter's add and minus.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_service)
        TextView tv_service;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_fee)
        TextView tv_fee;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ib_add)
        ImageButton ib_add;
        @BindView(R.id.ib_minus)
        ImageButton ib_minus;
        int max;
        int id;

        View.OnClickListener add = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add(tv_num, ib_add, ib_minus, max, id);
            }
        };
        View.OnClickListener minus = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minus(tv_num, ib_add, ib_minus, max, id);
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ib_add.setOnClickListener(add);
            ib_minus.setOnClickListener(minus);
        }
    }

    /**
     * Lowers the count shown in textView by one unless it is 0, restyles both buttons, then stores
     * the count in the matching list entry. Example: text "3" and max 3 give i = 2, so minus stays
     * normal, add turns normal again and the entry's count becomes 2. At 0 the text stays, the
     * styles are reapplied and 0 is written back.
     */
    private void minus(TextView textView, ImageButton add, ImageButton minus, int max, int id) {
        // The displayed text is the working count, so it must hold a plain integer or parseInt
        // throws NumberFormatException.
        int i = Integer.parseInt(textView.getText().toString());
        if (i != 0) {
            i -= 1;
            textView.setText(i + "");
        }
        if (i == 0) {
            minus.setBackgroundResource(R.mipmap.global_icon_minus_small_dis);
        } else {
            minus.setBackgroundResource(R.mipmap.global_icon_minus_small_nor);
        }
        if (i == max) {
            add.setBackgroundResource(R.mipmap.global_icon_add_small_dis);
        } else {
            add.setBackgroundResource(R.mipmap.global_icon_add_small_nor);
        }
        // Linear search by id that stops at the first match, so only the earliest entry with a
        // repeated id is updated.
        for (int i1 = 0; i1 < list.size(); i1++) {

            if (list.get(i1).getId() == id) {
                list.get(i1).setPurchasingQuantity(i);
                break;
            }
        }

    }

    /**
     * Raises the count by one unless it already equals max; in that case it returns without
     * restyling or touching the list. Example: text "1" and max 2 give i = 2, so minus turns
     * normal, add turns disabled and the entry's count becomes 2.
     */
    private void add(TextView textView, ImageButton add, ImageButton minus, int max, int id) {
        int i = Integer.parseInt(textView.getText().toString());
        if (i == max) {
            return;
        } else {
            i = Integer.parseInt(textView.getText().toString()) + 1;
            textView.setText(i + "");
        }
        if (i == 0) {
            minus.setBackgroundResource(R.mipmap.global_icon_minus_small_dis);
        } else {
            minus.setBackgroundResource(R.mipmap.global_icon_minus_small_nor);
        }
        if (i == max) {
            add.setBackgroundResource(R.mipmap.global_icon_add_small_dis);
        } else {
            add.setBackgroundResource(R.mipmap.global_icon_add_small_nor);
        }

        // Same first-match id lookup as in minus.
        for (int i1 = 0; i1 < list.size(); i1++) {

            if (list.get(i1).getId() == id) {
                list.get(i1).setPurchasingQuantity(i);
                break;
            }
        }
    }

    /**
     * Joins an "id-count" pair, in list order, for each entry with a nonzero count, separated by
     * commas. Example: entries (5, 2), (7, 0), (9, 1) give "5-2,9-1". If nothing is bought or the
     * list is empty, the result is empty.
     */
    public String getChargeableServices() {
        String service = "";

        for (int i = 0; i < list.size(); i++) {
            MerchantService merchantService = list.get(i);
            if (merchantService.getPurchasingQuantity() != 0) {
                // The first pair is written without a leading comma; each later pair is prefixed
                // with one.
                if (service.equals("")) {
                    service = merchantService.getId() + "-" + merchantService.getPurchasingQuantity();
                } else {
                    service = service + "," + merchantService.getId() + "-" + merchantService.getPurchasingQuantity();
                }
            }
        }
        return service;
    }

    /**
     * Same format as the instance method, but over a list passed in, so no adapter is needed; a
     * null list gives an empty string.
     */
    public static String getChargeableServices(List<MerchantService> list) {
        String service = "";
        if (list == null)
            return "";
        for (int i = 0; i < list.size(); i++) {
            MerchantService merchantService = list.get(i);
            if (merchantService.getPurchasingQuantity() != 0) {
                if (service.equals("")) {

                    service = merchantService.getId() + "-" + merchantService.getPurchasingQuantity();
                } else {
                    service = service + "," + merchantService.getId() + "-" + merchantService.getPurchasingQuantity();
                }
            }
        }
        return service;
    }
}
