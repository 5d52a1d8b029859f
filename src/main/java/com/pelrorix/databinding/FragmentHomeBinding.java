/*
 * Turns the fragment_home layout into an object that holds direct, typed references to its cards,
 * lists, labels and layouts, so callers never repeat ID lookups. Callers either use an inflate
 * overload, which builds the view tree and passes it to bind, or call bind on a tree that already
 * exists. bind looks up every required child by ID in field order and throws, naming the first one
 * it cannot find, so a returned binding always has every field set. The fields are final after
 * construction, and getRoot returns the scroll view at the top of the tree.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

/**
 * Every public field is a final, non-null view found under the root, and the root itself is
 * private and reached only through getRoot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvFund;

  @NonNull
  public final CardView cvMoneyTrans;

  @NonNull
  public final CardView cvRecharge;

  @NonNull
  public final CardView cvTravels;

  @NonNull
  public final CardView cvUtility;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final RecyclerView homeRecyclerViewOne;

  @NonNull
  public final RecyclerView homeRecyclerViewTop;

  @NonNull
  public final RelativeLayout rltxtBillpayment;

  @NonNull
  public final RelativeLayout rltxtRecharge;

  @NonNull
  public final RelativeLayout rltxtTr;

  @NonNull
  public final RelativeLayout rltxtTravel;

  @NonNull
  public final LinearLayout rv;

  @NonNull
  public final RecyclerView rvFundReq;

  @NonNull
  public final TextView textMt;

  @NonNull
  public final TextView textRecharge;

  @NonNull
  public final TextView textUtility;

  @NonNull
  public final TextView texttopup;

  @NonNull
  public final RecyclerView travelRecyclerView;

  @NonNull
  public final TextView txtmember;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each of
   * these views for null.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvFund,
      @NonNull CardView cvMoneyTrans, @NonNull CardView cvRecharge, @NonNull CardView cvTravels,
      @NonNull CardView cvUtility, @NonNull RecyclerView homeRecyclerView,
      @NonNull RecyclerView homeRecyclerViewOne, @NonNull RecyclerView homeRecyclerViewTop,
      @NonNull RelativeLayout rltxtBillpayment, @NonNull RelativeLayout rltxtRecharge,
      @NonNull RelativeLayout rltxtTr, @NonNull RelativeLayout rltxtTravel,
      @NonNull LinearLayout rv, @NonNull RecyclerView rvFundReq, @NonNull TextView textMt,
      @NonNull TextView textRecharge, @NonNull TextView textUtility, @NonNull TextView texttopup,
      @NonNull RecyclerView travelRecyclerView, @NonNull TextView txtmember) {
    this.rootView = rootView;
    this.cvFund = cvFund;
    this.cvMoneyTrans = cvMoneyTrans;
    this.cvRecharge = cvRecharge;
    this.cvTravels = cvTravels;
    this.cvUtility = cvUtility;
    this.homeRecyclerView = homeRecyclerView;
    this.homeRecyclerViewOne = homeRecyclerViewOne;
    this.homeRecyclerViewTop = homeRecyclerViewTop;
    this.rltxtBillpayment = rltxtBillpayment;
    this.rltxtRecharge = rltxtRecharge;
    this.rltxtTr = rltxtTr;
    this.rltxtTravel = rltxtTravel;
    this.rv = rv;
    this.rvFundReq = rvFundReq;
    this.textMt = textMt;
    this.textRecharge = textRecharge;
    this.textUtility = textUtility;
    this.texttopup = texttopup;
    this.travelRecyclerView = travelRecyclerView;
    this.txtmember = txtmember;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, while parent is still passed in so the root's layout parameters
    // are built for that parent. As a result the call returns the inflated root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attaching, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID it is about to look up before doing the lookup, so a break out of
    // this labeled block leaves id naming the view that was missing. The steps run in field order,
    // so if several views are absent only the first is reported; for example, if cv_recharge and
    // rv are both missing, the message names cv_recharge.
    missingId: {
      id = R.id.cv_fund;
      CardView cvFund = ViewBindings.findChildViewById(rootView, id);
      if (cvFund == null) {
        break missingId;
      }

      id = R.id.cv_money_trans;
      CardView cvMoneyTrans = ViewBindings.findChildViewById(rootView, id);
      if (cvMoneyTrans == null) {
        break missingId;
      }

      id = R.id.cv_recharge;
      CardView cvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (cvRecharge == null) {
        break missingId;
      }

      id = R.id.cv_travels;
      CardView cvTravels = ViewBindings.findChildViewById(rootView, id);
      if (cvTravels == null) {
        break missingId;
      }

      id = R.id.cv_utility;
      CardView cvUtility = ViewBindings.findChildViewById(rootView, id);
      if (cvUtility == null) {
        break missingId;
      }

      id = R.id.home_recycler_view;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_recycler_view_one;
      RecyclerView homeRecyclerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerViewOne == null) {
        break missingId;
      }

      id = R.id.home_recycler_view_top;
      RecyclerView homeRecyclerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerViewTop == null) {
        break missingId;
      }

      id = R.id.rltxt_billpayment;
      RelativeLayout rltxtBillpayment = ViewBindings.findChildViewById(rootView, id);
      if (rltxtBillpayment == null) {
        break missingId;
      }

      id = R.id.rltxt_recharge;
      RelativeLayout rltxtRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rltxtRecharge == null) {
        break missingId;
      }

      id = R.id.rltxt_tr;
      RelativeLayout rltxtTr = ViewBindings.findChildViewById(rootView, id);
      if (rltxtTr == null) {
        break missingId;
      }

      id = R.id.rltxt_travel;
      RelativeLayout rltxtTravel = ViewBindings.findChildViewById(rootView, id);
      if (rltxtTravel == null) {
        break missingId;
      }

      // The view with ID rv is bound as a LinearLayout. If the layout declares another type there,
      // the assignment from the generic lookup fails with ClassCastException instead of a
      // missing-view error.
      id = R.id.rv;
      LinearLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_fund_req;
      RecyclerView rvFundReq = ViewBindings.findChildViewById(rootView, id);
      if (rvFundReq == null) {
        break missingId;
      }

      id = R.id.text_mt;
      TextView textMt = ViewBindings.findChildViewById(rootView, id);
      if (textMt == null) {
        break missingId;
      }

      id = R.id.text_recharge;
      TextView textRecharge = ViewBindings.findChildViewById(rootView, id);
      if (textRecharge == null) {
        break missingId;
      }

      id = R.id.text_utility;
      TextView textUtility = ViewBindings.findChildViewById(rootView, id);
      if (textUtility == null) {
        break missingId;
      }

      id = R.id.texttopup;
      TextView texttopup = ViewBindings.findChildViewById(rootView, id);
      if (texttopup == null) {
        break missingId;
      }

      id = R.id.travel_recycler_view;
      RecyclerView travelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (travelRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtmember;
      TextView txtmember = ViewBindings.findChildViewById(rootView, id);
      if (txtmember == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // NestedScrollView; every child check has already passed by this point.
      return new FragmentHomeBinding((NestedScrollView) rootView, cvFund, cvMoneyTrans, cvRecharge,
          cvTravels, cvUtility, homeRecyclerView, homeRecyclerViewOne, homeRecyclerViewTop,
          rltxtBillpayment, rltxtRecharge, rltxtTr, rltxtTravel, rv, rvFundReq, textMt,
          textRecharge, textUtility, texttopup, travelRecyclerView, txtmember);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing cv_fund is reported by a name ending in id/cv_fund.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, so a layout that lacks a required view fails here rather than later,
    // when code touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
