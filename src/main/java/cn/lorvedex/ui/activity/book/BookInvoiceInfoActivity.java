/*
 * Invoice details screen whose radio group shows the company block for any choice other than
 * personal and hides it for personal. The title and tax EditTexts are bound but never read in this
 * class, and onClick does nothing.
 */
package cn.lorvedex.ui.activity.book;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui.BaseActivity;

public class BookInvoiceInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.radioGroup)
    RadioGroup vRadioGroup;
    @BindView(R.id.ed_invoice_top)
    EditText vEdInvoiceTop;
    @BindView(R.id.ed_invoice_tax)
    EditText vEdInvoiceTax;
    @BindView(R.id.rela_company)
    RelativeLayout vRelaCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_invoice_info);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        vRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                group.getCheckedRadioButtonId();
                // Visibility follows the checked id; radiopersonal uses GONE so the company block
                // takes no space. Until the first change, the block keeps whatever visibility the
                // layout gives it.
                if (group.getCheckedRadioButtonId() == R.id.radiopersonal) {
                    vRelaCompany.setVisibility(View.GONE);
                } else {
                    vRelaCompany.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
