/*
 * Checks that the chat adapter puts each message on one side of its row according to the message's
 * type. A received message fills the left bubble and hides the right one, and a sent message does
 * the reverse. Both holders are created with view type 0, so the side shown depends only on which
 * position is bound.
 */
package com.ixtevo.fantasygames.aethersurfer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Robolectric supplies the Android views and the Context that the adapter's inflation needs on the
 * JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAppMsgAdapterTest {

    @Test
    public void receivedMessagesBindLeftAndSentOnesRight() {
        // Position 0 holds the received message and position 1 the sent one, and the bind calls
        // below rely on that order.
        ChatAppMsgAdapter adapter = new ChatAppMsgAdapter(Arrays.asList(
                new ChatMessage("u2", ChatMessage.MSG_TYPE_RECEIVED, "hello", "otherPlayer", "12:00", 1L, "a"),
                new ChatMessage("u1", ChatMessage.MSG_TYPE_SENT, "hi back", "thisPlayer", "12:01", 2L, "b")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        ChatAppMsgViewHolder received = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(received, 0);
        assertEquals(View.VISIBLE, received.leftMsgLayout.getVisibility());
        assertEquals(View.GONE, received.rightMsgLayout.getVisibility());
        assertEquals("hello", received.leftMsgTextView.getText().toString());
        assertEquals("otherPlayer", received.leftNameTextView.getText().toString());

        // A fresh holder for the sent message, so nothing left from the first bind can make the
        // right-side checks pass.
        ChatAppMsgViewHolder sent = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(sent, 1);
        assertEquals(View.GONE, sent.leftMsgLayout.getVisibility());
        assertEquals(View.VISIBLE, sent.rightMsgLayout.getVisibility());
        assertEquals("hi back", sent.rightMsgTextView.getText().toString());
        // On the sent side the time string is checked through the right date view.
        assertEquals("12:01", sent.rightDateTextView.getText().toString());
        // The count follows the list given to the constructor, here two.
        assertEquals(2, adapter.getItemCount());
    }
}
