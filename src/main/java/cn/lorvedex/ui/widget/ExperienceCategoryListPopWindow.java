/*
 * A bottom pop-up that lets the user pick one ExperienceCategoryBase from a wheel and hands it to
 * a listener. generateCustomView inflates the layout, styles the wheel and wires the confirm and
 * cancel buttons. show calls super.show first and then uses wheelView, so generateCustomView must
 * have assigned that field by then. show then fills the wheel with the category names and records
 * the chosen category. Confirm passes that category to the listener, and cancel only dismisses.
 */
package cn.lorvedex.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.lorvedex.R;
import cn.lorvedex.bean.experience.ExperienceCategoryBase;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ExperienceCategoryListPopWindow extends BottomPushPopupWindow<Void> {

    private OnOptionsSelectListener optionsSelectListener;
    private List<ExperienceCategoryBase> mExperienceCategoryBasesList;
    /**
     * Stays null until the wheel's selection listener fires, so confirming before any selection
     * event passes null to the listener.
     */
    private ExperienceCategoryBase mExperienceCategoryBase;

    WheelView wheelView;

    public ExperienceCategoryListPopWindow(Context context, OnOptionsSelectListener optionsSelectListener, List<ExperienceCategoryBase> experienceCategoryBasesList) {
        // Void has no value but null, and generateCustomView never reads its argument.
        super(context, null);
        this.optionsSelectListener = optionsSelectListener;
        this.mExperienceCategoryBasesList = experienceCategoryBasesList;
    }

    @Override
    protected View generateCustomView(Void data) {

        View inflate = View.inflate(context, R.layout.activity_experience_category_list, null);

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = context.getResources().getColor(R.color.T6);
        style.textColor = context.getResources().getColor(R.color.T1);
        style.selectedTextSize = 20;
        style.backgroundColor = context.getResources().getColor(R.color.B0);
        style.holoBorderColor = context.getResources().getColor(R.color.B0);

        wheelView = (WheelView) inflate.findViewById(R.id.wheelview1);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(context));
        wheelView.setSkin(WheelView.Skin.None);
        wheelView.setStyle(style);

        TextView btnConfirm = (TextView) inflate.findViewById(R.id.textView35);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
            }
        });

        TextView btnCancel = (TextView) inflate.findViewById(R.id.textView34);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        // Names are added in list order, so wheel position i maps back to
        // mExperienceCategoryBasesList.get(i) in the selection listener below.
        List list = new ArrayList<>();
        for (int i = 0; i < mExperienceCategoryBasesList.size(); i++) {
            list.add(mExperienceCategoryBasesList.get(i).getName());
        }
        wheelView.setWheelData(list);
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Only records the choice; nothing reaches the outside listener until the confirm
                // button calls returnData.
                mExperienceCategoryBase = mExperienceCategoryBasesList.get(position);
            }
        });
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(ExperienceCategoryBase experienceCategoryBase);
    }

    /**
     * 回调数据
     */
    public void returnData() {
        // Does nothing without a listener, and never dismisses the window itself.
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(mExperienceCategoryBase);
        }
    }

}
