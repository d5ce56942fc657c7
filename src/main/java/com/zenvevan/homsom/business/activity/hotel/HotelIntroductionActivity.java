/*
 * Shows a hotel's detail page from a HotelInfoEntity passed as JSON in the launching intent.
 * initEvent builds an empty facility adapter and its grid. initData then parses the extra, fills
 * the grid and text views, and hides sections that have nothing to show. Facilities arrive as
 * integer codes, which the inner adapter turns into an icon and a name.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoEntity;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class HotelIntroductionActivity extends BaseTopActivity implements View.OnClickListener {

    @BindView(R.id.rl_facility)
    RelativeLayout rlFacility;
    @BindView(R.id.rv_facility)
    RecyclerView rvFacility;
    @BindView(R.id.ll_service_facilities)
    LinearLayout llServiceFacilities;
    @BindView(R.id.tv_service_facilities)
    TextView tvServiceFacilities;
    @BindView(R.id.tv_hotel_introduction)
    TextView tvHotelIntroduction;
    @BindView(R.id.tv_contact_hotel)
    TextView tvContactHotel;
    @BindView(R.id.tv_hotel_star)
    TextView tvHotelStar;

    /**
     * Parsed in initData and not null after that, because a blank entity is used when the extra is
     * missing.
     */
    private HotelInfoEntity hotelInfo;
    private FacilityAdapter facilityAdapter;

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.hotel_details);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_introduction;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        facilityAdapter = new FacilityAdapter(new ArrayList<Integer>());

        // The column count follows the stored isEnglish flag, which defaults to false. With 8
        // facilities, the grid has 2 columns and 4 rows when the flag is true, and 4 columns and 2
        // rows otherwise.
        rvFacility.setLayoutManager(new GridLayoutManager(context, Hawk.get("isEnglish", false) ? 2 : 4));
        rvFacility.setHasFixedSize(true);
        rvFacility.setNestedScrollingEnabled(false);
        rvFacility.setAdapter(facilityAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without the extra, the screen shows whatever a blank entity's getters return, and the
        // null checks below keep that case from failing.
        if (intent.hasExtra("hotelInfo")) {
            hotelInfo = JSONTools.jsonToBean(intent.getStringExtra("hotelInfo"), HotelInfoEntity.class);
        } else {
            hotelInfo = new HotelInfoEntity();
        }

        // facilityAdapter must already exist here, so initEvent has to run before initData.
        facilityAdapter.setNewData(hotelInfo.getFacilities());
        // The facility block shows only for a non-null list with at least one code.
        rlFacility.setVisibility(hotelInfo.getFacilities() != null && hotelInfo.getFacilities().size() > 0 ?
                View.VISIBLE : View.GONE);

        tvServiceFacilities.setText(hotelInfo.getGeneralAmenities());
        llServiceFacilities.setVisibility(!StrUtil.isNotEmpty(hotelInfo.getGeneralAmenities()) ?
                View.GONE : View.VISIBLE);

        // A null description becomes an empty string before HTML parsing.
        tvHotelIntroduction.setText(Html.fromHtml(hotelInfo.getDescription() != null ?
                hotelInfo.getDescription() : ""));

        tvContactHotel.setText(hotelInfo.getPhone());

        tvHotelStar.setText(hotelInfo.getCategory());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each Integer is a facility code; convert passes it to ViewBuild for both the icon background
     * and the label on the same row view.
     */
    class FacilityAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        private FacilityAdapter(@Nullable List<Integer> data) {
            super(R.layout.adapter_hotel_facility, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            helper.setBackgroundRes(R.id.iv_facility, ViewBuild.getFacilities(item))
                    .setText(R.id.tv_facility_name, ViewBuild.getFacilitiesName(item));
        }
    }
}
