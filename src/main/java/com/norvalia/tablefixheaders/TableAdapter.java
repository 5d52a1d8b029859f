package com.norvalia.tablefixheaders;

import android.view.View;
import android.view.ViewGroup;

/**
 * The cells of a TableFixHeaders. Row -1 is the fixed header row and column -1 the fixed first
 * column; rows 0..getRowCount()-1 and columns 0..getColumnCount()-1 are the body.
 */
public interface TableAdapter {

    int getRowCount();

    int getColumnCount();

    View getView(int row, int column, View convertView, ViewGroup parent);

    int getWidth(int column);

    int getHeight(int row);

    int getItemViewType(int row, int column);

    int getViewTypeCount();
}
