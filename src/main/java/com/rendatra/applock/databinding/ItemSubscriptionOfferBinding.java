/*
 * Wraps the item_subscription_offer layout: a ConstraintLayout root and four TextView children
 * exposed as final fields. inflate builds the tree from the layout resource and passes it to bind,
 * which resolves every child before calling the private constructor, so a returned object never
 * holds a null field.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ItemSubscriptionOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOfferName;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPrice;

  private ItemSubscriptionOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOfferName, @NonNull TextView tvPeriod, @NonNull TextView tvPolicy,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvOfferName = tvOfferName;
    this.tvPeriod = tvPeriod;
    this.tvPolicy = tvPolicy;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build the root element's layout parameters, so they
    // are dropped; use the three-argument form when the XML width or height matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_subscription_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are checked in the order offer name, period, policy, price, and id holds the one
    // being searched, so the exception names the first absent view. The root cast to
    // ConstraintLayout happens only after all four are found.
    missingId: {
      id = R.id.tv_offer_name;
      TextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemSubscriptionOfferBinding((ConstraintLayout) rootView, tvOfferName, tvPeriod,
          tvPolicy, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
