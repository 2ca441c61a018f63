// Stand-in for the Google Play store behind Play Billing: sells the one-time products of catalogue.properties
// (a class-path resource beside this class) and keeps, for the process, what was bought and not consumed.
// No one can pay here, so every purchase is answered unpaid (USER_CANCELED), unless test code sets
// purchasesPaid; no code of the game sets it. Answers are posted to the main looper.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public final class StandInPlayStore {
    /** Test switch: true makes every purchase paid. Defaults to unpaid. */
    public static volatile boolean purchasesPaid = false;

    private static Properties catalogue;
    private static final List<Purchase> owned = new ArrayList<>();

    private StandInPlayStore() {
    }

    /** Forgets what was bought and goes back to unpaid. For tests. */
    public static synchronized void reset() {
        owned.clear();
        purchasesPaid = false;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    /** The catalogue's offers for the products asked for; unknown ids and other types are left out. */
    static synchronized List<ProductDetails> productDetails(List<QueryProductDetailsParams.Product> products) {
        if (catalogue == null) {
            catalogue = new Properties();
            try (InputStream in = StandInPlayStore.class.getResourceAsStream("catalogue.properties")) {
                catalogue.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("catalogue.properties is missing", e);
            }
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : products) {
            String offer = catalogue.getProperty(product.productId);
            if (offer != null && BillingClient.ProductType.INAPP.equals(product.productType)) {
                int space = offer.lastIndexOf(' ');
                details.add(new ProductDetails(product.productId, product.productType,
                        offer.substring(0, space), offer.substring(space + 1)));
            }
        }
        return details;
    }

    static synchronized List<Purchase> purchases() {
        return new ArrayList<>(owned);
    }

    static synchronized void buy(String productId, final PurchasesUpdatedListener listener) {
        final BillingResult result;
        List<Purchase> bought = null;
        if (!purchasesPaid) {
            result = result(BillingClient.BillingResponseCode.USER_CANCELED, "Not paid");
        } else if (find(productId, null) >= 0) {
            result = result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned");
        } else {
            Purchase purchase = new Purchase(productId, UUID.randomUUID().toString(), false);
            owned.add(purchase);
            bought = Collections.singletonList(purchase);
            result = result(BillingClient.BillingResponseCode.OK, "");
        }
        final List<Purchase> purchases = bought;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(result, purchases);
            }
        });
    }

    static synchronized BillingResult acknowledge(String purchaseToken) {
        int i = find(null, purchaseToken);
        if (i < 0) {
            return result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        }
        owned.set(i, new Purchase(owned.get(i).getProducts().get(0), purchaseToken, true));
        return result(BillingClient.BillingResponseCode.OK, "");
    }

    static synchronized BillingResult consume(String purchaseToken) {
        int i = find(null, purchaseToken);
        if (i < 0) {
            return result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        }
        owned.remove(i);
        return result(BillingClient.BillingResponseCode.OK, "");
    }

    /** The index of the owned purchase of this product, or with this token; -1 when none. */
    private static int find(String productId, String purchaseToken) {
        for (int i = 0; i < owned.size(); i++) {
            Purchase p = owned.get(i);
            if (p.getProducts().contains(productId) || p.getPurchaseToken().equals(purchaseToken)) {
                return i;
            }
        }
        return -1;
    }
}
