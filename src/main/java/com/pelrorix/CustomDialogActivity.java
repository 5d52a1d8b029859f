/*
 * Dialog listing four theme names. A pick saves the name in Constants.themeDetail and in the
 * ThemeInfo table, resets Constants.finalArray, closes the dialog and toasts the name. The list
 * view is found in onCreateView and its adapter and click listener are attached in
 * onActivityCreated, so the view must exist before that step.
 */
package com.pelrorix;

import android.app.DialogFragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;

public class CustomDialogActivity extends DialogFragment implements AdapterView.OnItemClickListener {

    String[] listContent = {"Default Theme", "Theme Red", "Theme Blue", "Theme Yellow"};

    ListView dialog_ListView;

    DatabaseHelper db;
    Cursor cursor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customdialoglayout, null, false);
        dialog_ListView = view.findViewById(R.id.dialoglist);

        getDialog().setTitle("Theme");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, listContent);
        dialog_ListView.setAdapter(adapter);

        dialog_ListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Constants.themeDetail = listContent[position];
        db = new DatabaseHelper(getActivity());
        cursor = db.getRecordList(DatabaseHelper.sqtable_ThemeInfo);
        // The stored theme is updated only when the table holds exactly one row. Zero rows, or
        // more than one, lead to an insert instead.
        if (cursor.getCount() == 1) {
            if (cursor.moveToFirst()) {
                db.updateTheme(listContent[position]);
            }
        } else {
            db.insertTheme(listContent[position]);
        }
        // Cursor and helper are both closed before dismiss on every pick, since they are reopened
        // on the next click.
        cursor.close();
        db.close();
        Constants.finalArray = null;
        dismiss();
        Toast.makeText(getActivity(), listContent[position], Toast.LENGTH_SHORT).show();

    }
}
