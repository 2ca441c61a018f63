// Stand-in for Play Billing's BillingClient (com.android.billingclient.api): connects at once to the stand-in
// store (StandInPlayStore) and passes the game's calls to it. Every answer is posted to the main looper; while
// not connected, calls are answered SERVICE_DISCONNECTED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is not kept. A null context is therefore accepted here, whereas Play Billing's
     * build throws IllegalArgumentException without one.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** The stand-in store has no pending purchases to enable. */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * The stub also builds with a null listener, which Play Billing rejects with
         * IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        // Setup here always reports OK and never calls onBillingServiceDisconnected. Play Billing
        // can instead answer setup with an error code or report a lost connection later.
        ready = true;
        StandInPlayStore.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(StandInPlayStore.result(BillingResponseCode.OK, ""));
            }
        });
    }

    /**
     * Only the flag is cleared. Later calls are then answered SERVICE_DISCONNECTED, while Play
     * Billing's client cannot be reconnected once ended.
     */
    public void endConnection() {
        ready = false;
    }

    private BillingResult answer() {
        return ready ? StandInPlayStore.result(BillingResponseCode.OK, "")
                : StandInPlayStore.result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final BillingResult result = answer();
        final List<ProductDetails> details = ready ? StandInPlayStore.productDetails(params.productList) : new ArrayList<ProductDetails>();
        StandInPlayStore.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(result, details);
            }
        });
    }

    /** What was bought and not consumed; the stand-in store sells one-time products only. */
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final BillingResult result = answer();
        final List<Purchase> purchases = ready && ProductType.INAPP.equals(params.productType)
                ? StandInPlayStore.purchases() : new ArrayList<Purchase>();
        StandInPlayStore.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result, purchases);
            }
        });
    }

    /** Shows no screen: the outcome of buying the first product goes to the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult result = answer();
        if (!ready) {
            StandInPlayStore.post(new Runnable() {
                @Override
                public void run() {
                    purchasesUpdatedListener.onPurchasesUpdated(result, null);
                }
            });
            return result;
        }
        StandInPlayStore.buy(params.productDetailsParamsList.get(0).productDetails.getProductId(), purchasesUpdatedListener);
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = ready ? StandInPlayStore.acknowledge(params.purchaseToken) : answer();
        StandInPlayStore.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult result = ready ? StandInPlayStore.consume(params.purchaseToken) : answer();
        StandInPlayStore.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(result, params.purchaseToken);
            }
        });
    }
}
