/*
 * Binds the item_lifetime_offer layout's price text to a field. inflate builds the view tree and
 * bind looks the price view up once. The returned holder exposes the same root ConstraintLayout as
 * both getRoot() and clOffer. tv_price is the only id bind looks up, so it is the only id that can
 * be reported missing.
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

/**
 * Holds every view with an id in item_lifetime_offer, looked up once in bind. Each field
 * is non-null once bind returns.
 */
public final class ItemLifetimeOfferBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clOffer;

    @NonNull
    public final TextView tvPrice;

    private ItemLifetimeOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clOffer, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.clOffer = clOffer;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLifetimeOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLifetimeOfferBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated view, not the parent, is what bind needs. Attaching is done separately so
        // that this call always returns the layout's root. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_lifetime_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLifetimeOfferBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            // If the root is not a ViewGroup, findChildViewById returns null, and bind reports
            // tv_price as missing.
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            // The root is cast twice, filling both rootView and clOffer with the same object. A
            // root of any other type throws ClassCastException.
            return new ItemLifetimeOfferBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvPrice);
        }
        // Reached only when tv_price was not found among the root's descendants, so the message
        // always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
