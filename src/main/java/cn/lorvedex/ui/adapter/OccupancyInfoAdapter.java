/*
 * Lists the check-in guests of a booking and lets the user pick which ones apply. Each row shows
 * the guest's name, ID or passport number and phone, plus a checkbox that writes the choice back
 * into the shared list. getChooeseCheckinUser later collects the checked guests from that list.
 * The orderer's row shows a link to the booker's details; every other row offers edit, which opens
 * an editor for a result, and delete, which asks for confirmation, calls the server and removes
 * the guest from the list on success.
 */
package cn.lorvedex.ui.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.book.CheckinUserBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.book.BookPeopleInfoActivity;
import cn.lorvedex.ui.activity.book.EditOccupancyPeopleInfoActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class OccupancyInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    BaseActivity activity;

    /**
     * Kept as passed in, not copied: checkbox changes and successful deletes change the caller's
     * list directly.
     */
    private List<CheckinUserBase> list;

    /**
     * Created once with the activity and shared by every row's delete request.
     */
    LoadDialogView mLoadDialogView;

    public OccupancyInfoAdapter(List<CheckinUserBase> list, BaseActivity activity) {
        this.list = list;
        this.activity = activity;
        mLoadDialogView = new LoadDialogView(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_occupancy, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CheckinUserBase mCheckinUserBase = list.get(position);
        viewHolder.vTvName.setText(mCheckinUserBase.getName());
        // Card type 1 is labelled as an ID card number; any other value is labelled as a passport
        // number.
        if (mCheckinUserBase.getIdentityCardType() == 1) {
            viewHolder.vTvInvoiceInfo.setText(activity.getResources().getText(R.string.id_card_no) + mCheckinUserBase.getIdentificationNumber());
        } else {
            viewHolder.vTvInvoiceInfo.setText(activity.getResources().getText(R.string.passport_code_no) + mCheckinUserBase.getIdentificationNumber());
        }
        viewHolder.vTvPhone.setText(mCheckinUserBase.getTelephone());
        // The click handlers are created once per holder, so they look up their guest through this
        // index, which is updated on every bind.
        viewHolder.index = position;
        // The listener is removed before setChecked. Otherwise the listener from this recycled
        // holder's previous bind would fire and write this row's checked state into a different
        // guest.
        viewHolder.vCBox.setOnCheckedChangeListener(null);
        viewHolder.vCBox.setChecked(mCheckinUserBase.isChoese());

        viewHolder.vCBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                list.get(position).setChoese(isChecked);
            }
        });

        // The orderer cannot be edited or deleted here; only the link to the booker's details is
        // shown.
        if (mCheckinUserBase.isOrderer()) {
            viewHolder.vTvBookPeopleInfo.setVisibility(View.VISIBLE);
            viewHolder.vLinearDelete.setVisibility(View.GONE);
            viewHolder.vLinearEdit.setVisibility(View.GONE);
        } else {
            viewHolder.vTvBookPeopleInfo.setVisibility(View.GONE);
            viewHolder.vLinearDelete.setVisibility(View.VISIBLE);
            viewHolder.vLinearEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list live, so removals made in the delete callback are reflected once
        // notifyDataSetChanged runs.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView vTvName;
        @BindView(R.id.tv_invoice_info)
        TextView vTvInvoiceInfo;
        @BindView(R.id.tv_phone)
        TextView vTvPhone;
        @BindView(R.id.linear_delete)
        LinearLayout vLinearDelete;
        @BindView(R.id.checkBox)
        CheckBox vCBox;
        @BindView(R.id.tv_book_people_info)
        TextView vTvBookPeopleInfo;
        @BindView(R.id.linear_edit)
        LinearLayout vLinearEdit;
        int index;

        /**
         * Opens the editor with request code 1, passing the guest as the "CheckinUserBase" extra;
         * any result goes to the activity's onActivityResult.
         */
        View.OnClickListener editclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CheckinUserBase mCheckinUserBase = list.get(index);

                Intent intent = new Intent(activity, EditOccupancyPeopleInfoActivity.class);
                intent.putExtra("CheckinUserBase", mCheckinUserBase);
                activity.startActivityForResult(intent, 1);
            }
        };

        /**
         * Shown only on the orderer's row; opens the booker's details screen with Type "see".
         */
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BookPeopleInfoActivity.class);
                intent.putExtra("Type", "see");
                activity.startActivity(intent);
            }
        };
        View.OnClickListener deleteClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CheckinUserBase mCheckinUserBase = list.get(index);

                // Nothing is removed locally until the server confirms; cancelling leaves list and
                // server unchanged.
                AlertDialog mDialog = new AlertDialog.Builder(activity).setMessage(activity.getText(R.string.confirm_delete)).setPositiveButton(activity.getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        // The request is registered through activity.addCall before being
                        // enqueued, so the activity tracks it along with its other calls.
                        activity.addCall(ApiClient.getService().deleteCheckinUser(mCheckinUserBase.getId())).enqueue(new ApiCallback<BaseResponse<Integer>>() {
                            @Override
                            public void onSuccess(BaseResponse<Integer> response) {
                                // Removes the entry at the index the holder had when the callback
                                // runs, then rebinds all rows so later rows get their shifted
                                // positions.
                                list.remove(index);
                                notifyDataSetChanged();
                                mLoadDialogView.DismissLoadDialogView();
                            }

                            @Override
                            public void onFailure(Response<BaseResponse<Integer>> call, Throwable t) {
                                // On failure only the loading dialog is closed; the guest stays in
                                // the list and no message is shown.
                                mLoadDialogView.DismissLoadDialogView();
                            }
                        });
                    }
                }).setNegativeButton(activity.getText(R.string.cancel), null).create();
                mDialog.show();
                mDialog.show();
                // Dialog buttons exist only after the dialog is shown, so getButton is called
                // after show.
                mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.T1));
                mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.T1));

            }
        };

        /**
         * Handlers are attached once here rather than at each bind; they rely on index to find the
         * current guest.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            vLinearDelete.setOnClickListener(deleteClick);
            vTvBookPeopleInfo.setOnClickListener(click);
            vLinearEdit.setOnClickListener(editclick);
        }
    }

    /**
     * Returns a new list with the checked guests in display order, or an empty list if none is
     * checked; the items are the same objects the adapter holds.
     */
    public List<CheckinUserBase> getChooeseCheckinUser() {
        List<CheckinUserBase> mCheckinUserBases = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoese()) {
                mCheckinUserBases.add(list.get(i));
            }
        }
        return mCheckinUserBases;
    }
}
