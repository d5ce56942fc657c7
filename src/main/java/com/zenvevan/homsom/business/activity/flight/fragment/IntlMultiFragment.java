/*
 * Builds a multi-leg flight query form of two to six segments, each with a departure city, an
 * arrival city and a departure date, held in queryMulti and mirrored to Hawk under "QueryMulti".
 * initData restores the saved list, and initSegment saves it and rebuilds every row through
 * getSegmentView. Adding, closing and cascading dates all change the list and then call
 * initSegment again, while row listeners edit their QuerySegmentBaseBean in place. On search,
 * judgetSegment validates every segment. isNeedQueryIntlFlight then sends the list to the
 * international search if any city has nation type 2, and to the domestic search otherwise.
 */
package com.zenvevan.homsom.business.activity.flight.fragment;

import com.zenvevan.homsom.app.Config;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.city.PickerCity;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际机票多程
 */
public class IntlMultiFragment extends BaseFlightFragment {

	@BindView(R.id.ll_segment_container)
	LinearLayout llSegmentContainer;
	@BindView(R.id.ll_add_segment)
	LinearLayout llAddSegment;
	@BindView(R.id.tv_search)
	TextView tvSearch;

	/**
	 * Ordered segments of the form, where list index i is shown as segment number i + 1. Row
	 * listeners capture their index, so any change to the list must be followed by initSegment to
	 * renumber the rows.
	 */
	private List<QuerySegmentBaseBean> queryMulti;

	/**
	 * Passes travelType through the arguments Bundle, which Android keeps when it recreates the
	 * fragment.
	 */
	public static IntlMultiFragment newInstance(int travelType) {
		IntlMultiFragment intlMultiFragment = new IntlMultiFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("travelType", travelType);
		intlMultiFragment.setArguments(bundle);
		return intlMultiFragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		super.setObjectForPosition(view, 1);
		return view;
	}

	@Override
	protected void visibleToUser() {
		super.visibleToUser();
		// The second argument is true only when no segment city has nation type 2.
		// isNeedQueryIntlFlight reads queryMulti without a null check, so initData must have run
		// first.
		super.setTravelStandard(2, !isNeedQueryIntlFlight());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_intl_multi_query;
	}

	@Override
	protected void initEvent() {
		super.initEvent();

		llAddSegment.setOnClickListener(this);
		tvSearch.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();

		super.initCallBack(true);

		queryMulti = new ArrayList<>();
		// A saved list of one segment or fewer is ignored, so a restore never gives fewer than the
		// two segments the form starts with. Null entries are skipped, and the rest are renumbered
		// from 1 with dates passed through HsUtil.getDefaultGoTime.
		List<QuerySegmentBaseBean> queryMultiOld = Hawk.get("QueryMulti", new ArrayList<>());
		if (queryMultiOld != null && queryMultiOld.size() > 1) {
			for (int i = 0; i < queryMultiOld.size(); i++) {
				QuerySegmentBaseBean queryMultiBean = queryMultiOld.get(i);
				if (queryMultiBean != null) {
					queryMultiBean.setDepartDay(HsUtil.getDefaultGoTime(i, queryMultiBean.getDepartDay()));
					queryMulti.add(new QuerySegmentBaseBean(i + 1, queryMultiBean));
				}
			}
		}

		// Seeds two segments when nothing was restored, then saves and draws them.
		initSegment();
	}

	@Override
	public void onClick(View view) {
		// Drops rapid repeat taps and taps made after the fragment has lost its activity.
		if (ClickDelayUtils.isFastDoubleClick() || null == getActivity()) {
			return;
		}

		switch (view.getId()) {
			case R.id.ll_add_segment:
				// A segment is only added when every existing one is complete, and at most six are
				// kept. The new one is dated from getLastGoTime and given getLastCity. initSegment
				// then rebuilds the rows and hides the add button once six are reached.
				if (judgetSegment() && null != queryMulti) {
					int sizeTmp = queryMulti.size();
					if (sizeTmp < 6) {
						queryMulti.add(new QuerySegmentBaseBean(sizeTmp, getLastGoTime(), getLastCity(), null));
					}

					initSegment();
				}
				break;
			case R.id.tv_search:
				searchAction();
				break;
		}
	}

	/**
	 * 得到最后一段的去程
	 * @return 最后一段的去程
	 */
	private long getLastGoTime() {
		// With no segments the current time is returned. Otherwise it returns the last segment's
		// date plus 259200000 ms, which is 3 × 24 × 3600 × 1000, so a last date of day D gives D +
		// 3 days.
		long goTime = DateUtils.currentTimeMillis();
		if (null != queryMulti && queryMulti.size() > 0) {
			int sizeTmp = queryMulti.size();
			// 三天
			long tripTime = 259200000L;
			return queryMulti.get(sizeTmp - 1).getDepartDay() + tripTime;
		}
		return goTime;
	}

