/*
 * Supplies the domestic hotel specifics to the shared hotel search list: it creates the presenter,
 * forwards each page request with the current dates, sort, filters and star and price choices, and
 * fills each returned hotel row. The base activity calls getHotelList. The presenter answers
 * through getHotelListSuccess, which hands the hotels and total count to showHotels along with the
 * page and load-more flag of the request.
 */
package com.zenvevan.homsom.business.activity.hotel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.contract.hotel.HotelQueryListContract;
import com.zenvevan.homsom.business.data.entity.hotel.GetHotelInfoResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelLabelEntity;
import com.zenvevan.homsom.business.presenter.hotel.HotelQueryListPresenter;
import com.zenvevan.homsom.util.HsUtil;

/**
 * 酒店查询列表。City and stay dates come from Hawk (RouterCenter.toQueryHotel stores them), the
 * filters, keyword and OA limits from the intent; rows open HotelQueryDetailsActivity.
 */
public class HotelQueryListActivity extends BaseHotelQueryListActivity<HotelQueryListPresenter, HotelInfoEntity>
        implements HotelQueryListContract.View {

    @Override
    protected HotelQueryListPresenter createPresenter() {
        return new HotelQueryListPresenter();
    }

    @Override
    protected int getLoadingLabel() {
        return 2;
    }

    @Override
    protected boolean isInternational() {
        return false;
    }

    @Override
    protected void getHotelList(String queryText, int page, boolean isLoadMore) {
        // The dates, sort type, filter list and star and price choices are base-class fields read
        // at the moment of the call, so each page request carries their current values.
        mPresenter.getHotelList(checkInDate, checkOutDate, sortType, hotelFilterList, starPriceList,
                queryText, page, isLoadMore);
    }

    @Override
    protected void getHotelTravelStandards(boolean isShow) {
        mPresenter.getHotelTravelStandards(isShow);
    }

    @Override
    protected Class<?> getDetailsClass() {
        return HotelQueryDetailsActivity.class;
    }

    @Override
    public void getHotelListSuccess(GetHotelInfoResult result, int page, boolean isLoadMore) {
        // Passes page and isLoadMore back unchanged, together with the hotels and the total count
        // from the result.
        showHotels(result.getHotels(), result.getTotalCount(), page, isLoadMore);
    }

    @Override
    protected void convertHotel(BaseViewHolder helper, HotelInfoEntity item) {
        // Each setter returns the holder, so the calls chain. setGone with true keeps the star
        // description visible and with false hides it, so an empty description takes no space in
        // the row.
        helper.setText(R.id.tv_star_desc, item.getStarRateDesc())
                .setGone(R.id.tv_star_desc, StrUtil.isNotEmpty(item.getStarRateDesc()))
                .setText(R.id.tv_hotel_address, item.getDistrictName())
                .setText(R.id.tv_distance, item.getDistance());
        // The remaining row fields (name, star rate, licence, lowest rate and thumbnail) are
        // filled by the base class's bindHotel.
        bindHotel(helper, item.getHotelName(), item.getStarRate(), item.getHotelStarLicence(),
                item.getLowRate(), item.getThumbNailUrl());

        // Recycled rows keep their old tag views, so the box is emptied first.
        FlexboxLayout flexTag = helper.getView(R.id.flex_hotel_tag);
        flexTag.removeAllViews();
        // Without source labels the tag box stays empty, since it was cleared above.
        if (item.getSourceLabels() != null) {
            for (HotelLabelEntity label : item.getSourceLabels()) {
                flexTag.addView(HsUtil.setHotelTag(context, label));
            }
        }
    }
}
