/*
 * Places a TableFixHeaders in an activity at 200 x 150 px and gives it an adapter of four 100 x 50
 * px rows with one amount column. A row or column index of -1 marks a header cell. After the main
 * looper runs layout, each cell's left and top are read back by its text. Synthetic vertical drags
 * then move the body, and the positions are read again.
 */
package com.norvalia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvalia.tablefixheaders.TableAdapter;
import com.norvalia.tablefixheaders.TableFixHeaders;
import com.pelrorix.AlertDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A report table as EarningReport fills it: header row and name column stay while rows scroll. */
@RunWith(RobolectricTestRunner.class)
public class TableFixHeadersTest {

    /**
     * The row texts, indexed by row; the adapter returns one row per entry.
     */
    private static final String[] SERVICES = {"Prepaid", "DTH", "Postpaid", "Electricity"};

    /** Cells of 100 x 50 px: "Name"/"Amt" headers, then a service name and its amount per row. */
    private static class ReportAdapter implements TableAdapter {
        /**
         * Four body rows, one per entry in SERVICES.
         */
        public int getRowCount() { return SERVICES.length; }
        /**
         * Counts only the amount column; the name column sits at index -1 outside this count.
         */
        public int getColumnCount() { return 1; }
        public int getWidth(int column) { return 100; }
        public int getHeight(int row) { return 50; }
        /**
         * Header cells (row -1) get view type 0 and body cells type 1, which matches the two types
         * declared below.
         */
        public int getItemViewType(int row, int column) { return row < 0 ? 0 : 1; }
        public int getViewTypeCount() { return 2; }

        public View getView(int row, int column, View convertView, ViewGroup parent) {
            // Builds a new TextView on every call and ignores convertView, so recycled views never
            // carry old text.
            TextView cell = new TextView(parent.getContext());
            // Example: row 2, column 0 gives "20.0"; row -1, column 0 gives "Amt"; row 1, column
            // -1 gives "DTH".
            cell.setText(row < 0 ? (column < 0 ? "Name" : "Amt") : (column < 0 ? SERVICES[row] : row * 10 + ".0"));
            return cell;
        }
    }

    @Test
    public void showsTheAdapterRowsUnderFixedHeaders() {
        AlertDialogActivity activity = Robolectric.setupActivity(AlertDialogActivity.class);
        TableFixHeaders table = new TableFixHeaders(activity);
        activity.setContentView(table, new ViewGroup.LayoutParams(200, 150));
        table.setAdapter(new ReportAdapter());
        // Runs the queued layout pass so the children have positions before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows stack 50 px apart under the header at top 0: Prepaid at 50, DTH at 100, Postpaid at
        // 150, Electricity at 200; name cells sit at left 0 and amounts at left 100.
        assertEquals("0,0 100,0 | 0,50 100,50 | 0,100 100,100 | 0,150 0,200",
                at(table, "Name") + " " + at(table, "Amt") + " | " + at(table, "Prepaid") + " " + at(table, "0.0")
                        + " | " + at(table, "DTH") + " " + at(table, "10.0") + " | " + at(table, "Postpaid") + " " + at(table, "Electricity"));

        // Scrolled down one row: the headers stay, Prepaid goes under them, Postpaid comes in.
        drag(table, 140, 90);
        // The drag from 140 to 90 is 50 px, one row height, so every body row moves up 50: Prepaid
        // to 0, DTH to 50, Postpaid to 100.
        assertEquals("0,0 100,0 | 0,0 0,50 0,100", at(table, "Name") + " " + at(table, "Amt")
                + " | " + at(table, "Prepaid") + " " + at(table, "DTH") + " " + at(table, "Postpaid"));
        // Scrolling stops at the first row.
        drag(table, 40, 140);
        // The 100 px drag down is larger than the 50 px scrolled, yet Prepaid only goes back to
        // 50, its first position.
        assertEquals("0,50 0,100", at(table, "Prepaid") + " " + at(table, "DTH"));
    }

    /**
     * Sends down, one move and up, all with the same timestamp, at x 150 in the amount column,
     * then idles so the scroll is laid out.
     */
    private static void drag(TableFixHeaders table, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, fromY, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150, toY, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns "left,top" of the first child whose text matches exactly, or "missing". Every child
     * is cast to TextView, which holds because the adapter only creates TextViews.
     */
    private static String at(TableFixHeaders table, String text) {
        for (int i = 0; i < table.getChildCount(); i++) {
            TextView cell = (TextView) table.getChildAt(i);
            if (cell.getText().toString().equals(text)) {
                return cell.getLeft() + "," + cell.getTop();
            }
        }
        return "missing";
    }
}
