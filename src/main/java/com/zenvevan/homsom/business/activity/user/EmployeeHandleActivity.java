/*
 * Lists employees from the server, 30 per page and searchable by keyword. Each row has an add
 * button that imports that person as a frequent traveler. onRefresh and onLoadMoreRequested set
 * pageIndex and then call getBookPersons, which merges the page into the adapter; loadedPageIndex
 * lets a failed request roll pageIndex back. A successful import hides that row's add button and
 * sets needBackRefresh, and the back handler returns that flag to the caller in the result intent.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.data.entity.user.EmployeeEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.train.TravelerImportParams;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class EmployeeHandleActivity extends BaseTopActivity implements View.OnClickListener
			, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
	/*************************************      view     ****************************************/
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.rv_employee)
	RecyclerView rvEmployee;
	@BindView(R.id.refreshLayout)
	SwipeRefreshLayout swipeRefreshView;
	@BindView(R.id.ll_dialog)
	LinearLayout llDialog;
	/*************************************    field      ****************************************/
	private int pageIndex;
	/**
	 * The last page whose rows were applied. If page 3 fails after pages 1 and 2 are shown,
	 * pageIndex returns to 2 so the next load-more asks for page 3 again.
	 */
	private int loadedPageIndex;
	/**
	 * Stays false until at least one import succeeds, and is passed back in the result extras when
	 * the user leaves.
	 */
	private boolean needBackRefresh;
	private EmployeeAdapter employeeAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.acty_employee_handle;
	}

	@Override
	protected String setTitle() {
		return getResources().getString(R.string.contact_manager_import);
	}

	@Override
	protected void initEvent() {
		super.initEvent();
		llDialog.setVisibility(View.GONE);
		swipeRefreshView.setOnRefreshListener(this);
		swipeRefreshView.setColorSchemeResources(R.color.red_0);
		swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
		swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

		employeeAdapter = new EmployeeAdapter(new ArrayList<>());
		employeeAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
		// Keeps the "no data" view hidden while the first request is running. It is switched on
		// only once a response or a load-more failure arrives.
		employeeAdapter.isUseEmpty(false);
		employeeAdapter.setOnLoadMoreListener(this, rvEmployee);
		// tv_add_to is the only child view registered in convert, and a row with no item is
		// ignored.
		employeeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			EmployeeEntity item = employeeAdapter.getItem(position);
			if(view.getId() == R.id.tv_add_to) {
				if(null == item) return;
				addTraveler(item);
			}
		});
		rvEmployee.setLayoutManager(new LinearLayoutManager(context));
		rvEmployee.setHasFixedSize(true);
		rvEmployee.setNestedScrollingEnabled(false);
		rvEmployee.setAdapter(employeeAdapter);
		// Here skip(1) comes before observeOn, but it still drops the current text emitted at
		// subscribe time, so only edits reload the list. Each pause of 600 ms in typing calls
		// onRefresh, which restarts at page 1 with the new keyword.
		addSubscribe(RxTextView.textChanges(etName)
				.debounce(600, TimeUnit.MILLISECONDS)
				.skip(1)
				.observeOn(AndroidSchedulers.mainThread())
				.map(CharSequence::toString)
				.subscribe(s -> onRefresh()));
	}

	@Override
	protected void initData() {
		// Each start of the screen begins with no imports to report.
		needBackRefresh = false;
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Hides the swipe spinner at once, because getBookPersons shows llDialog for a refresh.
		swipeRefreshView.setRefreshing(false);
		// Unlike ContactManagerActivity, the callers set pageIndex before getBookPersons runs,
		// which only reads it.
		pageIndex = 1;
		getBookPersons(false);
	}

	@Override
	public void onLoadMoreRequested() {
		// Moves on before the request. If the request fails, onFailure puts the value back from
		// loadedPageIndex.
		pageIndex += 1;
		getBookPersons(true);
	}

	public void getBookPersons(boolean isLoadMore) {
		// Only a refresh or search shows llDialog; load-more uses the adapter's footer.
		if(!isLoadMore) llDialog.setVisibility(View.VISIBLE);
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("KeyWord", etName.getText().toString().trim());
		map.put("PageIndex", pageIndex);
		map.put("PageSize", 30);
		map.put("TravelType", 0);
		map.put("ImportType", 1);
		addSubscribe(NetHelper.getInstance()
				.api()
				.getBookPersons(HsUtil.getRequestBody(map))
				.compose(RxUtils.rxSchedulerHelper())
				.subscribeWith(new BaseObserver<List<EmployeeEntity>>() {
					@Override
					protected void onSuccess(BaseResp<List<EmployeeEntity>> response) throws Exception {
						llDialog.setVisibility(View.GONE);
						List<EmployeeEntity> employeeEntityList = response.getResultData();
						if(null != employeeEntityList && null != employeeAdapter) {
							// Every fetched employee is marked importable, so each row from the
							// server shows its add button, including after a refresh.
							for (EmployeeEntity employeeEntity : employeeEntityList) {
								employeeEntity.setCanImport(true);
							}
							// For load-more, the rows already shown come first and the new page
							// follows; otherwise the new page replaces the list.
							List<EmployeeEntity> list = new ArrayList<>();
							if(isLoadMore) {
								list.addAll(employeeAdapter.getData());
								employeeAdapter.loadMoreComplete();
							}
							list.addAll(employeeEntityList);
							employeeAdapter.isUseEmpty(true);
							employeeAdapter.setNewData(list);
							loadedPageIndex = pageIndex;

							// A page with other than 30 rows ends load-more. For example, 7 rows
							// on page 3 is the last page. The size check stops an empty result
							// from showing an end footer over the empty view.
							if(employeeEntityList.size() != 30
									&& employeeAdapter.getData().size() > 0) {
								employeeAdapter.loadMoreEnd();
							}
						}
					}

					@Override
					protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
						llDialog.setVisibility(View.GONE);
						ToastUtils.showShort(throwable.getMessage());
						pageIndex = loadedPageIndex;
						// A failed refresh leaves the rows already shown; only load-more has a
						// footer to mark as failed.
						if(null != employeeAdapter && isLoadMore) {
							employeeAdapter.isUseEmpty(true);
							employeeAdapter.loadMoreFail();
						}
					}
				}));
	}

	/**
	 * Imports one employee by ID. On success it hides the loading view, records that the caller
	 * should refresh, and clears canImport on that row so the redraw hides its add button. On
	 * failure it shows the server message and leaves the row unchanged.
	 */
	public void addTraveler(EmployeeEntity employeeEntity) {
		showLoading();
		TravelerImportParams travelerImportParams = new TravelerImportParams();
		travelerImportParams.setID(employeeEntity.getID());
		// The import request sends the params object as JSON, while the list request sends a map.
		RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(travelerImportParams));
		addSubscribe(NetHelper.getInstance()
				.api()
				.importFrequentTraveler(requestBody)
				.compose(RxUtils.rxSchedulerHelper())
				.subscribeWith(new BaseObserver<TravelerEntity>() {
					@Override
					protected void onSuccess(BaseResp<TravelerEntity> response) throws Exception {
						hideLoading();
						needBackRefresh = true;
						employeeEntity.setCanImport(false);
						employeeAdapter.notifyDataSetChanged();
					}

					@Override
					protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
						hideLoading();
						ToastUtils.showShort(throwable.getMessage());
					}
				}));
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Leaves the screen with result code 1, telling the caller whether any import succeeded
	 * through needBackRefresh, and finishes the activity here.
	 */
	@Override
	protected boolean onClickBackOperation() {
		Intent intent = new Intent();
		intent.putExtra("isPrivate", false);
		intent.putExtra("needBackRefresh", needBackRefresh);
		setResult(1, intent);
		finish();
		return false;
	}

	class EmployeeAdapter extends BaseQuickAdapter<EmployeeEntity, BaseViewHolder> {
		private EmployeeAdapter(@Nullable List<EmployeeEntity> data) {
			super(R.layout.adapter_employee_item, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, EmployeeEntity item) {
			helper.setText(R.id.tv_name, item.getName())
					.setGone(R.id.tv_passport, StrUtil.isNotEmpty(item.getCredentialStr()))
					.setText(R.id.tv_passport, item.getCredentialStr())
					.setGone(R.id.tv_phone, StrUtil.isNotEmpty(item.getMobile()))
					.setText(R.id.tv_phone, getResources().getString(R.string.phone) + " " + item.getMobile())
					.setGone(R.id.tv_incomplete_information, false)
					.setGone(R.id.tv_add_to, item.isCanImport())
					.setGone(R.id.tv_self, false)
					.setGone(R.id.tv_staff, item.getUpType() == 1)
					.setGone(R.id.tv_non_staff, item.getUpType() == 2);
			helper.addOnClickListener(R.id.tv_add_to);
		}
	}
}
