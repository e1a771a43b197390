/*
 * Shows one withdrawal record passed in the launching Intent under "DATA": amount, bank name with
 * card number, record number, status and apply time. initData must run before initView, which
 * reads the record without a null check. Dates arrive as "yyyy-MM-dd HH:mm:ss" strings. A string
 * that fails to parse is logged, and the field it feeds keeps its layout text.
 */
package cn.lorvedex.ui_business.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.statistics.WithdrawDepositBean;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.ui.BaseActivity;

import java.text.ParseException;
import java.util.Calendar;

public class WithdrawDepositDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ib_break)
    ImageButton ib_break;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_No)
    TextView tv_No;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private WithdrawDepositBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit_details_ly);
        ButterKnife.bind(this);
        initData();
        initView();

    }

    @SuppressLint("StringFormatMatches")
    private void initView() {
        tv_money.setText(bean.getMoney() + "");
        tv_bank.setText(bean.getBankName() + "(" + bean.getBankCardNum() + ")");
        tv_No.setText(bean.getWithdrawNo());
        ib_break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int day=3;
        try {
            DateUtil.formatDaysLater(DateUtil.parseCalendar(bean.getApplyTime(),"yyyy-MM-dd HH:mm:ss"),day,this);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Status 1 shows the expected arrival month and day in T5, and statuses 2 and 3 show the
        // server's description in T3. Any other status leaves tv_status as laid out.
        switch (bean.getStatus()) {
            case 1:
                tv_status.setTextColor(getResources().getColor(R.color.T5));
                        Calendar calendar = null;
                try {
                    calendar = Calendar.getInstance();
                    calendar.setTime(DateUtil.parseCalendar(bean.getArriveTime(),"yyyy-MM-dd HH:mm:ss").getTime());
                    // Calendar.MONTH counts from 0, so 1 is added: a month index of 11 is passed
                    // as 12, alongside the day of month.
                    tv_status.setText(String.format(getResources().getString(R.string.statistics_txt8), DateFormatUtils.formatMonthDay(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), this)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
            case 3:
                tv_status.setTextColor(getResources().getColor(R.color.T3));
                tv_status.setText(bean.getStatusDesc());
                break;
            default:
                break;
        }

        try {
            // The apply time is printed again without seconds, so a time of 14:30:05 is shown as
            // 14:30.
            tv_time.setText(DateUtil.format(DateUtil.parseCalendar(bean.getApplyTime(),"yyyy-MM-dd HH:mm:ss").getTime(),"yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // Casts the Serializable extra; if the Intent has no "DATA" extra, bean is null.
        bean = (WithdrawDepositBean) this.getIntent().getSerializableExtra("DATA");
    }
}
