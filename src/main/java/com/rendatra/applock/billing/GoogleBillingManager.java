/*
 * Wraps the Play Billing client for two products, a subscription and a lifetime in-app item. It
 * loads their details for display, restores entitlement from existing purchases, launches purchase
 * flows and records the outcomes. getProductDetail and getSubscriptionData each open the
 * connection themselves and chain their asynchronous queries inside the setup callback, so callers
 * need no separate connect step. Results reach the caller only through
 * OnPurchaseStateChangeListener, and the pro flag, subscription period and auto-renew state are
 * written to SharedPref for the rest of the app. Flows started by upgradeToProVersion report back
 * to onPurchasesUpdated, because the client is built with this object as its listener.
 */
package com.rendatra.applock.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.rendatra.applock.R;
import com.rendatra.applock.activities.SplashActivity;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.google.common.collect.ImmutableList;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class GoogleBillingManager implements PurchasesUpdatedListener {
  private BillingClient billingClient;
  private Context context;
  private Activity activity;
  private OnPurchaseStateChangeListener listener;
  /**
   * Product IDs used both for detail queries and for launching purchases; they are public mutable
   * statics, so a change takes effect on the next query.
   */
  public static String subscriptionProductId = "applock_pro";
  public static String lifetimeProductId = "pro_vip";

  public GoogleBillingManager(Context context, Activity activity, OnPurchaseStateChangeListener listener) {
    this.context = context;
    this.activity = activity;
    this.listener = listener;
    // The builder requires enablePendingPurchases before build, and setListener(this) routes every
    // purchase result to onPurchasesUpdated.
    this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
  }

  /**
   * Builds a fixed 16-byte array. The Base64 text is decoded, its bytes are reversed in place, and
   * the result is re-encoded and trimmed of the newline that Base64.DEFAULT appends.
   * SplashActivity's hash key is then appended, and the UTF-8 bytes of the combined string are
   * copied in. Longer results are cut to their first 16 bytes. Shorter ones leave the rest zero: a
   * 10-byte result fills indexes 0 to 9 and leaves 10 to 15 as 0.
   */
  public static byte[] getKeyByteArray() {
    byte[] tmpKey = new byte[16];
    String hashKey = SplashActivity.getHashKey();
    byte[] reverseKey = Base64.decode("HIDE", Base64.DEFAULT);
    Utils.reverseByteArray(reverseKey);
    String keyPart1 = Base64.encodeToString(reverseKey, Base64.DEFAULT).trim();
    keyPart1 += hashKey;
    byte[] part = keyPart1.getBytes(StandardCharsets.UTF_8);

    int length = part.length > 16 ? 16 : part.length;
    System.arraycopy(part, 0, tmpKey, 0, length);
    return tmpKey;
  }

  /**
   * Queries subscription details, then in-app details only from inside the first callback, so the
   * listener sees subscription results before in-app ones. A nonempty list forwards every entry,
   * while an empty list calls onGetProductDetailFailed, which can therefore fire twice in one
   * call. A failed setup or a disconnect reports nothing.
   */
  public void getProductDetail() {
    QueryProductDetailsParams.Product productIAP = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(lifetimeProductId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build();
    QueryProductDetailsParams paramsIAP = QueryProductDetailsParams.newBuilder()
            .setProductList(ImmutableList.of(productIAP))
            .build();

    QueryProductDetailsParams.Product productSub = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(subscriptionProductId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build();
    QueryProductDetailsParams paramsSub = QueryProductDetailsParams.newBuilder()
            .setProductList(ImmutableList.of(productSub))
            .build();

    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
          // Subscription details first, then the lifetime in-app product
          billingClient.queryProductDetailsAsync(paramsSub, (billingResultSub, productDetailsListSub) -> {
            if (!productDetailsListSub.isEmpty()) {
              for (ProductDetails productDetail : productDetailsListSub) {
                listener.onGetSubscriptionSuccessful(productDetail);
              }
            } else {
              LogUtil.d("subbbbb", "get product fail");
              listener.onGetProductDetailFailed();
            }
            billingClient.queryProductDetailsAsync(paramsIAP, (billingResultIAP, productDetailsListIAP) -> {

              if (!productDetailsListIAP.isEmpty()) {
                for (ProductDetails productDetail : productDetailsListIAP) {
                  listener.onGetInAppPurchaseSuccessful(productDetail);
                }
              } else {
                LogUtil.d("subbbbb", "get product fail");
                listener.onGetProductDetailFailed();
              }


            });

          });
          // Runs as soon as the subscription query is issued, before either query's results
          // arrive.
          LogUtil.d("subbbbb", "connect finish");
        }
      }

      @Override
      public void onBillingServiceDisconnected() {
      }
    });
  }

  /**
   * Restores entitlement on a fresh connection. queryPurchases checks the lifetime item first and
   * only falls back to the subscription check when no purchased in-app item is found.
   */
  public void getSubscriptionData() {
    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
          // The BillingClient is ready. You can query purchases here.
          queryPurchases();
        }
      }

      @Override
      public void onBillingServiceDisconnected() {
      }
    });
  }

  /**
   * Only the first returned in-app purchase is examined. A PURCHASED state marks the user pro with
   * period LIFETIME and ends the chain. Any other state, or an empty list, falls through to
   * querySubscriptionPurchases, so each restore reports exactly one outcome to the listener.
   */
  private void queryPurchases() {
    QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build();

    billingClient.queryPurchasesAsync(
            queryPurchasesParams, (iapBillingResult, iapList) -> {
              if (!iapList.isEmpty()) {
                Purchase purchase = iapList.get(0);
                LogUtil.d("subbbbb", "inapp purchase time " + purchase.getPurchaseTime());
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                  SharedPref.getInstance(context).setProVersion(true);
                  SharedPref.getInstance(context).setSubscriptionPeriod("LIFETIME");
                  listener.onAlreadySubscribed();
                } else {
                  querySubscriptionPurchases();
                }
              } else {
                querySubscriptionPurchases();
              }

            });
  }

  /**
   * Last step of the restore chain and the only place in this class that clears the pro flag. A
   * purchased first subscription sets pro and stores its auto-renew state; any other state, or an
   * empty list, sets pro to false and calls onHaveNotSubscribed.
   */
  private void querySubscriptionPurchases() {
    QueryPurchasesParams subQueryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build();

    billingClient.queryPurchasesAsync(
            subQueryPurchasesParams,
            (subBillingResult, subList) -> {
              // Process the result
              if (!subList.isEmpty()) {
                Purchase purchase = subList.get(0);
                LogUtil.d("subbbbb", "purchase time " + purchase.getPurchaseTime());
                LogUtil.d("subbbbb", "renew " + purchase.isAutoRenewing());
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                  LogUtil.d("subbbbb", "purchased");
                  SharedPref.getInstance(context).setProVersion(true);
                  SharedPref.getInstance(context).setAutoRenewingProVersion(purchase.isAutoRenewing());

                  listener.onAlreadySubscribed();
                } else {
                  SharedPref.getInstance(context).setProVersion(false);
                  listener.onHaveNotSubscribed();
                }
              } else {
                LogUtil.d("subbbbb", "no purchase");
                SharedPref.getInstance(context).setProVersion(false);
                listener.onHaveNotSubscribed();
              }
            });
  }

  /**
   * The period is saved before launch so it is already in SharedPref when onPurchasesUpdated
   * grants pro; if saving fails, the error is logged and the flow still starts. Pass an offer
   * token from getSubscriptionOfferDetails for the subscription, or null for the in-app item. Any
   * exception while building or launching shows the retry toast, and the purchase result itself
   * arrives later in onPurchasesUpdated.
   */
  public void upgradeToProVersion(ProductDetails productDetails,
                                  String offerToken,
                                  String subscriptionPeriod) {
    try {
      if (billingClient != null) {
        try {
          SharedPref.getInstance(context).setSubscriptionPeriod(subscriptionPeriod);
        } catch (Exception e) {
          LogUtil.d("exceptionnn", e.getMessage());
        }
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList;
        if (offerToken != null) {
          productDetailsParamsList = ImmutableList.of(
                  BillingFlowParams.ProductDetailsParams.newBuilder()
                          // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                          .setProductDetails(productDetails)
                          // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                          // for a list of offers that are available to the user
                          .setOfferToken(offerToken)
                          .build()
          );
        } else {
          productDetailsParamsList = ImmutableList.of(
                  BillingFlowParams.ProductDetailsParams.newBuilder()
                          // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                          .setProductDetails(productDetails)
                          .build()
          );
        }


        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // Launch the billing flow
        billingClient.launchBillingFlow(activity, billingFlowParams);
      }
    } catch (Exception e) {
      Toast.makeText(context, context.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * With OK and purchases, the first purchase grants pro and triggers onNewSubscribe. It is then
   * acknowledged if not already, since Play Billing refunds purchases left unacknowledged.
   * ITEM_ALREADY_OWNED only shows a toast, and other codes, such as a user cancel, are ignored.
   */
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
      if (list != null && !list.isEmpty()) {
        Purchase purchase = list.get(0);
        // grant pro version
        SharedPref.getInstance(context).setProVersion(true);
        SharedPref.getInstance(context).setAutoRenewingProVersion(purchase.isAutoRenewing());

        listener.onNewSubscribe();
        if (!purchase.isAcknowledged()) {
          AcknowledgePurchaseParams acknowledgePurchaseParams =
                  AcknowledgePurchaseParams.newBuilder()
                          .setPurchaseToken(purchase.getPurchaseToken())
                          .build();
          billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult1 -> {
            LogUtil.d("subbbbb", "acknowledge");
          });
        }
      }
    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
      Toast.makeText(context, context.getString(R.string.already_subscribed), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * getProductDetail drives the two detail callbacks and onGetProductDetailFailed, the restore
   * chain drives onAlreadySubscribed and onHaveNotSubscribed, and onPurchasesUpdated drives
   * onNewSubscribe.
   */
  public interface OnPurchaseStateChangeListener {
    void onGetSubscriptionSuccessful(ProductDetails productDetail);

    void onGetInAppPurchaseSuccessful(ProductDetails productDetail);

    void onHaveNotSubscribed();

    void onAlreadySubscribed();

    void onNewSubscribe();

    void onGetProductDetailFailed();
  }

}
