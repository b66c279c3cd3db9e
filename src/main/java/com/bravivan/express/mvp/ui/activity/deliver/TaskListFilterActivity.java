/*
 * Lists tasks filtered by the begin and end dates from the intent, paging through
 * presenter.searchTasks with one page counter and an appending flag. Results arrive in
 * showCompletedTasks, which builds or extends the adapter and decides whether scrolling to the
 * bottom fetches another page. A Pagination bus event asks the presenter to finish tasks; on
 * success the list reloads from page 1 and a later back press sets result 10006. Tapping a row
 * opens TaskDetailActivity with that task's id, nickname and telephone.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.data.Pagination;
import com.bravivan.express.mvp.model.bean.TaskListBean.TaskList;
import com.bravivan.express.mvp.presenter.TaskListPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.TaskListAdapter;
import com.bravivan.express.mvp.ui.view.TaskListView;
import com.bravivan.express.tip.TipDialog2;

import java.util.List;

import javax.inject.Inject;

/**
 * 按起止日期筛选的任务列表
 *
 */
public class TaskListFilterActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>, TaskListView {


    @Inject
    Bus bus;
    @BindView(R.id.back_tv)
    TextView backTv;

    @BindView(R.id.ptr_lv)
    PullToRefreshListView ptrLv;


    /**
     * Page last requested; loadNextPage increments it, while pull-down and a successful clear
     * reset it to 1.
     */
    private int pageNo = 1;
    /**
     * Tells showCompletedTasks to append the result instead of treating it as a new list.
     */
    private boolean appending;
    private List<TaskList> taskList;
    private PullToRefreshListView.OnScrollToBottomListener scrollToBottomListener;
    private String beginDate;
    private String endDate;
    /**
     * Set once a clear succeeds; onBackPressed then reports it to the caller.
     */
    private boolean hasCleared = false;
    @Inject
    TaskListPresenter presenter;
    private TaskListAdapter adapter;

    /**
     * An empty first page returns early, skipping the toast and leaving the listener as it was,
     * while showCompletedTasks shows its no-result dialog. Otherwise 9 or fewer items end paging:
     * 7 items show the toast and remove the scroll listener, while 10 keep it.
     */
    private void checkHasMore(List<TaskList> ret) {
        //判断此列表是否有更多

        if ((pageNo == 1) && (ret.size() == 0)) {
            return;
        }
        if (ret.size() <= 9) {
            showToast("已加载所有数据");
            ptrLv.setOnListViewScrollToBottomListener(null);
        } else {
            ptrLv.setOnListViewScrollToBottomListener(scrollToBottomListener);
        }
    }

    /**
     * pageNo is incremented first, so after page 2 the request is for page 3.
     */
    private void loadNextPage() {
        appending = true;
        pageNo++;
        presenter.searchTasks(pageNo, beginDate, endDate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tasklist_filter;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectTaskListFilterActivity(this);
        presenter.attachView(this);
        showBackButton();
        ((ListView) ptrLv.getRefreshableView()).setDivider(new ColorDrawable(Color.parseColor("#00000000")));
        ((ListView) ptrLv.getRefreshableView()).setDividerHeight(10);
        ptrLv.setOnRefreshListener(this);
        ptrLv.setPullRefreshEnabled(true);
        // Pull-up is off, so onPullUpToRefresh stays empty and paging relies on the scroll-to-bottom
        // listener.
        ptrLv.setPullLoadEnabled(false);
        scrollToBottomListener = () -> loadNextPage();
        ((ListView) ptrLv.getRefreshableView()).setOnItemClickListener(this);
        // The dates are read before the first search, which asks for page 1.
        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");
        presenter.searchTasks(pageNo, beginDate, endDate);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Nulling the adapter makes the page 1 result become the new taskList and adapter.
        adapter = null;
        pageNo = 1;
        appending = false;

        presenter.searchTasks(pageNo, beginDate, endDate);
    }


    @Override
    public void showTaskList(List<TaskList> lists) {

    }

    @Override
    public void onTaskCleared(int total) {
        // Reloads from page 1 like a pull-down and records the clear for onBackPressed.
        adapter = null;
        pageNo = 1;
        appending = false;

        presenter.searchTasks(pageNo, beginDate, endDate);
        new TipDialog2(this, "", "清理成功", 0, true, null).show();
        hasCleared = true;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void showCompletedTasks(List<TaskList> lists) {
        // A null adapter takes the result as taskList, which onItemClick indexes by position.
        if (adapter == null) {
            taskList = lists;
            adapter = new TaskListAdapter(this, taskList);
            ((ListView) ptrLv.getRefreshableView()).setAdapter(adapter);
        }
        if (appending) {
            adapter.appendItems(lists);
            appending = false;
        } else {
            // An empty fresh result opens a dialog whose confirm closes this screen.
            if (lists.size() <= 0) {
                TipDialog2.createRewardDialog(this, "当前筛选条件下无结果", null, new TipDialog2.ConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }).show();
            }
        }
        checkHasMore(lists);
        ptrLv.onPullDownRefreshComplete();
        ptrLv.onPullUpRefreshComplete();
    }

    @Override
    public void showTaskClearError(String msg) {
        new TipDialog2(this, "清理失败", msg, 0, true, null).show();
    }

    @Subscribe
    public void clearTask(Pagination holder) {
        // The page and page size from the event are passed straight to finishTask.
        presenter.finishTask(holder.getPage(), holder.getPageSize());
    }

    @Override
    public void onBackPressed() {
        // setResult is called before super.onBackPressed finishes the activity, so the caller
        // receives 10006.
        if (hasCleared) {
            setResult(10006);
        }
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(this, TaskDetailActivity.class);
        // The extra keys are the ones TaskDetailActivity reads; taskId is sent as a string built
        // from the int id.
        i.putExtra("taskDetail", "taskDetail");
        i.putExtra("taskId", taskList.get(position).id + "");
        i.putExtra("nickname", taskList.get(position).nickname);
        i.putExtra("telephone", taskList.get(position).telephone);
        startActivity(i);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registered only while resumed, so Pagination events reach this screen only while it is
        // in the foreground.
        bus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
    }
}
