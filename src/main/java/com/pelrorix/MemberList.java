/*
 * Shows a searchable list of members. The full list comes from GetList once the layout is set, and
 * it is bound to an AdapterMemberList in a vertical RecyclerView. A text watcher on the search
 * field filters the list in place by calling the adapter's onFilterData with either a filtered
 * copy or the whole list. The back arrow and the system back both return to HomePage.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.AdapterMemberList;

import java.util.ArrayList;

public class MemberList extends BaseActivity {
    AdapterMemberList mAdapter;
    RecyclerView lv;
    DatabaseHelper dbHelper;
    SmartInputField search_member;

    ArrayList<MemebrListGeSe> mlistArray = new ArrayList<MemebrListGeSe>();
    MemebrListGeSe mlistSetterGetter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberlist);
        // Installs the crash handler only when the current default is not already an
        // ExceptionHandler, so the first screen to install one keeps it and later screens don't
        // replace it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MemberList.this));
        }



        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.lbl_memberlst));

        ImageView back = findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The tap is ignored whenever SafeClickListener.checkValidation returns false.
                if (!SafeClickListener.checkValidation())
                    return;
                onBackPressed();
            }
        });

        mlistArray = new ArrayList<>();
        lv = findViewById(R.id.listMemberlist);
        search_member=findViewById(R.id.dialog_et_member);
        // The watcher is registered before the list is loaded, but it reads the mlistArray field
        // on every change, so it sees the list assigned later by GetList.
        search_member.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                search_member.setFocusable(true);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                String text = charSequence.toString();
                // Matches are case-insensitive substrings of the firm name, mobile number or
                // member code. For example, typing "98" keeps a member whose mobile number is
                // "9812345678" even when its name and code don't contain it.
                if (!text.isEmpty() && !mlistArray.isEmpty()) {
                    ArrayList<MemebrListGeSe> filterdNames = new ArrayList<>();
                    for (MemebrListGeSe s : mlistArray) {

                        if (s.getFirmName().toLowerCase().contains(text.toLowerCase()) || s.getMobileNo().toLowerCase().contains(text.toLowerCase()) || s.getMemberCode().toLowerCase().contains(text.toLowerCase())) {

                            filterdNames.add(s);
                        }
                    }
                    // When nothing matches, the adapter shows an empty list.
                    if (mAdapter != null) {
                        mAdapter.onFilterData(filterdNames);
                    }
                } else {
                    // Clearing the text restores the full list. Nothing is pushed when the list is
                    // empty or the adapter was never built.
                    if (!mlistArray.isEmpty() && mAdapter != null) {
                        mAdapter.onFilterData(mlistArray);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        try {
            // If loading or binding throws, the exception is logged to Crashlytics and mAdapter
            // stays null, which is why the filter checks it before use.
            mlistArray = GetList(MemberList.this);
            mAdapter = new AdapterMemberList(MemberList.this, mlistArray,R.layout.memberlist_custom_row);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            lv.setLayoutManager(mLayoutManager);
            lv.setItemAnimator(new DefaultItemAnimator());
            lv.setAdapter(mAdapter);
            lv.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
    @Override
    public void onBackPressed() {
        Intent printintent = new Intent(MemberList.this, HomePage.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomePage forward and removes the screens
        // above it. The "backpage" extra tells HomePage which section to show.
        printintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        printintent.putExtra("backpage", "home");
        startActivity(printintent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog from BaseActivity so it does not stay up once the screen is
        // no longer in front.
        closeProgressDialog();
    }
}
