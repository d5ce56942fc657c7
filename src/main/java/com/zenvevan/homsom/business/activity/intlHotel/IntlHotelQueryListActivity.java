/*
 * Supplies the international parts of the shared hotel query list: the presenter, the hotel
 * request, the details screen to open and the binding of a row. The base class owns the query
 * state and the paging. getHotelList forwards that state with the search text, and the presenter's
 * reply goes through getHotelListSuccess to showHotels.
 */
package com.zenvevan.homsom.business.activity.intlHotel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.activity.hotel.BaseHotelQueryListActivity;
import com.zenvevan.homsom.business.contract.intlHotel.IntlHotelQueryListContract;
import com.zenvevan.homsom.business.data.entity.intlHotel.GetIntlHotelInfoResult;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelInfoEntity;
import com.zenvevan.homsom.business.presenter.intlHotel.IntlHotelQueryListPresenter;

/**
 * 国际酒店查询列表。City, stay dates, rooms, adults and guests come from Hawk
 * (RouterCenter.toQueryIntlHotel stores them), the filters, keyword and OA limits from the intent;
 * rows open IntlHotelQueryDetailsActivity.
 */
public class IntlHotelQueryListActivity extends BaseHotelQueryListActivity<IntlHotelQueryListPresenter, IntlHotelInfoEntity>
        implements IntlHotelQueryListContract.View {

    @Override
    protected IntlHotelQueryListPresenter createPresenter() {
        return new IntlHotelQueryListPresenter();
    }

    @Override
    protected int getLoadingLabel() {
        return 5;
    }

    @Override
    protected boolean isInternational() {
        return true;
    }

    @Override
    protected void getHotelList(String queryText, int page, boolean isLoadMore) {
        // checkInDate, checkOutDate, sortType, hotelFilterList and starPriceList are fields of the
        // base class; only the text, the page and the load-more flag come from the caller.
        mPresenter.getHotelList(checkInDate, checkOutDate, sortType, hotelFilterList, starPriceList,
                queryText, page, isLoadMore);
    }

    @Override
    protected void getHotelTravelStandards(boolean isShow) {
        mPresenter.getHotelTravelStandards(isShow);
    }

    @Override
    protected Class<?> getDetailsClass() {
        return IntlHotelQueryDetailsActivity.class;
    }

    @Override
    public void getHotelListSuccess(GetIntlHotelInfoResult result, int page, boolean isLoadMore) {
        // result must not be null; its hotels go to the base class along with the total count and
        // the page.
        showHotels(result.getHotels(), result.getTotalCount(), page, isLoadMore);
    }

    @Override
    protected void convertHotel(BaseViewHolder helper, IntlHotelInfoEntity item) {
        // The English name goes under the Chinese one; the star text takes the distance slot.
        helper.setText(R.id.tv_star_desc, item.getNameEng())
                .setGone(R.id.tv_star_desc, StrUtil.isNotEmpty(item.getNameEng()))
                .setGone(R.id.flex_hotel_tag, false)
                .setText(R.id.tv_hotel_address, item.getAddress())
                .setText(R.id.tv_distance, item.getStarRateDesc());
        // The shared code binds the name, stars, licence, lowest rate and thumbnail, with the
        // Chinese name as the title.
        bindHotel(helper, item.getNameChn(), item.getStarRate(), item.getHotelStarLicence(),
                item.getLowRate(), item.getThumbNailUrl());
    }
}
