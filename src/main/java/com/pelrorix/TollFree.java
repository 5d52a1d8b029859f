/*
 * Shows a fixed table of customer-care numbers in a TableFixHeaders view, with a back arrow that
 * returns to HomePage. MyAdapter supplies every cell from hard-coded strings: one header row, a
 * header column of operator names and one number column over five rows, all at the same pixel
 * size.
 */
package com.pelrorix;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.norvalia.BeansLib.EarningReportGeSe;
import com.norvalia.tablefixheaders.TableFixHeaders;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.SampleTableAdapter;

import java.util.ArrayList;

public class TollFree extends BaseActivity {

    private TableFixHeaders geninfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toll_free);
        // Keeps an existing ExceptionHandler rather than installing another one each time the
        // screen opens.
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TollFree.this));}
        String lblTollfree=getResources().getString(com.example.commonutils.R.string.tollfree);
        Updatetollfrg(lblTollfree);
        ImageView iv=(ImageView)findViewById(com.norvalia.R.id.back);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!SafeClickListener.checkValidation())
                {
                    return;
                }
                onBackPressed();
            }
        });
        geninfo = (TableFixHeaders) findViewById(R.id.geninfo);
        geninfo.setAdapter(new MyAdapter(this));

    }

    /**
     * Table adapter whose row and column index -1 address the fixed header row and header column,
     * with rows 0 to 4 and column 0 as body cells.
     */
    public class MyAdapter extends SampleTableAdapter {

        private final int width;
        private final int height;
        private ArrayList<EarningReportGeSe> data;

        MyAdapter(Context context) {
            super(context);

            Resources resources = context.getResources();
            // Every cell uses one width and height taken from sdp dimensions, converted to pixels.
            width = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._80sdp);
            height= resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp);
        }

        @Override public int getWidth(int column) {
            return width;
        }

        @Override public int getHeight(int row) {
            return height;
        }

        /**
         * Row -1 is the header row and column -1 the label column, and any other column returns
         * the number. Rows 0 to 3 are matched explicitly and every other row falls into the last
         * branch, e.g. (-1, -1) gives "Operator" and (3, 0) gives "1503".
         */
        @Override public String getCellString(int row, int column) {
            Log.d("TableCell","Row= "+row+" Col="+column);
            if (row==-1){
                if (column == -1) {
                    return "Operator";
                } else {
                    return "Customer Care";
                }
            }else if (row == 0) {
                if (column == -1) {
                    return "Vodafone";
                } else {
                    return "198";
                }
            }else if (row == 1) {
                if (column == -1) {
                    return "Idea";
                } else {
                    return "198";
                }
            }else if (row == 2) {
                if (column == -1) {
                    return "Airtel";
                } else {
                    return "198";
                }
            }else if (row == 3) {
                if (column == -1) {
                    return "BSNL";
                } else {
                    return "1503";
                }
            }else {
                if (column == -1) {
                    return "Reliance Jio";
                } else {
                    return "1991";
                }
            }
        }

        /**
         * Maps view type 0 to the header layout and 1 to the body layout; getItemViewType returns
         * only these two, so the exception is reached only if that method changes.
         */
        @Override public int getLayoutResource(int row, int column) {
            final int layoutResource;
            switch (getItemViewType(row, column)) {
                case 0:
                    layoutResource = R.layout.item_table1_header;
                    break;
                case 1:
                    layoutResource = R.layout.item_table1;
                    break;
                default:
                    throw new RuntimeException("Exception In Table Generate");
            }
            return layoutResource;
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int row, int column) {
            // Only the header row (row -1) gets type 0, so the label column cells in rows 0 to 4
            // use the body layout.
            if (row < 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getRowCount() {
            // Five rows, matching the branches for rows 0 to 4 in getCellString.
            return  5;
        }

        @Override
        public int getViewTypeCount() {
            // Must equal the number of distinct values getItemViewType returns.
            return 2;
        }

    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HomePage.class);
        // Unlike SelfBanklist, no transition animation is set; CLEAR_TOP returns to an existing
        // HomePage and finishes this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "support");
        startActivity(i);
    }

}
