/*
 * Shows the logged-in member's profile as read-only text and offers two buttons that open the
 * profile editor and the KYC upload screen. onCreateView binds every TextView, copies each value
 * from the ResponseString getters into the string fields, and then writes them out, replacing any
 * empty value with N/A. The app version comes from CommonSettingGeSe and gets no such fallback.
 */
package com.pelrorix.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelrorix.BaseActivity;
import com.pelrorix.EditProfile;
import com.pelrorix.New_KYCUpload;
import com.pelrorix.R;

public class ProfileFragment extends Fragment {

    private Button edit_btn;
    Button btnKYC;
    BaseActivity basePage;
    private TextView promid, promcode, profirm, proname, probdate, probal, promobile, proemail, proaddress, procity, procommision, prodpattern, proparent;
    /**
     * These fields start as empty strings, but onCreateView overwrites each one from
     * ResponseString before it is read.
     */
    private java.lang.String pro_mid = "", pro_mcode = "", pro_firm = "", pro_name = "", pro_bdate = "", pro_mobile = "", pro_email = "", pro_firmaddress = "", pro_city = "", pro_bal = "", pro_commision = "", pro_dpattern = "";
    private String pro_parent = "", pro_aadhar = "", pro_pan = "";
    static String footer_url = "http://paystore.example/";
    private Context context;
    private TextView version, aadhardt, pandt;

    ImageView backarrow;
    FloatingActionButton fab;

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.profile_fregment, container, false);
        basePage = new BaseActivity();
        promid = (TextView) view.findViewById(R.id.pro_mid);
        promcode = (TextView) view.findViewById(R.id.pro_mcode);
        profirm = (TextView) view.findViewById(R.id.pro_firm);
        proname = (TextView) view.findViewById(R.id.pro_name);
        probdate = (TextView) view.findViewById(R.id.pro_bdate);
        promobile = (TextView) view.findViewById(R.id.pro_mobile);
        proemail = (TextView) view.findViewById(R.id.pro_email);
        proaddress = (TextView) view.findViewById(R.id.pro_address);
        procity = (TextView) view.findViewById(R.id.pro_city);
        probal = (TextView) view.findViewById(R.id.pro_bal);
        procommision = (TextView) view.findViewById(R.id.pro_commision);
        prodpattern = (TextView) view.findViewById(R.id.pro_dpattern);
        proparent = (TextView) view.findViewById(R.id.pro_parent);
        edit_btn = (Button) view.findViewById(R.id.btn_myprofile);
        aadhardt = (TextView) view.findViewById(R.id.adhar_details);
        pandt = (TextView) view.findViewById(R.id.PANCard);


        version = (TextView) view.findViewById(R.id.footer_login);
        btnKYC = (Button) view.findViewById(R.id.btn_kyc);

        // Every value read here, apart from the joined name, must be non-null, because each is
        // tested with isEmpty below and a null would throw at that test.
        pro_mid = ResponseString.getMemberId();
        pro_mcode = ResponseString.getMemberCode();
        pro_firm = ResponseString.getFirm();
        // The two name parts are joined with a space and trimmed, so the field falls back to N/A
        // only when both are empty.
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
        pro_aadhar = ResponseString.getAadharNo();
        pro_pan = ResponseString.getPanCardNo();

        // A value shows as N/A only when it is exactly the empty string. Only the name is trimmed,
        // so a whitespace-only value in any other field is written as it is and appears blank.
        promid.setText(pro_mid.isEmpty() ? "N/A" : pro_mid);
        // The version text has no N/A fallback. Whatever getVersion returns is appended to the
        // prefix as it is.
        version.setText(("Version: ") + CommonSettingGeSe.getVersion());
        promcode.setText(pro_mcode.isEmpty() ? "N/A" : pro_mcode);
        profirm.setText(pro_firm.isEmpty() ? "N/A" : pro_firm);
        // For example, a first name of X with an empty last name gives "X ", trimmed to "X". Two
        // empty parts give a single space, which trims to empty, so N/A is shown.
        proname.setText(pro_name.isEmpty() ? "N/A" : pro_name);
        promobile.setText(pro_mobile.isEmpty() ? "N/A" : pro_mobile);
        proemail.setText(pro_email.isEmpty() ? "N/A" : pro_email);
        probal.setText(pro_bal.isEmpty() ? "N/A" : pro_bal);
        procommision.setText(pro_commision.isEmpty() ? "N/A" : pro_commision);
        prodpattern.setText(pro_dpattern.isEmpty() ? "N/A" : pro_dpattern);
        probdate.setText(pro_bdate.isEmpty() ? "N/A" : pro_bdate);
        proaddress.setText(pro_firmaddress.isEmpty() ? "N/A" : pro_firmaddress);
        procity.setText(pro_city.isEmpty() ? "N/A" : pro_city);
        proparent.setText(pro_parent.isEmpty() ? "N/A" : pro_parent);
        aadhardt.setText(pro_aadhar.isEmpty() ? "N/A" : pro_aadhar);
        pandt.setText(pro_pan.isEmpty() ? "N/A" : pro_pan);

        // overridePendingTransition is called right after startActivity so the slide animation
        // applies to this launch. requireActivity throws IllegalStateException if the fragment is
        // no longer attached when the button is clicked.
        edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), EditProfile.class);
                startActivity(in);
                requireActivity().overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
            }
        });
        // The KYC screen opens with the same launch pattern and slide transition as the edit
        // button.
        btnKYC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), New_KYCUpload.class);
                startActivity(in);
                requireActivity().overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
            }
        });

        return view;
    }
}
