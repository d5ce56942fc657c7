/*
 * Extends FlightBookInit with what is needed to change an existing flight order: the ordered
 * segments, the passengers, free-text change reasons, and both base charge info and change charge
 * info for the go and back directions. initChangeTravelers turns changeable passengers into
 * preselected travelers, and getChangeTravelers hands that list out. getOriginFlight and
 * getOrderRoutList both walk Segments in order. getChangeBaseService and getChangePriceGroupsList
 * each combine the go and back charge objects and treat a null side as absent.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import android.content.Context;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.user.ReasonCodesEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightChangeBookInit extends FlightBookInit {

    /**
     * Order segments in trip order; position i becomes query segment number i + 1 in
     * getOriginFlight.
     */
    private List<FlightOrderSegmentsEntity> Segments;
    private List<FlightPassengerEntity> ChangePassengers;
    private List<String> Reasons;
    /**
     * Go and back base charges; only their service charges are read here, and a null side adds
     * nothing.
     */
    private FlightChargeInfoEntity GoChargeInfo;
    private FlightChargeInfoEntity BackChargeInfo;
    /**
     * Go and back change costs; a null side yields no price group in getChangePriceGroupsList.
     */
    private ChangeChargeInfo GoChangeChargeInfo;
    private ChangeChargeInfo BackChangeChargeInfo;
    private List<TravelerEntity> ChangeTravelers;

    /**
     * Rebuilds the list from scratch on every call, so selection changes made on the old traveler
     * objects are dropped. Passengers whose isCanChange is false are skipped, so three passengers
     * with one unchangeable give two travelers, each built with getSetting() and marked selected.
     */
    public void initChangeTravelers() {
        ChangeTravelers = new ArrayList<>();
        if (ChangePassengers != null && ChangePassengers.size() > 0) {
            for (FlightPassengerEntity topPassenger : ChangePassengers) {
                if (topPassenger.isCanChange()) {
                    TravelerEntity topPassengerTraveler = new TravelerEntity(topPassenger, getSetting());
                    topPassengerTraveler.setSelect(true);
                    ChangeTravelers.add(topPassengerTraveler);
                }
            }
        }
    }

    /**
     * Builds the bean with one empty query segment per order segment, numbered from 1, and then
     * attaches each order segment as the selected flight of its number. Two segments give numbers
     * 1 and 2, holding segments 0 and 1. Null or empty Segments give a bean with no segments.
     */
    public QueryFlightBean getOriginFlight() {
        List<QueryFlightSegmentBean> segments = new ArrayList<>();
        if (Segments != null && Segments.size() > 0) {
            for (int i = 0; i < Segments.size(); i++) {
                QueryFlightSegmentBean querySegmentBean = new QueryFlightSegmentBean(i + 1, null);
                segments.add(querySegmentBean);
            }
        }
        QueryFlightBean queryFlightBean = new QueryFlightBean(segments);
        if (Segments != null && Segments.size() > 0) {
            for (int i = 0; i < Segments.size(); i++) {
                SelectedFlightBean selectedFlightBean = new SelectedFlightBean(Segments.get(i));
                queryFlightBean.setSelectFlightIndex(selectedFlightBean, i + 1);
            }
        }
        return queryFlightBean;
    }

    /**
     * 获取服务费
     */
    public double getChangeBaseService() {
        // Sums the service charges of both sides; 30 and 20 give 50, and both null gives 0.
        double baseService = 0;
        if (GoChargeInfo != null) {
            baseService += GoChargeInfo.getServiceCharge();
        }
        if (BackChargeInfo != null) {
            baseService += BackChargeInfo.getServiceCharge();
        }
        return baseService;
    }

    /**
     * Returns up to two groups, go first. The denominator argument is what
     * ChangeChargeInfo.getPriceDetailsList receives as its flightCount parameter, while
     * flightCount here only picks the titles and gates the back group.
     */
    public List<PriceGroupEntity> getChangePriceGroupsList(Context context, int flightCount, int denominator,
                                                           List<InsuranceProductsEntity> productList) {
        List<PriceGroupEntity> groupList = new ArrayList<>();

        if (GoChangeChargeInfo != null) {
            PriceGroupEntity goGroup = new PriceGroupEntity(HsUtil.getSegmentTitle(context, flightCount, 1, false));
            goGroup.setChargeList(GoChangeChargeInfo.getPriceDetailsList(denominator, productList));
            groupList.add(goGroup);
        }
        // The back group is added only when flightCount is exactly 1; with flightCount 2, a set
        // BackChangeChargeInfo is ignored and only the go group is returned.
        if (BackChangeChargeInfo != null && flightCount == 1) {
            PriceGroupEntity backGroup = new PriceGroupEntity(HsUtil.getSegmentTitle(context, flightCount, 2, false));
            backGroup.setChargeList(BackChangeChargeInfo.getPriceDetailsList(denominator, productList));
            groupList.add(backGroup);
        }
        return groupList;
    }

    /**
     * Each segment adds its route string and then its flight string, so n segments give 2n entries
     * that alternate route and flight.
     */
    public List<String> getOrderRoutList() {
        List<String> orderRoutList = new ArrayList<>();

        if (Segments != null) {
            for (FlightOrderSegmentsEntity entity : Segments) {
                orderRoutList.add(entity.getRouteStr());
                orderRoutList.add(entity.getRouteFlightStr());
            }
        }

        return orderRoutList;
    }

    public ChangeChargeInfo getGoChangeChargeInfo() {
        return GoChangeChargeInfo;
    }

    public void setGoChangeChargeInfo(ChangeChargeInfo goChangeChargeInfo) {
        GoChangeChargeInfo = goChangeChargeInfo;
    }

    public ChangeChargeInfo getBackChangeChargeInfo() {
        return BackChangeChargeInfo;
    }

    public void setBackChangeChargeInfo(ChangeChargeInfo backChangeChargeInfo) {
        BackChangeChargeInfo = backChangeChargeInfo;
    }

    public List<FlightOrderSegmentsEntity> getSegments() {
        return Segments;
    }

    public void setSegments(List<FlightOrderSegmentsEntity> segments) {
        Segments = segments;
    }

    /**
     * Stores a new empty list when none exists, so callers never get null, but it does not fill
     * that list; initChangeTravelers must run first for passengers to appear.
     */
    public List<TravelerEntity> getChangeTravelers() {
        if (ChangeTravelers == null) {
            ChangeTravelers = new ArrayList<>();
        }
        return ChangeTravelers;
    }

    /**
     * Uses each reason's list position as its code, so two reasons get codes 0 and 1; reordering
     * Reasons changes which code a text gets.
     */
    public List<ReasonCodesEntity> getReasons() {
        List<ReasonCodesEntity> list = new ArrayList<>();
        if (Reasons != null && Reasons.size() > 0) {
            for (int i = 0; i < Reasons.size(); i++) {
                ReasonCodesEntity entity = new ReasonCodesEntity(String.valueOf(i), Reasons.get(i));
                list.add(entity);
            }
        }
        return list;
    }

    public void setReasons(List<String> reasons) {
        Reasons = reasons;
    }

    /**
     * Whole-number change costs for one direction. Only the adult difference and the change fee
     * feed getPriceDetailsList and getChangeFlightPrice; the child and infant differences are only
     * stored and exposed.
     */
    public static class ChangeChargeInfo {
        private int AdultChangeDiffPrice; // 成人差价
        private int ChildChangeDiffPrice; // 儿童差价
        private int InfChangeDiffPrice; // 婴儿差价
        private int ChangeFee; // 变更手续费

        /**
         * Rows come in a fixed order: adult difference, change fee, then each selected insurance
         * product, with insurance rows passing 1 as the last argument where fee rows pass 0.
         * Although this method is private, the outer class calls it directly, which Java permits
         * for nested classes.
         */
        private List<PriceDetailsEntity> getPriceDetailsList(int flightCount, List<InsuranceProductsEntity> productList) {
            List<PriceDetailsEntity> list = new ArrayList<>();
            list.add(new PriceDetailsEntity(AndroidUtils.getStr(R.string.rescheduled_diff_price),
                    AdultChangeDiffPrice, flightCount, 0));

            // A zero fee gets a text-only row built from the flights_maintenance string instead of
            // an amount of 0.
            if (ChangeFee == 0) {
                list.add(new PriceDetailsEntity(AndroidUtils.getStr(R.string.rescheduled_price),
                        AndroidUtils.getStr(R.string.flights_maintenance)));
            } else {
                list.add(new PriceDetailsEntity(AndroidUtils.getStr(R.string.rescheduled_price),
                        ChangeFee, flightCount, 0));
            }
            if (productList != null && productList.size() > 0) {
                for (InsuranceProductsEntity entity : productList) {
                    if (entity.isSelect()) {
                        list.add(new PriceDetailsEntity(entity.getClientShowName(), entity.getSalePrice(),
                                flightCount, 1));
                    }
                }
            }
            return list;
        }

        /**
         * Adult difference plus fee, so 200 + 50 gives 250; the child and infant differences are
         * not included.
         */
        public int getChangeFlightPrice() {
            return AdultChangeDiffPrice + ChangeFee;
        }

        public int getAdultChangeDiffPrice() {
            return AdultChangeDiffPrice;
        }

        public void setAdultChangeDiffPrice(int adultChangeDiffPrice) {
            AdultChangeDiffPrice = adultChangeDiffPrice;
        }

        public int getChildChangeDiffPrice() {
            return ChildChangeDiffPrice;
        }

        public void setChildChangeDiffPrice(int childChangeDiffPrice) {
            ChildChangeDiffPrice = childChangeDiffPrice;
        }

        public int getInfChangeDiffPrice() {
            return InfChangeDiffPrice;
        }

        public void setInfChangeDiffPrice(int infChangeDiffPrice) {
            InfChangeDiffPrice = infChangeDiffPrice;
        }

        public int getChangeFee() {
            return ChangeFee;
        }

        public void setChangeFee(int changeFee) {
            ChangeFee = changeFee;
        }
    }
}
