package com.pelrorix.adapter;

import android.content.Context;

import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.pelrorix.R;

import java.util.List;

/**
 * The top-up receive report's name for AdapterTopupList, with its row layout fixed to
 * topup_receive_row.
 */
public class TopupRecyclerViewAdapter extends AdapterTopupList {

    public TopupRecyclerViewAdapter(Context context, List<TopupReceiveListGeSe> serviceArray) {
        super(context, serviceArray, R.layout.topup_receive_row);
    }
}
