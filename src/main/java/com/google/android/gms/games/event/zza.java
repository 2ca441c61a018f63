/*
 * Builds typed objects back out of a Parcel for thirty record types from the games, snapshot,
 * FIDO2 and U2F packages. The classId given at construction picks the type, and both
 * createFromParcel and newArray use it. Most branches read a length-bounded object: they get an
 * end position from ResultKt.validateObjectHeader, then loop, reading an int header whose low 16
 * bits name a field, and send that field to the matching ResultKt reader. Unlisted ids go to
 * skipUnknownField, and ResultKt.ensureAtEnd is called before the target constructor runs. A few
 * branches read one bare int or string and map it to a constant, and one reads nothing at all.
 * Both switch statements must keep the same id-to-type mapping, including the default branch.
 */
package com.google.android.gms.games.event;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.achievement.AchievementEntity;
import com.google.android.gms.games.internal.player.MostRecentGameInfoEntity;
import com.google.android.gms.games.internal.player.zze;
import com.google.android.gms.games.multiplayer.realtime.zzb;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

import java.util.ArrayList;

import kotlin.ResultKt;

/**
 * One instance serves exactly one record type for its whole life, because classId is final and
 * both creator methods switch on it instead of holding a separate creator per class.
 */
public final class zza implements Parcelable.Creator {
    /**
     * Values 0 to 28 select a specific type. Any other value, negatives included, falls to the
     * default branch in both methods and so means SnapshotMetadataEntity.
     */
    public final int classId;

