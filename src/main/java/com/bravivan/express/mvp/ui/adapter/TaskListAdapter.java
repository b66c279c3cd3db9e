/*
 * Shows one row per task, filling in the business name, counts, creation time and addresses. By
 * task status, it turns the action label into either a clear button or a finished marker. Tapping
 * clear on an unfinished task opens a ClearTaskDialog. Confirming the dialog posts a Pagination on
 * the shared bus, so whatever subscribes there does the clearing.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.data.Pagination;
import com.bravivan.express.mvp.model.bean.TaskListBean;
import com.bravivan.express.tip.ClearTaskDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 *
 * 描述：任务列表adapter
 *
 */

public class TaskListAdapter extends BaseListAdapter<TaskListBean.TaskList> {

    public TaskListAdapter(Context context, List<TaskListBean.TaskList> list) {
        super(context, list);
    }

    @Override
    public View bindItemView(final LayoutInflater inflater, View convertView, final int position) {
        ViewHolder holder;
        // createDate is taken as epoch milliseconds and formatted as MM-dd HH:mm. For example, a
        // task created at 9:05 on 3 March shows 03-03 09:05.
        final TaskListBean.TaskList taskList = getItem(position);
        SimpleDateFormat sdf=new SimpleDateFormat("MM-dd HH:mm");
        Date date=new Date(taskList.createDate);
        String str=sdf.format(date);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.task_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvBusinessName.setText(taskList.nickname);
        // The total is wrapped in parentheses, so a taskNumber of 12 shows as (12).
        holder.tvTotalNumber.setText("(" + taskList.taskNumber + ")");
        holder.tvTime.setText(str);
        holder.tvStoreAddress.setText(taskList.address);
        holder.tvAddress4message.setText(taskList.address4message);
        holder.tvInputNumber.setText(String.valueOf(taskList.finishNumber));//待录入
        holder.tvNotakeNumber.setText(String.valueOf(taskList.unFinishNumber));//未揽件
        holder.tvTroubleNumber.setText(String.valueOf(taskList.problemNumber));//问题件

        // Status 0 styles the label as a blue clear button and status 1 as a grey done label. Any
        // other value leaves whatever text and colours the recycled row last had.
        if (taskList.taskStatus == 0) {// 任务状态，0未完成，1完成
            holder.tvTasklistDelete.setText("清理");
            holder.tvTasklistDelete.setTextColor(context.getResources().getColor(R.color.color_11a1ff));
            holder.tvTasklistDelete.setBackgroundResource(R.drawable.shape_task_clear);
        } else if (taskList.taskStatus == 1) {
            holder.tvTasklistDelete.setText("已完成");
            holder.tvTasklistDelete.setTextColor(context.getResources().getColor(R.color.color_99));
            holder.tvTasklistDelete.setBackgroundResource(R.drawable.shape_gray_task);
        }
        // The listener is set or removed on every bind because rows are recycled. Otherwise a
        // finished task reusing an unfinished task's row would keep the old clear action.
        if (taskList.taskStatus == 0) {
            holder.tvTasklistDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //清理
                    ClearTaskDialog dialog = new ClearTaskDialog(context);
                    dialog.setListener(new ClearTaskDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Pagination serves as the event carrier: page holds the task id and
                            // pageSize the row position. For example, confirming on the third row
                            // for task 57 posts page 57, pageSize 2.
                            Pagination pagination = new Pagination();
                            pagination.setPage(taskList.id);
                            pagination.setPageSize(position);
                            BusProvider.getBus().post(pagination);
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            holder.tvTasklistDelete.setOnClickListener(null);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_business_name)
        TextView tvBusinessName;
        @BindView(R.id.tv_store_address)
        TextView tvStoreAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_input_number)
        TextView tvInputNumber;
        @BindView(R.id.tv_notake_number)
        TextView tvNotakeNumber;
        @BindView(R.id.tv_trouble_number)
        TextView tvTroubleNumber;
        @BindView(R.id.tv_total_number)
        TextView tvTotalNumber;
        @BindView(R.id.tv_address4message)
        TextView tvAddress4message;
        @BindView(R.id.tv_tasklist_delete)
        TextView tvTasklistDelete;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
