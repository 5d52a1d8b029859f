/*
 * Each string in the list fills one row. The row's binding is cached in its tag, so a reused row
 * only has its text replaced.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelrorix.databinding.NewstickerListItemBinding;

import java.util.List;

/**
 * List of plain text lines: the news ticker and the notification list share it.
 */
public class NewsTickerAdapter extends ArrayAdapter<String> {
    private final Context context;
    int layoutResourceId;

    /**
     * The list goes straight to ArrayAdapter. add, remove or clear on this adapter therefore
     * change the list the caller passed.
     */
    public NewsTickerAdapter(Context context, int layoutResourceId, List<String> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            // The layout must contain textView2 for bind to succeed.
            convertView.setTag(NewstickerListItemBinding.bind(convertView));
        }
        NewstickerListItemBinding holder = (NewstickerListItemBinding) convertView.getTag();
        // The string is shown as given, with no formatting.
        holder.textView2.setText(getItem(position));
        return convertView;
    }
}