    public zza(int i) {
        this.classId = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every case returns or throws, so no branch falls through into the next one.
        switch (this.classId) {
            case 0: {
                // The returned position marks where this object's fields stop; the loop below runs
                // only while the read position is still before it.
                int end = ResultKt.validateObjectHeader(parcel);
                PlayerEntity playerEntity = null;
                String field1String = null;
                String field2String = null;
                String field3String = null;
                Uri uri = null;
                String field5String = null;
                // Fields missing from the parcel keep these defaults, so the constructor then
                // receives null, false or 0 for them.
                boolean field9Flag = false;
                long field7Long = 0;
                String field8String = null;
                // Fields may arrive in any order, because each one is matched by id. If an id
                // appears twice, the later value overwrites the earlier one.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the int to char keeps only its low 16 bits as the field id. For
                    // example, a header of 0x00040007 gives id 7 and goes to readLong, while the
                    // full header is still passed to the reader.
                    switch ((char) header) {
                        case 1:
                            field1String = ResultKt.createString(header, parcel);
                            break;
                        case 2:
                            field2String = ResultKt.createString(header, parcel);
                            break;
                        case 3:
                            field3String = ResultKt.createString(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            field5String = ResultKt.createString(header, parcel);
                            break;
                        case 6:
                            playerEntity = (PlayerEntity) ResultKt.createParcelable(parcel, header, PlayerEntity.CREATOR);
                            break;
                        case 7:
                            field7Long = ResultKt.readLong(header, parcel);
                            break;
                        case 8:
                            field8String = ResultKt.createString(header, parcel);
                            break;
                        case 9:
                            field9Flag = ResultKt.readBoolean(header, parcel);
                            break;
                        default:
                            // Ids this branch does not list go to skipUnknownField instead of
                            // stopping the loop, so they never reach a constructor argument.
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // Called only after the loop has stopped, with the same end position returned by
                // validateObjectHeader.
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow field ids 1 through 9 in order; id 4 is the Uri and id 6 the
                // nested PlayerEntity.
                return new EventEntity(field1String, field2String, field3String, uri, field5String, playerEntity, field7Long, field8String, field9Flag);
            }
            case 1: {
                int end = ResultKt.validateObjectHeader(parcel);
                byte[] bytes = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The chain tests the last id by inequality, so the final else handles id 2
                    // and every other id except 1 is skipped. Later branches use the same pattern.
                    if (fieldId == 1) {
                        flag = ResultKt.readBoolean(header, parcel);
                    } else if (fieldId != 2) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        bytes = ResultKt.createByteArray(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The byte array from id 2 comes before the flag from id 1, so constructor order
                // here is the reverse of field order.
                return new zzh(bytes, flag);
            }
            case 2: {
                int end = ResultKt.validateObjectHeader(parcel);
                byte[] field2Bytes = null;
                byte[] field3Bytes = null;
                byte[] field4Bytes = null;
                byte[] field5Bytes = null;
                byte[] field6Bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // No field 1 is handled, so an id 1 in the parcel is skipped like any unknown
                    // id; the five byte arrays are ids 2 to 6.
                    if (fieldId == 2) {
                        field2Bytes = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId == 3) {
                        field3Bytes = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId == 4) {
                        field4Bytes = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId == 5) {
                        field5Bytes = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId != 6) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        field6Bytes = ResultKt.createByteArray(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 2 to 6 in order; any array not present stays null.
                return new AuthenticatorAssertionResponse(field2Bytes, field3Bytes, field4Bytes, field5Bytes, field6Bytes);
            }
            case 3: {
                int end = ResultKt.validateObjectHeader(parcel);
                byte[] field2Bytes = null;
                byte[] field3Bytes = null;
                byte[] field4Bytes = null;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2Bytes = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId == 3) {
                        field3Bytes = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId == 4) {
                        field4Bytes = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId != 5) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        // Id 5 is the only non-byte field here and is read as a String array.
                        strings = ResultKt.createStringArray(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 2, 3, 4 and then the string array from id 5.
                return new AuthenticatorAttestationResponse(field2Bytes, field3Bytes, field4Bytes, strings);
            }
            case 4: {
                int end = ResultKt.validateObjectHeader(parcel);
                String field3String = null;
                // Both int fields default to 0 when absent, so a missing code cannot be told apart
                // from a written 0.
                int field4Int = 0;
                int field2Int = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2Int = ResultKt.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        field3String = ResultKt.createString(header, parcel);
                    } else if (fieldId != 4) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        field4Int = ResultKt.readInt(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The ints from ids 2 and 4 surround the string from id 3, matching field order.
                return new AuthenticatorErrorResponse(field2Int, field3String, field4Int);
            }
            case 5: {
                int end = ResultKt.validateObjectHeader(parcel);
                String field2String = null;
                String field4String = null;
                String field5String = null;
                // This is a Boolean object rather than a primitive, so it stays null when id 3 is
                // absent instead of becoming false.
                Boolean field3Flag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2String = ResultKt.createString(header, parcel);
                    } else if (fieldId == 3) {
                        field3Flag = ResultKt.readBooleanObject(header, parcel);
                    } else if (fieldId == 4) {
                        field4String = ResultKt.createString(header, parcel);
                    } else if (fieldId != 5) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        field5String = ResultKt.createString(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 2, 3, 4 and 5; the Boolean may be null.
                return new AuthenticatorSelectionCriteria(field2String, field3Flag, field4String, field5String);
            }
            case 6: {
                int end = ResultKt.validateObjectHeader(parcel);
                Uri uri = null;
                byte[] bytes = null;
                PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // The nested options object is read with its own CREATOR, so its fields
                        // are parsed in full before the loop moves on to the next header.
                        publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) ResultKt.createParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
                    } else if (fieldId == 3) {
                        uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (fieldId != 4) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        bytes = ResultKt.createByteArray(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 2, 3 and 4: the nested options, the Uri and the byte array.
                return new BrowserPublicKeyCredentialCreationOptions(publicKeyCredentialCreationOptions, uri, bytes);
            }
            // Same layout as the previous branch; only the nested options type read from id 2
            // differs.
            case 7: {
                int end = ResultKt.validateObjectHeader(parcel);
                Uri uri = null;
                byte[] bytes = null;
                PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        publicKeyCredentialRequestOptions = (PublicKeyCredentialRequestOptions) ResultKt.createParcelable(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
                    } else if (fieldId == 3) {
                        uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (fieldId != 4) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        bytes = ResultKt.createByteArray(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 2, 3 and 4, as in the creation-options branch.
                return new BrowserPublicKeyCredentialRequestOptions(publicKeyCredentialRequestOptions, uri, bytes);
            }
            case 8: {
                // No object header here: the value is a single bare int at the current position.
                int value = parcel.readInt();
                try {
                    return COSEAlgorithmIdentifier.fromCoseValue(value);
                } catch (COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException e) {
                    // The checked exception is wrapped as an unchecked one because
                    // createFromParcel declares no checked exceptions. An unknown value therefore
                    // ends the read with a RuntimeException instead of returning null.
                    throw new RuntimeException(e);
                }
            }
            case 9: {
                int end = ResultKt.validateObjectHeader(parcel);
                long field1Long = 0;
                byte[] field2Bytes = null;
                byte[] field3Bytes = null;
                byte[] field4Bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 is a primitive long, so an absent field arrives as 0.
                        field1Long = ResultKt.readLong(header, parcel);
                    } else if (fieldId == 2) {
                        field2Bytes = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId == 3) {
                        field3Bytes = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId != 4) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        field4Bytes = ResultKt.createByteArray(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 4 in order.
                return new zzq(field1Long, field2Bytes, field3Bytes, field4Bytes);
            }
            case 10: {
                int end = ResultKt.validateObjectHeader(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        // Each element is built with zzq.CREATOR, so this list holds objects of
                        // the type produced by case 9.
                        list = ResultKt.createTypedList(parcel, header, zzq.CREATOR);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // If id 1 never appears, the list passed here is null, not empty.
                return new zzs(list);
            }
            case 11: {
                int end = ResultKt.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        // A missing id 1 leaves the flag false.
                        flag = ResultKt.readBoolean(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                return new zzu(flag);
            }
            case 12: {
                // Like case 8, this reads one bare int with no object header.
                int value = parcel.readInt();
                try {
                    // A linear search over every constant compares each one's zzb with the value
                    // read, and the first match is returned. If no constant matches, the loop ends
                    // and the throw below runs.
                    for (ErrorCode errorCode : ErrorCode.values()) {
                        if (value == errorCode.zzb) {
                            return errorCode;
                        }
                    }
                    // This exception is thrown inside the try block and caught right away, so
                    // callers never see it directly.
                    throw new ErrorCode.UnsupportedErrorCodeException(value);
                } catch (ErrorCode.UnsupportedErrorCodeException e) {
                    // Callers receive IllegalArgumentException here, while the other
                    // constant-mapping branches wrap their failures in a plain RuntimeException.
                    throw new IllegalArgumentException(e);
                }
            }
            case 13: {
                int end = ResultKt.validateObjectHeader(parcel);
                String string = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is kept; id 1 and every other id are skipped.
                    if (((char) header) != 2) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        string = ResultKt.createString(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The string is null when id 2 is absent.
                return new FidoAppIdExtension(string);
            }
            case 14: {
                // A bare int, matched below against each value type's zzb.
                int value = parcel.readInt();
                try {
                    // Reading CREATOR initializes ChannelIdValue before its value types are looked up.
                    Parcelable.Creator<ChannelIdValue> creator = ChannelIdValue.CREATOR;
                    // Returns the first constant whose zzb equals the value read; for example, a
                    // value matching no constant drops through to the throw.
                    for (ChannelIdValue.ChannelIdValueType channelIdValueType : ChannelIdValue.ChannelIdValueType.values()) {
                        if (value == channelIdValueType.zzb) {
                            return channelIdValueType;
                        }
                    }
                    // Caught by the next clause and rewrapped, so an unknown value surfaces as a
                    // RuntimeException.
                    throw new ChannelIdValue.UnsupportedChannelIdValueTypeException(value);
                } catch (ChannelIdValue.UnsupportedChannelIdValueTypeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 15: {
                int end = ResultKt.validateObjectHeader(parcel);
                int field2Int = 0;
                String field3String = null;
                String field4String = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2Int = ResultKt.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        field3String = ResultKt.createString(header, parcel);
                    } else if (fieldId != 4) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        field4String = ResultKt.createString(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 2, 3 and 4; the int defaults to 0 when absent.
                return new ChannelIdValue(field2Int, field3String, field4String);
            }
            case 16: {
                int end = ResultKt.validateObjectHeader(parcel);
                String field3String = null;
                byte[] bytes = null;
                ArrayList transports = null;
                int field1Int = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1Int = ResultKt.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        bytes = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId == 3) {
                        field3String = ResultKt.createString(header, parcel);
                    } else if (fieldId != 4) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        // Each element is built with Transport.CREATOR; the list stays null if id
                        // 4 never appears.
                        transports = ResultKt.createTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Constructor order differs from field order: id 1, id 3, the list from id 4, then
                // the byte array from id 2 last.
                return new KeyHandle(field1Int, field3String, transports, bytes);
            }
            case 17: {
                // A bare string with no object header, passed straight to fromString.
                String readString = parcel.readString();
                try {
                    return ProtocolVersion.fromString(readString);
                } catch (ProtocolVersion.UnsupportedProtocolException e) {
                    // An unsupported protocol string ends the read with a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
            case 18: {
                int end = ResultKt.validateObjectHeader(parcel);
                String field2String = null;
                byte[] bytes = null;
                String field4String = null;
                int field1Int = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1Int = ResultKt.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        field2String = ResultKt.createString(header, parcel);
                    } else if (fieldId == 3) {
                        bytes = ResultKt.createByteArray(header, parcel);
                    } else if (fieldId != 4) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        field4String = ResultKt.createString(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Constructor order differs from field order: the strings from ids 2 and 4 first,
                // then the int from id 1, then the byte array from id 3.
                return new RegisterRequest(field2String, field4String, field1Int, bytes);
            }
            case 19: {
                int end = ResultKt.validateObjectHeader(parcel);
                // Integer and Double objects stay null when ids 2 or 3 are absent, unlike the
                // primitive fields elsewhere that default to 0.
                Integer field2Integer = null;
                Double field3Double = null;
                Uri uri = null;
                ArrayList registerRequests = null;
                ArrayList registeredKeys = null;
                ChannelIdValue channelIdValue = null;
                String field8String = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2Integer = ResultKt.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            field3Double = ResultKt.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // Elements come from RegisterRequest.CREATOR, the type case 18 builds;
                            // each one's fields are read in full before the next header.
                            registerRequests = ResultKt.createTypedList(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            // Elements come from RegisteredKey.CREATOR, the type case 20 builds,
                            // which in turn reads a nested KeyHandle.
                            registeredKeys = ResultKt.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) ResultKt.createParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            field8String = ResultKt.createString(header, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 2 to 8 in order; id 1 is not handled and is skipped if
                // present.
                return new RegisterRequestParams(field2Integer, field3Double, uri, registerRequests, registeredKeys, channelIdValue, field8String);
            }
            case 20: {
                int end = ResultKt.validateObjectHeader(parcel);
                KeyHandle keyHandle = null;
                String field3String = null;
                String field4String = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // The nested KeyHandle is read with its CREATOR, the type case 16 builds.
                        keyHandle = (KeyHandle) ResultKt.createParcelable(parcel, header, KeyHandle.CREATOR);
                    } else if (fieldId == 3) {
                        field3String = ResultKt.createString(header, parcel);
                    } else if (fieldId != 4) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        field4String = ResultKt.createString(header, parcel);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 2, 3 and 4.
                return new RegisteredKey(keyHandle, field3String, field4String);
            }
            // Same layout as case 19, except that id 5 is a byte array here instead of a list of
            // register requests.
            case 21: {
                int end = ResultKt.validateObjectHeader(parcel);
                Integer field2Integer = null;
                Double field3Double = null;
                Uri uri = null;
                byte[] bytes = null;
                ArrayList registeredKeys = null;
                ChannelIdValue channelIdValue = null;
                String field8String = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2Integer = ResultKt.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            field3Double = ResultKt.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // A plain byte array, where the register branch reads a typed list at
                            // this id.
                            bytes = ResultKt.createByteArray(header, parcel);
                            break;
                        case 6:
                            registeredKeys = ResultKt.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) ResultKt.createParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            field8String = ResultKt.createString(header, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 2 to 8 in order.
                return new SignRequestParams(field2Integer, field3Double, uri, bytes, registeredKeys, channelIdValue, field8String);
            }
            case 22: {
                int end = ResultKt.validateObjectHeader(parcel);
                String field1String = null;
                int field2Int = 0;
                String field3String = null;
                String field4String = null;
                String field6String = null;
                Uri field5Uri = null;
                String field8String = null;
                Uri field7Uri = null;
                String field10String = null;
                String field14String = null;
                PlayerEntity playerEntity = null;
                String field18String = null;
                int field9Int = 0;
                int field12Int = 0;
                int field13Int = 0;
                // This float defaults to -1.0f rather than 0, so an AchievementEntity read without
                // id 17 gets -1.0f. The default branch's float starts at 0.0f instead.
                float field17Float = -1.0f;
                long field15Long = 0;
                long field16Long = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1String = ResultKt.createString(header, parcel);
                            break;
                        case 2:
                            field2Int = ResultKt.readInt(header, parcel);
                            break;
                        case 3:
                            field3String = ResultKt.createString(header, parcel);
                            break;
                        case 4:
                            field4String = ResultKt.createString(header, parcel);
                            break;
                        case 5:
                            field5Uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            field6String = ResultKt.createString(header, parcel);
                            break;
                        case 7:
                            field7Uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 8:
                            field8String = ResultKt.createString(header, parcel);
                            break;
                        case 9:
                            field9Int = ResultKt.readInt(header, parcel);
                            break;
                        case 10:
                            field10String = ResultKt.createString(header, parcel);
                            break;
                        case 11:
                            playerEntity = (PlayerEntity) ResultKt.createParcelable(parcel, header, PlayerEntity.CREATOR);
                            break;
                        case 12:
                            field12Int = ResultKt.readInt(header, parcel);
                            break;
                        case 13:
                            field13Int = ResultKt.readInt(header, parcel);
                            break;
                        case 14:
                            field14String = ResultKt.createString(header, parcel);
                            break;
                        case 15:
                            field15Long = ResultKt.readLong(header, parcel);
                            break;
                        case 16:
                            field16Long = ResultKt.readLong(header, parcel);
                            break;
                        case 17:
                            field17Float = ResultKt.readFloat(header, parcel);
                            break;
                        case 18:
                            field18String = ResultKt.createString(header, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // All eighteen arguments follow field ids 1 to 18 in order; id 11 is the nested
                // PlayerEntity.
                return new AchievementEntity(field1String, field2Int, field3String, field4String, field5Uri, field6String, field7Uri, field8String, field9Int, field10String, playerEntity, field12Int, field13Int, field14String, field15Long, field16Long, field17Float, field18String);
            }
            case 23: {
                int end = ResultKt.validateObjectHeader(parcel);
                String field1String = null;
                String field2String = null;
                Uri field4Uri = null;
                Uri field5Uri = null;
                Uri field6Uri = null;
                // The long from id 3 defaults to 0 when absent; the strings and Uris default to
                // null.
                long field3Long = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1String = ResultKt.createString(header, parcel);
                            break;
                        case 2:
                            field2String = ResultKt.createString(header, parcel);
                            break;
                        case 3:
                            field3Long = ResultKt.readLong(header, parcel);
                            break;
                        case 4:
                            field4Uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            field5Uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            field6Uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 6 in order: two strings, the long, then three Uris.
                return new MostRecentGameInfoEntity(field1String, field2String, field3Long, field4Uri, field5Uri, field6Uri);
            }
            case 24: {
                int end = ResultKt.validateObjectHeader(parcel);
                boolean field1Flag = false;
                boolean field2Flag = false;
                boolean field3Flag = false;
                boolean field4Flag = false;
                boolean field5Flag = false;
                boolean field6Flag = false;
                boolean field7Flag = false;
                boolean field8Flag = false;
                boolean field9Flag = false;
                // Each of ids 1 to 9 sets one boolean; any that is absent stays false.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1Flag = ResultKt.readBoolean(header, parcel);
                            break;
                        case 2:
                            field2Flag = ResultKt.readBoolean(header, parcel);
                            break;
                        case 3:
                            field3Flag = ResultKt.readBoolean(header, parcel);
                            break;
                        case 4:
                            field4Flag = ResultKt.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5Flag = ResultKt.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6Flag = ResultKt.readBoolean(header, parcel);
                            break;
                        case 7:
                            field7Flag = ResultKt.readBoolean(header, parcel);
                            break;
                        case 8:
                            field8Flag = ResultKt.readBoolean(header, parcel);
                            break;
                        case 9:
                            field9Flag = ResultKt.readBoolean(header, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The nine flags are passed in id order 1 to 9.
                return new zze(field1Flag, field2Flag, field3Flag, field4Flag, field5Flag, field6Flag, field7Flag, field8Flag, field9Flag);
            }
            // Nothing is read from the parcel, so its position is left where it was and the
            // caller's next read starts at the same place.
            case 25:
                return new zzb();
            case 26: {
                int end = ResultKt.validateObjectHeader(parcel);
                Contents contents = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        // The Contents object is read with its own CREATOR; it stays null when id
                        // 1 is absent.
                        contents = (Contents) ResultKt.createParcelable(parcel, header, Contents.CREATOR);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                return new SnapshotContentsEntity(contents);
            }
            case 27: {
                int end = ResultKt.validateObjectHeader(parcel);
                SnapshotMetadataEntity snapshotMetadataEntity = null;
                SnapshotContentsEntity snapshotContentsEntity = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Only ids 1 and 3 are kept, so id 2 is skipped if present.
                    if (fieldId == 1) {
                        snapshotMetadataEntity = (SnapshotMetadataEntity) ResultKt.createParcelable(parcel, header, SnapshotMetadataEntity.CREATOR);
                    } else if (fieldId != 3) {
                        ResultKt.skipUnknownField(header, parcel);
                    } else {
                        snapshotContentsEntity = (SnapshotContentsEntity) ResultKt.createParcelable(parcel, header, SnapshotContentsEntity.CREATOR);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // The metadata comes from the default branch's type and the contents from case
                // 26's type, each parsed in full by its CREATOR.
                return new SnapshotEntity(snapshotMetadataEntity, snapshotContentsEntity);
            }
            case 28: {
                int end = ResultKt.validateObjectHeader(parcel);
                String field1String = null;
                // Both Long fields are objects, so they stay null when absent instead of becoming
                // 0.
                Long field2Long = null;
                BitmapTeleporter bitmapTeleporter = null;
                Uri uri = null;
                Long field6Long = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1String = ResultKt.createString(header, parcel);
                    } else if (fieldId == 2) {
                        field2Long = ResultKt.readLongObject(header, parcel);
                    } else if (fieldId != 4) {
                        if (fieldId == 5) {
                            bitmapTeleporter = (BitmapTeleporter) ResultKt.createParcelable(parcel, header, BitmapTeleporter.CREATOR);
                        } else if (fieldId != 6) {
                            ResultKt.skipUnknownField(header, parcel);
                        } else {
                            field6Long = ResultKt.readLongObject(header, parcel);
                        }
                    } else {
                        uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 1, 2, 5, 4 and 6: the BitmapTeleporter comes before the Uri
                // even though its id is higher.
                return new SnapshotMetadataChangeEntity(field1String, field2Long, bitmapTeleporter, uri, field6Long);
            }
            // Reached for any classId not matched above, so an id outside 0 to 28 still parses a
            // SnapshotMetadataEntity and never fails at dispatch.
            default: {
                int end = ResultKt.validateObjectHeader(parcel);
                GameEntity gameEntity = null;
                PlayerEntity playerEntity = null;
                String field3String = null;
                Uri uri = null;
                String field6String = null;
                String field7String = null;
                String field8String = null;
                String field12String = null;
                String field15String = null;
                boolean field13Flag = false;
                long field9Long = 0;
                long field10Long = 0;
                long field14Long = 0;
                // Starts at 0.0f, unlike the -1.0f default for the achievement float in case 22.
                float field11Float = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 4 has no case, so it falls to the default and is skipped.
                    switch ((char) header) {
                        case 1:
                            gameEntity = (GameEntity) ResultKt.createParcelable(parcel, header, GameEntity.CREATOR);
                            break;
                        case 2:
                            playerEntity = (PlayerEntity) ResultKt.createParcelable(parcel, header, PlayerEntity.CREATOR);
                            break;
                        case 3:
                            field3String = ResultKt.createString(header, parcel);
                            break;
                        case 5:
                            uri = (Uri) ResultKt.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            field6String = ResultKt.createString(header, parcel);
                            break;
                        case 7:
                            field7String = ResultKt.createString(header, parcel);
                            break;
                        case 8:
                            field8String = ResultKt.createString(header, parcel);
                            break;
                        case 9:
                            field9Long = ResultKt.readLong(header, parcel);
                            break;
                        case 10:
                            field10Long = ResultKt.readLong(header, parcel);
                            break;
                        case 11:
                            field11Float = ResultKt.readFloat(header, parcel);
                            break;
                        case 12:
                            field12String = ResultKt.createString(header, parcel);
                            break;
                        case 13:
                            field13Flag = ResultKt.readBoolean(header, parcel);
                            break;
                        case 14:
                            field14Long = ResultKt.readLong(header, parcel);
                            break;
                        case 15:
                            field15String = ResultKt.createString(header, parcel);
                            break;
                        default:
                            ResultKt.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ResultKt.ensureAtEnd(end, parcel);
                // Arguments follow ids 1, 2, 3, 5 and then 6 to 15 in order; the nested GameEntity
                // and PlayerEntity come first.
                return new SnapshotMetadataEntity(gameEntity, playerEntity, field3String, uri, field6String, field7String, field8String, field9Long, field10Long, field11Float, field12String, field13Flag, field14Long, field15String);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each case must name the same type as the matching createFromParcel branch, or arrays of
        // parcelled objects would have the wrong element type.
        switch (this.classId) {
            case 0:
                return new EventEntity[i];
            case 1:
                return new zzh[i];
            case 2:
                return new AuthenticatorAssertionResponse[i];
            case 3:
                return new AuthenticatorAttestationResponse[i];
            case 4:
                return new AuthenticatorErrorResponse[i];
            case 5:
                return new AuthenticatorSelectionCriteria[i];
            case 6:
                return new BrowserPublicKeyCredentialCreationOptions[i];
            case 7:
                return new BrowserPublicKeyCredentialRequestOptions[i];
            case 8:
                return new COSEAlgorithmIdentifier[i];
            case 9:
                return new zzq[i];
            case 10:
                return new zzs[i];
            case 11:
                return new zzu[i];
            case 12:
                return new ErrorCode[i];
            case 13:
                return new FidoAppIdExtension[i];
            case 14:
                // This is the enum type returned by case 14, not ChannelIdValue itself, which case
                // 15 covers.
                return new ChannelIdValue.ChannelIdValueType[i];
            case 15:
                return new ChannelIdValue[i];
            case 16:
                return new KeyHandle[i];
            case 17:
                return new ProtocolVersion[i];
            case 18:
                return new RegisterRequest[i];
            case 19:
                return new RegisterRequestParams[i];
            case 20:
                return new RegisteredKey[i];
            case 21:
                return new SignRequestParams[i];
            case 22:
                return new AchievementEntity[i];
            case 23:
                return new MostRecentGameInfoEntity[i];
            case 24:
                return new zze[i];
            case 25:
                return new zzb[i];
            case 26:
                return new SnapshotContentsEntity[i];
            case 27:
                return new SnapshotEntity[i];
            case 28:
                return new SnapshotMetadataChangeEntity[i];
            default:
                // Matches the default branch of createFromParcel, so any classId outside 0 to 28
                // gets SnapshotMetadataEntity arrays.
                return new SnapshotMetadataEntity[i];
        }
    }
}
