/*
 * Shows a paged, pull-to-refresh list of tasks. Pages are requested from TaskListPresenter and
 * delivered back through showTaskList. The first page creates the adapter, and later pages are
 * appended while isLoadingMore is set. A scroll-to-bottom listener, attached only when a full page
 * of 10 arrives, drives the next page. Bus events trigger task clearing, with results shown in
 * dialogs and a reload from page 1. Bus registration follows onResume and onPause; presenter
 * attachment follows init, onStart and onStop.
 */
package com.bravivan.express.mvp.ui.fragment.deliver;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshBase;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;
import com.bravivan.express.data.Pagination;
import com.bravivan.express.mvp.model.bean.TaskListBean;
import com.bravivan.express.mvp.presenter.TaskListPresenter;
import com.bravivan.express.mvp.ui.activity.deliver.TaskDetailActivity;
import com.bravivan.express.mvp.ui.adapter.TaskListAdapter;
import com.bravivan.express.mvp.ui.fragment.BaseFragment;
import com.bravivan.express.mvp.ui.view.TaskListView;
import com.bravivan.express.tip.TipDialog2;

import java.util.List;

import javax.inject.Inject;

public class TaskListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<ListView>, TaskListView {
    @BindView(R.id.ptr_lv)
    PullToRefreshListView ptrLv;
    @Inject
    TaskListPresenter taskListPresenter;
    @Inject
    Bus eventBus;

    private TaskListAdapter adapter;
    private boolean isLoadingMore;
    /**
     * Pages are 1-based. Each load-more step increments this value, and reloadTaskList sets it
     * back to 1.
     */
    private int pageNumber = 1;
    private List<TaskListBean.TaskList> taskList;
    /**
     * Shared by the list's bottom-scroll hook; it is attached or removed by updateLoadMoreListener
     * after each page.
     */
    PullToRefreshListView.OnScrollToBottomListener loadMoreListener;

    /**
     * Otto delivers this only while the fragment is registered, between onResume and onPause. It
     * passes the event's page and page size to the presenter's finishTask.
     */
    @Subscribe
    public void clearTask(Pagination pagination) {
        taskListPresenter.finishTask(pagination.getPage(), pagination.getPageSize());
    }


    @Override
    public void injectDependencies() {
        component.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The divider color is fully transparent, so the 10 px divider height only adds spacing
        // between rows.
        taskListPresenter.attachView(this);
        ((ListView) ptrLv.getRefreshableView()).setDivider(new ColorDrawable(Color.parseColor("#00000000")));
        ((ListView) ptrLv.getRefreshableView()).setDividerHeight(10);
        ptrLv.setOnRefreshListener(this);
        ptrLv.setPullRefreshEnabled(true);
        // Pull-up loading is off, so paging relies on the scroll-to-bottom listener rather than
        // onPullUpToRefresh.
        ptrLv.setPullLoadEnabled(false);
        ((ListView) ptrLv.getRefreshableView()).setOnItemClickListener(this);
        // Sets the loading flag before bumping the page, so the incoming page is appended rather
        // than treated as a first load.
        loadMoreListener = new PullToRefreshListView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom() {
                isLoadingMore = true;
                pageNumber++;
                taskListPresenter.loadTaskList(pageNumber);
            }
        };
        taskListPresenter.loadTaskList(pageNumber);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        reloadTaskList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isLoadingMore = true;
        pageNumber++;
        taskListPresenter.loadTaskList(pageNumber);
    }

    @Override
    public void showTaskList(List<TaskListBean.TaskList> taskList) {
        // With no adapter, this page becomes the backing list and is shown as is. The field keeps
        // that first list for item clicks.
        if (adapter == null) {
            this.taskList = taskList;
            adapter = new TaskListAdapter(getActivity(), this.taskList);
            ((ListView) ptrLv.getRefreshableView()).setAdapter(adapter);
        }
        // Appends only for load-more pages. If a reload nulled the adapter, the block above has
        // already shown this page, and the flag is false, so it is not added twice.
        if (isLoadingMore) {
            adapter.appendItems(taskList);
            isLoadingMore = false;
        }
        updateLoadMoreListener(taskList);
        ptrLv.onPullDownRefreshComplete();
        ptrLv.onPullUpRefreshComplete();
    }

    // A page with fewer than 10 items is the last one
    private void updateLoadMoreListener(List<TaskListBean.TaskList> taskList) {
        // Fewer than 10 items marks the last page and removes the bottom listener. For example, a
        // page of 7 stops paging, while a page of 10 keeps the listener for the next request.
        if (taskList.size() < 10) {
            showToast("已加载全部数据！");
            ptrLv.setOnListViewScrollToBottomListener(null);
        } else {
            ptrLv.setOnListViewScrollToBottomListener(loadMoreListener);
        }
    }

    @Override
    public void showCompletedTasks(List<TaskListBean.TaskList> taskList) {

    }

    @Override
    public void onTaskCleared(int success) {
        reloadTaskList();

        // Reloads from page 1 first, so the list reflects the clear, then shows the success
        // dialog.
        new TipDialog2(getActivity(), "", "清理成功", 0, true, null).show();
    }

    @Override
    public void showTaskClearError(String errorMessage) {
        new TipDialog2(getActivity(), "清理失败", errorMessage, 0, true, null).show();
    }

    /**
     * Dropping the adapter makes the next showTaskList build a fresh one from page 1, instead of
     * appending to old rows.
     */
    public void reloadTaskList() {
        adapter = null;
        pageNumber = 1;
        isLoadingMore = false;
        taskListPresenter.loadTaskList(pageNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        intent.putExtra("taskDetail", "taskDetail");
        // The position indexes the list stored in the field when the adapter was created.
        intent.putExtra("taskId", "" + taskList.get(position).id);
        intent.putExtra("nickname", taskList.get(position).nickname);
        intent.putExtra("telephone", taskList.get(position).telephone);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reattaches here as well as in init, which pairs with the detach in onStop so the
        // presenter's view is set whenever the fragment is started.
        taskListPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        taskListPresenter.detachView();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering in onPause, which pairs with registering in onResume, keeps clearTask from
        // running while the fragment is not in the foreground.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

}
