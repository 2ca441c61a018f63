/*
 * Rebuilds objects from Parcel data for twenty-nine branches of one Parcelable.Creator, the branch
 * being fixed by the int passed to the constructor. createFromParcel either hands the parcel
 * straight to a type's own Parcel constructor (ids 1 to 11) or walks a block of tagged fields up
 * to an end position from ResultKt.validateObjectHeader, collecting each field into a local and
 * then passing the locals to the target constructor. newArray allocates an array whose element
 * type matches what createFromParcel builds for the same id, and any id outside 0 to 28 falls to
 * zzj in both methods. An instance holds nothing but the final id, so one creator can be reused
 * across any number of parcels.
 */
package com.google.android.gms.appset;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.BackStackState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerState;
import androidx.fragment.app.FragmentState;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.client.zzu;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.internal.ads.zzcaz;

import java.util.ArrayList;

import kotlin.ResultKt;

// One creator shared by several parcelable types; $r8$classId selects which type is read and built.
public final class zzb implements Parcelable.Creator {
    /**
     * Fixed at construction and read by both methods; a creator built with 21, for example, only
     * ever decodes zzl objects and only allocates zzl arrays.
     */
    public final int $r8$classId;

    /**
     * Accepts any int without checking it; 0 to 28 each have their own branch, and every other
     * value, negative ones included, selects the zzj branch in both methods.
     */
    public zzb(int classId) {
        this.$r8$classId = classId;
    }

