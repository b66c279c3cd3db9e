/*
 * Shows the user's shake history in a pull-to-refresh list, paged 15 rows at a time. handleIntent
 * asks the presenter for the first page. Pulling down reloads page 1, and pulling up requests the
 * page after currentPage. showShakeRecords merges each reply into a single adapter and decides
 * whether pull-up loading stays enabled.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.mvp.presenter3.ShakeRecordPresenter;
import com.bravivan.express.mvp.model.bean.ShakeRecordBean;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.ShakeRecordAdapter;
import com.bravivan.express.mvp.ui.view.ShakeRecordView;

import java.util.List;

import javax.inject.Inject;

/**
 * 摇一摇记录
 */
public class ShakeRecordActivity extends BaseActivity
    implements PullToRefreshBase.OnRefreshListener<ListView>, ShakeRecordView {

  private static final int FIRST_PAGE = 1;
  private static final int PAGE_SIZE = 15;
  private static final String TITLE = "记录";

  /**
   * Changed only in showShakeRecords, from the page the reply names, so a request by itself never
   * moves it.
   */
  private int currentPage = FIRST_PAGE;

  @BindView(R.id.lv) PullToRefreshListView mLv;
  @Inject ShakeRecordPresenter presenter;

  private ListView listView;
  private ShakeRecordAdapter adapter;

  @Override public int getLayoutId() {
    return R.layout.activity_shake_record_new;
  }

  /**
   * A short page marks the end. For example, page 1 with 15 rows enables pull-up; page 2 with 7
   * rows is appended, disables pull-up and shows the all-loaded toast. Both refresh indicators are
   * completed whichever direction started the load.
   */
  @Override public void showShakeRecords(int page, List<ShakeRecordBean.ShakeRecord> items) {
    currentPage = page;
    if (adapter == null) {
      adapter = new ShakeRecordAdapter(this, items);
      listView.setAdapter(adapter);
      // The first reply creates the adapter whatever its page number.
      mLv.setPullLoadEnabled(items.size() >= PAGE_SIZE);
    } else {
      if (page != FIRST_PAGE) {
        adapter.appendItems(items);
        if (items.size() < PAGE_SIZE) {
          mLv.setPullLoadEnabled(false);
          showToast("已加载全部数据");
        }
      } else {
        // 下拉刷新
        adapter.replaceItems(items);
        mLv.setPullLoadEnabled(items.size() >= PAGE_SIZE);
      }
    }
    mLv.onPullDownRefreshComplete();
    mLv.onPullUpRefreshComplete();
  }

  @Override public void handleIntent(Intent intent) {
    setTitleText(TITLE);
    showBackButton();

    component.injectShakeRecordActivity(this);
    presenter.attachView(this);

    // listView must be set before any reply arrives, since showShakeRecords attaches the adapter
    // to it.
    listView = mLv.getRefreshableView();
    mLv.setOnRefreshListener(this);
    presenter.loadShakeRecords(currentPage);
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    presenter.loadShakeRecords(FIRST_PAGE);
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    presenter.loadShakeRecords(currentPage + 1);
  }
}
