/*
 * Holds one chat message for Firebase Realtime Database. The public fields and empty constructor
 * let the database map it. @IgnoreExtraProperties makes stored keys with no matching field be
 * ignored instead of raising an error.
 */
package com.ixtevo.fantasygames.aethersurfer;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ChatMessage {
    /**
     * msgType takes one of these two values. The adapter draws SENT on the right and RECEIVED on
     * the left.
     */
    public static final String MSG_TYPE_SENT = "MSG_TYPE_SENT";

    public static final String MSG_TYPE_RECEIVED = "MSG_TYPE_RECEIVED";

    public String uid;

    public String msgType;

    public String msgContent;

    public String name;

    public String date;

    public long timestamp;

    public String randString;

    public ChatMessage() {
    }

    public String getDate() {
        return date;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getName() {
        return name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Fills every field, including uid, timestamp and randString, which have no getters or setters
     * and are reached only through the public fields.
     */
    public ChatMessage(String uid, String msgType, String msgContent, String name, String date, long timestamp, String randString) {
        this.uid = uid;
        this.msgType = msgType;
        this.msgContent = msgContent;
        this.name = name;
        this.date = date;
        this.timestamp = timestamp;
        this.randString = randString;
    }

}
