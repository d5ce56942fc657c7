/*
 * Pages notices through NoticeListPresenter. onRefresh resets pageIndex to 1 and asks for that
 * page; onLoadMoreRequested asks for whatever page the presenter last reported. Answers arrive in
 * getNoticeListSuccess or getNoticeListFail. A refresh answer replaces the list, and a load-more
 * answer is appended to it. The adapter's empty view stays held back until one of those answers
 * has come in.
 */
package com.zenvevan.homsom.business.activity.notice;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.contract.notice.NoticeListContract;
import com.zenvevan.homsom.business.data.entity.NoticeEntity;
import com.zenvevan.homsom.business.presenter.notice.NoticeListPresenter;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.view.ViewBuild;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统公告列表
 * <p>
 * Opened from the notice bar of the home tab. Lists the notices 30 to a page with title, date and
 * sub-title or content; a row opens NoticeDetailsActivity with the notice's detail page under
 * "url", as the home tab's notice flipper does. The views are looked up in initView, as this
 * screen has no generated binding.
 */
public class NoticeListActivity extends BaseTopActivity<NoticeListPresenter> implements NoticeListContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Both views are assigned in initView, and initEvent uses them, so initView must run first.
     */
    SwipeRefreshLayout swipeRefreshView;
    RecyclerView rvNotice;

    private NoticeAdapter noticeAdapter;
    /**
     * Page to ask for next. onRefresh sets it to 1, and each success answer overwrites it with the
     * presenter's value.
     */
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_notice_list;
    }

    @Override
    protected NoticeListPresenter createPresenter() {
        return new NoticeListPresenter();
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.notice_list);
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshView = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        rvNotice = (RecyclerView) findView(R.id.rv_notice);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        noticeAdapter = new NoticeAdapter(new ArrayList<>());
        noticeAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
        // The empty view stays off until the first answer, so "no data" does not flash while
        // loading.
        noticeAdapter.isUseEmpty(false);
        // Load more calls onLoadMoreRequested when the list is scrolled to its end.
        noticeAdapter.setOnLoadMoreListener(this, rvNotice);
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            NoticeEntity.NoticesBean notice = noticeAdapter.getItem(position);
            // A notice without a detail page has nothing more to show.
            if (notice != null && StrUtil.isNotEmpty(notice.getNoticeDetailUrl())) {
                Intent intent = new Intent(context, NoticeDetailsActivity.class);
                // NoticeDetailsActivity reads this "url" extra and loads it as given.
                intent.putExtra("url", notice.getNoticeDetailUrl());
                startActivity(intent);
            }
        });

        rvNotice.setLayoutManager(new LinearLayoutManager(context));
        rvNotice.setAdapter(noticeAdapter);
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The loading dialog shows progress, so the swipe spinner is dismissed at once.
        swipeRefreshView.setRefreshing(false);
        // Reset before the request, so a refresh never reuses a later page number.
        pageIndex = 1;
        mPresenter.getNoticeList(pageIndex, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page the presenter last reported, without changing it here.
        mPresenter.getNoticeList(pageIndex, true);
    }

    @Override
    public void getNoticeListSuccess(List<NoticeEntity.NoticesBean> notices, int pageIndex, boolean isLoadMore) {
        this.pageIndex = pageIndex;
        List<NoticeEntity.NoticesBean> data = new ArrayList<>();
        if (isLoadMore) {
            // The current rows are kept and the new page is added after them, for example 30 plus
            // 8 gives 38.
            data.addAll(noticeAdapter.getData());
            noticeAdapter.loadMoreComplete();
        }
        data.addAll(notices);
        noticeAdapter.setNewData(data);
        // The empty view may show from here on, since an answer has arrived.
        noticeAdapter.isUseEmpty(true);
        // A page shorter than 30 is the last one.
        if (notices.size() < 30 && noticeAdapter.getData().size() > 0) {
            // For example, a second page of 8 after 30 rows ends loading at 38. An empty list
            // skips this, and the empty view shows instead.
            noticeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getNoticeListFail(boolean isLoadMore) {
        // A failed first load may now show the empty view.
        noticeAdapter.isUseEmpty(true);
        if (isLoadMore) {
            // Marks the footer as failed so the page can be asked for again.
            noticeAdapter.loadMoreFail();
        }
    }

    /**
     * A notice row: title, date, and the sub-title, or the content when there is none.
     */
    class NoticeAdapter extends BaseQuickAdapter<NoticeEntity.NoticesBean, BaseViewHolder> {

        NoticeAdapter(@Nullable List<NoticeEntity.NoticesBean> data) {
            super(R.layout.adapter_notice_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeEntity.NoticesBean item) {
            // The sub-title wins when it is set; otherwise the notice content is shown.
            String content = StrUtil.isNotEmpty(item.getViceTitle()) ? item.getViceTitle() : item.getNoticeContent();
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_date, StrUtil.isNotEmpty(item.getCreateDate())
                            ? DateUtils.convertForStr(item.getCreateDate(), "yyyy-MM-dd") : "")
                    .setText(R.id.tv_content, content)
                    .setGone(R.id.tv_content, StrUtil.isNotEmpty(content));
        }
    }
}
