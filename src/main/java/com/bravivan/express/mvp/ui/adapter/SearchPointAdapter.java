/*
 * Lists authorization points, each with a checkbox, and records which rows are checked by list
 * position in checkedStates. A checkbox tap and toggleCheck both flip that position's state,
 * adjust checkedCount and report a count to the listener. getCheckedUserIds turns the checked
 * positions into a comma-joined id string. States are keyed by index, so a state belongs to
 * whichever item sits at that position.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.AuthorizePointBean;

import java.util.List;

public class SearchPointAdapter extends BaseListAdapter<AuthorizePointBean.AuthorizePointResult> {

	private int checkedCount = 0;
	SparseBooleanArray checkedStates = new SparseBooleanArray();
	private OnCheckChangeListener listener;

	public SearchPointAdapter(Context context, List<AuthorizePointBean.AuthorizePointResult> items) {
		super(context, items);
	}

	/**
	 * Counts only true entries; positions set back to false stay in the array but are not counted.
	 */
	private int countChecked() {
		int count = 0;
		for (int i = 0; i < checkedStates.size(); i++) {
			if (checkedStates.valueAt(i)) {
				count++;
			}
		}
		return count;
	}

	@Override
	public View bindItemView(LayoutInflater inflater, View convertView, final int position) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_point, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The listener is replaced on each bind so the captured position matches the row now
		// shown.
		holder.mCheckbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkedStates.get(position, false)) {
					checkedStates.put(position, false);
					checkedCount--;
				} else {
					checkedStates.put(position, true);
					checkedCount++;
				}
				if (listener != null) {
					// The tap path reports this fresh count, while toggleCheck reports
					// checkedCount.
					listener.onCheckChanged(countChecked());
				}
			}
		});

		AuthorizePointBean.AuthorizePointResult item = getItem(position);
		holder.mNameTv.setText(item.nickname);
		holder.mAddressTv.setText(item.address);
		// setChecked does not fire the OnClickListener, so restoring a recycled row's state does
		// not flip it.
		holder.mCheckbox.setChecked(checkedStates.get(position, false));
		return convertView;
	}

	/**
	 * Example: positions 0 and 2 checked with userIds "a" and "c" build ",a,c", and removing the
	 * first comma gives "a,c". With none checked the result is "".
	 */
	public String getCheckedUserIds() {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			if (checkedStates.get(i, false)) {
				ids.append(",").append(items.get(i).userId);
			}
		}

		return ids.toString().replaceFirst(",", "");
	}

    public void toggleCheck(int position) {
        if (checkedStates.get(position, false)) {
            checkedStates.put(position, false);
            checkedCount--;
        } else {
            checkedStates.put(position, true);
            checkedCount++;
        }
        if (listener != null) {
            listener.onCheckChanged(checkedCount);
        }
        // Redraws the rows so each checkbox matches the changed state.
        notifyDataSetChanged();

    }

	static class ViewHolder {

		@BindView(R.id.name_tv) TextView mNameTv;
		@BindView(R.id.address_tv) TextView mAddressTv;
		@BindView(R.id.checkbox) CheckBox mCheckbox;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public void setOnCheckChangeListener(OnCheckChangeListener listener) {
		this.listener = listener;
	}

    public interface OnCheckChangeListener {

		void onCheckChanged(int count);
	}
}
