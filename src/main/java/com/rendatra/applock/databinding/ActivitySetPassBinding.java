/*
 * Binds activity_set_pass to seven typed fields: a PatternLockView, a PinLockView and an
 * IndicatorDots from a lock-view library, plus a ConstraintLayout and three text views. inflate
 * builds the tree, and bind resolves cl_pin through tv_status in order. The private constructor
 * stores the result only when all seven views are present. Nothing here links the PIN view to its
 * dots or sets a listener; the fields are plain references to the inflated views.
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

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.rendatra.applock.R;

public final class ActivitySetPassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPin;

    @NonNull
    public final IndicatorDots idPin;

    @NonNull
    public final PatternLockView plvPattern;

    @NonNull
    public final PinLockView plvPin;

    @NonNull
    public final TextView tvChangeLockType;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvStatus;

    /**
     * The three TextView parameters sit side by side, so the call in bind must keep
     * tvChangeLockType, tvNext and tvStatus in this order; a swap would still compile.
     */
    private ActivitySetPassBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clPin, @NonNull IndicatorDots idPin,
                                   @NonNull PatternLockView plvPattern, @NonNull PinLockView plvPin,
                                   @NonNull TextView tvChangeLockType, @NonNull TextView tvNext,
                                   @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.clPin = clPin;
        this.idPin = idPin;
        this.plvPattern = plvPattern;
        this.plvPin = plvPin;
        this.tvChangeLockType = tvChangeLockType;
        this.tvNext = tvNext;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout parameters come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPassBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflated view, not parent, is returned and bound;
        // attaching is done by addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_set_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetPassBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            id = R.id.cl_pin;
            ConstraintLayout clPin = ViewBindings.findChildViewById(rootView, id);
            if (clPin != null) {
                id = R.id.id_pin;
                // The target type comes from the assignment, so the view under id_pin must be an
                // IndicatorDots. Any other class throws ClassCastException here rather than the
                // missing-view error.
                IndicatorDots idPin = ViewBindings.findChildViewById(rootView, id);
                if (idPin != null) {
                    id = R.id.plv_pattern;
                    PatternLockView plvPattern = ViewBindings.findChildViewById(rootView, id);
                    if (plvPattern != null) {
                        id = R.id.plv_pin;
                        // plvPattern and plvPin share a prefix but differ in type, so each is
                        // matched only by its own id, plv_pattern or plv_pin.
                        PinLockView plvPin = ViewBindings.findChildViewById(rootView, id);
                        if (plvPin != null) {
                            id = R.id.tv_change_lock_type;
                            TextView tvChangeLockType = ViewBindings.findChildViewById(rootView, id);
                            if (tvChangeLockType != null) {
                                id = R.id.tv_next;
                                TextView tvNext = ViewBindings.findChildViewById(rootView, id);
                                if (tvNext != null) {
                                    // If only tv_status is missing, six lookups succeed and id
                                    // holds R.id.tv_status when this lookup returns null, so the
                                    // message ends in id/tv_status.
                                    id = R.id.tv_status;
                                    TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
                                    if (tvStatus != null) {
                                        return new ActivitySetPassBinding((ConstraintLayout) rootView,
                                                clPin, idPin, plvPattern, plvPin, tvChangeLockType, tvNext,
                                                tvStatus);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the failed id to its package:type/entry name so the exception text identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