    /**
     * Every tagged branch runs the same steps: get the end position, read one int header at a time
     * while the parcel's position is before that end, dispatch on the header's field id, then pass
     * the end to ensureAtEnd and construct the result. Fields may arrive in any order; an absent
     * field leaves its local at null, 0, 0L, 0.0f or false, and a field that appears twice keeps
     * the later value because each read overwrites the local.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Used only by branch 28 as its string field; it starts null on every call, so a parcel
        // lacking id 1 there builds zzbb with null.
        String outgoingNotificationPreference = null;
        // Reused as the int field of branches 15, 16, 25 and 28; each call starts it at 0, so a
        // parcel lacking that field yields 0 in the built object.
        int levelListener = 0;
        // Each branch ends in a return, so no branch falls through into the next one.
        switch (this.$r8$classId) {
            case 0:
                // The value is compared directly with parcel.dataPosition() below, so it acts as
                // an absolute end position in the parcel, not as a length.
                int validateObjectHeader = ResultKt.validateObjectHeader(parcel);
                String title = null;
                String message = null;
                // The test is made only before each header, so the loop exits as soon as the
                // position reaches or passes the end, even if the last field read carried it past.
                while (parcel.dataPosition() < validateObjectHeader) {
                    // The whole header int is kept and handed to the field reader together with
                    // the parcel, not just the id extracted from it.
                    int levelListener2 = parcel.readInt();
                    // The char cast keeps only the low 16 bits as the field id, so a header of
                    // 65537 (0x10001) selects case 1 just as a header of 1 does.
                    switch ((char) levelListener2) {
                        // Ids 1 and 2 become the first and second constructor arguments, so zza
                        // receives (title, message) in id order.
                        case 1:
                            title = ResultKt.createString(levelListener2, parcel);
                            break;
                        case 2:
                            message = ResultKt.createString(levelListener2, parcel);
                            break;
                        // Ids this branch does not name, including 0, are handed to
                        // skipUnknownField; without that step the next readInt would start inside
                        // the unread field's payload and treat it as a header.
                        default:
                            ResultKt.skipUnknownField(levelListener2, parcel);
                            break;
                    }
                }
                // Called once the loop has stopped, with the same end position, so where reading
                // stopped can be set against the declared end.
                ResultKt.ensureAtEnd(validateObjectHeader, parcel);
                return new zza(title, message);
            // Branches 1 to 11 read no header here; each type's Parcel constructor reads its own
            // layout from the current position.
            case 1:
                return new ActivityResult(parcel);
            case 2:
                return new IntentSenderRequest(parcel);
            case 3:
                return new NestedScrollView.SavedState(parcel);
            case 4:
                return new BackStackState(parcel);
            case 5:
                return new FragmentManager.LaunchedFragmentInfo(parcel);
            case 6:
                return new FragmentManagerState(parcel);
            case 7:
                return new FragmentState(parcel);
            case 8:
                return new LinearLayoutManager.SavedState(parcel);
            case 9:
                return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem(parcel);
            case 10:
                return new StaggeredGridLayoutManager.SavedState(parcel);
            case 11:
                return new ParcelImpl(parcel);
            case 12:
                // Id 1 is a boolean and id 2 a binder; a block with neither yields
                // AdManagerAdViewOptions(false, null).
                int validateObjectHeader2 = ResultKt.validateObjectHeader(parcel);
                boolean clientsideContentUrlApiEndpointEnabled = false;
                IBinder nativeForwarder = null;
                while (parcel.dataPosition() < validateObjectHeader2) {
                    int levelListener3 = parcel.readInt();
                    switch ((char) levelListener3) {
                        case 1:
                            clientsideContentUrlApiEndpointEnabled = ResultKt.readBoolean(levelListener3, parcel);
                            break;
                        case 2:
                            nativeForwarder = ResultKt.readIBinder(levelListener3, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener3, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader2, parcel);
                return new AdManagerAdViewOptions(clientsideContentUrlApiEndpointEnabled, nativeForwarder);
            // Same shape as branch 12 plus a second binder; ids 2 and 3 are both binders, so only
            // the id, not the type, decides which constructor argument each one becomes.
            case 13:
                int validateObjectHeader3 = ResultKt.validateObjectHeader(parcel);
                boolean nativeForwarder2 = false;
                IBinder appEventListener = null;
                IBinder onCustomClickListener = null;
                while (parcel.dataPosition() < validateObjectHeader3) {
                    int levelListener4 = parcel.readInt();
                    switch ((char) levelListener4) {
                        case 1:
                            nativeForwarder2 = ResultKt.readBoolean(levelListener4, parcel);
                            break;
                        case 2:
                            appEventListener = ResultKt.readIBinder(levelListener4, parcel);
                            break;
                        case 3:
                            onCustomClickListener = ResultKt.readIBinder(levelListener4, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener4, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader3, parcel);
                return new PublisherAdViewOptions(nativeForwarder2, appEventListener, onCustomClickListener);
            // Id 1 goes first and id 2 second into the client zzc constructor; a block holding
            // only id 2 gives (null, value).
            case 14:
                int validateObjectHeader4 = ResultKt.validateObjectHeader(parcel);
                String message2 = null;
                String title2 = null;
                while (parcel.dataPosition() < validateObjectHeader4) {
                    int levelListener5 = parcel.readInt();
                    switch ((char) levelListener5) {
                        case 1:
                            message2 = ResultKt.createString(levelListener5, parcel);
                            break;
                        case 2:
                            title2 = ResultKt.createString(levelListener5, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener5, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader4, parcel);
                // Qualified because this file uses two types with the simple name zzc, this one
                // and the overlay one built in branch 26.
                return new com.google.android.gms.ads.internal.client.zzc(message2, title2);
            // Only id 2 is recognised; an id 1 field, if present, is skipped like any unknown id
            // and never reaches zzdu.
            case 15:
                int validateObjectHeader5 = ResultKt.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader5) {
                    int levelListener6 = parcel.readInt();
                    switch ((char) levelListener6) {
                        case 2:
                            // Writes the int declared before the switch rather than a branch
                            // local.
                            levelListener = ResultKt.readInt(levelListener6, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener6, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader5, parcel);
                return new zzdu(levelListener);
            // Id 1 lands in the shared int, id 2 in statusListener and id 3 in err, matching
            // zzen's argument order.
            case 16:
                int validateObjectHeader6 = ResultKt.validateObjectHeader(parcel);
                String err = null;
                int statusListener = 0;
                while (parcel.dataPosition() < validateObjectHeader6) {
                    int levelListener7 = parcel.readInt();
                    switch ((char) levelListener7) {
                        case 1:
                            levelListener = ResultKt.readInt(levelListener7, parcel);
                            break;
                        case 2:
                            statusListener = ResultKt.readInt(levelListener7, parcel);
                            break;
                        case 3:
                            err = ResultKt.createString(levelListener7, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener7, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader6, parcel);
                return new zzen(levelListener, statusListener, err);
            // Id 4 is itself a zze decoded through zze.CREATOR, so one zze can contain another
            // nested as deep as the writer placed them; a block without id 4 passes null for that
            // argument.
            case 17:
                int validateObjectHeader7 = ResultKt.validateObjectHeader(parcel);
                int statusListener2 = 0;
                String message4 = null;
                String id = null;
                zze selectedAdServerAppInfo = null;
                IBinder centralAdsClient = null;
                while (parcel.dataPosition() < validateObjectHeader7) {
                    int levelListener8 = parcel.readInt();
                    switch ((char) levelListener8) {
                        case 1:
                            statusListener2 = ResultKt.readInt(levelListener8, parcel);
                            break;
                        case 2:
                            message4 = ResultKt.createString(levelListener8, parcel);
                            break;
                        case 3:
                            id = ResultKt.createString(levelListener8, parcel);
                            break;
                        case 4:
                            selectedAdServerAppInfo = (zze) ResultKt.createParcelable(parcel, levelListener8, zze.CREATOR);
                            break;
                        case 5:
                            centralAdsClient = ResultKt.readIBinder(levelListener8, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener8, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader7, parcel);
                return new zze(statusListener2, message4, id, selectedAdServerAppInfo, centralAdsClient);
            // Two ints at ids 1 and 2, both 0 when absent, passed to zzff in id order.
            case 18:
                int validateObjectHeader8 = ResultKt.validateObjectHeader(parcel);
                int levelListener9 = 0;
                int code = 0;
                while (parcel.dataPosition() < validateObjectHeader8) {
                    int levelListener10 = parcel.readInt();
                    switch ((char) levelListener10) {
                        case 1:
                            levelListener9 = ResultKt.readInt(levelListener10, parcel);
                            break;
                        case 2:
                            code = ResultKt.readInt(levelListener10, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener10, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader8, parcel);
                return new zzff(levelListener9, code);
            // The only recognised id is 15; ids 1 to 14 and any others are skipped, so zzfh gets
            // null unless a field with id 15 is present.
            case 19:
                int validateObjectHeader9 = ResultKt.validateObjectHeader(parcel);
                String coordinatorLayout = null;
                while (parcel.dataPosition() < validateObjectHeader9) {
                    int levelListener11 = parcel.readInt();
                    switch ((char) levelListener11) {
                        case 15:
                            coordinatorLayout = ResultKt.createString(levelListener11, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener11, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader9, parcel);
                return new zzfh(coordinatorLayout);
            // Ids 2, 3 and 4 map to the three booleans in order; id 1 has no case and goes to the
            // default branch.
            case 20:
                int validateObjectHeader10 = ResultKt.validateObjectHeader(parcel);
                boolean clientsideContentUrlApiEndpointEnabled2 = false;
                boolean list = false;
                boolean adsManagerScriptReady = false;
                while (parcel.dataPosition() < validateObjectHeader10) {
                    int levelListener12 = parcel.readInt();
                    switch ((char) levelListener12) {
                        case 2:
                            clientsideContentUrlApiEndpointEnabled2 = ResultKt.readBoolean(levelListener12, parcel);
                            break;
                        case 3:
                            list = ResultKt.readBoolean(levelListener12, parcel);
                            break;
                        case 4:
                            adsManagerScriptReady = ResultKt.readBoolean(levelListener12, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener12, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader10, parcel);
                return new zzfl(clientsideContentUrlApiEndpointEnabled2, list, adsManagerScriptReady);
            // Ids 1 to 25 map one to one onto zzl's 25 constructor arguments in id order, so
            // adding a field here means adding a local, a case and an argument at the matching
            // position.
            case 21:
                int validateObjectHeader11 = ResultKt.validateObjectHeader(parcel);
                int levelListener13 = 0;
                // Read from id 2, the only 64-bit value in this branch; it starts at 0 like the
                // ints.
                long mustUseBrowserForOauth = 0;
                Bundle adBreaks = null;
                int passive = 0;
                ArrayList originDebug = null;
                boolean isScriptLoaded = false;
                int localSounds = 0;
                boolean otherSounds = false;
                String notificationPrefs = null;
                zzfh queueSentPlayId = null;
                Location contentUrlBuilder = null;
                String nativeGetEnvironmentData = null;
                Bundle appSettings = null;
                Bundle middlewareDict = null;
                ArrayList updateClickCallback = null;
                String currentUrl = null;
                String restricted = null;
                boolean canVpnReachable = false;
                com.google.android.gms.ads.internal.client.zzc content = null;
                int status = 0;
                String displayId = null;
                ArrayList splitRequest = null;
                int setTrackingInfoWaitForSetup = 0;
                String list5 = null;
                int parentFragmentId = 0;
                while (parcel.dataPosition() < validateObjectHeader11) {
                    int levelListener14 = parcel.readInt();
                    switch ((char) levelListener14) {
                        case 1:
                            levelListener13 = ResultKt.readInt(levelListener14, parcel);
                            break;
                        case 2:
                            mustUseBrowserForOauth = ResultKt.readLong(levelListener14, parcel);
                            break;
                        case 3:
                            adBreaks = ResultKt.createBundle(levelListener14, parcel);
                            break;
                        case 4:
                            passive = ResultKt.readInt(levelListener14, parcel);
                            break;
                        case 5:
                            originDebug = ResultKt.createStringList(levelListener14, parcel);
                            break;
                        case 6:
                            isScriptLoaded = ResultKt.readBoolean(levelListener14, parcel);
                            break;
                        case 7:
                            localSounds = ResultKt.readInt(levelListener14, parcel);
                            break;
                        case 8:
                            otherSounds = ResultKt.readBoolean(levelListener14, parcel);
                            break;
                        case 9:
                            notificationPrefs = ResultKt.createString(levelListener14, parcel);
                            break;
                        case 10:
                            // Nested parcelables are decoded at this point in the stream by their
                            // own CREATOR: zzfh for id 10, Location for id 11 and the client zzc
                            // for id 19.
                            queueSentPlayId = (zzfh) ResultKt.createParcelable(parcel, levelListener14, zzfh.CREATOR);
                            break;
                        case 11:
                            // Location, like Intent in branch 26, is a platform type decoded with
                            // the framework's own CREATOR field.
                            contentUrlBuilder = (Location) ResultKt.createParcelable(parcel, levelListener14, Location.CREATOR);
                            break;
                        case 12:
                            nativeGetEnvironmentData = ResultKt.createString(levelListener14, parcel);
                            break;
                        case 13:
                            appSettings = ResultKt.createBundle(levelListener14, parcel);
                            break;
                        case 14:
                            middlewareDict = ResultKt.createBundle(levelListener14, parcel);
                            break;
                        case 15:
                            updateClickCallback = ResultKt.createStringList(levelListener14, parcel);
                            break;
                        case 16:
                            currentUrl = ResultKt.createString(levelListener14, parcel);
                            break;
                        case 17:
                            restricted = ResultKt.createString(levelListener14, parcel);
                            break;
                        case 18:
                            canVpnReachable = ResultKt.readBoolean(levelListener14, parcel);
                            break;
                        case 19:
                            content = (com.google.android.gms.ads.internal.client.zzc) ResultKt.createParcelable(parcel, levelListener14, com.google.android.gms.ads.internal.client.zzc.CREATOR);
                            break;
                        case 20:
                            status = ResultKt.readInt(levelListener14, parcel);
                            break;
                        case 21:
                            displayId = ResultKt.createString(levelListener14, parcel);
                            break;
                        case 22:
                            splitRequest = ResultKt.createStringList(levelListener14, parcel);
                            break;
                        case 23:
                            setTrackingInfoWaitForSetup = ResultKt.readInt(levelListener14, parcel);
                            break;
                        case 24:
                            list5 = ResultKt.createString(levelListener14, parcel);
                            break;
                        case 25:
                            parentFragmentId = ResultKt.readInt(levelListener14, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener14, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader11, parcel);
                return new zzl(levelListener13, mustUseBrowserForOauth, adBreaks, passive, originDebug, isScriptLoaded, localSounds, otherSounds, notificationPrefs, queueSentPlayId, contentUrlBuilder, nativeGetEnvironmentData, appSettings, middlewareDict, updateClickCallback, currentUrl, restricted, canVpnReachable, content, status, displayId, splitRequest, setTrackingInfoWaitForSetup, list5, parentFragmentId);
            // Ids 2 to 16 feed zzq in id order and id 1 has no case; id 8 is an array of zzq, so a
            // zzq can contain further zzq values.
            case 22:
                int validateObjectHeader12 = ResultKt.validateObjectHeader(parcel);
                String url = null;
                zzq[] headers = null;
                int nativeRewardPrefetchRequest = 0;
                int loadFailed = 0;
                boolean shouldIntercept = false;
                int cacheHit = 0;
                int nativeCollectAdMetadata = 0;
                boolean isAllowed = false;
                boolean adsManagerScriptValid = false;
                boolean canLoadUrl = false;
                boolean managedAccountsSignInRestricted = false;
                boolean supportedNativeRewardsDetail = false;
                boolean showingInterstitial = false;
                boolean nativeSetNonPersonalizedAd2 = false;
                boolean didFailExceedAttempts = false;
                while (parcel.dataPosition() < validateObjectHeader12) {
                    int levelListener15 = parcel.readInt();
                    switch ((char) levelListener15) {
                        case 2:
                            url = ResultKt.createString(levelListener15, parcel);
                            break;
                        case 3:
                            nativeRewardPrefetchRequest = ResultKt.readInt(levelListener15, parcel);
                            break;
                        case 4:
                            loadFailed = ResultKt.readInt(levelListener15, parcel);
                            break;
                        case 5:
                            shouldIntercept = ResultKt.readBoolean(levelListener15, parcel);
                            break;
                        case 6:
                            cacheHit = ResultKt.readInt(levelListener15, parcel);
                            break;
                        case 7:
                            nativeCollectAdMetadata = ResultKt.readInt(levelListener15, parcel);
                            break;
                        case 8:
                            // The cast to zzq[] succeeds only if the array returned has that
                            // runtime element type; otherwise Java throws ClassCastException here.
                            headers = (zzq[]) ResultKt.createTypedArray(parcel, levelListener15, zzq.CREATOR);
                            break;
                        case 9:
                            isAllowed = ResultKt.readBoolean(levelListener15, parcel);
                            break;
                        case 10:
                            adsManagerScriptValid = ResultKt.readBoolean(levelListener15, parcel);
                            break;
                        case 11:
                            canLoadUrl = ResultKt.readBoolean(levelListener15, parcel);
                            break;
                        case 12:
                            managedAccountsSignInRestricted = ResultKt.readBoolean(levelListener15, parcel);
                            break;
                        case 13:
                            supportedNativeRewardsDetail = ResultKt.readBoolean(levelListener15, parcel);
                            break;
                        case 14:
                            showingInterstitial = ResultKt.readBoolean(levelListener15, parcel);
                            break;
                        case 15:
                            nativeSetNonPersonalizedAd2 = ResultKt.readBoolean(levelListener15, parcel);
                            break;
                        case 16:
                            didFailExceedAttempts = ResultKt.readBoolean(levelListener15, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener15, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader12, parcel);
                return new zzq(url, nativeRewardPrefetchRequest, loadFailed, shouldIntercept, cacheHit, nativeCollectAdMetadata, headers, isAllowed, adsManagerScriptValid, canLoadUrl, managedAccountsSignInRestricted, supportedNativeRewardsDetail, showingInterstitial, nativeSetNonPersonalizedAd2, didFailExceedAttempts);
            // Constructor order differs from id order here: zzs takes id 1, id 2, then the long
            // from id 4 before the string from id 3.
            case 23:
                int validateObjectHeader13 = ResultKt.validateObjectHeader(parcel);
                long coreEndpointPerformLoginAction = 0;
                String collectAdMetadata = null;
                int fbService = 0;
                int status2 = 0;
                while (parcel.dataPosition() < validateObjectHeader13) {
                    int levelListener16 = parcel.readInt();
                    switch ((char) levelListener16) {
                        case 1:
                            status2 = ResultKt.readInt(levelListener16, parcel);
                            break;
                        case 2:
                            fbService = ResultKt.readInt(levelListener16, parcel);
                            break;
                        case 3:
                            collectAdMetadata = ResultKt.createString(levelListener16, parcel);
                            break;
                        case 4:
                            coreEndpointPerformLoginAction = ResultKt.readLong(levelListener16, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener16, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader13, parcel);
                return new zzs(status2, fbService, coreEndpointPerformLoginAction, collectAdMetadata);
            // Id 3 is a zze decoded through zze.CREATOR, the same type branch 17 builds; ids 1 to
            // 8 are passed to zzu in id order.
            case 24:
                int validateObjectHeader14 = ResultKt.validateObjectHeader(parcel);
                String createSessionLogout = null;
                long reason = 0;
                zze cause = null;
                Bundle enabledBundle = null;
                String registeredBundle = null;
                String reportAction = null;
                String accountStatus = null;
                String createAccountLogout = null;
                while (parcel.dataPosition() < validateObjectHeader14) {
                    int levelListener17 = parcel.readInt();
                    switch ((char) levelListener17) {
                        case 1:
                            createSessionLogout = ResultKt.createString(levelListener17, parcel);
                            break;
                        case 2:
                            reason = ResultKt.readLong(levelListener17, parcel);
                            break;
                        case 3:
                            cause = (zze) ResultKt.createParcelable(parcel, levelListener17, zze.CREATOR);
                            break;
                        case 4:
                            enabledBundle = ResultKt.createBundle(levelListener17, parcel);
                            break;
                        case 5:
                            registeredBundle = ResultKt.createString(levelListener17, parcel);
                            break;
                        case 6:
                            reportAction = ResultKt.createString(levelListener17, parcel);
                            break;
                        case 7:
                            accountStatus = ResultKt.createString(levelListener17, parcel);
                            break;
                        case 8:
                            createAccountLogout = ResultKt.createString(levelListener17, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener17, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader14, parcel);
                return new zzu(createSessionLogout, reason, cause, enabledBundle, registeredBundle, reportAction, accountStatus, createAccountLogout);
            // Same shape as branch 15, reading only id 2 into the shared int, but the result is
            // zzw rather than zzdu.
            case 25:
                int validateObjectHeader15 = ResultKt.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader15) {
                    int levelListener18 = parcel.readInt();
                    switch ((char) levelListener18) {
                        case 2:
                            levelListener = ResultKt.readInt(levelListener18, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener18, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader15, parcel);
                return new zzw(levelListener);
            // Seven strings at ids 2 to 8, then an Intent, a binder and a boolean at ids 9 to 11;
            // id 1 has no case.
            case 26:
                int validateObjectHeader16 = ResultKt.validateObjectHeader(parcel);
                Intent intent = null;
                IBinder onUserSwitched = null;
                boolean canceled = false;
                String action = null;
                String data = null;
                String mimeType = null;
                String packageName = null;
                String className = null;
                String setResult = null;
                String extras = null;
                while (parcel.dataPosition() < validateObjectHeader16) {
                    int levelListener19 = parcel.readInt();
                    switch ((char) levelListener19) {
                        case 2:
                            action = ResultKt.createString(levelListener19, parcel);
                            break;
                        case 3:
                            data = ResultKt.createString(levelListener19, parcel);
                            break;
                        case 4:
                            mimeType = ResultKt.createString(levelListener19, parcel);
                            break;
                        case 5:
                            packageName = ResultKt.createString(levelListener19, parcel);
                            break;
                        case 6:
                            className = ResultKt.createString(levelListener19, parcel);
                            break;
                        case 7:
                            setResult = ResultKt.createString(levelListener19, parcel);
                            break;
                        case 8:
                            extras = ResultKt.createString(levelListener19, parcel);
                            break;
                        case 9:
                            intent = (Intent) ResultKt.createParcelable(parcel, levelListener19, Intent.CREATOR);
                            break;
                        case 10:
                            onUserSwitched = ResultKt.readIBinder(levelListener19, parcel);
                            break;
                        case 11:
                            canceled = ResultKt.readBoolean(levelListener19, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener19, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader16, parcel);
                // Arguments run action, data, mimeType, packageName, className, setResult, extras,
                // intent, binder, flag, which is the same order as ids 2 to 11.
                return new com.google.android.gms.ads.internal.overlay.zzc(action, data, mimeType, packageName, className, setResult, extras, intent, onUserSwitched, canceled);
            // Id 2 is the overlay zzc that branch 26 builds; ids 15 and 20 to 23 have no case and
            // are skipped, so any values written under them never reach AdOverlayInfoParcel.
            case 27:
                int validateObjectHeader17 = ResultKt.validateObjectHeader(parcel);
                com.google.android.gms.ads.internal.overlay.zzc notificationManagerCompat = null;
                IBinder registerListener = null;
                IBinder onUserInteraction = null;
                IBinder pause = null;
                IBinder resume = null;
                String networkType = null;
                boolean processStarterParcel = false;
                String url2 = null;
                IBinder startPurchaseActivityTask = null;
                int mZoomScale = 0;
                int queryVolume = 0;
                String nativeApp = null;
                zzcaz launcherParcel = null;
                String iconUrl = null;
                zzj appInfoParcel = null;
                IBinder adWebViewClient = null;
                String adClickHeader = null;
                String configBundle2 = null;
                String iconResId = null;
                IBinder purchaseStarterOpenInAppPlayback = null;
                IBinder purchaseStarterInterrupted = null;
                IBinder purchaseStarterClosed = null;
                boolean startPurchase = false;
                while (parcel.dataPosition() < validateObjectHeader17) {
                    int levelListener20 = parcel.readInt();
                    switch ((char) levelListener20) {
                        case 2:
                            notificationManagerCompat = (com.google.android.gms.ads.internal.overlay.zzc) ResultKt.createParcelable(parcel, levelListener20, com.google.android.gms.ads.internal.overlay.zzc.CREATOR);
                            break;
                        case 3:
                            registerListener = ResultKt.readIBinder(levelListener20, parcel);
                            break;
                        case 4:
                            onUserInteraction = ResultKt.readIBinder(levelListener20, parcel);
                            break;
                        case 5:
                            pause = ResultKt.readIBinder(levelListener20, parcel);
                            break;
                        case 6:
                            resume = ResultKt.readIBinder(levelListener20, parcel);
                            break;
                        case 7:
                            networkType = ResultKt.createString(levelListener20, parcel);
                            break;
                        case 8:
                            processStarterParcel = ResultKt.readBoolean(levelListener20, parcel);
                            break;
                        case 9:
                            url2 = ResultKt.createString(levelListener20, parcel);
                            break;
                        case 10:
                            startPurchaseActivityTask = ResultKt.readIBinder(levelListener20, parcel);
                            break;
                        case 11:
                            mZoomScale = ResultKt.readInt(levelListener20, parcel);
                            break;
                        case 12:
                            queryVolume = ResultKt.readInt(levelListener20, parcel);
                            break;
                        case 13:
                            nativeApp = ResultKt.createString(levelListener20, parcel);
                            break;
                        case 14:
                            // Id 14 is a zzcaz decoded through its own CREATOR; a block without it
                            // passes null.
                            launcherParcel = (zzcaz) ResultKt.createParcelable(parcel, levelListener20, zzcaz.CREATOR);
                            break;
                        case 16:
                            iconUrl = ResultKt.createString(levelListener20, parcel);
                            break;
                        case 17:
                            // Id 17 is a zzj, the same type the default branch of this method
                            // builds.
                            appInfoParcel = (zzj) ResultKt.createParcelable(parcel, levelListener20, zzj.CREATOR);
                            break;
                        case 18:
                            adWebViewClient = ResultKt.readIBinder(levelListener20, parcel);
                            break;
                        case 19:
                            adClickHeader = ResultKt.createString(levelListener20, parcel);
                            break;
                        case 24:
                            configBundle2 = ResultKt.createString(levelListener20, parcel);
                            break;
                        case 25:
                            iconResId = ResultKt.createString(levelListener20, parcel);
                            break;
                        case 26:
                            purchaseStarterOpenInAppPlayback = ResultKt.readIBinder(levelListener20, parcel);
                            break;
                        case 27:
                            purchaseStarterInterrupted = ResultKt.readIBinder(levelListener20, parcel);
                            break;
                        case 28:
                            purchaseStarterClosed = ResultKt.readIBinder(levelListener20, parcel);
                            break;
                        case 29:
                            startPurchase = ResultKt.readBoolean(levelListener20, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener20, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader17, parcel);
                // Arguments follow ascending id order from 2 to 29, so the boolean read for id 29
                // is the last one.
                return new AdOverlayInfoParcel(notificationManagerCompat, registerListener, onUserInteraction, pause, resume, networkType, processStarterParcel, url2, startPurchaseActivityTask, mZoomScale, queryVolume, nativeApp, launcherParcel, iconUrl, appInfoParcel, adWebViewClient, adClickHeader, configBundle2, iconResId, purchaseStarterOpenInAppPlayback, purchaseStarterInterrupted, purchaseStarterClosed, startPurchase);
            // Uses both locals declared before the switch: id 1 fills the string and id 2 the int
            // passed to zzbb.
            case 28:
                int validateObjectHeader18 = ResultKt.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader18) {
                    int levelListener21 = parcel.readInt();
                    switch ((char) levelListener21) {
                        case 1:
                            outgoingNotificationPreference = ResultKt.createString(levelListener21, parcel);
                            break;
                        case 2:
                            levelListener = ResultKt.readInt(levelListener21, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener21, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader18, parcel);
                return new zzbb(outgoingNotificationPreference, levelListener);
            // Reached for every id outside 0 to 28; ids 2 to 10 fill zzj in id order, with id 4 a
            // string between the booleans of ids 3 and 5 and id 6 this branch's only float.
            default:
                int validateObjectHeader19 = ResultKt.validateObjectHeader(parcel);
                String message3 = null;
                boolean nativeApp2 = false;
                boolean appInstalled = false;
                boolean callbackCalled = false;
                float id2 = 0.0f;
                int sharedBy = 0;
                boolean isEmpty = false;
                boolean clicked = false;
                boolean urlTypeForSubject = false;
                while (parcel.dataPosition() < validateObjectHeader19) {
                    int levelListener22 = parcel.readInt();
                    switch ((char) levelListener22) {
                        case 2:
                            nativeApp2 = ResultKt.readBoolean(levelListener22, parcel);
                            break;
                        case 3:
                            appInstalled = ResultKt.readBoolean(levelListener22, parcel);
                            break;
                        case 4:
                            message3 = ResultKt.createString(levelListener22, parcel);
                            break;
                        case 5:
                            callbackCalled = ResultKt.readBoolean(levelListener22, parcel);
                            break;
                        case 6:
                            id2 = ResultKt.readFloat(levelListener22, parcel);
                            break;
                        case 7:
                            sharedBy = ResultKt.readInt(levelListener22, parcel);
                            break;
                        case 8:
                            isEmpty = ResultKt.readBoolean(levelListener22, parcel);
                            break;
                        case 9:
                            clicked = ResultKt.readBoolean(levelListener22, parcel);
                            break;
                        case 10:
                            urlTypeForSubject = ResultKt.readBoolean(levelListener22, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(levelListener22, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(validateObjectHeader19, parcel);
                return new zzj(nativeApp2, appInstalled, message3, callbackCalled, id2, sharedBy, isEmpty, clicked, urlTypeForSubject);
        }
    }

    /**
     * Allocates an array of the same type createFromParcel returns for this id, every slot
     * starting null; size 0 gives an empty array and a negative size throws
     * NegativeArraySizeException. The element types must stay in step with createFromParcel, since
     * storing, say, a zzl into a zzq[] throws ArrayStoreException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.$r8$classId) {
            case 0:
                return new zza[size];
            case 1:
                return new ActivityResult[size];
            case 2:
                return new IntentSenderRequest[size];
            case 3:
                return new NestedScrollView.SavedState[size];
            case 4:
                return new BackStackState[size];
            case 5:
                return new FragmentManager.LaunchedFragmentInfo[size];
            case 6:
                return new FragmentManagerState[size];
            case 7:
                return new FragmentState[size];
            case 8:
                return new LinearLayoutManager.SavedState[size];
            case 9:
                return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[size];
            case 10:
                return new StaggeredGridLayoutManager.SavedState[size];
            case 11:
                return new ParcelImpl[size];
            case 12:
                return new AdManagerAdViewOptions[size];
            case 13:
                return new PublisherAdViewOptions[size];
            case 14:
                return new com.google.android.gms.ads.internal.client.zzc[size];
            case 15:
                return new zzdu[size];
            case 16:
                return new zzen[size];
            case 17:
                return new zze[size];
            case 18:
                return new zzff[size];
            case 19:
                return new zzfh[size];
            case 20:
                return new zzfl[size];
            case 21:
                return new zzl[size];
            case 22:
                return new zzq[size];
            case 23:
                return new zzs[size];
            case 24:
                return new zzu[size];
            case 25:
                return new zzw[size];
            case 26:
                return new com.google.android.gms.ads.internal.overlay.zzc[size];
            case 27:
                return new AdOverlayInfoParcel[size];
            case 28:
                return new zzbb[size];
            // Mirrors the default branch of createFromParcel, so any id without its own case still
            // gets a zzj array.
            default:
                return new zzj[size];
        }
    }
}
