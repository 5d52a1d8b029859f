/*
 * Binds the single web view of one layout to a typed field. inflate creates the tree and calls
 * bind, which finds the web view by id or throws with its resource name. getRoot returns the
 * LinearLayout root.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ActivityAepsreportRceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewfaq;

  private ActivityAepsreportRceiptBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewfaq) {
    this.rootView = rootView;
    this.webViewfaq = webViewfaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAepsreportRceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsreportRceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here; it is added to the parent only when
    // attachToParent is true, and a null parent with true would fail.
    View root = inflater.inflate(R.layout.activity_aepsreport_rceipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsreportRceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, id names this web view whenever the block is left by break.
      id = R.id.web_viewfaq;
      WebView webViewfaq = ViewBindings.findChildViewById(rootView, id);
      if (webViewfaq == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityAepsreportRceiptBinding((LinearLayout) rootView, webViewfaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
