/*
 * Places adapter cells at fixed sizes and shifts them by one scroll offset per axis, so dragging
 * pans the body while the header row and first column stay put. setAdapter reads every width and
 * height once and builds every cell. onMeasure and onLayout place the cells from those size
 * arrays, and the touch methods turn finger movement into scrollX and scrollY before asking for a
 * new layout.
 */
package com.norvalia.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Table that scrolls in both directions while its header row (row -1) stays at the top and its
 * first column (column -1) stays at the left. Every cell comes from the TableAdapter.
 */
public class TableFixHeaders extends ViewGroup {

    private TableAdapter adapter;
    /**
     * Index 0 holds the fixed column's width and index c+1 holds column c's, which maps the
     * adapter's -1-based numbering; heights works the same way for rows.
     */
    private int[] widths = new int[0];
    private int[] heights = new int[0];
    private int scrollX, scrollY;
    private float lastX, lastY;

    public TableFixHeaders(Context context) {
        super(context);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableAdapter getAdapter() {
        return adapter;
    }

    /**
     * Shows the adapter's cells, scrolled back to the first row and column. Body cells are added
     * first, so the headers are drawn over them when they scroll underneath.
     */
    public void setAdapter(TableAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        scrollX = 0;
        scrollY = 0;
        int rows = adapter.getRowCount();
        int columns = adapter.getColumnCount();
        widths = new int[columns + 1];
        heights = new int[rows + 1];
        for (int column = -1; column < columns; column++) {
            widths[column + 1] = adapter.getWidth(column);
        }
        for (int row = -1; row < rows; row++) {
            heights[row + 1] = adapter.getHeight(row);
        }
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                addCell(row, column);
            }
        }
        for (int row = 0; row < rows; row++) {
            addCell(row, -1);
        }
        for (int column = 0; column < columns; column++) {
            addCell(-1, column);
        }
        // The corner is added last, so it is drawn over both header strips where they meet.
        addCell(-1, -1);
        requestLayout();
    }

    private void addCell(int row, int column) {
        // No view is offered for reuse: each cell is built once here and kept until the next
        // setAdapter.
        View cell = adapter.getView(row, column, null, this);
        // onLayout reads this tag back to find the cell's row and column.
        cell.setTag(new int[]{row, column});
        addView(cell, new LayoutParams(widths[column + 1], heights[row + 1]));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            cell.measure(MeasureSpec.makeMeasureSpec(cell.getLayoutParams().width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell.getLayoutParams().height, MeasureSpec.EXACTLY));
        }
        // The wanted size counts every column or row including the header; for example widths
        // {100, 50, 50} give 200, which resolveSize cuts to what the parent allows.
        setMeasuredDimension(resolveSize(sum(widths, widths.length), widthMeasureSpec),
                resolveSize(sum(heights, heights.length), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With 200 of content in a 150 wide view, scrollX stays in 0..50; when the content fits,
        // min gives a negative number that max turns into 0.
        scrollX = Math.max(0, Math.min(scrollX, sum(widths, widths.length) - getWidth()));
        scrollY = Math.max(0, Math.min(scrollY, sum(heights, heights.length) - getHeight()));
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            int[] position = (int[]) cell.getTag();
            // A header index of -1 is not scrolled on that axis, and body cells start after the
            // header's size, so once scrolled they slide beneath it.
            int left = sum(widths, position[1] + 1) - (position[1] < 0 ? 0 : scrollX);
            int top = sum(heights, position[0] + 1) - (position[0] < 0 ? 0 : scrollY);
            cell.layout(left, top, left + cell.getMeasuredWidth(), top + cell.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        // The gesture is taken from the cells only after the finger passes the touch slop, so taps
        // still reach them.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - lastX, event.getY() - lastY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Moving the finger left makes lastX - x positive and raises scrollX, revealing
            // columns further right; the clamp in onLayout keeps it in range.
            scrollX += Math.round(lastX - event.getX());
            scrollY += Math.round(lastY - event.getY());
            requestLayout();
        }
        lastX = event.getX();
        lastY = event.getY();
        // Returning true keeps the rest of the gesture's events coming here.
        return true;
    }

    /** The size of the first count entries: the offset of entry count. */
    private static int sum(int[] sizes, int count) {
        int total = 0;
        for (int i = 0; i < count; i++) {
            total += sizes[i];
        }
        return total;
    }
}
