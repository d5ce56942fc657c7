/*
 * Static helpers that build or fill views shared by several screens. They cover order payment
 * details, price breakdown rows, price titles, divider lines, empty and footer messages, hotel
 * facility icons and names, and travel reminder tips. Every price-row overload ends in
 * buildBasePriceShowView, which draws the amount in red with an optional minus sign and unit.
 * getFacilitiesName and getFacilities map the same facility codes to a label and a drawable.
 * buildPayInfo and buildHeadRemidView differ from the rest: they change a view the caller already
 * holds instead of returning a new one.
 */
package com.zenvevan.homsom.util.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.zenvevan.homsom.business.data.entity.PayInfoEntity;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.remid.RemidEntity;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.widget.dialog.RemidBottomDialog;
import com.zenvevan.homsom.business.widget.dialog.RemidDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class ViewBuild {

    /**
     * Replaces the contents of parentView with a freshly inflated payment block and sets the
     * visibility of the block and its parent. A null parentView makes the call do nothing. The
     * info fields fall back to empty text when info is null.
     */
    public static void buildPayInfo(Context context, LinearLayout parentView, int payType, PayInfoEntity info, int usedType) {
        if (parentView != null) {
            // Payment details are hidden unless payType is 2, info is present and its payStatus is
            // non-zero.
            boolean hidePayInfo = payType != 2 || info == null || info.getPayStatus() == 0;
            View view = LayoutInflater.from(context).inflate(R.layout.layout_order_pay_info, null);
            LinearLayout llPayType = view.findViewById(R.id.ll_pay_type);
            TextView tvPayType = view.findViewById(R.id.tv_pay_type);
            View vLine = view.findViewById(R.id.v_line);
            LinearLayout llPayInfo = view.findViewById(R.id.ll_pay_info);
            TextView tvOnLinePayType = view.findViewById(R.id.tv_online_pay_type);
            TextView tvSerialNumber = view.findViewById(R.id.tv_pay_serial_number);
            TextView tvPayTime = view.findViewById(R.id.tv_pay_time);

            // When usedType is 1, the pay-type row and its divider are hidden, so the block can
            // only show the payment details.
            llPayType.setVisibility(usedType == 1 ? View.GONE : View.VISIBLE);
            vLine.setVisibility(usedType == 1 ? View.GONE : View.VISIBLE);
            tvPayType.setText(HsUtil.getPayType(payType));
            llPayInfo.setVisibility(hidePayInfo ? View.GONE : View.VISIBLE);
            tvOnLinePayType.setText(info != null ? info.getPayWay() : "");
            tvSerialNumber.setText(info != null ? info.getPayNo() : "");
            tvPayTime.setText(info != null ? DateUtils.convertForStr(info.getPayTime(), "yyyy-MM-dd HH:mm") : "");

            // Clearing first means repeated calls replace the block rather than stacking copies in
            // the parent.
            parentView.removeAllViews();
            parentView.addView(view);
            // The parent is hidden only when both parts would be empty. For example, with usedType
            // 1 and payType 3, hidePayInfo is true and the parent becomes GONE. With usedType 1,
            // payType 2 and payStatus 1, it stays VISIBLE showing only the payment details.
            parentView.setVisibility((usedType == 1 && hidePayInfo) ? View.GONE : View.VISIBLE);
        }
    }

    public static View buildNoticeView(Context context, String notice) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_notice, null);
        TextView tvNotice = view.findViewById(R.id.tv_notice);
        tvNotice.setText(notice);
        return view;
    }

    /**
     * Builds one price row with a title on the left and a red amount on the right. isShowLine
     * controls the divider under the row. All public price builders pass through here.
     */
    private static View buildBasePriceShowView(Context context, String title, String price, String unit, boolean isSub, boolean isShowLine) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_price_show, null);
        TextView tvTitle = view.findViewById(R.id.tv_name);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        View v_line = view.findViewById(R.id.v_line);
        v_line.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
        // With an empty unit the price text is shown alone in red and isSub is not used. Otherwise
        // a red "-" is drawn when isSub is set, then the red price, then the unit in the default
        // color. For example, isSub with price "50" and unit " x 2" gives "-50 x 2".
        if (StrUtil.isEmpty(unit)) {
            TextSpanUtil.create(context).addForeColorSection(price, R.color.red_0).showIn(tvPrice);
        } else {
            TextSpanUtil.create(context).addForeColorSection(isSub ? "-" : "", R.color.red_0)
                    .addForeColorSection(price, R.color.red_0).addSection(unit).showIn(tvPrice);
        }
        return view;
    }

    /**
     * Builds a row from a price detail entity.
     */
    public static View buildPriceShowView(Context context, PriceDetailsEntity e, boolean isShowLine) {
        // Items whose type is 2 show their description text in the price slot, with no unit and no
        // sign.
        if (e.getItemType() == 2) {
            return buildBasePriceShowView(context, e.getTitle(), e.getDescription(), "", false, isShowLine);
        }
        // A negative amount is formatted from its absolute value and marked isSub, so the sign
        // comes only from the red "-" section. For example, an amount of -30 is formatted from 30
        // and drawn with a leading "-" when the entity's unit is non-empty.
        boolean isSub = e.getAmount() < 0;
        String unit = e.getUnit(context);
        String price = StrUtil.showPriceToStr(isSub ? -e.getAmount() : e.getAmount());
        return buildBasePriceShowView(context, e.getTitle(), price, unit, isSub, isShowLine);
    }

    /**
     * Builds a row from a string resource title and a preformatted price. It compares the title
     * against the rebate and refund strings. The unit is empty, so the price is drawn alone in
     * red.
     */
    public static View buildPriceShowView(Context context, int nameId, String price, boolean isShowLine) {
        String name = context.getResources().getString(nameId);
        String rabateStr = context.getResources().getString(R.string.rebate);
        String refundStr = context.getResources().getString(R.string.refund_price);
        return buildBasePriceShowView(context, name, price, "", StrUtil.equals(name, rabateStr) || StrUtil.equals(name, refundStr), isShowLine);
    }

    public static View buildPriceShowView(Context context, int nameId, double price, int num, boolean isShowLine) {
        String name = context.getResources().getString(nameId);
        return buildPriceShowView(context, name, price, num, isShowLine);
    }

    /**
     * The unit is " x ", the count and the people string, so num 2 gives " x 2" plus that word.
     * Titles equal to the rebate or refund string get the leading "-". The price is passed to
     * showPriceToStr unchanged.
     */
    public static View buildPriceShowView(Context context, String name, double price, int num, boolean isShowLine) {
        String rabateStr = context.getResources().getString(R.string.rebate);
        String refundStr = context.getResources().getString(R.string.refund_price);
        return buildBasePriceShowView(context, name, StrUtil.showPriceToStr(price),
                " x " + num + context.getResources().getString(R.string.people), StrUtil.equals(name, rabateStr) || StrUtil.equals(name, refundStr), isShowLine);
    }

    /**
     * Same as the per-person row, but the unit uses the copies string and never adds a minus sign.
     */
    public static View buildInsurancePriceShowView(Context context, String name, double price, int num, boolean isShowLine) {
        return buildBasePriceShowView(context, name, StrUtil.showPriceToStr(price),
                " x " + num + context.getResources().getString(R.string.copies), false, isShowLine);
    }


    /**
     * The unit is " x " followed by AndroidUtils.getInt applied to the room string and num. No
     * minus sign is added.
     */
    public static View buildHotelPriceShowView(Context context, String name, double price, int num, boolean isShowLine) {
        return buildBasePriceShowView(context, name, StrUtil.showPriceToStr(price),
                " x " + AndroidUtils.getInt(context,R.string.room,num), false, isShowLine);
    }


    /**
     * A non-empty title gives a title row. A null or empty title gives the plain layout_line view
     * instead, so the caller always gets a view to add.
     */
    public static View buildPriceTitleView(Context context, String title) {
        if (StrUtil.isNotEmpty(title)) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_price_title_show, null);
            TextView tvTitle = view.findViewById(R.id.tv_price_title);
            tvTitle.setText(title);
            return view;
        } else {
            return LayoutInflater.from(context).inflate(R.layout.layout_line, null);
        }
    }

    /**
     * The height is taken in dp and converted to pixels. The color argument is a color resource id
     * resolved through ContextCompat, not a packed ARGB value. The layout params are
     * LinearLayout.LayoutParams, matching a LinearLayout parent.
     */
    public static View buildLineView(Context context, int height, int color) {
        LinearLayout llLine = new LinearLayout(context);
        llLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dp2px(context, height)));
        llLine.setBackgroundColor(ContextCompat.getColor(context, color));
        return llLine;
    }

    public static View buildViewItem(Context context, String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item, null);
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setText(content);
        return view;
    }

    public static View buildViewItemLine(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_line, null);
    }

    /**
     * Builds the empty-list view sized to fill its parent, with the layout's default message.
     */
    public static View buildEmpltyView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Sets a custom message, and unlike the overload above it wraps its height instead of filling
     * the parent.
     */
    public static View buildEmpltyView(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_empty, null);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(msg);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Builds the footer form without the divider line.
     */
    public static View buildFootEmpltyView(Context context, String msg) {
        return buildFootEmpltyView(context, msg, false);
    }

    public static View buildFootEmpltyView(Context context, String msg, boolean showLine) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_foot_empty, null);
        View vLine = view.findViewById(R.id.v_line);
        vLine.setVisibility(showLine ? View.VISIBLE : View.GONE);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(msg);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }


    /**
     * Shows the icon for a facility code. getFacilities falls back to img_error for unknown codes,
     * so unknown codes still show that image.
     */
    public static View buildFacilitiesView(Context context, int code) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_hotel_facility, null);
        ImageView iv_facilities = view.findViewById(R.id.iv_facilities);
        int id = getFacilities(code);
        if (id != -1) {
            iv_facilities.setImageDrawable(context.getResources().getDrawable(id));
        }
        return view;
    }

    /**
     * Maps a facility code to its label. The Hawk entry "isEnglish", read with a default of false,
     * picks English or Chinese. Codes not listed, including 10, return an empty string.
     */
    public static String getFacilitiesName(int code) {
        String name = "";
        boolean isEnglish = Hawk.get("isEnglish", false);
        switch (code) {
            case 17:
                name = isEnglish ? "Double beds":"双床";
                break;
            case 18:
                name = isEnglish ? "Queen":"大床";
                break;
            case 15:
                name = isEnglish ? "Morning call service":"叫醒服务";
                break;
            case 16:
                name = isEnglish ? "Luggage storage":"行李寄存";
                break;
            case 14:
                name = isEnglish ? "Hotel restaurant":"酒店餐厅";
                break;
            case 13:
                name = isEnglish ? "Conference room":"会议室";
                break;
            case 12:
                name = isEnglish ? "Business center":"商务中心";
                break;
            case 9:
                name = isEnglish ? "Swimming pool":"游泳池";
                break;
            case 11:
                name = isEnglish ? "Gym":"健身房";
                break;
            case 1:
                name = isEnglish ? "Free WiFi":"免费WiFi";
                break;
            case 2:
                name = isEnglish ? "Paid WiFi":"收费WiFi";
                break;
            case 3:
                name = isEnglish ? "Free internet":"免费宽带";
                break;
            case 4:
                name = isEnglish ? "Paid internet":"收费宽带";
                break;
            case 5:
                name = isEnglish ? "Free parking":"免费停车场";
                break;
            case 6:
                name = isEnglish ? "Paid parking":"收费停车场";
                break;
            case 7:
                name = isEnglish ? "Free pick-up service":"免费接机服务";
                break;
            case 8:
                name = isEnglish ? "Paid pick-up service":"收费接机服务";
                break;
        }
        return name;
    }

    /**
     * Maps the same facility codes as getFacilitiesName to drawable ids. Any other code returns
     * R.mipmap.img_error.
     */
    public static int getFacilities(int code) {
        int id;
        switch (code) {
            case 17:
                id = R.mipmap.double_bed;
                break;
            case 18:
                id = R.mipmap.big_bed;
                break;
            case 15:
                id = R.mipmap.cock;
                break;
            case 16:
                id = R.mipmap.luggage;
                break;
            case 14:
                id = R.mipmap.restaurant;
                break;
            case 13:
                id = R.mipmap.hotel_meeting;
                break;
            case 12:
                id = R.mipmap.business_centre;
                break;
            case 9:
                id = R.mipmap.swimming;
                break;
            case 11:
                id = R.mipmap.gym;
                break;
            case 1:
                id = R.mipmap.free_wifi;
                break;
            case 2:
                id = R.mipmap.charge_wifi;
                break;
            case 3:
                id = R.mipmap.free_broadband;
                break;
            case 4:
                id = R.mipmap.charge_broadband;
                break;
            case 5:
                id = R.mipmap.free_park;
                break;
            case 6:
                id = R.mipmap.charge_park;
                break;
            case 7:
                id = R.mipmap.free_jieji;
                break;
            case 8:
                id = R.mipmap.charge_jieji;
                break;
            default:
                id = R.mipmap.img_error;
                break;
        }
        return id;
    }

    /**
     * Fills a reminder header from a RemidResult and makes the header open a bottom dialog with
     * all travel tips. A null result leaves the header untouched.
     */
    public static void buildHeadRemidView(View line,RemidResult result, Activity activity){
        if(result != null){
             LinearLayout linearLayout = line.findViewById(R.id.ll_container);
            LinearLayout ll_remid_container = line.findViewById(R.id.ll_remid_container);
            // The tip list is hidden and cleared first, and shown again only when there are tips.
            // This keeps repeated calls from duplicating rows or leaving a stale list visible.
            linearLayout.setVisibility(View.GONE);
            ll_remid_container.removeAllViews();
            if(result.getTravelTips().size()>0){
                linearLayout.setVisibility(View.VISIBLE);
                for (RemidEntity remidResult:result.getTravelTips()){
                    View view = LayoutInflater.from(activity).inflate(R.layout.view_remid_item, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_title.setText(remidResult.getTitle());
                    tv_content.setText(remidResult.getContent());
                    ll_remid_container.addView(view);

                }
            }
            // The listener captures result, so tapping the header shows the tips from the most
            // recent call.
            line.setOnClickListener(v -> {
                new RemidBottomDialog(activity).build(result.getTravelTips());
            });
            // A non-empty getShowTravelTips list opens a RemidDialog at once, on every call that
            // carries such tips. The click does not have to happen first.
            List<RemidEntity> showTravelTips = result.getShowTravelTips();
            if(showTravelTips!=null && showTravelTips.size()>0){
                new RemidDialog(activity).build(showTravelTips);
            }
        }
    }

}
