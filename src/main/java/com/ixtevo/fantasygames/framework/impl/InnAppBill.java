package com.ixtevo.fantasygames.framework.impl;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextHelper$1;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.work.impl.OperationImpl;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams$ProductDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsParams$Product;
import com.android.billingclient.api.zzaf;
import com.android.billingclient.api.zzat;
import com.android.billingclient.api.zzbk;
import com.android.billingclient.api.zzk;
import com.android.billingclient.api.zzs;
import com.google.android.gms.ads.internal.util.zzay;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzz;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter$1;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.RegularImmutableList;
import com.google.firebase.auth.zzu;
import com.ixtevo.fantasygames.aethersurfer.GameServices;

import io.grpc.SynchronizationContext$1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okio.SegmentPool;

public abstract class InnAppBill extends GameServices
		implements PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener, PurchasesResponseListener {
	private BillingClient billingClient;
	
	public MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();
	public MutableLiveData<Map<String, ProductDetails>> skusWithSkuDetails = new MutableLiveData<>();
	public int coinsAmount;
	public int jetSurf1;
	public int jetSurf2;
	public int jetSurf3;
	public int screenstate;
	public int queryInventorySTATE = 0;
	public boolean coinsDoubler;
	public boolean removeAds;
	public boolean[] j_sUnlockPER = new boolean[]{false, false, false};
	public int[] unlockedLevel = new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	public int[] finishedLevels = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	public int[] pickerPOS = new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0};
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
	public String coins1Price = "...";
	public String coins2Price = "...";
	public String coins3Price = "...";
	public String coins4Price = "...";
	public String coins5Price = "...";
	public String coins6Price = "...";
	public String doublerPrice = "...";
	public String adsPrice = "...";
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

	public void acknowledgePurchase(String s, Purchase purchase) {
		if (s == null) {
			throw new IllegalArgumentException("Purchase token must be set");
		}
		Joiner joiner = new Joiner(0);
		joiner.separator = s;
		final AcknowledgePurchaseResponseListener listener =
				new AcknowledgePurchaseResponseListener() {
					@Override
					public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
						if (billingResult.getResponseCode() == 0) {
							for (String product : purchase.getProducts()) {
								if (product.equals(SKU_DOUBLER)) {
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
									handlePurchase(purchase);
								}
							}
						}
					}
				};
		BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
		if (!billingClientImpl.isReady()) {
			OperationImpl operation = billingClientImpl.zzf;
			BillingResult result = zzat.zzm;
			operation.zza(SegmentPool.zza(2, 3, result));
			listener.onAcknowledgePurchaseResponse(result);
		}else if (TextUtils.isEmpty(joiner.separator)) {
			zzb.zzj("BillingClient", "Please provide a valid purchase token.");
			OperationImpl operation = billingClientImpl.zzf;
			BillingResult result = zzat.zzi;
			operation.zza(SegmentPool.zza(26, 3, result));
			listener.onAcknowledgePurchaseResponse(result);
		}else if (!billingClientImpl.zzn) {
			OperationImpl operation = billingClientImpl.zzf;
			BillingResult result = zzat.zzb;
			operation.zza(SegmentPool.zza(27, 3, result));
			listener.onAcknowledgePurchaseResponse(result);
		}else if (billingClientImpl.zzS(new zzk(billingClientImpl, joiner, listener, 2), 30000L, new zzu(billingClientImpl, listener, 10), billingClientImpl.zzO()) == null) {
			BillingResult result = billingClientImpl.zzQ();
			billingClientImpl.zzf.zza(SegmentPool.zza(25, 3, result));
			listener.onAcknowledgePurchaseResponse(result);
		}
	}
	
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
	
	public void handlePurchase(Purchase purchase) {
		String token = purchase.getPurchaseToken();
		if (token == null) {
			throw new IllegalArgumentException("Purchase token must be set");
		}

		Joiner joiner = new Joiner(0);
		joiner.separator = token;
		final ConsumeResponseListener listener = new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(final BillingResult billingResult, final String confirmationToken) {
				if (billingResult.getResponseCode() == 0) {
					for (String product : purchase.getProducts()) {
						if (product.equals(SKU_COINS1)) {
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
						screenstate = 1;
					}
				}
			}
		};
		
		BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
		if (!billingClientImpl.isReady()) {
			OperationImpl operation = billingClientImpl.zzf;
			BillingResult billingResult = zzat.zzm;
			operation.zza(SegmentPool.zza(2, 4, billingResult));
			listener.onConsumeResponse(billingResult, joiner.separator);
		}else if (billingClientImpl.zzS(new zzk(billingClientImpl, joiner, listener, 1), 30000L, new SynchronizationContext$1(billingClientImpl, listener, joiner, 9, 0), billingClientImpl.zzO()) == null) {
			BillingResult billingResult = billingClientImpl.zzQ();
			billingClientImpl.zzf.zza(SegmentPool.zza(25, 4, billingResult));
			listener.onConsumeResponse(billingResult, joiner.separator);
		}
	}
	
	public void initiatePurchaseFlow(String s) {
		if (billingClient != null){
			OperationImpl productParams = new OperationImpl((_BOUNDARY$$ExternalSyntheticOutline0) null);
			ProductDetails productDetails = mSkuDetailsMap.get(s);
			productParams.mOperationState = (productDetails);
			if (productDetails.getOneTimePurchaseOfferDetails() != null) {
				productParams.mOperationFuture = (productDetails.getOneTimePurchaseOfferDetails().zzd);
			}
			zzm.zzc((ProductDetails)
					productParams.mOperationState, "ProductDetails is required for constructing ProductDetailsParams.");
			zzm.zzc((String) productParams.mOperationFuture, "offerToken is required for constructing ProductDetailsParams.");

			RegularImmutableList paramsImmutable = ImmutableList.asImmutableList(1,
					new Object[]{new BillingFlowParams$ProductDetailsParams(productParams)});

			boolean containsSubs = false;
			ArrayList paramsImmutableList = new ArrayList(paramsImmutable);

			boolean containsSerializedDocId = !paramsImmutableList.isEmpty();
			if (!containsSerializedDocId) {
				throw new IllegalArgumentException("Details of the products must be provided.");
			} else {
				BillingFlowParams$ProductDetailsParams productDetailsParams = (BillingFlowParams$ProductDetailsParams)
						paramsImmutableList.get(0);

				for (int i = 0; i < paramsImmutableList.size(); ++i) {
					BillingFlowParams$ProductDetailsParams productDetailsParams2 = (BillingFlowParams$ProductDetailsParams)
							paramsImmutableList.get(i);
					if (productDetailsParams2 == null) {
						throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
					}

					if (i != 0) {
						ProductDetails productDetails2 = productDetailsParams2.zza;
						if (!productDetails2.zzd.equals(productDetailsParams.zza.zzd) && !productDetails2.zzd.equals("play_pass_subs")) {
							throw new IllegalArgumentException("All products should have same ProductType.");
						}
					}
				}

				String packageName = productDetailsParams.zza.zzb.optString("packageName");
				Iterator iterator = paramsImmutableList.iterator();

				while (iterator.hasNext()) {
					BillingFlowParams$ProductDetailsParams productDetailsParams3 =
							(BillingFlowParams$ProductDetailsParams) iterator.next();
					if (productDetailsParams.zza.zzd.equals("play_pass_subs") || productDetailsParams3.zza.zzd.equals(
							"play_pass_subs") || packageName.equals(productDetailsParams3.zza.zzb.optString("packageName"))) {
						continue;
					}
					throw new IllegalArgumentException("All products must have the same package name.");
				}
			}
			zzay flowParams = new zzay();
			boolean containsSubDetails = false;
			if (!paramsImmutableList.isEmpty()) {
				containsSubDetails =
						!((BillingFlowParams$ProductDetailsParams) paramsImmutableList.get(0)).zza.zzb.optString("packageName").isEmpty();
			}

			flowParams.zze = containsSubDetails;
			flowParams.zzc = null;
			flowParams.zzd = null;
			containsSubs = TextUtils.isEmpty(null) && TextUtils.isEmpty(null);
			boolean isEmpty = !TextUtils.isEmpty(null);
			if (!containsSubs && isEmpty) {
				throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
			}

			AppCompatTextHelper$1 updateParams = new AppCompatTextHelper$1(null);
			updateParams.val$textViewWeak = (null);
			updateParams.val$fontWeight = (0);
			updateParams.val$style = (0);
			updateParams.this$0 = (null);
			flowParams.zzb = (updateParams);
			flowParams.zzg = (new ArrayList());
			flowParams.zzf = (false);
			flowParams.zza = com.google.android.gms.internal.play_billing.zzu.zzj(paramsImmutableList);

			BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
			if (!billingClientImpl.isReady()) {
				OperationImpl operation = billingClientImpl.zzf;
				BillingResult billingResult = zzat.zzm;
				operation.zza(SegmentPool.zza(2, 2, billingResult));
				billingClientImpl.zzP(billingResult);
			} else {
				ArrayList skuDetailsList = new ArrayList();
				skuDetailsList.addAll((ArrayList) flowParams.zzg);
				List productDetailsParamsList = (com.google.android.gms.internal.play_billing.zzu) flowParams.zza;
				_BOUNDARY$$ExternalSyntheticOutline0.m(zzz.zza(skuDetailsList, null));
				BillingFlowParams$ProductDetailsParams productDetailsParams =
						(BillingFlowParams$ProductDetailsParams) zzz.zza(productDetailsParamsList, null);
				ProductDetails selectedDetails = productDetailsParams.zza;
				String productId = selectedDetails.zzc;
				String productType = selectedDetails.zzd;
				if (productType.equals("subs")) {
					if (!billingClientImpl.zzi) {
						zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
						OperationImpl operation = billingClientImpl.zzf;
						BillingResult billingResult = zzat.zzo;
						operation.zza(SegmentPool.zza(9, 2, billingResult));
						billingClientImpl.zzP(billingResult);
						return;
					}
				}
				if (flowParams.zzc != null || (String) flowParams.zzd != null || (String) ((AppCompatTextHelper$1) flowParams.zzb).this$0 != null || ((AppCompatTextHelper$1) flowParams.zzb)
						.val$fontWeight != 0 || ((AppCompatTextHelper$1) flowParams.zzb).val$style != 0 || flowParams.zze || flowParams.zzf) {
					containsSubs = true;
				} else {
					containsSubs = false;
				}

				if (containsSubs && !billingClientImpl.zzl) {
					zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
					OperationImpl operation = billingClientImpl.zzf;
					BillingResult billingResult = zzat.zzh;
					operation.zza(SegmentPool.zza(18, 2, billingResult));
					billingClientImpl.zzP(billingResult);
					return;
				}

				if (skuDetailsList.size() > 1 && !billingClientImpl.zzs) {
					zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
					OperationImpl operation = billingClientImpl.zzf;
					BillingResult billingResult = zzat.zzt;
					operation.zza(SegmentPool.zza(19, 2, billingResult));
					billingClientImpl.zzP(billingResult);
					return;
				}

				if (!productDetailsParamsList.isEmpty() && !billingClientImpl.zzt) {
					zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
					OperationImpl operation = billingClientImpl.zzf;
					BillingResult billingResult = zzat.zzv;
					operation.zza(SegmentPool.zza(20, 2, billingResult));
					billingClientImpl.zzP(billingResult);
					return;
				}

				boolean hasListener = billingClientImpl.zzl;
				Future future;
				if (hasListener) {
					containsSubDetails = billingClientImpl.zzn;
					isEmpty = billingClientImpl.zzy;
					Bundle extraParams = new Bundle();
					extraParams.putString("playBillingLibraryVersion", billingClientImpl.zzb_2);
					Object prorationParams = flowParams.zzb;
					if (((AppCompatTextHelper$1) prorationParams).val$style != 0) {
						extraParams.putInt("prorationMode", ((AppCompatTextHelper$1) prorationParams).val$style);
					}else if (((AppCompatTextHelper$1) prorationParams).val$fontWeight != 0) {
						extraParams.putInt("prorationMode", ((AppCompatTextHelper$1) prorationParams).val$fontWeight);
					}

					if (!TextUtils.isEmpty(flowParams.zzc)) {
						extraParams.putString("accountId", flowParams.zzc);
					}

					if (!TextUtils.isEmpty((CharSequence) flowParams.zzd)) {
						extraParams.putString("obfuscatedProfileId", (String) flowParams.zzd);
					}

					if (flowParams.zzf) {
						extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
					}

					if (!TextUtils.isEmpty(null)) {
						extraParams.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
					}

					if (!TextUtils.isEmpty((CharSequence) ((AppCompatTextHelper$1) flowParams.zzb).val$textViewWeak)) {
						extraParams.putString("oldSkuPurchaseToken", (String) ((AppCompatTextHelper$1) flowParams.zzb).val$textViewWeak);
					}

					if (!TextUtils.isEmpty(null)) {
						extraParams.putString("oldSkuPurchaseId", null);
					}

					if (!TextUtils.isEmpty((CharSequence) ((AppCompatTextHelper$1) flowParams.zzb).this$0)) {
						extraParams.putString("originalExternalTransactionId", (String) ((AppCompatTextHelper$1) flowParams.zzb).this$0);
					}

					if (!TextUtils.isEmpty(null)) {
						extraParams.putString("paymentsPurchaseParams", null);
					}

					if (containsSubDetails) {
						extraParams.putBoolean("enablePendingPurchases", true);
					}

					if (isEmpty) {
						extraParams.putBoolean("enableAlternativeBilling", true);
					}

					if (!skuDetailsList.isEmpty()) {
						ArrayList skuDetailsTokens = new ArrayList();
						new ArrayList();
						new ArrayList();
						new ArrayList();
						new ArrayList();
						Iterator iterator = skuDetailsList.iterator();
						if (iterator.hasNext()) {
							_BOUNDARY$$ExternalSyntheticOutline0.m(iterator.next());
							throw null;
						}

						if (!skuDetailsTokens.isEmpty()) {
							extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
						}

						if (skuDetailsList.size() > 1) {
							ArrayList additionalSkus = new ArrayList(skuDetailsList.size() - 1);
							ArrayList additionalSkuTypes = new ArrayList(skuDetailsList.size() - 1);

							for (int i = 1; i < skuDetailsList.size(); ++i) {
								_BOUNDARY$$ExternalSyntheticOutline0.m(skuDetailsList.get(i));
								throw null;
							}

							extraParams.putStringArrayList("additionalSkus", additionalSkus);
							extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
						}
					} else {
						ArrayList additionalSkus = new ArrayList(productDetailsParamsList.size() - 1);
						ArrayList additionalSkuTypes = new ArrayList(productDetailsParamsList.size() - 1);
						ArrayList skuDetailsTokens = new ArrayList();
						ArrayList offerIdTokens = new ArrayList();
						ArrayList serializedDocIds = new ArrayList();

						for (int i = 0; i < productDetailsParamsList.size(); ++i) {
							BillingFlowParams$ProductDetailsParams detailsParams = (BillingFlowParams$ProductDetailsParams) productDetailsParamsList.get(i);
							ProductDetails pd = detailsParams.zza;
							if (!pd.zzh.isEmpty()) {
								skuDetailsTokens.add(pd.zzh);
							}

							offerIdTokens.add(detailsParams.zzb);
							String serializedDocId = pd.zzk;
							if (!TextUtils.isEmpty(serializedDocId)) {
								serializedDocIds.add(serializedDocId);
							}

							if (i > 0) {
								additionalSkus.add(((BillingFlowParams$ProductDetailsParams) productDetailsParamsList.get(i)).zza.zzc);
								additionalSkuTypes.add(((BillingFlowParams$ProductDetailsParams) productDetailsParamsList.get(i)).zza.zzd);
							}
						}

						extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
						if (!skuDetailsTokens.isEmpty()) {
							extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
						}

						if (!serializedDocIds.isEmpty()) {
							extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
						}

						if (!additionalSkus.isEmpty()) {
							extraParams.putStringArrayList("additionalSkus", additionalSkus);
							extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
						}
					}

					if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClientImpl.zzq) {
						OperationImpl operation = billingClientImpl.zzf;
						BillingResult billingResult = zzat.zzu;
						operation.zza(SegmentPool.zza(21, 2, billingResult));
						billingClientImpl.zzP(billingResult);
						return;
					}

					containsSerializedDocId = false;
					if (!TextUtils.isEmpty(productDetailsParams.zza.zzb.optString("packageName"))) {
						extraParams.putString("skuPackageName", productDetailsParams.zza.zzb.optString("packageName"));
						containsSerializedDocId = true;
					}

					if (!TextUtils.isEmpty(null)) {
						extraParams.putString("accountName", null);
					}

					Intent intent = getIntent();
					if (intent == null) {
						zzb.zzj("BillingClient", "Activity's intent is null.");
					}else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
						String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
						extraParams.putString("proxyPackage", stringExtra);

						try {
							extraParams.putString("proxyPackageVersion", billingClientImpl.zze.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
						}catch (PackageManager.NameNotFoundException e) {
							extraParams.putString("proxyPackageVersion", "package not found");
						}
					}

					int apiVersion;
					if (billingClientImpl.zzt && !productDetailsParamsList.isEmpty()) {
						apiVersion = 17;
					}else if (billingClientImpl.zzr && containsSerializedDocId) {
						apiVersion = 15;
					}else if (billingClientImpl.zzn) {
						apiVersion = 9;
					}else {
						apiVersion = 6;
					}

					future = billingClientImpl.zzS(new zzs(billingClientImpl, apiVersion, productId, productType, flowParams, extraParams), 5000L, null, (Handler) billingClientImpl.zzc);
				}else {
					future =
							billingClientImpl.zzS(new zzk(billingClientImpl, productId, productType, 3), 5000L, null, (Handler) billingClientImpl.zzc);
				}

				try {
					Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
					int responseCode = zzb.zzb(buyIntentBundle, "BillingClient");
					String debugMessage = zzb.zzf(buyIntentBundle, "BillingClient");
					if (responseCode != 0) {
						zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
						zzbk resultBuilder = BillingResult.newBuilder();
						resultBuilder.zzb = responseCode;
						resultBuilder.zza = debugMessage;
						BillingResult result = resultBuilder.build();
						billingClientImpl.zzf.zza(SegmentPool.zza(3, 2, result));
						billingClientImpl.zzP(result);
					}else {
						Intent intent = new Intent(this, ProxyBillingActivity.class);
						intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
						startActivity(intent);
					}
				}catch (TimeoutException | CancellationException e) {
					zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
					OperationImpl operation = billingClientImpl.zzf;
					BillingResult billingResult = zzat.zzn;
					operation.zza(SegmentPool.zza(4, 2, billingResult));
					billingClientImpl.zzP(billingResult);
				}catch (Exception e) {
					zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
					OperationImpl operation = billingClientImpl.zzf;
					BillingResult billingResult = zzat.zzm;
					operation.zza(SegmentPool.zza(5, 2, billingResult));
					billingClientImpl.zzP(billingResult);
				}
			}
		}else {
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

	public static Map<String, ProductDetails> mSkuDetailsMap = new HashMap<>();
	public void loadCoinsData() {
		SharedPreferences PER = Room.getDefaultSharedPreferences(this);
		coinsAmount = PER.getInt(PACK +"coinsAmount", 0);
		coinsDoubler = PER.getBoolean(PACK +"coinsDoubler", false);
		removeAds = PER.getBoolean(PACK +"removeAds", false);
	}

	public void loadJetSurfData() {
		SharedPreferences PER = Room.getDefaultSharedPreferences(this);
		jetSurf1 = PER.getInt(PACK +"jetSurf1", 0);
		jetSurf2 = PER.getInt(PACK +"jetSurf2", 0);
		jetSurf3 = PER.getInt(PACK +"jetSurf3", 0);
		for (int i = 0; i < 3; i++) {
			j_sUnlockPER[i] = PER.getBoolean(PACK +"j_sUnlockPER" + String.valueOf(i), false);
		}
	}

	public void loadUnlockData() {
		SharedPreferences PER = Room.getDefaultSharedPreferences(this);
		for (int i = 0; i < 40; i++) {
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
		if (billingClient.isReady()) {
			BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
			billingClientImpl.zzf.zzb(SegmentPool.zzb(12));
			try {

				billingClientImpl.zzd.zzd();
				if (billingClientImpl.zzh != null) {
					zzaf connection = billingClientImpl.zzh;
					synchronized (connection.zzb_2) {
						connection.zzd_2 = null;
						connection.zzc = true;
					}
				}

				if (billingClientImpl.zzh != null && billingClientImpl.zzg_2 != null) {
					zzb.zzi("BillingClient", "Unbinding from service.");
					billingClientImpl.zze.unbindService(billingClientImpl.zzh);
					billingClientImpl.zzh = null;
				}

				billingClientImpl.zzg_2 = null;
				ExecutorService executorservice = billingClientImpl.zzz;
				if (executorservice != null) {
					executorservice.shutdownNow();
					billingClientImpl.zzz = null;
				}

			}catch (Exception exception) {
				zzb.zzk("BillingClient", "There was an exception while ending connection!", exception);
			}finally {
				billingClientImpl.zza = 3;
			}
		}
	}

	@Override
	public void onProductDetailsResponse(final BillingResult billingResult, final List<ProductDetails> list) {
		if (billingResult == null) {
			return;
		}
		int responseCode = billingResult.getResponseCode();
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			if (list != null && list.size() > 0) {
				curr = list.get(0).getOneTimePurchaseOfferDetails().zzc;

				for (ProductDetails productDetails : list) {
					mSkuDetailsMap.put(productDetails.zzc, productDetails);
					String price = productDetails.getOneTimePurchaseOfferDetails().zza;
					String sku = productDetails.zzc;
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
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			if (list == null) {
				skusWithSkuDetails.postValue(Collections.emptyMap());
			} else {
				HashMap hashmap = new HashMap();

				for (ProductDetails productDetails : list) {
					hashmap.put(productDetails.zzc, productDetails);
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
		if (responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
			if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
				screenstate = 2;
			}else {
				screenstate = 2;
			}
		}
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
		processPurchases(list);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadCoinsData();
		loadUnlockData();
		queryPurchases();
	}

	@Override
	public void onStart() {
		super.onStart();

		billingClient = new BillingClientImpl(this, this);
		if (!billingClient.isReady()) {
			billingClient.startConnection(this);
		}
	}

	public void queryPurchases() {

		if (!billingClient.isReady()) {
			billingClient.startConnection(this);
		}
		BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
		if (!billingClientImpl.isReady()) {
			OperationImpl operation = billingClientImpl.zzf;
			BillingResult result = zzat.zzm;
			operation.zza(SegmentPool.zza(2, 9, result));
			onQueryPurchasesResponse(result, com.google.android.gms.internal.play_billing.zzu.zzk());
		}else if (TextUtils.isEmpty("inapp")) {
			zzb.zzj("BillingClient", "Please provide a valid product type.");
			OperationImpl operation = billingClientImpl.zzf;
			BillingResult result = zzat.zzg;
			operation.zza(SegmentPool.zza(50, 9, result));
			onQueryPurchasesResponse(result, com.google.android.gms.internal.play_billing.zzu.zzk());
		}else if (billingClientImpl.zzS(new zzk(billingClientImpl, "inapp", this, 4), 30000L, new zzu(billingClientImpl, this, 11), billingClientImpl.zzO()) == null) {
			BillingResult result = billingClientImpl.zzQ();
			billingClientImpl.zzf.zza(SegmentPool.zza(25, 9, result));
			onQueryPurchasesResponse(result, com.google.android.gms.internal.play_billing.zzu.zzk());
		}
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

		ArrayList<QueryProductDetailsParams$Product> productList = new ArrayList<>();
		for (String id : skus) {
			OperationImpl productParams = new OperationImpl((_BOUNDARY$$ExternalSyntheticOutline0) null);
			productParams.mOperationState = id;
			productParams.mOperationFuture = "inapp";
			if (id == null) {
				throw new IllegalArgumentException("Product id must be provided.");
			}
			productList.add(new QueryProductDetailsParams$Product(productParams));
		}
		Splitter$1 paramsBuilder = new Splitter$1((Object) null);
		if (productList.isEmpty()) {
			throw new IllegalArgumentException("Product list cannot be empty.");
		} else {
			String productType = null;
			HashSet<String> productTypes = new HashSet<>();
			for (QueryProductDetailsParams$Product product : productList) {
				if (!"play_pass_subs".equals(productType = product.zzb)) {
					productTypes.add(productType);
				}
			}
			if (productTypes.size() > 1) {
				throw new IllegalArgumentException("All products should be of the same product type.");
			} else {
				paramsBuilder.val$separatorMatcher = com.google.android.gms.internal.play_billing.zzu.zzj(productList);
				QueryProductDetailsParams params
						= new QueryProductDetailsParams(paramsBuilder);
				BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
				if (!billingClientImpl.isReady()) {
					OperationImpl operation = billingClientImpl.zzf;
					BillingResult result = zzat.zzm;
					operation.zza(SegmentPool.zza(2, 7, result));
					onProductDetailsResponse(result, new ArrayList<>());
				}else if (!billingClientImpl.zzt) {
					zzb.zzj("BillingClient", "Querying product details is not supported.");
					OperationImpl operation = billingClientImpl.zzf;
					BillingResult result = zzat.zzv;
					operation.zza(SegmentPool.zza(20, 7, result));
					onProductDetailsResponse(result, new ArrayList<>());
				}else if (billingClientImpl.zzS(new zzk(billingClientImpl, params, this, 0), 30000L, new zzu(
						billingClientImpl, this, 9), billingClientImpl.zzO()) == null) {
					BillingResult result = billingClientImpl.zzQ();
					billingClientImpl.zzf.zza(SegmentPool.zza(25, 7, result));
					onProductDetailsResponse(result, new ArrayList<>());
				}
			}
		}
	}

	@Override
	public void saveANDrestore(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < 39; i++) {
			if (chars[i] == '1') {
				unlockedLevel[i + 1] = 1;
				pickerPOS[(int) Math.floor((i + 1) / 4)] = ((i + 1) % 4) + 1;
			} else {
				unlockedLevel[i + 1] = 0;
			}
		}
		saveUnlockData();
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
		SharedPreferences PER = Room.getDefaultSharedPreferences(this);
		SharedPreferences.Editor coins = PER.edit();
		coins.putInt(PACK + "coinsAmount", coinsAmount);
		coins.putBoolean(PACK + "coinsDoubler", coinsDoubler);
		coins.putBoolean(PACK + "removeAds", removeAds);
		coins.apply();
	}

	public void saveJetSurfData() {
		SharedPreferences PER = Room.getDefaultSharedPreferences(this);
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
		for (int i = 1; i < 40; i++) {
			s.append(unlockedLevel[i] == 1 ? "1" : "0");
		}
		for (int i = 0; i < 3; i++) {
			s.append(j_sUnlockPER[i] ? "1" : "0");
		}
		return String.valueOf(s);
	}

	public void saveUnlockData() {
		SharedPreferences PER = Room.getDefaultSharedPreferences(this);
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
