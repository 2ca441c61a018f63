/*
 * Reads one of thirty parcelable value types from an android.os.Parcel and allocates typed arrays
 * of those types, choosing the type by the integer given to the constructor. createFromParcel and
 * newArray switch on that same id, with explicit branches for 0 through 28 and a default branch
 * for any other value. Each read branch follows the same order of steps.
 * ResultKt.validateObjectHeader yields an end position, a loop reads int headers until the parcel
 * position reaches it, and the low 16 bits of each header pick the field. Locals start at null, 0
 * or false and are overwritten only by fields that appear; then the end position is checked and
 * the locals are passed to the target constructor. Some branches read nested objects through other
 * CREATOR instances, so a single call can descend into further creators before it returns.
 */
package com.google.android.gms.appset;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.startup.StartupException;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$GoogleIdTokenRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasskeyJsonRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasskeysRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasswordRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.ResultKt;

/**
 * One creator instance serves many parcelable types; apart from the type id it holds no state, so
 * the object a call returns depends only on that id and the bytes in the parcel.
 */
public final class zzd implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int $r8$classId;

    /**
     * The id is stored without a range check. Any value outside 0 to 28, for example 29 or -1,
     * reaches the default branch of both methods and so produces
     * GoogleSignInOptionsExtensionParcelable objects and arrays.
     */
    public zzd(int i) {
        this.$r8$classId = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The parcel must be positioned at the header of the object to read. Each branch consumes
        // exactly that object's bytes, leaving the position at its end for whatever the caller
        // reads next.
        switch (this.$r8$classId) {
            case 0: {
                // The returned end position bounds every field read that follows; nothing beyond
                // it belongs to this object.
                int end = ResultKt.validateObjectHeader(parcel);
                String stringField1 = null;
                int intField2 = 0;
                // Each helper call is expected to leave dataPosition past the field it was handed,
                // including skipUnknownField; if one did not advance, this condition would never
                // become false.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id,
                    // while the helper still receives the full header. For example, a header of
                    // 65538 (1 shifted left by 16, plus 2) casts to 2 and is read as the int
                    // field.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = ResultKt.createString(header, parcel);
                    } else if (fieldId != 2) {
                        // Ids other than 1 and 2 are handed to skipUnknownField rather than
                        // rejected, so a parcel may carry extra fields that this branch ignores.
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        intField2 = ResultKt.readInt(header, parcel);
                    }
                }
                // Runs only after the loop has stopped at or beyond end, so it can only catch a
                // last field whose read went past end.
                ResultKt.ensureAtEnd(end, parcel);
                // A field id that never appeared keeps its default, null for the string and 0 for
                // the int. If an id appears twice, the later value overwrites the earlier one.
                return new zzc(stringField1, intField2);
            }
            case 1: {
                int end = ResultKt.validateObjectHeader(parcel);
                // Collects the ids of the known fields actually read, 1 to 4, and passes them to
                // the constructor alongside the values. An id read twice is stored once in the
                // set, while its local holds the last value read.
                HashSet readFields = new HashSet();
                int intField1 = 0;
                int intField3 = 0;
                ArrayList resultRecords = null;
                zzs stringListBundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ResultKt.readInt(header, parcel);
                        readFields.add(1);
                    } else if (fieldId == 2) {
                        // Each list element is built by zzu.CREATOR, so the nested data must
                        // follow whatever format that creator reads; the list stays null when id 2
                        // is absent.
                        resultRecords = ResultKt.createTypedList(parcel, header, zzu.CREATOR);
                        readFields.add(2);
                    } else if (fieldId == 3) {
                        intField3 = ResultKt.readInt(header, parcel);
                        readFields.add(3);
                    } else if (fieldId != 4) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        // Reads a single nested object through zzs.CREATOR; the cast assumes that
                        // creator returns a zzs.
                        stringListBundle = (zzs) ResultKt.createParcelable(parcel, header, zzs.CREATOR);
                        readFields.add(4);
                    }
                }
                // Performs the end check inline instead of calling ensureAtEnd. The loop exits
                // only when the position is at least end, so this throws only when the last field
                // read ran past end; the StartupException carries the parcel with it.
                if (parcel.dataPosition() != end) {
                    throw new StartupException("Overread allowed size end=" + end, parcel);
                }
                // Unread fields arrive as 0 or null, and readFields lets the constructor tell them
                // apart from fields present with those same values.
                return new zzo(readFields, intField1, resultRecords, intField3, stringListBundle);
            }
            case 2: {
                int end = ResultKt.validateObjectHeader(parcel);
                int intField1 = 0;
                // Each of ids 2 to 6 is a separate string list; a missing id leaves its list null
                // rather than empty.
                ArrayList listField2 = null;
                ArrayList listField3 = null;
                ArrayList listField4 = null;
                ArrayList listField5 = null;
                ArrayList listField6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The switch uses the same low-16-bit field id as the if chains in other
                    // branches; ids outside 1 to 6 fall to the default and are skipped.
                    switch ((char) header) {
                        case 1:
                            intField1 = ResultKt.readInt(header, parcel);
                            break;
                        case 2:
                            listField2 = ResultKt.createStringList(header, parcel);
                            break;
                        case 3:
                            listField3 = ResultKt.createStringList(header, parcel);
                            break;
                        case 4:
                            listField4 = ResultKt.createStringList(header, parcel);
                            break;
                        case 5:
                            listField5 = ResultKt.createStringList(header, parcel);
                            break;
                        case 6:
                            listField6 = ResultKt.createStringList(header, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Constructor arguments follow field ids 1 to 6 in order, so adding a field means
                // adding both a case here and a constructor parameter.
                return new zzs(intField1, listField2, listField3, listField4, listField5, listField6);
            }
            case 3: {
                int end = ResultKt.validateObjectHeader(parcel);
                // As in branch 1, the set records which of ids 1 to 5 were present so the
                // constructor receives presence alongside the values.
                HashSet readFields = new HashSet();
                int intField1 = 0;
                zzw intentRecord = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ResultKt.readInt(header, parcel);
                        readFields.add(1);
                    } else if (fieldId == 2) {
                        // The nested object for id 2 is read through zzw.CREATOR and cast to zzw;
                        // it stays null when the id is absent.
                        intentRecord = (zzw) ResultKt.createParcelable(parcel, header, zzw.CREATOR);
                        readFields.add(2);
                    } else if (fieldId == 3) {
                        stringField3 = ResultKt.createString(header, parcel);
                        readFields.add(3);
                    } else if (fieldId == 4) {
                        stringField4 = ResultKt.createString(header, parcel);
                        readFields.add(4);
                    } else if (fieldId != 5) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        stringField5 = ResultKt.createString(header, parcel);
                        readFields.add(5);
                    }
                }
                // Same inline overread check as branch 1: reached only after the loop ends, it
                // throws if the position finished past end.
                if (parcel.dataPosition() != end) {
                    throw new StartupException("Overread allowed size end=" + end, parcel);
                }
                return new zzu(readFields, intField1, intentRecord, stringField3, stringField4, stringField5);
            }
            case 4: {
                int end = ResultKt.validateObjectHeader(parcel);
                // Records which of ids 1 to 6 appeared; with six optional fields, the set is the
                // only way the constructor can see which ones were sent.
                HashSet readFields = new HashSet();
                String stringField2 = null;
                byte[] bytesField4 = null;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                int intField1 = 0;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ResultKt.readInt(header, parcel);
                            readFields.add(1);
                            break;
                        case 2:
                            stringField2 = ResultKt.createString(header, parcel);
                            readFields.add(2);
                            break;
                        case 3:
                            intField3 = ResultKt.readInt(header, parcel);
                            readFields.add(3);
                            break;
                        case 4:
                            // The byte array stays null when id 4 is missing; a present but empty
                            // array is a different case and is passed through as read.
                            bytesField4 = ResultKt.createByteArray(header, parcel);
                            readFields.add(4);
                            break;
                        case 5:
                            // PendingIntent.CREATOR is the platform's creator, so this field is
                            // read exactly as the platform writes a PendingIntent.
                            pendingIntent = (PendingIntent) ResultKt.createParcelable(parcel, header, PendingIntent.CREATOR);
                            readFields.add(5);
                            break;
                        case 6:
                            // DeviceMetaData is read through its own CREATOR and cast to
                            // DeviceMetaData.
                            deviceMetaData = (DeviceMetaData) ResultKt.createParcelable(parcel, header, DeviceMetaData.CREATOR);
                            readFields.add(6);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // Inline overread check: since the loop stops only once dataPosition is at least
                // end, this fires only on a read that overshot end.
                if (parcel.dataPosition() != end) {
                    throw new StartupException("Overread allowed size end=" + end, parcel);
                }
                // Arguments follow field ids 1 to 6 in ascending order, after the set of ids seen.
                return new zzw(readFields, intField1, stringField2, intField3, bytesField4, pendingIntent, deviceMetaData);
            }
            case 5: {
                int end = ResultKt.validateObjectHeader(parcel);
                // The long comes from id 3 but is the first constructor argument, so field ids and
                // constructor positions differ here.
                long longField3 = 0;
                int intField1 = 0;
                boolean flagField2 = false;
                boolean flagField4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ResultKt.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        // Booleans and ints are read through separate helpers, each given the full
                        // header; a missing flag stays false.
                        flagField2 = ResultKt.readBoolean(header, parcel);
                    } else if (fieldId == 3) {
                        longField3 = ResultKt.readLong(header, parcel);
                    } else if (fieldId != 4) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        flagField4 = ResultKt.readBoolean(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Argument order is id 3, id 1, id 2, id 4. Swapping the locals here would
                // silently mix up the long and the int without any read error.
                return new DeviceMetaData(longField3, intField1, flagField2, flagField4);
            }
            case 6: {
                int end = ResultKt.validateObjectHeader(parcel);
                String stringField1 = null;
                String stringField2 = null;
                Uri uri = null;
                // The list for id 4 holds IdToken objects built by IdToken.CREATOR; it stays null
                // when absent.
                ArrayList idTokens = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField9 = null;
                String stringField10 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 7 and 8 have no case here and are skipped like any unknown id. The char
                    // literals '\t' and '\n' are ids 9 and 10.
                    switch ((char) header) {
                        case 1:
                            stringField1 = ResultKt.createString(header, parcel);
                            break;
                        case 2:
                            stringField2 = ResultKt.createString(header, parcel);
                            break;
                        case 3:
                            uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            idTokens = ResultKt.createTypedList(parcel, header, IdToken.CREATOR);
                            break;
                        case 5:
                            stringField5 = ResultKt.createString(header, parcel);
                            break;
                        case 6:
                            stringField6 = ResultKt.createString(header, parcel);
                            break;
                        case '\t':
                            stringField9 = ResultKt.createString(header, parcel);
                            break;
                        case '\n':
                            stringField10 = ResultKt.createString(header, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Constructor positions follow ids 1, 2, 3, 4, 5, 6, 9, 10 in order, with no slots
                // for 7 or 8.
                return new Credential(stringField1, stringField2, uri, idTokens, stringField5, stringField6, stringField9, stringField10);
            }
            case 7: {
                int end = ResultKt.validateObjectHeader(parcel);
                boolean flagField1 = false;
                boolean flagField2 = false;
                boolean flagField3 = false;
                // Id 1000 is handled alongside the small ids; a char can hold 1000, so the
                // comparison below works on the cast value.
                int intField1000 = 0;
                int intField4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flagField1 = ResultKt.readBoolean(header, parcel);
                    } else if (fieldId == 2) {
                        flagField2 = ResultKt.readBoolean(header, parcel);
                    } else if (fieldId == 3) {
                        flagField3 = ResultKt.readBoolean(header, parcel);
                    } else if (fieldId != 4) {
                        // Id 1000 is checked only after 1 to 4 have failed, and anything else is
                        // skipped, so a header whose low 16 bits equal 1000 is the only large id
                        // this branch keeps.
                        if (fieldId != 1000) {
                            ResultKt.skipUnknownField(header, parcel);
                        } else {
                            intField1000 = ResultKt.readInt(header, parcel);
                        }
                    } else {
                        intField4 = ResultKt.readInt(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The int from id 1000 goes first and the int from id 4 second, ahead of the three
                // flags from ids 1 to 3.
                return new CredentialPickerConfig(intField1000, intField4, flagField1, flagField2, flagField3);
            }
            case 8: {
                int end = ResultKt.validateObjectHeader(parcel);
                boolean flagField1 = false;
                // Ids 3 and 4 are both read through CredentialPickerConfig.CREATOR, so each may
                // hold a separately parsed picker config or stay null.
                CredentialPickerConfig configField3 = null;
                CredentialPickerConfig configField4 = null;
                String[] stringsField2 = null;
                String stringField6 = null;
                String stringField7 = null;
                boolean flagField5 = false;
                boolean flagField8 = false;
                int intField1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flagField1 = ResultKt.readBoolean(header, parcel);
                            break;
                        case 2:
                            // The string array for id 2 stays null when absent; its elements are
                            // whatever createStringArray returns.
                            stringsField2 = ResultKt.createStringArray(header, parcel);
                            break;
                        case 3:
                            configField3 = (CredentialPickerConfig) ResultKt.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 4:
                            configField4 = (CredentialPickerConfig) ResultKt.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 5:
                            flagField5 = ResultKt.readBoolean(header, parcel);
                            break;
                        case 6:
                            stringField6 = ResultKt.createString(header, parcel);
                            break;
                        case 7:
                            stringField7 = ResultKt.createString(header, parcel);
                            break;
                        // The char literal '\b' is id 8.
                        case '\b':
                            flagField8 = ResultKt.readBoolean(header, parcel);
                            break;
                        default:
                            // Inside the default, id 1000 is separated from truly unknown ids;
                            // both paths break out of the switch after one field.
                            if ((char) header != 1000) {
                                ResultKt.skipUnknownField(header, parcel);
                                break;
                            } else {
                                intField1000 = ResultKt.readInt(header, parcel);
                                break;
                            }
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The id 1000 int leads, then ids 1 to 8 in ascending order.
                return new CredentialRequest(intField1000, flagField1, stringsField2, configField3, configField4, flagField5, stringField6, stringField7, flagField8);
            }
            case 9: {
                int end = ResultKt.validateObjectHeader(parcel);
                CredentialPickerConfig pickerConfig = null;
                boolean flagField2 = false;
                boolean flagField3 = false;
                String[] stringsField4 = null;
                String stringField6 = null;
                String stringField7 = null;
                boolean flagField5 = false;
                int intField1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 is a nested picker config; when it is missing the constructor
                            // receives null.
                            pickerConfig = (CredentialPickerConfig) ResultKt.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 2:
                            flagField2 = ResultKt.readBoolean(header, parcel);
                            break;
                        case 3:
                            flagField3 = ResultKt.readBoolean(header, parcel);
                            break;
                        case 4:
                            stringsField4 = ResultKt.createStringArray(header, parcel);
                            break;
                        case 5:
                            flagField5 = ResultKt.readBoolean(header, parcel);
                            break;
                        case 6:
                            stringField6 = ResultKt.createString(header, parcel);
                            break;
                        case 7:
                            stringField7 = ResultKt.createString(header, parcel);
                            break;
                        default:
                            // As in branch 8, id 1000 is the only id above 7 that is kept; other
                            // ids are skipped.
                            if ((char) header != 1000) {
                                ResultKt.skipUnknownField(header, parcel);
                                break;
                            } else {
                                intField1000 = ResultKt.readInt(header, parcel);
                                break;
                            }
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The id 1000 int leads, then the picker config and fields 2 to 7 in order.
                return new HintRequest(intField1000, pickerConfig, flagField2, flagField3, stringsField4, flagField5, stringField6, stringField7);
            }
            case 10: {
                int end = ResultKt.validateObjectHeader(parcel);
                String stringField1 = null;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = ResultKt.createString(header, parcel);
                    } else if (fieldId != 2) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        stringField2 = ResultKt.createString(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Two strings from ids 1 and 2; either is null when its id did not appear.
                return new IdToken(stringField1, stringField2);
            }
            case 11: {
                int end = ResultKt.validateObjectHeader(parcel);
                ArrayList scopes = null;
                String stringField2 = null;
                Account account = null;
                String stringField6 = null;
                String stringField7 = null;
                boolean flagField3 = false;
                boolean flagField4 = false;
                boolean flagField8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Each element of the id 1 list is built by Scope.CREATOR; the list is
                            // null when absent.
                            scopes = ResultKt.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            stringField2 = ResultKt.createString(header, parcel);
                            break;
                        case 3:
                            flagField3 = ResultKt.readBoolean(header, parcel);
                            break;
                        case 4:
                            flagField4 = ResultKt.readBoolean(header, parcel);
                            break;
                        case 5:
                            // Account.CREATOR is the platform's creator for
                            // android.accounts.Account; the field stays null when id 5 is missing.
                            account = (Account) ResultKt.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            stringField6 = ResultKt.createString(header, parcel);
                            break;
                        case 7:
                            stringField7 = ResultKt.createString(header, parcel);
                            break;
                        case '\b':
                            flagField8 = ResultKt.readBoolean(header, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 8 in ascending order, with the Account in fifth place.
                return new AuthorizationRequest(scopes, stringField2, flagField3, flagField4, account, stringField6, stringField7, flagField8);
            }
            case 12: {
                int end = ResultKt.validateObjectHeader(parcel);
                String stringField1 = null;
                String stringField2 = null;
                String stringField3 = null;
                ArrayList listField4 = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = ResultKt.createString(header, parcel);
                            break;
                        case 2:
                            stringField2 = ResultKt.createString(header, parcel);
                            break;
                        case 3:
                            stringField3 = ResultKt.createString(header, parcel);
                            break;
                        case 4:
                            listField4 = ResultKt.createStringList(header, parcel);
                            break;
                        case 5:
                            // The nested account from id 5 is read through
                            // GoogleSignInAccount.CREATOR and cast to that type.
                            googleSignInAccount = (GoogleSignInAccount) ResultKt.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            pendingIntent = (PendingIntent) ResultKt.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Constructor positions match ids 1 to 6 in order.
                return new AuthorizationResult(stringField1, stringField2, stringField3, listField4, googleSignInAccount, pendingIntent);
            }
            case 13: {
                int end = ResultKt.validateObjectHeader(parcel);
                BeginSignInRequest$PasswordRequestOptions passwordRequestOptions = null;
                BeginSignInRequest$GoogleIdTokenRequestOptions googleIdTokenRequestOptions = null;
                String stringField3 = null;
                BeginSignInRequest$PasskeysRequestOptions passkeysRequestOptions = null;
                BeginSignInRequest$PasskeyJsonRequestOptions passkeyJsonRequestOptions = null;
                boolean flagField4 = false;
                int intField5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Ids 1, 2, 6 and 7 each hold a nested options object read through
                            // that type's CREATOR; the cast assumes each creator returns its own
                            // type.
                            passwordRequestOptions = (BeginSignInRequest$PasswordRequestOptions) ResultKt.createParcelable(parcel, header, BeginSignInRequest$PasswordRequestOptions.CREATOR);
                            break;
                        case 2:
                            googleIdTokenRequestOptions = (BeginSignInRequest$GoogleIdTokenRequestOptions) ResultKt.createParcelable(parcel, header, BeginSignInRequest$GoogleIdTokenRequestOptions.CREATOR);
                            break;
                        case 3:
                            stringField3 = ResultKt.createString(header, parcel);
                            break;
                        case 4:
                            flagField4 = ResultKt.readBoolean(header, parcel);
                            break;
                        case 5:
                            intField5 = ResultKt.readInt(header, parcel);
                            break;
                        case 6:
                            passkeysRequestOptions = (BeginSignInRequest$PasskeysRequestOptions) ResultKt.createParcelable(parcel, header, BeginSignInRequest$PasskeysRequestOptions.CREATOR);
                            break;
                        case 7:
                            passkeyJsonRequestOptions = (BeginSignInRequest$PasskeyJsonRequestOptions) ResultKt.createParcelable(parcel, header, BeginSignInRequest$PasskeyJsonRequestOptions.CREATOR);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 7 in order, so the int from id 5 sits between the flag
                // from id 4 and the options from id 6.
                return new BeginSignInRequest(passwordRequestOptions, googleIdTokenRequestOptions, stringField3, flagField4, intField5, passkeysRequestOptions, passkeyJsonRequestOptions);
            }
            case 14: {
                int end = ResultKt.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is kept here; every other id, including any repeat of unknown
                    // ones, is skipped.
                    if ((char) header != 1) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) ResultKt.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The PendingIntent is null when id 1 never appeared.
                return new BeginSignInResult(pendingIntent);
            }
            case 15: {
                int end = ResultKt.validateObjectHeader(parcel);
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        // When id 1 is absent, the constructor receives 0.
                        intField1 = ResultKt.readInt(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                return new GetPhoneNumberHintIntentRequest(intField1);
            }
            case 16: {
                int end = ResultKt.validateObjectHeader(parcel);
                String stringField1 = null;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                // The int comes from id 6 and the flag from id 5; the constructor takes the flag
                // before the int.
                int intField6 = 0;
                boolean flagField5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = ResultKt.createString(header, parcel);
                            break;
                        case 2:
                            stringField2 = ResultKt.createString(header, parcel);
                            break;
                        case 3:
                            stringField3 = ResultKt.createString(header, parcel);
                            break;
                        case 4:
                            stringField4 = ResultKt.createString(header, parcel);
                            break;
                        case 5:
                            flagField5 = ResultKt.readBoolean(header, parcel);
                            break;
                        case 6:
                            intField6 = ResultKt.readInt(header, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 6 in order.
                return new GetSignInIntentRequest(stringField1, stringField2, stringField3, stringField4, flagField5, intField6);
            }
            case 17: {
                int end = ResultKt.validateObjectHeader(parcel);
                boolean flagField1 = false;
                String stringField2 = null;
                String stringField3 = null;
                String stringField5 = null;
                boolean flagField4 = false;
                ArrayList listField6 = null;
                // Flags from ids 1, 4 and 7 default to false; strings and the list default to
                // null.
                boolean flagField7 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flagField1 = ResultKt.readBoolean(header, parcel);
                            break;
                        case 2:
                            stringField2 = ResultKt.createString(header, parcel);
                            break;
                        case 3:
                            stringField3 = ResultKt.createString(header, parcel);
                            break;
                        case 4:
                            flagField4 = ResultKt.readBoolean(header, parcel);
                            break;
                        case 5:
                            stringField5 = ResultKt.createString(header, parcel);
                            break;
                        case 6:
                            listField6 = ResultKt.createStringList(header, parcel);
                            break;
                        case 7:
                            flagField7 = ResultKt.readBoolean(header, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 7 in order.
                return new BeginSignInRequest$GoogleIdTokenRequestOptions(flagField1, stringField2, stringField3, flagField4, stringField5, listField6, flagField7);
            }
            case 18: {
                int end = ResultKt.validateObjectHeader(parcel);
                String stringField2 = null;
                boolean flagField1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flagField1 = ResultKt.readBoolean(header, parcel);
                    } else if (fieldId != 2) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        stringField2 = ResultKt.createString(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Flag from id 1, string from id 2; either keeps its default when absent.
                return new BeginSignInRequest$PasskeyJsonRequestOptions(flagField1, stringField2);
            }
            case 19: {
                int end = ResultKt.validateObjectHeader(parcel);
                byte[] bytesField2 = null;
                boolean flagField1 = false;
                String stringField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flagField1 = ResultKt.readBoolean(header, parcel);
                    } else if (fieldId == 2) {
                        // The byte array for id 2 stays null when missing.
                        bytesField2 = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId != 3) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        stringField3 = ResultKt.createString(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The order differs from the ids: bytes from id 2 and the string from id 3 come
                // before the flag from id 1.
                return new BeginSignInRequest$PasskeysRequestOptions(bytesField2, stringField3, flagField1);
            }
            case 20: {
                int end = ResultKt.validateObjectHeader(parcel);
                boolean flagField1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        // A missing id 1 leaves the flag false.
                        flagField1 = ResultKt.readBoolean(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                return new BeginSignInRequest$PasswordRequestOptions(flagField1);
            }
            case 21: {
                int end = ResultKt.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String stringField2 = null;
                String stringField3 = null;
                ArrayList listField4 = null;
                String stringField5 = null;
                int intField6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 is a PendingIntent read through the platform creator; ids 2 to
                            // 6 are strings, a string list and an int.
                            pendingIntent = (PendingIntent) ResultKt.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 2:
                            stringField2 = ResultKt.createString(header, parcel);
                            break;
                        case 3:
                            stringField3 = ResultKt.createString(header, parcel);
                            break;
                        case 4:
                            listField4 = ResultKt.createStringList(header, parcel);
                            break;
                        case 5:
                            stringField5 = ResultKt.createString(header, parcel);
                            break;
                        case 6:
                            intField6 = ResultKt.readInt(header, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 6 in order.
                return new SaveAccountLinkingTokenRequest(pendingIntent, stringField2, stringField3, listField4, stringField5, intField6);
            }
            case 22: {
                int end = ResultKt.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        // Same single-field shape as branches 14 and 24: only id 1 is kept, as a
                        // PendingIntent.
                        pendingIntent = (PendingIntent) ResultKt.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
            case 23: {
                int end = ResultKt.validateObjectHeader(parcel);
                int intField3 = 0;
                SignInPassword signInPassword = null;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // The nested value for id 1 is built by SignInPassword.CREATOR, the same
                        // type that branch 26 reads.
                        signInPassword = (SignInPassword) ResultKt.createParcelable(parcel, header, SignInPassword.CREATOR);
                    } else if (fieldId == 2) {
                        stringField2 = ResultKt.createString(header, parcel);
                    } else if (fieldId != 3) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        intField3 = ResultKt.readInt(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 1, 2, 3; the int is 0 when id 3 is absent.
                return new SavePasswordRequest(signInPassword, stringField2, intField3);
            }
            case 24: {
                int end = ResultKt.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        // Only id 1 is read; the result gets null if it never appeared.
                        pendingIntent = (PendingIntent) ResultKt.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                return new SavePasswordResult(pendingIntent);
            }
            case 25: {
                int end = ResultKt.validateObjectHeader(parcel);
                String stringField1 = null;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                Uri uri = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                PublicKeyCredential publicKeyCredential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 4 and 6 to 8 are strings, id 5 a Uri and id 9 ('\t') a
                    // PublicKeyCredential; '\b' is id 8.
                    switch ((char) header) {
                        case 1:
                            stringField1 = ResultKt.createString(header, parcel);
                            break;
                        case 2:
                            stringField2 = ResultKt.createString(header, parcel);
                            break;
                        case 3:
                            stringField3 = ResultKt.createString(header, parcel);
                            break;
                        case 4:
                            stringField4 = ResultKt.createString(header, parcel);
                            break;
                        case 5:
                            uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            stringField6 = ResultKt.createString(header, parcel);
                            break;
                        case 7:
                            stringField7 = ResultKt.createString(header, parcel);
                            break;
                        case '\b':
                            stringField8 = ResultKt.createString(header, parcel);
                            break;
                        case '\t':
                            publicKeyCredential = (PublicKeyCredential) ResultKt.createParcelable(parcel, header, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 9 in order.
                return new SignInCredential(stringField1, stringField2, stringField3, stringField4, uri, stringField6, stringField7, stringField8, publicKeyCredential);
            }
            case 26: {
                int end = ResultKt.validateObjectHeader(parcel);
                String stringField1 = null;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = ResultKt.createString(header, parcel);
                    } else if (fieldId != 2) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        stringField2 = ResultKt.createString(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Two strings from ids 1 and 2, null when missing.
                return new SignInPassword(stringField1, stringField2);
            }
            case 27: {
                int end = ResultKt.validateObjectHeader(parcel);
                int intField2 = 0;
                long longField3 = 0;
                String stringField1 = null;
                byte[] bytesField4 = null;
                Bundle bundle = null;
                int intField1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = ResultKt.createString(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = ResultKt.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        longField3 = ResultKt.readLong(header, parcel);
                    } else if (fieldId == 4) {
                        bytesField4 = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId != 5) {
                        // Id 1000 is checked only after 1 to 5 have been ruled out; any other id
                        // is skipped.
                        if (fieldId != 1000) {
                            ResultKt.skipUnknownField(header, parcel);
                        } else {
                            intField1000 = ResultKt.readInt(header, parcel);
                        }
                    } else {
                        // Id 5 is read as a Bundle through createBundle and sits in the final else
                        // of the chain.
                        bundle = ResultKt.createBundle(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The id 1000 int leads, followed by ids 1 to 5 in order.
                return new ProxyRequest(intField1000, stringField1, intField2, longField3, bytesField4, bundle);
            }
            case 28: {
                int end = ResultKt.validateObjectHeader(parcel);
                Bundle bundle = null;
                byte[] bytesField5 = null;
                PendingIntent pendingIntent = null;
                int intField1 = 0;
                int intField3 = 0;
                int intField1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ResultKt.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        pendingIntent = (PendingIntent) ResultKt.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId == 3) {
                        intField3 = ResultKt.readInt(header, parcel);
                    } else if (fieldId == 4) {
                        bundle = ResultKt.createBundle(header, parcel);
                    } else if (fieldId != 5) {
                        if (fieldId != 1000) {
                            ResultKt.skipUnknownField(header, parcel);
                        } else {
                            intField1000 = ResultKt.readInt(header, parcel);
                        }
                    } else {
                        bytesField5 = ResultKt.createByteArray(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The id 1000 int leads, then ids 1 to 5 in ascending order.
                return new ProxyResponse(intField1000, intField1, pendingIntent, intField3, bundle, bytesField5);
            }
            default: {
                // Reached for every type id other than 0 to 28.
                int end = ResultKt.validateObjectHeader(parcel);
                Bundle bundle = null;
                int intField1 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ResultKt.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = ResultKt.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        // Id 3 is read as a Bundle; it is null when the id never appeared.
                        bundle = ResultKt.createBundle(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The order differs from the ids: int from id 1, Bundle from id 3, then int from
                // id 2.
                return new GoogleSignInOptionsExtensionParcelable(intField1, bundle, intField2);
            }
        }
    }

    /**
     * Allocates an array of length i whose element type matches what createFromParcel builds for
     * the same id, so every slot starts as null. A negative i throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The mapping here must stay in step with createFromParcel: adding or renumbering a type
        // means changing both switches.
        switch (this.$r8$classId) {
            case 0:
                return new zzc[i];
            case 1:
                return new zzo[i];
            case 2:
                return new zzs[i];
            case 3:
                return new zzu[i];
            case 4:
                return new zzw[i];
            case 5:
                return new DeviceMetaData[i];
            case 6:
                return new Credential[i];
            case 7:
                return new CredentialPickerConfig[i];
            case 8:
                return new CredentialRequest[i];
            case 9:
                return new HintRequest[i];
            case 10:
                return new IdToken[i];
            case 11:
                return new AuthorizationRequest[i];
            case 12:
                return new AuthorizationResult[i];
            case 13:
                return new BeginSignInRequest[i];
            case 14:
                return new BeginSignInResult[i];
            case 15:
                return new GetPhoneNumberHintIntentRequest[i];
            case 16:
                return new GetSignInIntentRequest[i];
            case 17:
                return new BeginSignInRequest$GoogleIdTokenRequestOptions[i];
            case 18:
                return new BeginSignInRequest$PasskeyJsonRequestOptions[i];
            case 19:
                return new BeginSignInRequest$PasskeysRequestOptions[i];
            case 20:
                return new BeginSignInRequest$PasswordRequestOptions[i];
            case 21:
                return new SaveAccountLinkingTokenRequest[i];
            case 22:
                return new SaveAccountLinkingTokenResult[i];
            case 23:
                return new SavePasswordRequest[i];
            case 24:
                return new SavePasswordResult[i];
            case 25:
                return new SignInCredential[i];
            case 26:
                return new SignInPassword[i];
            case 27:
                return new ProxyRequest[i];
            case 28:
                return new ProxyResponse[i];
            default:
                // Any id outside 0 to 28 allocates this type, matching the default branch of
                // createFromParcel.
                return new GoogleSignInOptionsExtensionParcelable[i];
        }
    }
}
