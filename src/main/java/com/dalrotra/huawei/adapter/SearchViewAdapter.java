package com.dalrotra.huawei.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the folder-name history, newest first: row i shows entry size - i - 1, the same mapping
 * SetDirNameActivity uses to read a tapped or swiped row back.
 */
public class SearchViewAdapter extends BaseAdapter {
    private List<String> mHistories;

    public SearchViewAdapter(List<String> histories) {
        mHistories = histories;
    }

    @Override
    public int getCount() {
        return mHistories.size();
    }

    @Override
    public String getItem(int position) {
        return mHistories.get(mHistories.size() - position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
