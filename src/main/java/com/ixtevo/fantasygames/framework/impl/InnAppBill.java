/*
 * Connects the game's activity base to the billing library and stores player progress in the
 * default shared preferences. onStart builds the billing client and connects. On a successful
 * setup it queries product details and owned purchases. The details response fills the price
 * strings and the static details map. Owned purchases and live purchase updates both pass through
 * processPurchases into acknowledgement. Acknowledged doubler and ad-removal products set saved
 * flags, and other products are consumed and credited as coins. Coin and unlock data are reloaded
 * on each resume, and savePER and saveANDrestore turn unlock state into a 42-character string and
 * back.
 */
package com.ixtevo.fantasygames.framework.impl;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ixtevo.fantasygames.aethersurfer.GameServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for purchase updates, connection state, product details and purchase
 * queries, so every billing callback arrives at a method of this class.
 */
public abstract class InnAppBill extends GameServices
		implements PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener, PurchasesResponseListener {
	private BillingClient billingClient;
	
	/**
	 * Posted by processPurchases with each purchase list it receives, which may be null.
	 */
	public MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();
	/**
	 * Posted from onProductDetailsResponse, keyed by product id, and set to an empty map when an
	 * OK response carries no list.
	 */
	public MutableLiveData<Map<String, ProductDetails>> skusWithSkuDetails = new MutableLiveData<>();
	public int coinsAmount;
	public int jetSurf1;
	public int jetSurf2;
	public int jetSurf3;
	/**
	 * Set to 1 after an entitlement is granted or a consume succeeds, and to 2 when a purchase
	 * update fails or no billing client exists.
	 */
	public int screenstate;
	/**
	 * Stays 0 until billing setup reports back, then becomes 1 on success or 2 on failure.
	 */
	public int queryInventorySTATE = 0;
	public boolean coinsDoubler;
	public boolean removeAds;
	public boolean[] j_sUnlockPER = new boolean[]{false, false, false};
	/**
	 * Holds 40 level slots. Index 0 starts at 1 and the rest at 0, and loadUnlockData keeps the
	 * same defaults.
	 */
	public int[] unlockedLevel = new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	public int[] finishedLevels = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	/**
	 * Holds 10 slots. saveANDrestore writes into slot (level index / 4), so 40 levels map onto
	 * these 10 entries.
	 */
	public int[] pickerPOS = new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	/**
	 * Prefix for every preference key written or read by the load and save methods.
	 */
	String PACK = "com.ixtevo.fantasygames.aethersurfer";
	static final String TAG = "AetherSurferInnAppBill";
	static final String SKU_COINS1 = "coins100000";
	static final String SKU_COINS2 = "coins200000";
	static final String SKU_COINS3 = "coins500000";
	static final String SKU_COINS4 = "coins2000000t";
	static final String SKU_COINS5 = "coins4000000t";
	static final String SKU_COINS6 = "coins6000000t";
	static final String SKU_DOUBLER = "coins_doubler";
	static final String SKU_ADS = "remove_ads";
	/**
	 * "..." stays as the placeholder until a product details response replaces it. querySuccess
	 * checks all eight prices against it.
	 */
	public String coins1Price = "...";
	public String coins2Price = "...";
	public String coins3Price = "...";
	public String coins4Price = "...";
	public String coins5Price = "...";
	public String coins6Price = "...";
	public String doublerPrice = "...";
	public String adsPrice = "...";
	/**
	 * Currency code taken from the first product in the details list.
	 */
	public String curr = "";
	public boolean querySuccess = false;

	private boolean isUnchangedPurchaseList(List<Purchase> list) {
		return false;
	}
	
	private void logAcknowledgementStatus(List<Purchase> list) {
		for (Purchase purchase : list) {
			purchase.isAcknowledged();
		}
	}
	
	/**
	 * Only purchases in the PURCHASED state are acknowledged, so pending purchases are skipped
	 * here. The whole list, null included, is then posted to observers.
	 */
	private void processPurchases(List<Purchase> list) {
		if (list != null) {
			for (Purchase purchase : list) {
				if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
					continue;
				}
				acknowledgePurchase(purchase.getPurchaseToken(), purchase);
			}
		}
		
		if (isUnchangedPurchaseList(list)) {
			return;
		}
		purchases.postValue(list);
		
		if (list != null) {
			logAcknowledgementStatus(list);
		}
	}

	/**
	 * The acknowledgement runs asynchronously. The purchase is read inside the callback, so its
	 * product list decides what is granted once the library replies.
	 */
	public void acknowledgePurchase(String s, Purchase purchase) {
		if (s == null) {
			throw new IllegalArgumentException("Purchase token must be set");
		}
		final AcknowledgePurchaseResponseListener listener =
				new AcknowledgePurchaseResponseListener() {
					@Override
					public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
						// Response code 0 is the library's OK code. Any other result grants
						// nothing.
						if (billingResult.getResponseCode() == 0) {
							for (String product : purchase.getProducts()) {
								if (product.equals(SKU_DOUBLER)) {
									// The flag check stops a repeated acknowledgement of an owned
									// product from saving again and resetting screenstate.
									if (!coinsDoubler) {
										coinsDoubler = true;
										saveCoinsData();
										screenstate = 1;
									}
								}else if (product.equals(SKU_ADS)) {
									if (!removeAds) {
										removeAds = true;
										saveCoinsData();
										screenstate = 1;
									}
								}else {
									// Every product other than the doubler and ad removal goes on
									// to be consumed and credited as coins.
									handlePurchase(purchase);
								}
							}
						}
					}
				};
		billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(s).build(), listener);
	}
	
	/**
	 * Keeps only printable ASCII characters (codes 32 to 126), so symbols outside that range drop
	 * out. For example, "€1.99" becomes "1.99".
	 */
	public String coinsString(String s) {
		StringBuilder clearS = new StringBuilder();
		char[] chars = s.toCharArray();
		int length = s.length();

		for (int won = 0; won < length; ++won) {
			char ch = chars[won];
			if (ch >= 32 && ch <= 126) {
				clearS.append(ch);
			}
		}

		return clearS.toString();
	}
	
	/**
	 * Consumes the purchase and applies the matching effect only after the consume call returns
	 * OK. A failed consume leaves coins and flags unchanged.
	 */
	public void handlePurchase(Purchase purchase) {
		String token = purchase.getPurchaseToken();
		if (token == null) {
			throw new IllegalArgumentException("Purchase token must be set");
		}

		final ConsumeResponseListener listener = new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(final BillingResult billingResult, final String confirmationToken) {
				if (billingResult.getResponseCode() == 0) {
					for (String product : purchase.getProducts()) {
						if (product.equals(SKU_COINS1)) {
							// Each pack adds a fixed amount. For example, coins500000 raises a
							// balance of 1000 to 501000, and the new balance is saved at once.
							coinsAmount+=100000;
							saveCoinsData();
						}else if (product.equals(SKU_COINS2)) {
							coinsAmount+=200000;
							saveCoinsData();
						}else if (product.equals(SKU_COINS3)) {
							coinsAmount+=500000;
							saveCoinsData();
						}else if (product.equals(SKU_COINS4)) {
							coinsAmount+=2000000;
							saveCoinsData();
						}else if (product.equals(SKU_COINS5)) {
							coinsAmount+=4000000;
							saveCoinsData();
						}else if (product.equals(SKU_COINS6)) {
							coinsAmount+=6000000;
							saveCoinsData();
						}else if (product.equals(SKU_DOUBLER)) {
							coinsDoubler = false;
							saveCoinsData();
						}else if (product.equals(SKU_ADS)) {
							removeAds = false;
							saveCoinsData();
						}
						// Set for every product in the purchase, whether or not its id matched a
						// branch above.
						screenstate = 1;
					}
				}
			}
		};
		
		billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(), listener);
	}
	
	/**
	 * Reads the details that onProductDetailsResponse stored for s, so that response must arrive
	 * before a purchase flow is started.
	 */
	public void initiatePurchaseFlow(String s) {
		if (billingClient != null){
			ProductDetails productDetails = mSkuDetailsMap.get(s);
			BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
					.setProductDetails(productDetails).build();
			billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
					.setProductDetailsParamsList(Collections.singletonList(productDetailsParams)).build());
		}else {
			// Without a client, no flow starts and the screen state is set to the failure value.
			screenstate = 2;
		}
	}
	
	public void launPurFl1() {
		initiatePurchaseFlow(SKU_COINS1);
	}

	public void launPurFl2() {
		initiatePurchaseFlow(SKU_COINS2);
	}

	public void launPurFl3() {
		initiatePurchaseFlow(SKU_COINS3);
	}

	public void launPurFl4() {
		initiatePurchaseFlow(SKU_COINS4);
	}

	public void launPurFl5() {
		initiatePurchaseFlow(SKU_COINS5);
	}

	public void launPurFl6() {
		initiatePurchaseFlow(SKU_COINS6);
	}

	public void launPurFlDoubler() {
		initiatePurchaseFlow(SKU_DOUBLER);
	}

	public void launPurFlAds() {
		initiatePurchaseFlow(SKU_ADS);
	}

	/**
	 * Static, so the product details stay in one map shared by every instance of the class.
	 */
	public static Map<String, ProductDetails> mSkuDetailsMap = new HashMap<>();
	public void loadCoinsData() {
		SharedPreferences PER = PreferenceManager.getDefaultSharedPreferences(this);
		coinsAmount = PER.getInt(PACK +"coinsAmount", 0);
		coinsDoubler = PER.getBoolean(PACK +"coinsDoubler", false);
		removeAds = PER.getBoolean(PACK +"removeAds", false);
	}

	public void loadJetSurfData() {
		SharedPreferences PER = PreferenceManager.getDefaultSharedPreferences(this);
		jetSurf1 = PER.getInt(PACK +"jetSurf1", 0);
		jetSurf2 = PER.getInt(PACK +"jetSurf2", 0);
		jetSurf3 = PER.getInt(PACK +"jetSurf3", 0);
		// Reads the three unlock flags under keys ending in 0, 1 and 2, the same keys
		// saveJetSurfData writes.
		for (int i = 0; i < 3; i++) {
			j_sUnlockPER[i] = PER.getBoolean(PACK +"j_sUnlockPER" + String.valueOf(i), false);
		}
	}

	public void loadUnlockData() {
		SharedPreferences PER = PreferenceManager.getDefaultSharedPreferences(this);
		for (int i = 0; i < 40; i++) {
			// The first level and the first picker slot default to 1 and all others to 0, matching
			// the field initialisers.
			if (i == 0) {
				unlockedLevel[i] = PER.getInt(PACK +"unlockedLevel" + String.valueOf(i), 1);
			} else {
				unlockedLevel[i] = PER.getInt(PACK +"unlockedLevel" + String.valueOf(i), 0);
			}
		}
		for (int i = 0; i < 10; i++) {
			if (i == 0) {
				pickerPOS[i] = PER.getInt(PACK +"pickerPOS" + String.valueOf(i), 1);
			} else {
				pickerPOS[i] = PER.getInt(PACK +"pickerPOS" + String.valueOf(i), 0);
			}
		}

		for (int i = 0; i < 40; i++) {
			finishedLevels[i] = PER.getInt(PACK +"finishedLevels" + String.valueOf(i), 0);
		}
	}

	@Override
	public void onBillingSetupFinished(final BillingResult billingResult) {
		// Both queries need a connected client, so they start only after setup reports OK.
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
			queryInventorySTATE = 1;
			querySkuDetails();
			queryPurchases();
		}else {
			queryInventorySTATE = 2;
		}
	}

	@Override
	public void onBillingServiceDisconnected() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The client is created in onStart. The connection is ended here only if it is still
		// ready.
		if (billingClient.isReady()) {
			billingClient.endConnection();
		}
	}

	@Override
	public void onProductDetailsResponse(final BillingResult billingResult, final List<ProductDetails> list) {
		if (billingResult == null) {
			return;
		}
		int responseCode = billingResult.getResponseCode();
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			// The currency code is read from the first product alone, on the assumption that all
			// eight share one currency.
			if (list != null && list.size() > 0) {
				curr = list.get(0).getOneTimePurchaseOfferDetails().getPriceCurrencyCode();

				for (ProductDetails productDetails : list) {
					mSkuDetailsMap.put(productDetails.getProductId(), productDetails);
					String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
					String sku = productDetails.getProductId();
					if (sku.equals(SKU_COINS1)) {
						coins1Price = price;
						coins1Price = coinsString(coins1Price);
					}else if (sku.equals(SKU_COINS2)) {
						coins2Price = price;
						coins2Price = coinsString(coins2Price);
					}else if (sku.equals(SKU_COINS3)) {
						coins3Price = price;
						coins3Price = coinsString(coins3Price);
					}else if (sku.equals(SKU_COINS4)) {
						coins4Price = price;
						coins4Price = coinsString(coins4Price);
					}else if (sku.equals(SKU_COINS5)) {
						coins5Price = price;
						coins5Price = coinsString(coins5Price);
					}else if (sku.equals(SKU_COINS6)) {
						coins6Price = price;
						coins6Price = coinsString(coins6Price);
					}else if (sku.equals(SKU_DOUBLER)) {
						doublerPrice = price;
						doublerPrice = coinsString(doublerPrice);
					}else if (sku.equals(SKU_ADS)) {
						adsPrice = price;
						adsPrice = coinsString(adsPrice);
					}
				}
				// querySuccess becomes true only if all eight products came back. If even one
				// price is still "...", it stays false.
				if (!coins1Price.equals("...") && !coins2Price.equals("...") &&
						!coins3Price.equals("...") && !coins4Price.equals("...") &&
						!coins5Price.equals("...") && !coins6Price.equals("...") &&
						!doublerPrice.equals("...") && !adsPrice.equals("...")) {
					querySuccess = true;
				}else {
					querySuccess = false;
				}
			}
		}
		// Posted separately from the price handling, so observers also get an empty map when the
		// list is null.
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			if (list == null) {
				skusWithSkuDetails.postValue(Collections.emptyMap());
			} else {
				HashMap hashmap = new HashMap();

				for (ProductDetails productDetails : list) {
					hashmap.put(productDetails.getProductId(), productDetails);
				}
				skusWithSkuDetails.postValue(hashmap);
			}
			queryInventorySTATE = 1;
		}
	}

	@Override
	public void onPurchasesUpdated(final BillingResult billingResult, final List<Purchase> purchases) {
		if (billingResult == null) {
			return;
		}

		int responseCode = billingResult.getResponseCode();
		// Any non-OK code or null list marks the purchase screen as failed, and a user cancel gets
		// the same value.
		if (responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
			if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
				screenstate = 2;
			}else {
				screenstate = 2;
			}
		}
		// An OK response still passes a null list on, so observers are notified with null.
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			if (purchases == null) {
				processPurchases(null);
			}else {
				processPurchases(purchases);
			}
		}
	}

	@Override
	public void onQueryPurchasesResponse(final BillingResult billingResult, final List<Purchase> list) {
		// Owned purchases found by a query follow the same acknowledge-and-post path as live
		// updates.
		processPurchases(list);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads saved coins and unlocks, then queries owned purchases so that anything bought
		// while away is handled.
		loadCoinsData();
		loadUnlockData();
		queryPurchases();
	}

	@Override
	public void onStart() {
		super.onStart();

		// A new client is built on every start, with this class as its purchase-update listener
		// and pending purchases enabled.
		billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
		if (!billingClient.isReady()) {
			billingClient.startConnection(this);
		}
	}

	public void queryPurchases() {

		// If the client is not ready, a connection is started, but the query below is sent at once
		// without waiting for it.
		if (!billingClient.isReady()) {
			billingClient.startConnection(this);
		}
		billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), this);
	}

	public void querySkuDetails() {
		ArrayList<String> skus = new ArrayList<>();
		skus.add(SKU_COINS1);
		skus.add(SKU_COINS2);
		skus.add(SKU_COINS3);
		skus.add(SKU_COINS4);
		skus.add(SKU_COINS5);
		skus.add(SKU_COINS6);
		skus.add(SKU_DOUBLER);
		skus.add(SKU_ADS);

		ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
		for (String id : skus) {
			// All eight ids are requested as one-time in-app products. The response arrives in
			// onProductDetailsResponse.
			productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(BillingClient.ProductType.INAPP).build());
		}
		billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(), this);
	}

	@Override
	public void saveANDrestore(String s) {
		char[] chars = s.toCharArray();
		// Needs at least 42 characters. Characters 0 to 38 map to levels 1 to 39. For example, '1'
		// at i=5 unlocks level 6 and sets pickerPOS[1] to (6 % 4) + 1 = 3.
		for (int i = 0; i < 39; i++) {
			if (chars[i] == '1') {
				unlockedLevel[i + 1] = 1;
				pickerPOS[(int) Math.floor((i + 1) / 4)] = ((i + 1) % 4) + 1;
			} else {
				unlockedLevel[i + 1] = 0;
			}
		}
		saveUnlockData();
		// Characters 39 to 41 map to the three jet unlock flags, in the same order savePER writes
		// them.
		for (int j = 39; j < 42; j++) {
			if (chars[j] == '1') {
				j_sUnlockPER[j - 39] = true;
			} else {
				j_sUnlockPER[j - 39] = false;
			}
		}
		saveJetSurfData();
	}

	public void saveCoinsData() {
		SharedPreferences PER = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor coins = PER.edit();
		coins.putInt(PACK + "coinsAmount", coinsAmount);
		coins.putBoolean(PACK + "coinsDoubler", coinsDoubler);
		coins.putBoolean(PACK + "removeAds", removeAds);
		// apply updates the in-memory preferences at once and writes them to disk in the
		// background.
		coins.apply();
	}

	public void saveJetSurfData() {
		SharedPreferences PER = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor coins = PER.edit();
		coins.putInt(PACK + "jetSurf1", jetSurf1);
		coins.putInt(PACK + "jetSurf2", jetSurf2);
		coins.putInt(PACK + "jetSurf3", jetSurf3);
		for (int i = 0; i < 3; i++) {
			coins.putBoolean(PACK + "j_sUnlockPER" + String.valueOf(i), j_sUnlockPER[i]);
		}
		coins.apply();
	}

	@Override
	public String savePER() {
		StringBuilder s = new StringBuilder();
		// Produces 39 level digits (index 0 is not included) followed by three jet flag digits, 42
		// characters in all, which is the layout saveANDrestore reads.
		for (int i = 1; i < 40; i++) {
			s.append(unlockedLevel[i] == 1 ? "1" : "0");
		}
		for (int i = 0; i < 3; i++) {
			s.append(j_sUnlockPER[i] ? "1" : "0");
		}
		return String.valueOf(s);
	}

	/**
	 * Writes every unlocked-level, picker and finished-level slot under the same keys
	 * loadUnlockData reads, in one batched edit.
	 */
	public void saveUnlockData() {
		SharedPreferences PER = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor coins = PER.edit();
		for (int i = 0; i < 40; i++) {
			coins.putInt(PACK +"unlockedLevel" + String.valueOf(i), unlockedLevel[i]);
		}
		for (int i = 0; i < 10; i++) {
			coins.putInt(PACK +"pickerPOS" + String.valueOf(i), pickerPOS[i]);
		}

		for (int i = 0; i < 40; i++) {
			coins.putInt(PACK +"finishedLevels" + String.valueOf(i), finishedLevels[i]);
		}
		coins.apply();
	}
}
