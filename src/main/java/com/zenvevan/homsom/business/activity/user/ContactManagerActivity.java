/*
 * Shows the contacts fetched from the server, 30 per page, with pull-to-refresh, load-more and a
 * name filter that waits for typing to pause; all three end up in getDefaultContacts. initEvent
 * wires the refresh layout, the adapter and the text-change stream, and initData then adds an
 * add/import header if the permission object stored in Hawk asks for it and starts the first load.
 * pageIndex and loadedPageIndex are shared by every request: the first is the page being asked
 * for, the second the last page whose rows were applied, so a failed request can roll back. Coming
 * back from the import screen with request code 400 reloads the list.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.ContactManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ContactManagerActivity extends BaseTopActivity implements View.OnClickListener
		, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
	/*************************************      view     ****************************************/
	@BindView(R.id.rv_contact)
	RecyclerView rvContact;
	@BindView(R.id.refreshLayout)
	SwipeRefreshLayout swipeRefreshView;
	@BindView(R.id.ll_dialog)
	LinearLayout llDialog;
	@BindView(R.id.et_name)
	EditText etName;
	/*************************************    field      ****************************************/
	private int pageIndex;
	/**
	 * The last page whose rows reached the adapter. If pages 1 and 2 are shown and the request for
	 * page 3 fails, onFailure sets pageIndex back to 2, so the next load-more asks for page 3
	 * again.
	 */
	private int loadedPageIndex;
	private ContactAdapter contactAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.acty_contact_manager;
	}

	@Override
	protected String setTitle() {
		return getResources().getString(R.string.contact_manager);
	}

	@Override
	protected void initEvent() {
		super.initEvent();
		swipeRefreshView.setOnRefreshListener(this);
		swipeRefreshView.setColorSchemeResources(R.color.red_0);
		swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
		swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

		contactAdapter = new ContactAdapter(new ArrayList<>());
		// Lets the header and the empty view show together, so the add/import header added in
		// initData stays visible when no contacts come back.
		contactAdapter.setHeaderAndEmpty(true);
		contactAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
		contactAdapter.setOnLoadMoreListener(this, rvContact);
		// tv_edit is the only child view registered in convert, so this handles the edit button.
		// It opens the details screen with the row's contact and its position, and ClickDelayUtils
		// drops rapid repeat taps.
		contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			if(ClickDelayUtils.isFastDoubleClick()) return;
			RouterCenter.toContactDetails(context, contactAdapter.getItem(position), position);
		});
		rvContact.setLayoutManager(new LinearLayoutManager(context));
		rvContact.setHasFixedSize(true);
		rvContact.setNestedScrollingEnabled(false);
		rvContact.setAdapter(contactAdapter);
		// textChanges emits the current text as soon as it is subscribed, and skip(1) drops that
		// first value, so only real edits trigger a search; initData has already done the first
		// load. debounce waits until typing has paused for 600 ms. It emits off the main thread,
		// so observeOn is needed before any views are touched. A search shows llDialog and reloads
		// from page 1.
		addSubscribe(RxTextView.textChanges(etName)
				.debounce(600, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread()).skip(1)
				.map(CharSequence::toString)
				.subscribe(s -> {
					llDialog.setVisibility(View.VISIBLE);
					getDefaultContacts(false, true);
				}));
	}

	@Override
	protected void initData() {
		// Hawk returns a fresh ContactManagePermissionEntity when nothing is stored under this
		// key, and then the header appears only if that entity's isAddHeader says so.
		ContactManagePermissionEntity contactPermission = Hawk.get("ContactManagePermission", new ContactManagePermissionEntity());
		if(null != contactPermission && contactPermission.isAddHeader()) {
			contactAdapter.addHeaderView(buildViewAdd(contactPermission));
		}
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Hides the swipe spinner at once, because getDefaultContacts shows its own loading
		// indicator for a refresh.
		swipeRefreshView.setRefreshing(false);
		getDefaultContacts(false, false);
	}

	@Override
	public void onLoadMoreRequested() {
		getDefaultContacts(true, false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 400 is the request code used in buildViewAdd to start ContactHandleActivity. Any result
		// from that screen reloads the list, and other request codes are ignored.
		switch (requestCode) {
			case 400:
				onRefresh();
				break;
		}
	}

	/**
	 * Builds the header row. Each button is shown only when its permission flag is set. Add opens
	 * the details screen with an empty ContactEntity and position -1, since there is no list row
	 * for it. Import starts ContactHandleActivity for result code 400.
	 */
	public View buildViewAdd(ContactManagePermissionEntity contactManagerPermissionEntity) {
		View viewAdd = LayoutInflater.from(context).inflate(R.layout.layout_new_add, null);
		TextView tvAdd = viewAdd.findViewById(R.id.tv_add);
		TextView tvImport = viewAdd.findViewById(R.id.tv_import);
		viewAdd.findViewById(R.id.v_top_line).setVisibility(View.VISIBLE);
		viewAdd.findViewById(R.id.v_bottom_line).setVisibility(View.GONE);
		tvAdd.setVisibility(null != contactManagerPermissionEntity && contactManagerPermissionEntity.isEnableAdd() ? View.VISIBLE : View.GONE);
		tvImport.setVisibility(null != contactManagerPermissionEntity && contactManagerPermissionEntity.isEnableImport() ? View.VISIBLE : View.GONE);
		tvAdd.setOnClickListener(v -> RouterCenter.toContactDetails(context, new ContactEntity(), -1));
		tvImport.setOnClickListener(v -> startActivityForResult(new Intent(context, ContactHandleActivity.class), 400));
		return viewAdd;
	}

	/**
	 * isLoadMore appends the next page, isSearch reloads page 1 after the filter changes, and with
	 * both false it is a plain refresh.
	 */
	private void getDefaultContacts(boolean isLoadMore, boolean isSearch) {
		// Only a plain refresh shows the full loading view. A search relies on llDialog, which the
		// text watcher shows, and load-more relies on the adapter's footer.
		if(!isLoadMore && !isSearch) showLoading(true);

		// A refresh or a search starts again at page 1, and load-more moves one page on; after
		// page 2 has loaded, load-more asks for page 3.
		pageIndex = isSearch || !isLoadMore ? 1 : pageIndex + 1;
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("Name", etName.getText().toString().trim());
		map.put("PageIndex", pageIndex);
		// The 30 here must match the page-size check in onSuccess, which decides when there are no
		// more pages.
		map.put("PageSize", 30);
		addSubscribe(NetHelper.getInstance()
				.api()
				.getDefaultContacts(HsUtil.getRequestBody(map))
				.compose(RxUtils.rxSchedulerHelper())
				.subscribeWith(new BaseObserver<List<ContactEntity>>() {
					@Override
					protected void onSuccess(BaseResp<List<ContactEntity>> response) throws Exception {
						hideLoading();
						llDialog.setVisibility(View.GONE);
						rvContact.setVisibility(View.VISIBLE);
						List<ContactEntity> contactEntityList = response.getResultData();
						// A null result leaves the adapter exactly as it was.
						if(null != contactEntityList) {
							// Builds a new list. For load-more it holds the rows already shown
							// followed by the new page, and for a refresh or search the new page
							// replaces everything.
							List<ContactEntity> list = new ArrayList<>();
							if(isLoadMore) {
								list.addAll(contactAdapter.getData());
								contactAdapter.loadMoreComplete();
							}
							list.addAll(contactEntityList);
							contactAdapter.setNewData(list);
							loadedPageIndex = pageIndex;

							// A page with other than 30 rows is taken to be the last one. For
							// example, 12 rows on page 2 ends load-more. A full page of exactly 30
							// keeps load-more on, and the next page ends it. The size check stops
							// loadMoreEnd on an empty list, so the empty view shows instead of an
							// end footer.
							if(contactEntityList.size() != 30
									&& contactAdapter.getData().size() > 0) {
								contactAdapter.loadMoreEnd();
							}
						}
					}

					@Override
					protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
						hideLoading();
						llDialog.setVisibility(View.GONE);
						rvContact.setVisibility(View.VISIBLE);
						// Only load-more has a footer to mark as failed; a failed refresh keeps
						// the rows already shown, and the page goes back to the last one shown.
						pageIndex = loadedPageIndex;
						if(isLoadMore) {
							contactAdapter.loadMoreFail();
						}
					}
				}));
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Inner class so that convert can read the activity's resources.
	 */
	class ContactAdapter extends BaseQuickAdapter<ContactEntity, BaseViewHolder> {
		public ContactAdapter(@Nullable List<ContactEntity> data) {
			super(R.layout.adapter_contact_manager_item, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, ContactEntity item) {
			Resources resources = getResources();
			helper.setText(R.id.tv_name, item.getName())
					.setText(R.id.tv_phone, StrUtil.appendTo(resources.getString(R.string.phone), " "
							, StrUtil.isNotEmpty(item.getMobile()) ? item.getMobile() : resources.getString(R.string.not_filled)))
					.setText(R.id.tv_email, StrUtil.appendTo(resources.getString(R.string.email), " "
							, StrUtil.isNotEmpty(item.getEmail()) ? item.getEmail() : resources.getString(R.string.not_filled)))
					.setGone(R.id.tv_self, item.isCurrentLoginUser())
					.setGone(R.id.tv_traveler, StrUtil.isNotEmpty(item.getContactUpID()))
					.setGone(R.id.tv_default, item.isDefault());
			// Registers the edit button so its clicks reach the item-child listener set in
			// initEvent.
			helper.addOnClickListener(R.id.tv_edit);
		}
	}
}
