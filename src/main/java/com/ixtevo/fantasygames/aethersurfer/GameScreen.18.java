package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

// On-screen keyboard and name-entry drawing.
public class GameScreen extends GLScreen {

    /**
     * Press-state flags for the chat-abuse report screen, read only while typeChatAbuseName is
     * set.
     */
    boolean chatAbuseLeftArrow_Cl, chatAbuseRightArrow_Cl, report_Cl;

    //Keyboard
    boolean qQ1_Cl, wW2_Cl, eE3_Cl, rR4_Cl, tT5_Cl, yY6_Cl, uU7_Cl, iI8_Cl, oO9_Cl, pP0_Cl;
    /**
     * papaki_Cl is only drawn in mode 3. In the letter modes the slot at x = 40 on this row is
     * left empty.
     */
    boolean papaki_Cl, aAdiedi_Cl, sSdollar_Cl, dD__Cl, fFandS_Cl, gGminus_Cl, hHplus_Cl, jJparenthesi1_Cl, kKparenthesi2_Cl, lLslash_Cl;
    /**
     * koma_Cl is only drawn in mode 3. dotUpDown_Cl doubles as the case-switch key in modes 1 and
     * 2 and as the dot key in mode 3.
     */
    boolean koma_Cl,  dotUpDown_Cl, zZStar_Cl, xXdoubleQuotes_Cl, cCquote_Cl, vVdoubleDot_Cl, bBsemicolon_Cl, nNexclam_Cl, mMquestion_Cl, backSpace_Cl;
    boolean abc123_Cl, space_Cl, enter_Cl;
    float underscoreT;
    String temporaryName;
    /**
     * These flags are tested in order: friends first, then chat abuse, so the friends title wins
     * if both are set. typeGName adds only the typed-text layer.
     */
    boolean typeGName, typeFriendsName, typeChatAbuseName;
    /**
     * Values 0 to 6 pick the chatroom label. Any other value draws no label, but the arrows and
     * the report button are still drawn.
     */
    int selectChatroomNumber;

    /**
     * Vertical positions are authored for a 1280-tall layout and scaled by fh / 1280, so y = 640 *
     * fh / 1280 is always mid-screen. Horizontal positions and most sprite sizes are not scaled;
     * they assume an 800-wide layout.
     */
    float fh;      // screen height used to scale vertical positions
    SpriteBatcher batcher;

    /**
     * Draws the full-screen name-entry overlay and the on-screen keyboard for one frame. mode
     * selects the key set: 1 is upper case, 2 is lower case, 3 is numbers and symbols. Any other
     * value draws the background, titles and typed text but no keys. Each *_Cl flag enlarges its
     * key or button (keys go from 80 to 96) to show it is pressed. Batches are started and ended
     * per texture, so draw order equals batch order: later batches paint over earlier ones.
     */
    private void showKeyboard(float deltaTime, int mode) {

        batcher.beginBatch(Assets.itemsKeyboard);
        batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.multi_ui_bgr);
        batcher.drawSprite(400, 160 * fh / 1280, 800, 320 * fh / 1280, Assets.keyboard_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);
        batcher.drawSprite(400, 1020 * fh / 1280, 700, 120, Assets.typeYourName);
        // This line mixes the scaled anchor with an unscaled -80 offset, so the gap under the
        // title stays 80 units at any screen height.
        batcher.drawSprite(400, fh * 1020 / 1280 - 80, 535, 40, Assets.characters8);
        batcher.drawSprite(400, 800 * fh / 1280, 450, 80, Assets.typeTemplate);
        batcher.endBatch();

