/*
 * Shows a hotel's address, star category, HTML introduction and a grid of facility icons with
 * names, all read from a JSON string in the launching intent. initEvent() builds the facility grid
 * and its adapter, and initData() then parses the hotel and fills the text views and the adapter.
 * initData() depends on facilityAdapter already existing.
 */
package com.zenvevan.homsom.business.activity.intlHotel;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.JSONTools;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelInfoEntity;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class IntlHotelIntroductionActivity extends BaseTopActivity implements View.OnClickListener {
    @BindView(R.id.tv_hotel_address)
    TextView tvAddress;
    @BindView(R.id.tv_hotel_introduction)
    TextView tvHotelIntroduction;
    @BindView(R.id.tv_hotel_star)
    TextView tvHotelStar;
    @BindView(R.id.rv_facility)
    RecyclerView rvFacility;

    /**
     * Created in initEvent() with an empty list and filled in initData(); null before initEvent()
     * has run.
     */
    private FacilityAdapter facilityAdapter;
    private IntlHotelInfoEntity hotelInfo;

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.hotel_details);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_intlhotel_introduction;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        facilityAdapter = new FacilityAdapter(new ArrayList<>());
        // Column count follows the stored "isEnglish" flag, which defaults to false: 4 columns
        // normally, 2 when English is set.
        rvFacility.setLayoutManager(new GridLayoutManager(context, Hawk.get("isEnglish", false) ? 2 : 4));
        rvFacility.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not take scroll gestures of its own.
        rvFacility.setNestedScrollingEnabled(false);
        rvFacility.setAdapter(facilityAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("hotelInfo")) {
            // The extra is a JSON string parsed into the entity; what happens on malformed JSON is
            // up to JSONTools.
            hotelInfo = JSONTools.jsonToBean(intent.getStringExtra("hotelInfo"), IntlHotelInfoEntity.class);
        } else {
            // Without the extra an empty entity is used, so the getters below run on an object
            // with no data set.
            hotelInfo = new IntlHotelInfoEntity();
        }

        facilityAdapter.setNewData(hotelInfo.getFacilities());
        tvAddress.setText(hotelInfo.getAddress());
        // A null introduction becomes an empty string before Html.fromHtml, so the text view is
        // cleared rather than the call being handed null.
        tvHotelIntroduction.setText(Html.fromHtml(hotelInfo.getIntroduction() != null ? hotelInfo.getIntroduction() : ""));
        tvHotelStar.setText(hotelInfo.getCategory());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each item is an integer facility code; ViewBuild maps that code to both the icon drawable
     * and the display name.
     */
    class FacilityAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        private FacilityAdapter(@Nullable List<Integer> data) {
            super(R.layout.adapter_hotel_facility, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // The code sets the icon view's background, not its image source, then the name text,
            // on the same holder by chaining.
            helper.setBackgroundRes(R.id.iv_facility, ViewBuild.getFacilities(item))
                    .setText(R.id.tv_facility_name, ViewBuild.getFacilitiesName(item));
        }
    }
}
