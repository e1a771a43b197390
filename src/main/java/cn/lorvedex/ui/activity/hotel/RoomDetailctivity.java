/*
 * Shows the details of one hotel room type passed in the launch intent: its name, description,
 * area, and room, bed and toilet counts, followed by two lists built at run time. Bedrooms and
 * facilities each get a title row and then one inflated row per item, all using the same item
 * layout, with the divider hidden on the final row. A section whose list is null is hidden
 * entirely.
 */
package cn.lorvedex.ui.activity.hotel;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.comments.Facility;
import cn.lorvedex.bean.hotel.HotelRoomType;
import cn.lorvedex.ui.BaseActivity;

import com.bumptech.glide.Glide;

public class RoomDetailctivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView vTvTitle; // 标题
    @BindView(R.id.tv_description)
    TextView vTvDescription; // 描述
    @BindView(R.id.tv_acreage)
    TextView vTvAcreage; // 面积
    @BindView(R.id.tv_room_count)
    TextView vTvRoomCount; // 房间size
    @BindView(R.id.tv_bed_count)
    TextView vTvBedCount; // 床
    @BindView(R.id.tv_bathroom_count)
    TextView vTvBathroomCount; // 卫生间
    @BindView(R.id.linear_beds_arrange)
    LinearLayout vLinearBedsArrange;
    @BindView(R.id.linear_room_facilties)
    LinearLayout vLinearRoomFacilties;

    /**
     * Read from the "HotelRoomType" extra in initView; every label below depends on it being
     * present.
     */
    HotelRoomType mHotelRoomType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_detailctivity);
        initView();
    }

    public void initView() {
        // Binding comes first because the following lines fill the bound views.
        ButterKnife.bind(this);
        mHotelRoomType = (HotelRoomType) getIntent().getSerializableExtra("HotelRoomType");
        vTvTitle.setText(mHotelRoomType.getName() + getString(R.string.detail));
        vTvDescription.setText(mHotelRoomType.getDescription());
        vTvAcreage.setText(getString(R.string.acreage) + mHotelRoomType.getArea() + "²");
        // Each count is inserted into a format string resource, so that resource must hold a
        // matching placeholder.
        vTvRoomCount.setText(String.format(getResources().getString(R.string.bedroom), mHotelRoomType.getLivingRoomNum()));
        vTvBedCount.setText(String.format(getResources().getString(R.string.bed_num), mHotelRoomType.getTotalBedNum()));
        vTvBathroomCount.setText(String.format(getResources().getString(R.string.toilet_num), mHotelRoomType.getToiletNum()));
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 判断bedRoom集合是否为空。
        if (mHotelRoomType.getBedRooms() != null) {

            // A list that is non-null but empty still shows this title, with no rows under it.
            TextView mTextView = new TextView(this);
            mTextView.setTextColor(getResources().getColor(R.color.T1));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            mTextView.setText(getString(R.string.beds_arrange)); // 设置床安排的标题
            vLinearBedsArrange.addView(mTextView);

            // 不为空，循环创建床的item
            for (int i = 0; mHotelRoomType.getBedRooms().size() > i; i++) {
                HotelRoomType.BedRoom bedRoom = mHotelRoomType.getBedRooms().get(i);
                /* 转化activity_room_detali_item */
                View mView = layoutInflater.inflate(R.layout.activity_room_detali_item, null);
                TextView vTvBedName = (TextView) mView.findViewById(R.id.tv_bed_name);
                TextView vTvBedTxt = (TextView) mView.findViewById(R.id.tv_bed_txt);
                // Filled by Glide with the icon URL plus a query asking the image host to resize
                // the picture to fit within 400 by 400.
                ImageView vIvBedImg = (ImageView) mView.findViewById(R.id.iv_bed_img);
                // This "v" view is hidden on the last bedroom row, found by comparing i with size
                // minus one, e.g. the third row of three, where i is 2.
                View bedV = (View) mView.findViewById(R.id.v);

                vTvBedName.setText(bedRoom.getBedRoomName()); // 卧室的名称。

                if (bedRoom.getBeds() != null) {
                    // 遍历不为空的话，显示床
                    for (int y = 0; bedRoom.getBeds().size() > y; y++) {
                        HotelRoomType.BedRoom.Bed bed = bedRoom.getBeds().get(y);
                        // Each bed takes one line made of its count, the unit text and its name,
                        // with a newline between beds.
                        if (y > 0) vTvBedTxt.append("\n");
                        vTvBedTxt.append(bed.getTotalNum() + getString(R.string.bed_unit) + bed.getName());
                    }
                }
                // 图片
                Glide.with(this)
                        .load(bedRoom.getIconUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                        .crossFade()
                        .into(vIvBedImg);

                // 判断，是否为最后一个了，如果是，则隐藏 v
                if (mHotelRoomType.getBedRooms().size() - 1 == i) bedV.setVisibility(View.GONE);
                // Because the row was inflated with a null parent, its root layout params are not
                // applied, and it receives default ones when added here.
                vLinearBedsArrange.addView(mView);
            }

        } else {
            vLinearBedsArrange.setVisibility(View.GONE);
        }

        if (mHotelRoomType.getFacilities() != null) {

            TextView mTextView = new TextView(this);
            mTextView.setTextColor(getResources().getColor(R.color.T1));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            mTextView.setText(getString(R.string.room_facilties)); // 设置房间设施的标题
            vLinearRoomFacilties.addView(mTextView);

            // 不为空，循环创建设施的item
            for (int i = 0; mHotelRoomType.getFacilities().size() > i; i++) {
                Facility facility = mHotelRoomType.getFacilities().get(i);
                /* 转化activity_room_detali_item */
                View mView = layoutInflater.inflate(R.layout.activity_room_detali_item, null);
                TextView vTvBedName = (TextView) mView.findViewById(R.id.tv_bed_name);
                TextView vTvBedTxt = (TextView) mView.findViewById(R.id.tv_bed_txt);
                ImageView vIvBedImg = (ImageView) mView.findViewById(R.id.iv_bed_img);
                // The same rule as for bedrooms applies: only the last facility row hides its "v"
                // view.
                View bedV = (View) mView.findViewById(R.id.v);

                vTvBedName.setText(facility.getFacilityName()); // 名称
                vTvBedTxt.setText(facility.getFacilityDesc()); // 设施的描述
                Glide.with(this)
                        .load(facility.getIconUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                        .crossFade()
                        .into(vIvBedImg);

                // 判断，是否为最后一个了，如果是，则隐藏 v
                if (mHotelRoomType.getFacilities().size() - 1 == i) bedV.setVisibility(View.GONE);
                vLinearRoomFacilties.addView(mView);
            }
        } else {
            vLinearRoomFacilties.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

        // Only the ib_break id leads back; clicks from any other view do nothing.
        if (v.getId() == R.id.ib_break) onBackPressed();

    }
}