        if (typeFriendsName) {
            batcher.beginBatch(Assets.itemsKeyboard);
            // The scaled anchor plus an unscaled +25 lifts this strip above the title row drawn at
            // 1020. The background strip is drawn first, in a separate batch, so that
            // typeFriendName lands on top of typeYourName.
            batcher.drawSprite(400, fh * 1020 / 1280 + 25, 700, 60, Assets.multi_ui_bgr);
            batcher.endBatch();
            batcher.beginBatch(Assets.itemsMultiUI1);
            batcher.drawSprite(400, fh * 1020 / 1280 + 25, 570, 60, Assets.typeFriendName);
            batcher.endBatch();
        } else if (typeChatAbuseName) {
            batcher.beginBatch(Assets.itemsKeyboard);
            // This mirrors the friends branch: the background strip is drawn first, in its own
            // batch, so it covers the shared title before the chat-abuse title is drawn over it.
            batcher.drawSprite(400, fh * 1020 / 1280 + 25, 700, 60, Assets.multi_ui_bgr);
            batcher.endBatch();

            batcher.beginBatch(Assets.itemsChat);
            batcher.drawSprite(400, fh * 1020 / 1280 + 25, 610, 60, Assets.typeChatAbuserName);

            // 0 shows the selection prompt, 1 to 5 show numbered rooms, and 6 shows the friends
            // room, which is drawn wider (540 instead of 505).
            if (selectChatroomNumber == 0) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.selectAbuseChatroom);
            } else if (selectChatroomNumber == 1) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.chatroom1);
            } else if (selectChatroomNumber == 2) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.chatroom2);
            } else if (selectChatroomNumber == 3) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.chatroom3);
            } else if (selectChatroomNumber == 4) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.chatroom4);
            } else if (selectChatroomNumber == 5) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.chatroom5);
            } else if (selectChatroomNumber == 6) {
                batcher.drawSprite(400, 620 * fh / 1280, 540, 100, Assets.friendsChatroom);
            }

            // Pressed buttons grow by about 10% (300x80 to 330x88). The same pattern is used for
            // the wide bottom-row keys below.
            if (report_Cl) {
                batcher.drawSprite(400, 460 * fh / 1280, 330, 88, Assets.report);
            } else {
                batcher.drawSprite(400, 460 * fh / 1280, 300, 80, Assets.report);
            }
            batcher.endBatch();

            batcher.beginBatch(Assets.itemsControls);
            if (chatAbuseLeftArrow_Cl) {
                // The negative width mirrors the same arrow texture horizontally, which turns it
                // into the left arrow. The right arrow uses the positive width.
                batcher.drawSprite(80, 620 * fh / 1280, -104, 104, Assets.redArrow);
            } else {
                batcher.drawSprite(80, 620 * fh / 1280, -80, 80, Assets.redArrow);
            }
            if (chatAbuseRightArrow_Cl) {
                batcher.drawSprite(720, 620 * fh / 1280, 104, 104, Assets.redArrow);
            } else {
                batcher.drawSprite(720, 620 * fh / 1280, 80, 80, Assets.redArrow);
            }
            batcher.endBatch();
        }
        // Typed name in yellow, with a blinking underscore cursor
        if (typeGName || typeFriendsName || typeChatAbuseName) {
            batcher.beginBatch(Assets.itemsFontColor);
            // The timer only advances while a name field is active. It therefore stays frozen,
            // possibly mid-cycle, while no field is being typed into.
            underscoreT += deltaTime;
            // This defaults to {0, 0} so that a null temporaryName still puts the cursor at x =
            // 226 (220 + 0 + 0 + 6) rather than failing. Font.lengthAFB returns at least two
            // entries, and both are added to the x position.
            int[] length = {0, 0};
            if (temporaryName != null) {
                length = Font.lengthAFB(temporaryName);
            }
            // Two conditions control the blinking cursor: it shows during the first 0.8 s of each
            // cycle, but only while length[0] < 330, so a long name shows no cursor. Between 0.8
            // and 1.4 s nothing is drawn. Once the timer passes 1.4 s it resets to 0, which gives
            // a cycle of roughly 1.4 s.
            if (underscoreT < 0.8f && length[0] < 330) {
                // The cursor sits right after the text: the text starts at 220 + length[1], and
                // the cursor adds length[0] + 6. For example, with length = {100, 10} the text
                // starts at 230 and the cursor is drawn at 336.
                Assets.fontYellow.drawTextAFB(batcher, "_", 220 + length[1] + length[0] + 6, 800 * fh / 1280, 1f, 1f);
            } else if (underscoreT > 1.4f) {
                underscoreT = 0;
            }
            if (temporaryName != null) {
                // The name is drawn at the same offset, 220 + length[1], that the cursor formula
                // uses. If one start position changes, the other must change with it, or the
                // cursor will drift away from the text.
                Assets.fontYellow.drawTextAFB(batcher, temporaryName, 220 + length[1], 800 * fh / 1280, 1f, 1f);
            }
            // This sprite is drawn at y = 2280 * fh / 1280, which is about 1.8 times the screen
            // height, and x = 900 is past the 800-wide layout. It is 2x2, so it always falls
            // outside the visible area.
            batcher.drawSprite(900, 2280 * fh / 1280, 2, 2, Assets.somethingNothing_R);
            batcher.endBatch();
        }
        //Keyboard
        batcher.beginBatch(Assets.itemsKeyboard);
        // Rows are spaced 80 apart in the 1280 layout (280, 200, 120, 40), and columns sit 80
        // apart starting at x = 40. The second and third letter rows start at x = 120, leaving the
        // x = 40 slot for symbols in mode 3.
        if (mode == 1) {        // upper case
            if (qQ1_Cl) {
                batcher.drawSprite(40, 280 * fh / 1280, 96, 96, Assets.ltr_Q);
            } else {
                batcher.drawSprite(40, 280 * fh / 1280, 80, 80, Assets.ltr_Q);
            }
            if (wW2_Cl) {
                batcher.drawSprite(120, 280 * fh / 1280, 96, 96, Assets.ltr_W);
            } else {
                batcher.drawSprite(120, 280 * fh / 1280, 80, 80, Assets.ltr_W);
            }
            if (eE3_Cl) {
                batcher.drawSprite(200, 280 * fh / 1280, 96, 96, Assets.ltr_E);
            } else {
                batcher.drawSprite(200, 280 * fh / 1280, 80, 80, Assets.ltr_E);
            }
            if (rR4_Cl) {
                batcher.drawSprite(280, 280 * fh / 1280, 96, 96, Assets.ltr_R);
            } else {
                batcher.drawSprite(280, 280 * fh / 1280, 80, 80, Assets.ltr_R);
            }
            if (tT5_Cl) {
                batcher.drawSprite(360, 280 * fh / 1280, 96, 96, Assets.ltr_T);
            } else {
                batcher.drawSprite(360, 280 * fh / 1280, 80, 80, Assets.ltr_T);
            }
            if (yY6_Cl) {
                batcher.drawSprite(440, 280 * fh / 1280, 96, 96, Assets.ltr_Y);
            } else {
                batcher.drawSprite(440, 280 * fh / 1280, 80, 80, Assets.ltr_Y);
            }
            if (uU7_Cl) {
                batcher.drawSprite(520, 280 * fh / 1280, 96, 96, Assets.ltr_U);
            } else {
                batcher.drawSprite(520, 280 * fh / 1280, 80, 80, Assets.ltr_U);
            }
            if (iI8_Cl) {
                batcher.drawSprite(600, 280 * fh / 1280, 96, 96, Assets.ltr_I);
            } else {
                batcher.drawSprite(600, 280 * fh / 1280, 80, 80, Assets.ltr_I);
            }
            if (oO9_Cl) {
                batcher.drawSprite(680, 280 * fh / 1280, 96, 96, Assets.ltr_O);
            } else {
                batcher.drawSprite(680, 280 * fh / 1280, 80, 80, Assets.ltr_O);
            }
            if (pP0_Cl) {
                batcher.drawSprite(760, 280 * fh / 1280, 96, 96, Assets.ltr_P);
            } else {
                batcher.drawSprite(760, 280 * fh / 1280, 80, 80, Assets.ltr_P);
            }

            if (aAdiedi_Cl) {
                batcher.drawSprite(120, 200 * fh / 1280, 96, 96, Assets.ltr_A);
            } else {
                batcher.drawSprite(120, 200 * fh / 1280, 80, 80, Assets.ltr_A);
            }
            if (sSdollar_Cl) {
                batcher.drawSprite(200, 200 * fh / 1280, 96, 96, Assets.ltr_S);
            } else {
                batcher.drawSprite(200, 200 * fh / 1280, 80, 80, Assets.ltr_S);
            }
            if (dD__Cl) {
                batcher.drawSprite(280, 200 * fh / 1280, 96, 96, Assets.ltr_D);
            } else {
                batcher.drawSprite(280, 200 * fh / 1280, 80, 80, Assets.ltr_D);
            }
            if (fFandS_Cl) {
                batcher.drawSprite(360, 200 * fh / 1280, 96, 96, Assets.ltr_F);
            } else {
                batcher.drawSprite(360, 200 * fh / 1280, 80, 80, Assets.ltr_F);
            }
            if (gGminus_Cl) {
                batcher.drawSprite(440, 200 * fh / 1280, 96, 96, Assets.ltr_G);
            } else {
                batcher.drawSprite(440, 200 * fh / 1280, 80, 80, Assets.ltr_G);
            }
            if (hHplus_Cl) {
                batcher.drawSprite(520, 200 * fh / 1280, 96, 96, Assets.ltr_H);
            } else {
                batcher.drawSprite(520, 200 * fh / 1280, 80, 80, Assets.ltr_H);
            }
            if (jJparenthesi1_Cl) {
                batcher.drawSprite(600, 200 * fh / 1280, 96, 96, Assets.ltr_J);
            } else {
                batcher.drawSprite(600, 200 * fh / 1280, 80, 80, Assets.ltr_J);
            }
            if (kKparenthesi2_Cl) {
                batcher.drawSprite(680, 200 * fh / 1280, 96, 96, Assets.ltr_K);
            } else {
                batcher.drawSprite(680, 200 * fh / 1280, 80, 80, Assets.ltr_K);
            }
            if (lLslash_Cl) {
                batcher.drawSprite(760, 200 * fh / 1280, 96, 96, Assets.ltr_L);
            } else {
                batcher.drawSprite(760, 200 * fh / 1280, 80, 80, Assets.ltr_L);
            }

            // In upper-case mode this key shows the lower-case switch glyph; in lower case it
            // shows upper case. It always displays the case it switches to, not the current case.
            if (dotUpDown_Cl) {
                batcher.drawSprite(120, 120 * fh / 1280, 96, 96, Assets.lowerCase_C);
            } else {
                batcher.drawSprite(120, 120 * fh / 1280, 80, 80, Assets.lowerCase_C);
            }
            if (zZStar_Cl) {
                batcher.drawSprite(200, 120 * fh / 1280, 96, 96, Assets.ltr_Z);
            } else {
                batcher.drawSprite(200, 120 * fh / 1280, 80, 80, Assets.ltr_Z);
            }
            if (xXdoubleQuotes_Cl) {
                batcher.drawSprite(280, 120 * fh / 1280, 96, 96, Assets.ltr_X);
            } else {
                batcher.drawSprite(280, 120 * fh / 1280, 80, 80, Assets.ltr_X);
            }
            if (cCquote_Cl) {
                batcher.drawSprite(360, 120 * fh / 1280, 96, 96, Assets.ltr_C);
            } else {
                batcher.drawSprite(360, 120 * fh / 1280, 80, 80, Assets.ltr_C);
            }
            if (vVdoubleDot_Cl) {
                batcher.drawSprite(440, 120 * fh / 1280, 96, 96, Assets.ltr_V);
            } else {
                batcher.drawSprite(440, 120 * fh / 1280, 80, 80, Assets.ltr_V);
            }
            if (bBsemicolon_Cl) {
                batcher.drawSprite(520, 120 * fh / 1280, 96, 96, Assets.ltr_B);
            } else {
                batcher.drawSprite(520, 120 * fh / 1280, 80, 80, Assets.ltr_B);
            }
            if (nNexclam_Cl) {
                batcher.drawSprite(600, 120 * fh / 1280, 96, 96, Assets.ltr_N);
            } else {
                batcher.drawSprite(600, 120 * fh / 1280, 80, 80, Assets.ltr_N);
            }
            if (mMquestion_Cl) {
                batcher.drawSprite(680, 120 * fh / 1280, 96, 96, Assets.ltr_M);
            } else {
                batcher.drawSprite(680, 120 * fh / 1280, 80, 80, Assets.ltr_M);
            }
            if (backSpace_Cl) {
                batcher.drawSprite(760, 120 * fh / 1280, 96, 96, Assets.backSpace_C);
            } else {
                batcher.drawSprite(760, 120 * fh / 1280, 80, 80, Assets.backSpace_C);
            }
            // This toggles to mode 3. In mode 3 the same slot shows ABC and returns to the
            // letters.
            if (abc123_Cl) {
                batcher.drawSprite(100, 40 * fh / 1280, 230, 92, Assets.symbols123_C);
            } else {
                batcher.drawSprite(100, 40 * fh / 1280, 200, 80, Assets.symbols123_C);
            }
            if (space_Cl) {
                batcher.drawSprite(480, 40 * fh / 1280, 264, 88, Assets.space_C);
            } else {
                batcher.drawSprite(480, 40 * fh / 1280, 240, 80, Assets.space_C);
            }
            if (enter_Cl) {
                // Enter is drawn wider than a letter key (160x80), and when pressed it grows to
                // 192x96, the same 1.2 factor as the letter keys.
                batcher.drawSprite(720, 40 * fh / 1280, 192, 96, Assets.enter_C);
            } else {
                batcher.drawSprite(720, 40 * fh / 1280, 160, 80, Assets.enter_C);
            }

        } else if (mode == 2) {  // lower case
            if (qQ1_Cl) {
                batcher.drawSprite(40, 280 * fh / 1280, 96, 96, Assets.ltr_q);
            } else {
                batcher.drawSprite(40, 280 * fh / 1280, 80, 80, Assets.ltr_q);
            }
            if (wW2_Cl) {
                batcher.drawSprite(120, 280 * fh / 1280, 96, 96, Assets.ltr_w);
            } else {
                batcher.drawSprite(120, 280 * fh / 1280, 80, 80, Assets.ltr_w);
            }
            if (eE3_Cl) {
                batcher.drawSprite(200, 280 * fh / 1280, 96, 96, Assets.ltr_e);
            } else {
                batcher.drawSprite(200, 280 * fh / 1280, 80, 80, Assets.ltr_e);
            }
            if (rR4_Cl) {
                batcher.drawSprite(280, 280 * fh / 1280, 96, 96, Assets.ltr_r);
            } else {
                batcher.drawSprite(280, 280 * fh / 1280, 80, 80, Assets.ltr_r);
            }
            if (tT5_Cl) {
                batcher.drawSprite(360, 280 * fh / 1280, 96, 96, Assets.ltr_t);
            } else {
                batcher.drawSprite(360, 280 * fh / 1280, 80, 80, Assets.ltr_t);
            }
            if (yY6_Cl) {
                batcher.drawSprite(440, 280 * fh / 1280, 96, 96, Assets.ltr_y);
            } else {
                batcher.drawSprite(440, 280 * fh / 1280, 80, 80, Assets.ltr_y);
            }
            if (uU7_Cl) {
                batcher.drawSprite(520, 280 * fh / 1280, 96, 96, Assets.ltr_u);
            } else {
                batcher.drawSprite(520, 280 * fh / 1280, 80, 80, Assets.ltr_u);
            }
            if (iI8_Cl) {
                batcher.drawSprite(600, 280 * fh / 1280, 96, 96, Assets.ltr_i);
            } else {
                batcher.drawSprite(600, 280 * fh / 1280, 80, 80, Assets.ltr_i);
            }
            if (oO9_Cl) {
                batcher.drawSprite(680, 280 * fh / 1280, 96, 96, Assets.ltr_o);
            } else {
                batcher.drawSprite(680, 280 * fh / 1280, 80, 80, Assets.ltr_o);
            }
            if (pP0_Cl) {
                batcher.drawSprite(760, 280 * fh / 1280, 96, 96, Assets.ltr_p);
            } else {
                batcher.drawSprite(760, 280 * fh / 1280, 80, 80, Assets.ltr_p);
            }

            if (aAdiedi_Cl) {
                batcher.drawSprite(120, 200 * fh / 1280, 96, 96, Assets.ltr_a);
            } else {
                batcher.drawSprite(120, 200 * fh / 1280, 80, 80, Assets.ltr_a);
            }
            if (sSdollar_Cl) {
                batcher.drawSprite(200, 200 * fh / 1280, 96, 96, Assets.ltr_s);
            } else {
                batcher.drawSprite(200, 200 * fh / 1280, 80, 80, Assets.ltr_s);
            }
            if (dD__Cl) {
                batcher.drawSprite(280, 200 * fh / 1280, 96, 96, Assets.ltr_d);
            } else {
                batcher.drawSprite(280, 200 * fh / 1280, 80, 80, Assets.ltr_d);
            }
            if (fFandS_Cl) {
                batcher.drawSprite(360, 200 * fh / 1280, 96, 96, Assets.ltr_f);
            } else {
                batcher.drawSprite(360, 200 * fh / 1280, 80, 80, Assets.ltr_f);
            }
            if (gGminus_Cl) {
                batcher.drawSprite(440, 200 * fh / 1280, 96, 96, Assets.ltr_g);
            } else {
                batcher.drawSprite(440, 200 * fh / 1280, 80, 80, Assets.ltr_g);
            }
            if (hHplus_Cl) {
                batcher.drawSprite(520, 200 * fh / 1280, 96, 96, Assets.ltr_h);
            } else {
                batcher.drawSprite(520, 200 * fh / 1280, 80, 80, Assets.ltr_h);
            }
            if (jJparenthesi1_Cl) {
                batcher.drawSprite(600, 200 * fh / 1280, 96, 96, Assets.ltr_j);
            } else {
                batcher.drawSprite(600, 200 * fh / 1280, 80, 80, Assets.ltr_j);
            }
            if (kKparenthesi2_Cl) {
                batcher.drawSprite(680, 200 * fh / 1280, 96, 96, Assets.ltr_k);
            } else {
                batcher.drawSprite(680, 200 * fh / 1280, 80, 80, Assets.ltr_k);
            }
            if (lLslash_Cl) {
                batcher.drawSprite(760, 200 * fh / 1280, 96, 96, Assets.ltr_l);
            } else {
                batcher.drawSprite(760, 200 * fh / 1280, 80, 80, Assets.ltr_l);
            }

            if (dotUpDown_Cl) {
                batcher.drawSprite(120, 120 * fh / 1280, 96, 96, Assets.upperCase_L);
            } else {
                batcher.drawSprite(120, 120 * fh / 1280, 80, 80, Assets.upperCase_L);
            }
            if (zZStar_Cl) {
                batcher.drawSprite(200, 120 * fh / 1280, 96, 96, Assets.ltr_z);
            } else {
                batcher.drawSprite(200, 120 * fh / 1280, 80, 80, Assets.ltr_z);
            }
            if (xXdoubleQuotes_Cl) {
                batcher.drawSprite(280, 120 * fh / 1280, 96, 96, Assets.ltr_x);
            } else {
                batcher.drawSprite(280, 120 * fh / 1280, 80, 80, Assets.ltr_x);
            }
            if (cCquote_Cl) {
                batcher.drawSprite(360, 120 * fh / 1280, 96, 96, Assets.ltr_c);
            } else {
                batcher.drawSprite(360, 120 * fh / 1280, 80, 80, Assets.ltr_c);
            }
            if (vVdoubleDot_Cl) {
                batcher.drawSprite(440, 120 * fh / 1280, 96, 96, Assets.ltr_v);
            } else {
                batcher.drawSprite(440, 120 * fh / 1280, 80, 80, Assets.ltr_v);
            }
            if (bBsemicolon_Cl) {
                batcher.drawSprite(520, 120 * fh / 1280, 96, 96, Assets.ltr_b);
            } else {
                batcher.drawSprite(520, 120 * fh / 1280, 80, 80, Assets.ltr_b);
            }
            if (nNexclam_Cl) {
                batcher.drawSprite(600, 120 * fh / 1280, 96, 96, Assets.ltr_n);
            } else {
                batcher.drawSprite(600, 120 * fh / 1280, 80, 80, Assets.ltr_n);
            }
            if (mMquestion_Cl) {
                batcher.drawSprite(680, 120 * fh / 1280, 96, 96, Assets.ltr_m);
            } else {
                batcher.drawSprite(680, 120 * fh / 1280, 80, 80, Assets.ltr_m);
            }
            if (backSpace_Cl) {
                batcher.drawSprite(760, 120 * fh / 1280, 96, 96, Assets.backSpace_C);
            } else {
                batcher.drawSprite(760, 120 * fh / 1280, 80, 80, Assets.backSpace_C);
            }
            if (abc123_Cl) {
                batcher.drawSprite(100, 40 * fh / 1280, 230, 92, Assets.symbols123_C);
            } else {
                batcher.drawSprite(100, 40 * fh / 1280, 200, 80, Assets.symbols123_C);
            }
            if (space_Cl) {
                batcher.drawSprite(480, 40 * fh / 1280, 264, 88, Assets.space_C);
            } else {
                batcher.drawSprite(480, 40 * fh / 1280, 240, 80, Assets.space_C);
            }
            if (enter_Cl) {
                batcher.drawSprite(720, 40 * fh / 1280, 192, 96, Assets.enter_C);
            } else {
                batcher.drawSprite(720, 40 * fh / 1280, 160, 80, Assets.enter_C);
            }

        } else if (mode == 3) {  // numbers and symbols
            if (qQ1_Cl) {
                batcher.drawSprite(40, 280 * fh / 1280, 96, 96, Assets.numb_1);
            } else {
                batcher.drawSprite(40, 280 * fh / 1280, 80, 80, Assets.numb_1);
            }
            if (wW2_Cl) {
                batcher.drawSprite(120, 280 * fh / 1280, 96, 96, Assets.numb_2);
            } else {
                batcher.drawSprite(120, 280 * fh / 1280, 80, 80, Assets.numb_2);
            }
            if (eE3_Cl) {
                batcher.drawSprite(200, 280 * fh / 1280, 96, 96, Assets.numb_3);
            } else {
                batcher.drawSprite(200, 280 * fh / 1280, 80, 80, Assets.numb_3);
            }
            if (rR4_Cl) {
                batcher.drawSprite(280, 280 * fh / 1280, 96, 96, Assets.numb_4);
            } else {
                batcher.drawSprite(280, 280 * fh / 1280, 80, 80, Assets.numb_4);
            }
            if (tT5_Cl) {
                batcher.drawSprite(360, 280 * fh / 1280, 96, 96, Assets.numb_5);
            } else {
                batcher.drawSprite(360, 280 * fh / 1280, 80, 80, Assets.numb_5);
            }
            if (yY6_Cl) {
                batcher.drawSprite(440, 280 * fh / 1280, 96, 96, Assets.numb_6);
            } else {
                batcher.drawSprite(440, 280 * fh / 1280, 80, 80, Assets.numb_6);
            }
            if (uU7_Cl) {
                batcher.drawSprite(520, 280 * fh / 1280, 96, 96, Assets.numb_7);
            } else {
                batcher.drawSprite(520, 280 * fh / 1280, 80, 80, Assets.numb_7);
            }
            if (iI8_Cl) {
                batcher.drawSprite(600, 280 * fh / 1280, 96, 96, Assets.numb_8);
            } else {
                batcher.drawSprite(600, 280 * fh / 1280, 80, 80, Assets.numb_8);
            }
            if (oO9_Cl) {
                batcher.drawSprite(680, 280 * fh / 1280, 96, 96, Assets.numb_9);
            } else {
                batcher.drawSprite(680, 280 * fh / 1280, 80, 80, Assets.numb_9);
            }
            if (pP0_Cl) {
                batcher.drawSprite(760, 280 * fh / 1280, 96, 96, Assets.numb_0);
            } else {
                batcher.drawSprite(760, 280 * fh / 1280, 80, 80, Assets.numb_0);
            }

            if (papaki_Cl) {
                batcher.drawSprite(40, 200 * fh / 1280, 96, 96, Assets.papaki);
            } else {
                batcher.drawSprite(40, 200 * fh / 1280, 80, 80, Assets.papaki);
            }
            if (aAdiedi_Cl) {
                batcher.drawSprite(120, 200 * fh / 1280, 96, 96, Assets.diesi);
            } else {
                batcher.drawSprite(120, 200 * fh / 1280, 80, 80, Assets.diesi);
            }
            if (sSdollar_Cl) {
                batcher.drawSprite(200, 200 * fh / 1280, 96, 96, Assets.dollar);
            } else {
                batcher.drawSprite(200, 200 * fh / 1280, 80, 80, Assets.dollar);
            }
            if (dD__Cl) {
                batcher.drawSprite(280, 200 * fh / 1280, 96, 96, Assets.underScore);
            } else {
                batcher.drawSprite(280, 200 * fh / 1280, 80, 80, Assets.underScore);
            }
            if (fFandS_Cl) {
                batcher.drawSprite(360, 200 * fh / 1280, 96, 96, Assets.andSymbol);
            } else {
                batcher.drawSprite(360, 200 * fh / 1280, 80, 80, Assets.andSymbol);
            }
            if (gGminus_Cl) {
                batcher.drawSprite(440, 200 * fh / 1280, 96, 96, Assets.minus);
            } else {
                batcher.drawSprite(440, 200 * fh / 1280, 80, 80, Assets.minus);
            }
            if (hHplus_Cl) {
                batcher.drawSprite(520, 200 * fh / 1280, 96, 96, Assets.plus);
            } else {
                batcher.drawSprite(520, 200 * fh / 1280, 80, 80, Assets.plus);
            }
            if (jJparenthesi1_Cl) {
                batcher.drawSprite(600, 200 * fh / 1280, 96, 96, Assets.parenthesi1);
            } else {
                batcher.drawSprite(600, 200 * fh / 1280, 80, 80, Assets.parenthesi1);
            }
            if (kKparenthesi2_Cl) {
                batcher.drawSprite(680, 200 * fh / 1280, 96, 96, Assets.parenthesi2);
            } else {
                batcher.drawSprite(680, 200 * fh / 1280, 80, 80, Assets.parenthesi2);
            }
            if (lLslash_Cl) {
                batcher.drawSprite(760, 200 * fh / 1280, 96, 96, Assets.slash);
            } else {
                batcher.drawSprite(760, 200 * fh / 1280, 80, 80, Assets.slash);
            }

            if (koma_Cl) {
                batcher.drawSprite(40, 120 * fh / 1280, 96, 96, Assets.koma);
            } else {
                batcher.drawSprite(40, 120 * fh / 1280, 80, 80, Assets.koma);
            }
            if (dotUpDown_Cl) {
                batcher.drawSprite(120, 120 * fh / 1280, 96, 96, Assets.dot);
            } else {
                batcher.drawSprite(120, 120 * fh / 1280, 80, 80, Assets.dot);
            }
            if (zZStar_Cl) {
                batcher.drawSprite(200, 120 * fh / 1280, 96, 96, Assets.starSymbol);
            } else {
                batcher.drawSprite(200, 120 * fh / 1280, 80, 80, Assets.starSymbol);
            }
            if (xXdoubleQuotes_Cl) {
                batcher.drawSprite(280, 120 * fh / 1280, 96, 96, Assets.doubleQuotes);
            } else {
                batcher.drawSprite(280, 120 * fh / 1280, 80, 80, Assets.doubleQuotes);
            }
            if (cCquote_Cl) {
                batcher.drawSprite(360, 120 * fh / 1280, 96, 96, Assets.quote);
            } else {
                batcher.drawSprite(360, 120 * fh / 1280, 80, 80, Assets.quote);
            }
            if (vVdoubleDot_Cl) {
                batcher.drawSprite(440, 120 * fh / 1280, 96, 96, Assets.doubleDot);
            } else {
                batcher.drawSprite(440, 120 * fh / 1280, 80, 80, Assets.doubleDot);
            }
            if (bBsemicolon_Cl) {
                batcher.drawSprite(520, 120 * fh / 1280, 96, 96, Assets.semiColon);
            } else {
                batcher.drawSprite(520, 120 * fh / 1280, 80, 80, Assets.semiColon);
            }
            if (nNexclam_Cl) {
                batcher.drawSprite(600, 120 * fh / 1280, 96, 96, Assets.exclam);
            } else {
                batcher.drawSprite(600, 120 * fh / 1280, 80, 80, Assets.exclam);
            }
            if (mMquestion_Cl) {
                batcher.drawSprite(680, 120 * fh / 1280, 96, 96, Assets.question);
            } else {
                batcher.drawSprite(680, 120 * fh / 1280, 80, 80, Assets.question);
            }
            if (backSpace_Cl) {
                batcher.drawSprite(760, 120 * fh / 1280, 96, 96, Assets.backSpace_C);
            } else {
                batcher.drawSprite(760, 120 * fh / 1280, 80, 80, Assets.backSpace_C);
            }

            if (abc123_Cl) {
                batcher.drawSprite(100, 40 * fh / 1280, 230, 92, Assets.ltr_ABC_S);
            } else {
                batcher.drawSprite(100, 40 * fh / 1280, 200, 80, Assets.ltr_ABC_S);
            }
            if (space_Cl) {
                batcher.drawSprite(480, 40 * fh / 1280, 264, 88, Assets.space_C);
            } else {
                batcher.drawSprite(480, 40 * fh / 1280, 240, 80, Assets.space_C);
            }
            if (enter_Cl) {
                batcher.drawSprite(720, 40 * fh / 1280, 192, 96, Assets.enter_C);
            } else {
                batcher.drawSprite(720, 40 * fh / 1280, 160, 80, Assets.enter_C);
            }
        }
        // A single batch covers the whole keyboard, so every key glyph must come from the
        // itemsKeyboard texture.
        batcher.endBatch();
    }

}