	/**
	 * 得到最后一段的到达地
	 * @return 最后一段的到达地
	 */
	private CityEntity getLastCity() {
		// Returns the last segment's getCityInfo(2), the side the rest of this class treats as the
		// arrival city, or null when the list is empty.
		if (null != queryMulti && queryMulti.size() > 0) {
			int sizeTmp = queryMulti.size();
			return queryMulti.get(sizeTmp - 1).getCityInfo(2);
		}
		return null;
	}

	/**
	 * 判断各段信息是否完整
	 * @return 各段信息是否完整
	 */
	private boolean judgetSegment() {
		// Checks segments in order and stops at the first problem, showing a toast with the
		// segment's one-based number. For each segment it checks, in turn, for a missing departure
		// city, a missing arrival city, the same city code at both ends, and a date check that can
		// only fail when the departure day is 0. A null or empty list passes.
		if (null != queryMulti) {
			for (int i = 0; i < queryMulti.size(); i++) {
				QuerySegmentBaseBean segmentBean = queryMulti.get(i);
				CityEntity cityDepart = segmentBean.getCityInfo(1);
				CityEntity cityArrive = segmentBean.getCityInfo(2);
				if (null == cityDepart) {
					ToastUtils.showShort(AndroidUtils.getInt(getActivity(), R.string.select_route_depart_city,
							i + 1));
					return false;
				} else if (null == cityArrive) {
					ToastUtils.showShort(AndroidUtils.getInt(getActivity(), R.string.select_route_arrive_city,
							i + 1));
					return false;
				} else if (StrUtil.equals(cityDepart.getCityCode(), cityArrive.getCityCode())) {
					ToastUtils.showShort(R.string.show_select_city_not_same);
					return false;
				} else if (segmentBean.getDepartDay() == 0
						&& !DateUtils.isCompareDay(segmentBean.getDepartDay(), System.currentTimeMillis())) {
					ToastUtils.showShort(AndroidUtils.getInt(getActivity(), R.string.select_route_go_date,
							i + 1));
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 初始化各段信息
	 */
	private void initSegment() {
		// A null or empty list is seeded with two segments. The first is dated now. The second is
		// dated three days later and gets the first segment's getLastCity value.
		if (null == queryMulti || queryMulti.size() == 0) {
			queryMulti = new ArrayList<>();
			queryMulti.add(new QuerySegmentBaseBean(1, getLastGoTime(), getLastCity(), null));
			queryMulti.add(new QuerySegmentBaseBean(2, getLastGoTime(), getLastCity(), null));
		}
		// Every rebuild saves the whole list, so adds, removals and date cascades are kept for the
		// next visit.
		Hawk.put("QueryMulti", queryMulti);

		llAddSegment.setVisibility(queryMulti.size() < 6 ? View.VISIBLE : View.GONE);
		// Rows are rebuilt from scratch rather than patched, so each row's captured position
		// matches its list index after a removal.
		llSegmentContainer.removeAllViews();
		for (int i = 0; i < queryMulti.size(); i++) {
			QuerySegmentBaseBean segmentBean = queryMulti.get(i);
			llSegmentContainer.addView(getSegmentView(i, segmentBean));
		}
	}

	private View getSegmentView(int position, QuerySegmentBaseBean segmentBean) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_multi_query_flight, null);
		ViewHolder holder = new ViewHolder(view);

		holder.tvIndex.setText(String.valueOf(position + 1));
		holder.tvGoDate.setText(DateUtils.convertToStr(segmentBean.getDepartDay(), "MM\u6708dd\u65e5"));
		holder.tvGoDateWeek.setText(AndroidUtils.getStr(getActivity(),
				R.string.depart_week, DateUtils.getWeekStr(segmentBean.getDepartDay())));
		// Close is hidden at two segments, so the form cannot drop below two.
		holder.llClose.setVisibility((null != queryMulti && queryMulti.size() > 2) ? View.VISIBLE : View.GONE);

		CityEntity cityDepart = segmentBean.getCityInfo(1);
		initCityInfo(holder.tvDepartCity, holder.tvDepartCityEn, cityDepart);
		CityEntity cityArrive = segmentBean.getCityInfo(2);
		initCityInfo(holder.tvArriveCity, holder.tvArriveCityEn, cityArrive);

		holder.llDepartCity.setOnClickListener(v -> selectCity(holder.tvDepartCity, holder.tvDepartCityEn,
				segmentBean, true));
		holder.llArriveCity.setOnClickListener(v -> selectCity(holder.tvArriveCity, holder.tvArriveCityEn,
				segmentBean, false));
		holder.ivChange.setOnClickListener(v -> exchangeAction(segmentBean, holder, 1));
		holder.ivChangeFlight.setOnClickListener(v -> exchangeAction(segmentBean, holder, 2));
		// The calendar cannot start before the previous segment's date, or before the current time
		// for the first segment.
		holder.llGoDateContainer.setOnClickListener(v -> {
			// 日历
			CalendarPicker.getInstance()
					.initCalendar()
					.setStartDate(getPreviousDateTime(position))
					.setCurDate(segmentBean.getDepartDay())
					.setTitle(getResources().getString(R.string.depart_date))
					.setOnCalendarItemSelectListener((entity -> {
						segmentBean.setDepartDay(entity.getTimeInMillis());
						holder.tvGoDate.setText(DateUtils.convertToStr(segmentBean.getDepartDay(),
								"MM\u6708dd\u65e5"));
						holder.tvGoDateWeek.setText(AndroidUtils.getStr(getActivity(), R.string.depart_week,
								DateUtils.getWeekStr(segmentBean.getDepartDay())));
						// When DateUtils.isCompareDay holds between the picked date and the next
						// segment's date, every later segment is re-dated in steps of 3 ×
						// Config.ONE_DAY_MIllIS from the pick. For example, picking D at position
						// 0 gives segment 1 D + 3 steps and segment 2 D + 6 steps. Otherwise only
						// this row's labels change, and the new date reaches Hawk at the next
						// initSegment or city pick.
						if (DateUtils.isCompareDay(entity.getTimeInMillis(), getNextDateTime(position))) {
							int sizeTmp = queryMulti.size();
							for (int i = position + 1; i < sizeTmp; i++) {
								// 后续各段依次顺延三天
								long tripTime = (i - position) * Config.ONE_DAY_MIllIS * 3L;
								queryMulti.get(i).setDepartDay(entity.getTimeInMillis() + tripTime);
							}
							initSegment();
						}
					}))
					.show(getActivity(), 1);
		});
		// Removes the segment at the row's captured position, guarded against a position past the
		// end; the rebuild then renumbers the remaining rows.
		holder.llClose.setOnClickListener(v -> {
			if (null != queryMulti && queryMulti.size() > position) {
				queryMulti.remove(position);
			}
			initSegment();
		});

		return view;
	}

	/**
	 * 得到当前段的起始日期
	 * @param position 索引
	 * @return 当前段的起始日期
	 */
	private long getPreviousDateTime(int position) {
		// For position 0 or an out-of-range index the current time is used instead of a previous
		// segment's date.
		if (position > 0 && null != queryMulti && queryMulti.size() > position - 1) {
			return queryMulti.get(position - 1).getDepartDay();
		}

		return DateUtils.currentTimeMillis();
	}

	/**
	 * 得到当前段的结束日期
	 * @param position 索引
	 * @return 当前段的结束日期
	 */
	private long getNextDateTime(int position) {
		// The last segment has no next one, so the current time is returned instead.
		if (position >= 0 && null != queryMulti && queryMulti.size() > position + 1) {
			return queryMulti.get(position + 1).getDepartDay();
		}

		return DateUtils.currentTimeMillis();
	}

	private void initCityInfo(TextView tvCity, TextView tvCityEn, CityEntity cityInfo) {
		if (null != tvCity && null != tvCityEn) {
			if (null != cityInfo) {
				// English mode shows the city code and the English-name line. Otherwise it shows
				// the name, at a smaller text size when the name has five or more characters.
				tvCity.setText(isEnglish ? cityInfo.getCode() : cityInfo.getName());
				tvCityEn.setText(cityInfo.getEName());
				int cityNameLength = tvCity.getText().toString().length();
				AndroidUtils.setTextSize(tvCity, (!isEnglish && cityNameLength >= 5)
						? R.dimen.sp_per_110 : com.lib.app.core.R.dimen.sp_per_150);
			} else {
				// A null city clears both labels, so that side shows blank.
				tvCity.setText("");
				tvCityEn.setText("");
			}

			AndroidUtils.setVisibilityTextView(tvCityEn, isEnglish);
		}

		// setVisibility runs even when either TextView is null.
		setVisibility();
	}

	/**
	 * 选择城市
	 * @param tvCity 显示城市控件
	 * @param tvCityEn 显示城市控件(英文)
	 * @param segmentBean 当前段的信息
	 * @param isDepart 是否当前段的离开城市
	 */
	private void selectCity(TextView tvCity, TextView tvCityEn, QuerySegmentBaseBean segmentBean, boolean isDepart) {
		// When either city list is not yet loaded, this call only starts getCityList and opens no
		// picker.
		if (null == domesticCityList || null == intlCityList) {
			getCityList();
		} else {
			PickerCity.getInstance()
					.setDomesticCityList(domesticCityList)
					.setIntlCityList(intlCityList)
					.setBusinessType(1)
					.setCityPopListener(cityEntity -> {
						// The pick updates the bean and only this row, then saves the list to Hawk
						// because no initSegment rebuild follows.
						segmentBean.setCityInfo(cityEntity, isDepart);
						initCityInfo(tvCity, tvCityEn, cityEntity);
						Hawk.put("QueryMulti", queryMulti);
					})
					.show(getActivity(), getResources().getString(isDepart
							? R.string.depart_city : R.string.arrive_city));
		}
	}

	/**
	 * 对调城市
	 * @param segmentBean 当前段的信息
	 * @param holder 城市信息holder
	 * @param style 1：按钮风格
	 *              2：机票风格
	 */
	private void exchangeAction(QuerySegmentBaseBean segmentBean, ViewHolder holder, int style) {
		if (null == holder) {
			return;
		}

		// Style 1 rotates ivChange and style 2 rotates ivChangeFlight. Both swap the same
		// segment's cities and redraw both sides.
		AndroidUtils.startAnimRotate(getActivity(), style == 1 ? holder.ivChange : holder.ivChangeFlight);
		segmentBean.exchangeCity();
		initCityInfo(holder.tvDepartCity, holder.tvDepartCityEn, segmentBean.getCityInfo(1));
		initCityInfo(holder.tvArriveCity, holder.tvArriveCityEn, segmentBean.getCityInfo(2));
	}

	/**
	 * Holds one inflated row's views. Each row gets its own holder, which that row's listeners
	 * capture.
	 */
	public class ViewHolder {

		TextView tvDepartCity;
		TextView tvDepartCityEn;
		LinearLayout llDepartCity;
		ImageView ivChangeFlight;
		TextView tvArriveCity;
		TextView tvArriveCityEn;
		LinearLayout llArriveCity;
		ImageView ivChange;
		TextView tvGoDate;
		TextView tvGoDateWeek;
		LinearLayout llGoDateContainer;
		LinearLayout llClose;
		TextView tvIndex;

		private ViewHolder(View view) {
			tvDepartCity = view.findViewById(R.id.tv_depart_city);
			tvDepartCityEn = view.findViewById(R.id.tv_depart_city_en);
			llDepartCity = view.findViewById(R.id.ll_depart_city);
			ivChangeFlight = view.findViewById(R.id.iv_change_flight);
			tvArriveCity = view.findViewById(R.id.tv_arrive_city);
			tvArriveCityEn = view.findViewById(R.id.tv_arrive_city_en);
			llArriveCity = view.findViewById(R.id.ll_arrive_city);
			ivChange = view.findViewById(R.id.iv_change);
			tvGoDate = view.findViewById(R.id.tv_go_date);
			tvGoDateWeek = view.findViewById(R.id.tv_go_date_week);
			llGoDateContainer = view.findViewById(R.id.ll_go_date_container);
			llClose = view.findViewById(R.id.ll_close);
			tvIndex = view.findViewById(R.id.tv_index);
		}
	}

	@Override
	protected boolean isNeedQueryIntlFlight() {
		// A single city with nation type 2, on either end of any segment, makes the whole query
		// international; null cities are skipped.
		for (int i = 0; i < queryMulti.size(); i++) {
			QuerySegmentBaseBean segmentBean = queryMulti.get(i);
			CityEntity cityDepart = segmentBean.getCityInfo(1);
			CityEntity cityArrive = segmentBean.getCityInfo(2);
			if ((null != cityDepart && cityDepart.getNationType() == 2)
					|| (null != cityArrive && cityArrive.getNationType() == 2)) {
				return true;
			}
		}

		return false;
	}

	private void searchAction() {
		// Nothing is sent unless judgetSegment passes, and the same queryMulti list is handed to
		// whichever bean is built.
		if (judgetSegment()) {
			if (isNeedQueryIntlFlight()) {
				// 跳转国际机票搜索
				skipIntlAction(new QueryIntlBean(2, queryMulti));
			} else {
				// 跳转国内机票搜索
				skipDomesticAction(new QueryFlightBean(queryMulti));
			}
		}
	}
}
