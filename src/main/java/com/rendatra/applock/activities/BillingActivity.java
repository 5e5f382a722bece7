/*
 * Shows the store's purchase offers and starts a purchase for the one the user picks. onCreate
 * asks GoogleBillingManager for product details, and its answers arrive through the listener
 * callbacks below. Each callback adds one card per offer to llPrice on the UI thread. Tapping a
 * card clears the previous highlight, records the product, offer token and period in fields, and
 * highlights the card. The upgrade button hands those three fields to the manager. The lifetime
 * card selects itself as soon as it is added, so it becomes the default choice once that offer
 * loads.
 */
package com.rendatra.applock.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.ProductDetails;
import com.rendatra.applock.R;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.billing.GoogleBillingManager;
import com.rendatra.applock.databinding.ActivityBillingBinding;
import com.rendatra.applock.databinding.ItemLifetimeOfferBinding;
import com.rendatra.applock.databinding.ItemSubscriptionOfferBinding;

import java.util.List;

public class BillingActivity extends BaseActivity implements GoogleBillingManager.OnPurchaseStateChangeListener {

    private ActivityBillingBinding binding;

    /**
     * Written only by the card click handlers. It is null until a card is tapped or the lifetime
     * card selects itself, and the upgrade button does nothing while it stays null.
     */
    private ProductDetails productDetails = null;
    /**
     * Holds the offer token of the chosen subscription offer, and is set back to null when the
     * lifetime card is chosen.
     */
    private String offerToken = null;

    private GoogleBillingManager billingManager;

    /**
     * Holds the billing period in ISO 8601 form, such as "P1M" or "P1Y", for a subscription, or
     * the literal "LIFETIME" for the one-time offer.
     */
    private String offerPeriod;

    /**
     * Remembers which view carries the highlight so the next selection can restore its plain
     * background.
     */
    private View selectedOfferView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBillingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1);

        // This activity is passed for every constructor argument. As the
        // OnPurchaseStateChangeListener it receives the results of getProductDetail through the
        // callbacks below.
        billingManager = new GoogleBillingManager(this, this, this);
        billingManager.getProductDetail();

        binding.ivClose.setOnClickListener(view -> onBackPressed());

        binding.btUpgrade.setOnClickListener(view -> {
            if (productDetails != null) {
                billingManager.upgradeToProVersion(productDetails, offerToken, offerPeriod);
            }
        });
    }

    @Override
    public void onGetSubscriptionSuccessful(ProductDetails productDetail) {
        // The work is posted with runOnUiThread because views may only be changed on the main
        // thread, and the thread this callback arrives on is not fixed here.
        runOnUiThread(() -> {
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails =
                    productDetail.getSubscriptionOfferDetails();
            // A product with no subscription offers adds no card. A product with several adds one
            // card for each, in list order.
            if (subscriptionOfferDetails != null) {
                for (ProductDetails.SubscriptionOfferDetails offerDetails : subscriptionOfferDetails) {
                    binding.llPrice.addView(layoutSubscriptionOffer(productDetail, offerDetails));
                }
            }
        });
    }

    @Override
    public void onGetInAppPurchaseSuccessful(ProductDetails productDetail) {
        runOnUiThread(() -> {
            ProductDetails.OneTimePurchaseOfferDetails offerDetails =
                    productDetail.getOneTimePurchaseOfferDetails();

            if (offerDetails != null) {
                LogUtil.d("subbbbb", "offer " + offerDetails.getFormattedPrice());
                View offerView = layoutLifetimeOffer(productDetail, offerDetails);
                binding.llPrice.addView(offerView);
                // performClick runs the card's click handler, which makes lifetime the default
                // selection and highlights it. Any exception is ignored, which leaves the offer
                // unselected.
                try {
                    offerView.performClick();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onNewSubscribe() {
        // Opens the main screen after a new purchase. This activity itself is not finished here.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public ConstraintLayout layoutSubscriptionOffer(ProductDetails productDetail,
                                                    ProductDetails.SubscriptionOfferDetails offerDetails) {
        // The card is inflated against llPrice to get layout params but is not attached; the
        // caller adds the returned root.
        ItemSubscriptionOfferBinding subscriptionOfferBinding =
                ItemSubscriptionOfferBinding.inflate(LayoutInflater.from(this), binding.llPrice, false);

        ConstraintLayout root = subscriptionOfferBinding.getRoot();

        // Only the first pricing phase is read, so if an offer starts with an introductory phase,
        // the card shows that phase's price and period.
        ProductDetails.PricingPhase pricingPhase =
                offerDetails.getPricingPhases().getPricingPhaseList().get(0);

        String billingPeriod = pricingPhase.getBillingPeriod();
        // Other periods keep the layout's default texts and only the price is filled in. For
        // example, "P1M" selects the monthly strings, while "P3M" selects neither set.
        if (billingPeriod.equals("P1M")) {
            subscriptionOfferBinding.tvOfferName.setText(R.string.monthly_package);
            subscriptionOfferBinding.tvPolicy.setText(R.string.monthly_package_policy);
            subscriptionOfferBinding.tvPeriod.setText(R.string.monthly_period);
        } else if (billingPeriod.equals("P1Y")) {
            subscriptionOfferBinding.tvOfferName.setText(R.string.yearly_package);
            subscriptionOfferBinding.tvPolicy.setText(R.string.yearly_package_policy);
            subscriptionOfferBinding.tvPeriod.setText(R.string.yearly_period);
        }
        subscriptionOfferBinding.tvPrice.setText(pricingPhase.getFormattedPrice());

        // The old highlight must be cleared before selectedOfferView is overwritten, or that view
        // could never be reset.
        root.setOnClickListener(view -> {
            updateDeselectOffer();
            this.productDetails = productDetail;
            this.offerPeriod = billingPeriod;
            this.offerToken = offerDetails.getOfferToken();
            this.selectedOfferView = view;
            updateSelectedOffer(view);
        });

        return root;
    }

    public ConstraintLayout layoutLifetimeOffer(ProductDetails productDetail,
                                                ProductDetails.OneTimePurchaseOfferDetails offerDetails) {
        ItemLifetimeOfferBinding lifetimeOfferBinding =
                ItemLifetimeOfferBinding.inflate(LayoutInflater.from(this), binding.llPrice, false);

        ConstraintLayout root = lifetimeOfferBinding.getRoot();

        lifetimeOfferBinding.tvPrice.setText(offerDetails.getFormattedPrice());

        root.setOnClickListener(view -> {
            updateDeselectOffer();
            this.productDetails = productDetail;
            this.offerPeriod = "LIFETIME";
            this.offerToken = null;
            // Unlike subscription cards, the highlight goes on the inner clOffer view rather than
            // the clicked root, and the next deselect restores that inner view.
            this.selectedOfferView = lifetimeOfferBinding.clOffer;
            updateSelectedOffer(lifetimeOfferBinding.clOffer);
        });

        return root;
    }

    private void updateSelectedOffer(View clOffer) {
        clOffer.setBackground(Utils.getDrawable(this, R.drawable.bg_shape_selected));
    }

    private void updateDeselectOffer() {
        if (selectedOfferView != null) {
            selectedOfferView.setBackground(Utils.getDrawable(this, R.drawable.bg_shape));
        }
    }

    /**
     * These status callbacks are left empty. A failed product request therefore adds no card and
     * shows nothing.
     */
    @Override
    public void onAlreadySubscribed() {

    }

    @Override
    public void onHaveNotSubscribed() {

    }

    @Override
    public void onGetProductDetailFailed() {

    }
}
