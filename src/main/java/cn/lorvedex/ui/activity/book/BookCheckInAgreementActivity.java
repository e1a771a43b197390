/*
 * Shows a booking's check-in terms taken from the launching intent: protocols in a RecyclerView,
 * defects joined into one line, and the purchase notice as plain text. Confirming finishes with
 * result code 81 for the caller. The add-person button opens AddOccupancyPeopleInfoActivity
 * without waiting for a result.
 */
package cn.lorvedex.ui.activity.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.BookCheckInAgreementAdapter;

import java.util.List;

public class BookCheckInAgreementActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_other_regulations)
    TextView tv_other_regulations;
    @BindView(R.id.tv_defects)
    TextView tv_defects;
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    public List<String> list;
    public List<String> defects;
    private BookCheckInAgreementAdapter mBookCheckInAgreementAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_check_in_agreement);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        // Nested scrolling is disabled, so this list does not dispatch nested scroll events to a
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Either list is null when its extra is absent; list goes straight into the adapter.
        list = getIntent().getStringArrayListExtra("protocols");
        defects = getIntent().getStringArrayListExtra("defects");
        String buyNotice = getIntent().getStringExtra("buyNotice");
        tv_other_regulations.setText(buyNotice);
        String substance = "";
        // Joins defects with a full-width comma, so ["A","B","C"] gives "A，B，C". The test is on
        // the text built so far, so leading empty entries are dropped: ["","B"] gives "B". A null
        // or empty list leaves the text empty.
        if (defects != null && defects.size() > 0) {
            for (String string : defects) {
                if (TextUtils.isEmpty(substance)) {
                    substance = string;
                } else {
                    substance += "，" + string;
                }
            }
        }
        tv_defects.setText(substance);
        mBookCheckInAgreementAdapter = new BookCheckInAgreementAdapter(list, this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mBookCheckInAgreementAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                //强制隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                // showSoftInput and then hideSoftInputFromWindow on the same window token leave
                // the keyboard hidden before going back.
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                onBackPressed();
                break;
            case R.id.btn_add_occupancy:
                // Started with startActivity, so the result code 2 that screen sets never returns
                // here.
                startActivity(new Intent(BookCheckInAgreementActivity.this, AddOccupancyPeopleInfoActivity.class));
                break;
            case R.id.rela_confirm:
                // Result code 81 with an empty intent reports the confirm action to the caller.
                setResult(81, new Intent());
                finish();
                break;
        }
    }

}
