package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvalia.tablefixheaders.TableAdapter;

/**
 * Base of the screens' table adapters: every cell is the layout getLayoutResource(row, column)
 * with the text getCellString(row, column) in its view android.R.id.text1.
 */
public abstract class SampleTableAdapter implements TableAdapter {
    private final LayoutInflater inflater;

    public SampleTableAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutResource(row, column), parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getCellString(row, column));
        return convertView;
    }

    public abstract String getCellString(int row, int column);

    public abstract int getLayoutResource(int row, int column);
}
