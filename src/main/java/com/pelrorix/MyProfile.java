/*
 * Shows the member's details in read-only text views and opens EditProfile from the edit button.
 * onCreate binds the views, copies each value from the static getters of ResponseString into a
 * string field, then puts each string in its view. The values are read only in onCreate, because
 * no onResume is defined. Changes made in EditProfile appear here only after this screen is
 * created again. Back, from the icon or the key, returns to HomePage with the extra "backpage" set
 * to "profile".
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BeansLib.ResponseString;
import com.example.commonutils.SafeClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyProfile extends BaseActivity {

    /**
     * These views are bound one to one with the string fields below. For example, promid shows
     * pro_mid.
     */
    TextView promid, promcode, profirm, proname, probdate, promobile, proemail, proaddress, procity, probal, procommision, prodpattern, proparent;
    Button edit_btn;
    /**
     * Each field holds a copy of one ResponseString value, taken once in onCreate.
     */
    String pro_mid, pro_mcode, pro_firm, pro_name, pro_bdate, pro_mobile, pro_email, pro_firmaddress, pro_city, pro_bal, pro_commision, pro_dpattern, pro_parent;
    FloatingActionButton fab;
    ImageView backarrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myprofile);

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.mydetails));
        backarrow = (ImageView) findViewById(com.norvalia.R.id.back);

        // The click goes through only when SafeClickListener.checkValidation returns true.
        // Otherwise it is dropped.
        backarrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation())
                    return;

                onBackPressed();
            }
        });

        promid = (TextView) findViewById(R.id.pro_mid);
        promcode = (TextView) findViewById(R.id.pro_mcode);
        profirm = (TextView) findViewById(R.id.pro_firm);
        proname = (TextView) findViewById(R.id.pro_name);
        probdate = (TextView) findViewById(R.id.pro_bdate);
        promobile = (TextView) findViewById(R.id.pro_mobile);
        proemail = (TextView) findViewById(R.id.pro_email);
        proaddress = (TextView) findViewById(R.id.pro_address);
        procity = (TextView) findViewById(R.id.pro_city);
        probal = (TextView) findViewById(R.id.pro_bal);
        procommision = (TextView) findViewById(R.id.pro_commision);
        prodpattern = (TextView) findViewById(R.id.pro_dpattern);
        proparent = (TextView) findViewById(R.id.pro_parent);
        edit_btn = (Button) findViewById(R.id.btn_myprofile);

        // Every getter is called once here, and the results are never refreshed.
        pro_mid = ResponseString.getMemberId();
        pro_mcode = ResponseString.getMemberCode();
        pro_firm = ResponseString.getFirm();
        // The two names are joined with a space and trimmed, e.g. "Ana" and "Ruiz" give "Ana Ruiz".
        pro_name = (ResponseString.getFirstName() + " " + ResponseString.getLastName()).trim();
        pro_bdate = ResponseString.getBirthDate();
        pro_mobile = ResponseString.getMobno();
        pro_email = ResponseString.getFirmEmail();
        pro_firmaddress = ResponseString.getFirmAddress();
        pro_city = ResponseString.getFirmCity();
        pro_bal = ResponseString.getBal();
        pro_dpattern = ResponseString.getPattern();
        pro_commision = ResponseString.getCommision();
        pro_parent = ResponseString.getParentFirm();

        // Each setText call touches only its own view, so their order does not matter.
        promid.setText(pro_mid);
        promcode.setText(pro_mcode);
        profirm.setText(pro_firm);
        proname.setText(pro_name);
        promobile.setText(pro_mobile);
        proemail.setText(pro_email);
        probal.setText(pro_bal);
        procommision.setText(pro_commision);
        prodpattern.setText(pro_dpattern);
        probdate.setText(pro_bdate);
        proaddress.setText(pro_firmaddress);
        procity.setText(pro_city);
        proparent.setText(pro_parent);

        // Unlike the back icon, this click does not go through SafeClickListener. This screen is
        // not finished, so back from EditProfile returns here.
        edit_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent myIntent = new Intent(MyProfile.this, EditProfile.class);
                startActivity(myIntent);
            }
        });
    }

    /**
     * finish only marks the screen to close, so the lines after it still run. They start HomePage
     * and apply the slide animation.
     */
    public void onBackPressed() {
        finish();
        Intent myIntent = new Intent(MyProfile.this, HomePage.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.putExtra("backpage","profile");
        startActivity(myIntent);
        this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }

    /**
     * The progress dialog is closed when the screen is paused, so it does not stay up over the
     * next screen.
     */
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }
}
