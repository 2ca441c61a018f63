/*
 * Caches the two bubble layouts and the name, date and message views of one chat row, one set per
 * side. This lets the adapter fill them on every bind without repeated lookups.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ChatAppMsgViewHolder extends RecyclerView.ViewHolder {

    TextView leftNameTextView;
    TextView rightNameTextView;

    TextView leftDateTextView;
    TextView rightDateTextView;

    LinearLayout leftMsgLayout;
    LinearLayout rightMsgLayout;

    TextView leftMsgTextView;
    TextView rightMsgTextView;

    public ChatAppMsgViewHolder(View itemView) {
        super(itemView);

        // Lookups run once per inflated row. An id missing from the layout leaves its field null.
        this.leftMsgLayout = itemView.findViewById(R.id.chat_left_msg_layout);
        this.rightMsgLayout = itemView.findViewById(R.id.chat_right_msg_layout);

        this.leftMsgTextView = itemView.findViewById(R.id.chat_left_msg_text_view);
        this.rightMsgTextView = itemView.findViewById(R.id.chat_right_msg_text_view);

        this.leftNameTextView = itemView.findViewById(R.id.left_name_text_view);
        this.rightNameTextView = itemView.findViewById(R.id.right_name_text_view);

        this.leftDateTextView = itemView.findViewById(R.id.left_date_text_view);
        this.rightDateTextView = itemView.findViewById(R.id.right_date_text_view);
    }
}
