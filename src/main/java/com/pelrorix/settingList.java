/*
 * Settings menu that lists four entries (change mobile number, change password, change SMS PIN, my
 * details) through ListviewAdapter. Tapping a row opens the matching screen. Before the list is
 * built, member type and RT level are copied from ResponseString into Constants as integers when
 * both are non-empty. A tapped row is identified by its title text, not its position, and the
 * activity finishes after opening most targets. Back returns to HomePage with backpage "support".
 */
package com.pelrorix;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.Beans.listview_data;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.ListviewAdapter;

public class settingList extends BaseActivity {
    listview_data[] settingList;
    ListView lv;
    String changetheme, smspin, changepwd, change_mobileno,mydetails;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.norvalia.R.layout.reportlist);


        // The handler is installed only if none of this type is set yet, matching the other
        // screens.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.setting));

		ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;

                onBackPressed();
            }
        });

        try {
            // Parsing runs only when both strings are non-empty. A non-numeric value is logged to
            // Crashlytics; if member type parses and RT level does not, only Constants.membertype
            // changes.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // Titles are read from resources once, so the row labels and the click comparisons below
        // use the same strings.
        smspin = getResources().getString(com.example.commonutils.R.string.txt_changesmspin);
        changepwd = getResources().getString(com.example.commonutils.R.string.txt_changepwd);
        change_mobileno = getResources().getString(com.example.commonutils.R.string.changemobileno);
        mydetails = getResources().getString(com.example.commonutils.R.string.mydetails);

		lv= (ListView) findViewById(com.norvalia.R.id.list_report);



		// Array order is display order: mobile number, password, SMS PIN, then profile.
		settingList = new listview_data[] {

				new listview_data(com.example.commonutils.R.drawable.change_mob, change_mobileno),
                new listview_data(com.example.commonutils.R.drawable.changes_pass, changepwd),
                new listview_data(com.example.commonutils.R.drawable.sms_pass, smspin),
                new listview_data(com.example.commonutils.R.drawable.profileimagenotavailable, mydetails),

		};

		ListviewAdapter adapter = new ListviewAdapter(this, R.layout.listview_item_row, settingList);
		lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // argument position gives the index of item which is clicked
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {

                // The row view is cast to CardView, so the item layout's root must be one. The
                // title TextView inside it decides the action.
                CardView cv = (CardView) v;
                TextView txt = (TextView) cv.findViewById(R.id.txtTitle);
                String itemValue = txt.getText().toString();

                // Matching compares the row title with the resource text, so two entries with the
                // same title would always open the first matching branch.
                if (itemValue.equals(getResources().getString(com.example.commonutils.R.string.txt_changepwd))) {
                    Log.d("Item3 ", itemValue);
                    Intent intent = new Intent(settingList.this, ChangePwd.class);
                    startActivity(intent);
                    overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    finish();
                }else if(itemValue.equals(getResources().getString(com.example.commonutils.R.string.txt_changesmspin))){
                    Log.d("Item2 ", itemValue);
                    Intent intent = new Intent(settingList.this, ChangeSmspin.class);
                    startActivity(intent);
                    overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    finish();

                }else if(itemValue.equals(getResources().getString(com.example.commonutils.R.string.changemobileno))) {
                    Intent intent = new Intent(settingList.this, ChangeMobNo.class);
                    startActivity(intent);
                    overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    finish();


                }else if(itemValue.equals(mydetails)) {
                    // The profile screen is started without a saved Intent variable, but, like the
                    // branches above, this screen still finishes.
                    startActivity(new Intent(settingList.this, MyProfile.class));
                    overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    finish();
                }else if(itemValue.equals(getResources().getString(com.example.commonutils.R.string.changetheme))) {
                    // Shows CustomDialogActivity as a dialog fragment tagged "dialog"; unlike the
                    // other branches, it leaves this screen open.
                    FragmentManager manager = getFragmentManager();
                    CustomDialogActivity editNameDialog = new CustomDialogActivity();
                    editNameDialog.show(manager, "dialog");
                }
            }
        });

	}

    @Override
    public void onBackPressed() {

        // Back always goes to HomePage with CLEAR_TOP and backpage "support", rather than to the
        // previous activity in the stack.
        Intent myintent = new Intent(settingList.this, HomePage.class);
        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myintent.putExtra("backpage", "support");
        startActivity(myintent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();

    }

	
}
