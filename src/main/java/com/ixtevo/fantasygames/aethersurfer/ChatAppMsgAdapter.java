/*
 * Feeds a list of ChatMessage objects to a RecyclerView, one row per message. Every row comes from
 * one layout holding both a left and a right bubble. Binding shows the left bubble for received
 * messages and the right one for sent ones, hides the other, and applies fixed text colours per
 * side. The adapter keeps the caller's list reference, not a copy, so later changes to that list
 * show once the RecyclerView is notified.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChatAppMsgAdapter extends RecyclerView.Adapter<ChatAppMsgViewHolder> {

    private List<ChatMessage> msgDtoList;

    public ChatAppMsgAdapter(List<ChatMessage> msgDtoList){
        this.msgDtoList = msgDtoList;
    }

    @Override
    public int getItemCount() {
        // A null list is swapped for an empty one, so the count is 0 instead of a
        // NullPointerException.
        if (msgDtoList == null) {
            msgDtoList = new ArrayList<ChatMessage>();
        }
        return this.msgDtoList.size();
    }

    @Override
    public void onBindViewHolder(ChatAppMsgViewHolder msgViewHolder, int position) {
        ChatMessage msgDto = this.msgDtoList.get(position);
        String msgType = msgDto.getMsgType();
        // Comparing from the constant side means a null or unknown msgType matches neither branch,
        // and such a row keeps whatever the recycled holder last showed.
        if(ChatMessage.MSG_TYPE_RECEIVED.equals(msgType)) {
            msgViewHolder.leftMsgLayout.setVisibility(LinearLayout.VISIBLE);
            msgViewHolder.leftMsgTextView.setText(msgDto.getMsgContent());
            msgViewHolder.leftMsgTextView.setTextColor(Color.rgb(255, 255, 195));
            msgViewHolder.leftNameTextView.setText(msgDto.getName());
            msgViewHolder.leftNameTextView.setTextColor(Color.rgb(249, 122, 89));
            msgViewHolder.leftDateTextView.setText(msgDto.getDate());
            msgViewHolder.leftDateTextView.setTextColor(Color.rgb(147, 188, 250));

            // Holders are recycled, so the other side must be hidden explicitly or a previous
            // message's bubble would stay visible.
            msgViewHolder.rightMsgLayout.setVisibility(LinearLayout.GONE);
        }
        else if(ChatMessage.MSG_TYPE_SENT.equals(msgType)) {
            msgViewHolder.rightMsgLayout.setVisibility(LinearLayout.VISIBLE);
            msgViewHolder.rightMsgTextView.setText(msgDto.getMsgContent());
            msgViewHolder.rightMsgTextView.setTextColor(Color.rgb(62, 104, 28));
            msgViewHolder.rightNameTextView.setText(msgDto.getName());
            msgViewHolder.rightNameTextView.setTextColor(Color.rgb(209, 72, 39));
            msgViewHolder.rightDateTextView.setText(msgDto.getDate());
            msgViewHolder.rightDateTextView.setTextColor(Color.rgb(100, 102, 205));

            msgViewHolder.leftMsgLayout.setVisibility(LinearLayout.GONE);
        }
    }

    @Override
    public ChatAppMsgViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is still
        // passed so its layout params apply.
        View cellView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_chat_app_item_view,
                viewGroup, false);
        ChatAppMsgViewHolder statusViewHolder = new ChatAppMsgViewHolder(cellView);
        return statusViewHolder;
    }
}
