/*
 * Shows the AEPS settlement account layout with its toolbar title. onCreate only inflates the view
 * and sets the title, and it does not assign the declared list, bank, input and button fields.
 */
package com.pelrorix;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.EKOBankGeSe;
import com.norvalia.BeansLib.STACCGESE;

import java.util.ArrayList;

public class AEPSSettlementAccount extends BaseActivity {
    private RecyclerView rvacclist;
    private ArrayList<STACCGESE> settArray;
    private  ArrayList<EKOBankGeSe> bankArray;
    AutoCompleteTextView atBank;
    private EditText edtifsc, edtaccno;
    private Button btnsubmit;
    /**
     * This is final and initialised to 0, so it reads 0 for the life of each instance.
     */
    private final int bankSelectedId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvalia.R.layout.aepssettlement_account);

        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.aeps_settlement_account));

    }
}
