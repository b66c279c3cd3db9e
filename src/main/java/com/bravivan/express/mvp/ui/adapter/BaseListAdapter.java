/*
 * Supplies a ListView-style BaseAdapter over a list of items and leaves building each row to
 * subclasses. getView passes every request to bindItemView, along with one LayoutInflater created
 * from the constructor's context. The list field is shared with subclasses and callers.
 * replaceItems and appendItems change it in place and then call notifyDataSetChanged so attached
 * views redraw.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * May be null; getCount then reports 0 and getItem returns null.
     */
    public List<T> items;
    private LayoutInflater inflater;


    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public abstract View bindItemView(LayoutInflater inflater, View convertView, int position);

    public void replaceItems(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void appendItems(List<T> list) {
        if(items==null) {
            // With no list yet, the given list itself becomes the backing list, so later appends
            // add to that same list object.
            items = list;
        } else {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindItemView(inflater, convertView, position);
    }


}
