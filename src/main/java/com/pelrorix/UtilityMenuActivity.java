/*
 * Shows the shared Constants.utilityArray as a three-column grid of icons, or hides the whole card
 * when that list is empty. The "isPg" intent extra, false when absent, is handed to the adapter
 * unchanged, and the back arrow just finishes the activity.
 */
package com.pelrorix;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.Constants;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterHomeTopIcon;

public class UtilityMenuActivity extends BaseActivity {
    CardView cvUtility;
    RecyclerView rvUtility;
    ImageView backarrow;
    boolean isPg=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_menu);
        // The instanceof check installs ExceptionHandler only when no handler of that type is
        // already the default, so reopening this screen does not replace the installed one with a
        // new instance.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        backarrow = findViewById(com.norvalia.R.id.back);
        cvUtility=findViewById(R.id.cv_utility);
        rvUtility=findViewById(R.id.rv_utility);
        isPg=getIntent().getBooleanExtra("isPg",false);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkValidation returns false the tap is ignored and the activity stays
                // open.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                finish();
            }
        });
        // Checked once in onCreate: if the list is empty here, initRv is never called, so this
        // activity instance keeps the grid hidden even if items are added later.
        if(Constants.utilityArray.isEmpty())
            cvUtility.setVisibility(View.GONE);
        else
            initRv();
    }
    void initRv(){
        cvUtility.setVisibility(View.VISIBLE);
        AdapterHomeTopIcon btopAdapter = new AdapterHomeTopIcon(this, Constants.utilityArray,isPg);
        // Three columns per row, so for example eight utilities lay out as rows of 3, 3 and 2.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rvUtility.setLayoutManager(mLayoutManager);
        rvUtility.setItemAnimator(new DefaultItemAnimator());
        rvUtility.setAdapter(btopAdapter);
    }
}
