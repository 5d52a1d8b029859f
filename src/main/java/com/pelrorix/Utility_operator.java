/*
 * Lists the Utilitymenu string array as a two-column grid through AdapterUtilityMenu, under a
 * heading set from the offline-services string. The on-screen back arrow and the system back key
 * both go through onBackPressed, which always returns to HomePage instead of the previous screen.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.SafeClickListener;
import com.pelrorix.adapter.AdapterUtilityMenu;

import java.util.ArrayList;
import java.util.Arrays;

public class Utility_operator extends BaseActivity {
    RecyclerView recyclerView;
    private AdapterUtilityMenu mAdapter;
    ArrayList<String> menuOption;
    LinearLayout cust;
    String ServiceType="";
    String prefix="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operator_list);
        ImageView backarrow=findViewById(com.norvalia.R.id.back);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from checkValidation drops the tap, so repeated taps do not each
                // trigger navigation.
                if(!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        cust=findViewById(R.id.cust);
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.offlineservices));

        String[] menuarray = getResources().getStringArray(com.example.commonutils.R.array.Utilitymenu);
        String[] menuID = getResources().getStringArray(com.example.commonutils.R.array.UtilitymenuID);
        // Copying into a new ArrayList gives the adapter a resizable list, whereas Arrays.asList
        // alone returns a fixed-size view backed by menuarray.
        menuOption = new ArrayList<String>(Arrays.asList(menuarray));
        mAdapter = new AdapterUtilityMenu(this, R.layout.gridview_operator_row,menuOption);
        mAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mAdapter);
    }
    @Override
    public void onBackPressed()
    {
        // With CLEAR_TOP, if HomePage is already in the task, the activities above it are removed
        // instead of a second copy being stacked on top; "backpage" is set to "home" for HomePage
        // to read.
        final Intent _Intent = new Intent(this, HomePage.class);
        _Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        _Intent.putExtra("backpage", "home");
        startActivity(_Intent);
        // Called right after startActivity so the slide animation applies to this transition.
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        // finish closes this screen even when HomePage was not below it, in which case CLEAR_TOP
        // would have left it in place.
        finish();
    }
}
