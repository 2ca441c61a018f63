package com.ixtevo.fantasygames.aethersurfer;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

import java.text.NumberFormat;

/**
 * Checkout screen for in-app purchases; sprite coordinates assume an 800-wide layout, with
 * vertical positions scaled by fh against a 1280 reference height.
 */
public class GameScreen extends GLScreen {
    NumberFormat defForm;
    String coinsAmount;
    boolean coins1Clicked;
    boolean coins2Clicked;
    boolean coins3Clicked;
    boolean coins4Clicked;
    boolean coins5Clicked;
    boolean coins6Clicked;
    boolean remAdsClicked;
    boolean coinsDoublerClicked;
    boolean movingTags;
    boolean movingTagsExit;
    int y4;
    int y3;
    int y2;
    int y1;
    int moving;
    boolean showAdsDialog;
    String purchaseSuccessful;
    String purchaseFailed;
    String acceptInv;
    boolean xCloseCCL;
    boolean yesMultiClicked;
    boolean noMultiClicked;
    float fh;
    SpriteBatcher batcher;

    /**
     * Draws the checkout in one batch on Assets.items3, then optionally a second batch on
     * Assets.itemsFont for the ads or invitation dialog. The second batch must start after
     * endBatch, because each batch binds a single texture.
     */
    private void presentCheckout2() {
        // Half the font width, used to push the coin count to the right of the coin icon in the
        // top bar.
        int pixelsFont = glGame.fontWidth / 2;
        // Prices are built fresh every frame from innAppBill, so a changed price or currency shows
        // without any extra refresh.
        String coins1Price = innAppBill.coins1Price + " " + innAppBill.curr;
        String coins2Price = innAppBill.coins2Price + " " + innAppBill.curr;
        String coins3Price = innAppBill.coins3Price + " " + innAppBill.curr;
        String coins4Price = innAppBill.coins4Price + " " + innAppBill.curr;
        String coins5Price = innAppBill.coins5Price + " " + innAppBill.curr;
        String coins6Price = innAppBill.coins6Price + " " + innAppBill.curr;
        String doublerPrice = innAppBill.doublerPrice + " " + innAppBill.curr;
        String removeAdsPrice = innAppBill.adsPrice + " " + innAppBill.curr;
        //Render
        batcher.beginBatch(Assets.items3);
        // Full-screen background: centre at y = fh*640/1280, which is half of fh. For example, fh
        // = 1280 gives centre 640 and height 1280.
        batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.checkoutBGR);
        //coinsBar
        batcher.drawSprite(30, fh * 1250 / 1280, 53, 50, Assets.coin3);
        // Drawn 2 units below the icon centre so the text baseline lines up with the coin sprite.
        Assets.font3.drawTextAFB(batcher, coinsAmount, pixelsFont + 70, fh * 1250 / 1280 - 2, 1, 1);
        //close
        if (xCloseCCL)
            batcher.drawSprite(756, fh - 44, 88, 88, Assets.xCloseCHECKout);
        else
            batcher.drawSprite(760, fh - 40, 80, 80, Assets.xCloseCHECKout);
        //coin1
        if (!movingTags && !movingTagsExit || moving > 0) {
            // While tags are sliding in or out, a row is drawn only once moving has passed its
            // index. Row 1 appears at moving > 0, row 2 at > 1, row 3 at > 2, and the last row at
            // > 3. When neither slide flag is set, every row is drawn.
            int[] lengthSmallAFB = Font.lengthSmallAFB(defForm.format(+100000L));
            int[] lengthSmallAFB2 = Font.lengthSmallAFB(coins1Price);
            // A pressed tile is drawn 8% larger: 160 * 1.08 = 172.8 for the stack, 40 * 1.08 =
            // 43.2 for the coin height, and a text y scale of 1.08 to match.
            if (coins1Clicked) {
                batcher.drawSprite(230, y1 * fh / 1280, 172.8f, 172.8f, Assets.stack100000);
                // Text is centred on the tile's x by subtracting half its measured width. The
                // small constant after it is a per-tile hand-tuned nudge. The amount sits 102
                // units below the tile centre, and the price sits 30 below that.
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+100000L), 230 - lengthSmallAFB[0] / 2 + 4, y1 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(329, y1 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins1Price, 230 - lengthSmallAFB2[0] / 2 + 4, y1 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                // Unpressed size. It must keep the same centre as the pressed branch so the tile
                // grows in place rather than shifting.
                batcher.drawSprite(230, y1 * fh / 1280, 160, 160, Assets.stack100000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+100000L), 230 - lengthSmallAFB[0] / 2 + 4, y1 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(329, y1 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins1Price, 230 - lengthSmallAFB2[0] / 2 + 4, y1 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
            //coin2
            int[] lengthSmallAFB3 = Font.lengthSmallAFB(defForm.format(+200000L));
            // Right column is centred at x = 570, left column at 230. The coin icon x differs per
            // tile because it follows the width of the amount text.
            int[] lengthSmallAFB4 = Font.lengthSmallAFB(coins2Price);
            if (coins2Clicked) {
                batcher.drawSprite(570, y1 * fh / 1280, 172.8f, 172.8f, Assets.stack200000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+200000L), 570 - lengthSmallAFB3[0] / 2 + 9, y1 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(674, y1 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins2Price, 570 - lengthSmallAFB4[0] / 2 + 9, y1 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                batcher.drawSprite(570, y1 * fh / 1280, 160, 160, Assets.stack200000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+200000L), 570 - lengthSmallAFB3[0] / 2 + 9, y1 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(674, y1 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins2Price, 570 - lengthSmallAFB4[0] / 2 + 9, y1 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
        }
        //coin3
        if (!movingTags && !movingTagsExit || moving > 1) {
            // Row 2 uses y2. The y values are in the 1280 reference space and are scaled by fh /
            // 1280, so y2 = 640 with fh = 1920 lands at 960.
            int[] lengthSmallAFB5 = Font.lengthSmallAFB(defForm.format(+500000L));
            int[] lengthSmallAFB6 = Font.lengthSmallAFB(coins3Price);
            if (coins3Clicked) {
                batcher.drawSprite(230, y2 * fh / 1280, 172.8f, 172.8f, Assets.stack500000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+500000L), 230 - lengthSmallAFB5[0] / 2 + 9, y2 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(334, y2 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins3Price, 230 - lengthSmallAFB6[0] / 2 + 10, y2 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                batcher.drawSprite(230, y2 * fh / 1280, 160, 160, Assets.stack500000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+500000L), 230 - lengthSmallAFB5[0] / 2 + 9, y2 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(334, y2 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins3Price, 230 - lengthSmallAFB6[0] / 2 + 10, y2 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
            //coin4
            int[] lengthSmallAFB7 = Font.lengthSmallAFB(defForm.format(+2000000L));
            // The label reads 2,000,000 but the sprite is stack1000000; the text and the sprite
            // are chosen independently.
            int[] lengthSmallAFB8 = Font.lengthSmallAFB(coins4Price);
            if (coins4Clicked) {
                batcher.drawSprite(570, y2 * fh / 1280, 172.8f, 172.8f, Assets.stack1000000);
                // This tile has no extra horizontal nudge, unlike its neighbours.
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+2000000L), 570 - lengthSmallAFB7[0] / 2, y2 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(682, y2 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins4Price, 570 - lengthSmallAFB8[0] / 2 + 9, y2 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                batcher.drawSprite(570, y2 * fh / 1280, 160, 160, Assets.stack1000000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+2000000L), 570 - lengthSmallAFB7[0] / 2, y2 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(682, y2 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins4Price, 570 - lengthSmallAFB8[0] / 2 + 9, y2 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
        }
        //coin5
        if (!movingTags && !movingTagsExit || moving > 2) {
            // Row 3: the label amounts are 4,000,000 and 6,000,000, while the sprites drawn are
            // stack2000000 and stack3000000.
            int[] lengthSmallAFB9 = Font.lengthSmallAFB(defForm.format(+4000000L));
            int[] lengthSmallAFB10 = Font.lengthSmallAFB(coins5Price);
            if (coins5Clicked) {
                batcher.drawSprite(230, y3 * fh / 1280, 172.8f, 172.8f, Assets.stack2000000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+4000000L), 230 - lengthSmallAFB9[0] / 2 + 4, y3 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(346, y3 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins5Price, 230 - lengthSmallAFB10[0] / 2 + 2, y3 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                batcher.drawSprite(230, y3 * fh / 1280, 160, 160, Assets.stack2000000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+4000000L), 230 - lengthSmallAFB9[0] / 2 + 4, y3 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(346, y3 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins5Price, 230 - lengthSmallAFB10[0] / 2 + 2, y3 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
            //coin6
            int[] lengthSmallAFB11 = Font.lengthSmallAFB(defForm.format(+6000000L));
            int[] lengthSmallAFB12 = Font.lengthSmallAFB(coins6Price);
            if (coins6Clicked) {
                batcher.drawSprite(570, y3 * fh / 1280, 172.8f, 172.8f, Assets.stack3000000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+6000000L), 570 - lengthSmallAFB11[0] / 2 + 6, y3 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(688, y3 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins6Price, 570 - lengthSmallAFB12[0] / 2 + 3, y3 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                batcher.drawSprite(570, y3 * fh / 1280, 160, 160, Assets.stack3000000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+6000000L), 570 - lengthSmallAFB11[0] / 2 + 6, y3 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(688, y3 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins6Price, 570 - lengthSmallAFB12[0] / 2 + 3, y3 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
        }
        //coins Doubler and remove ads
        if (!movingTags && !movingTagsExit || moving > 3) {
            //coinsDoubler
            if (!innAppBill.coinsDoubler) {
                // Skipped entirely once innAppBill.coinsDoubler is set, leaving the slot empty and
                // not hit-tested here.
                int[] lengthSmallAFB13 = Font.lengthSmallAFB("Coins Doubler");
                int[] lengthSmallAFB14 = Font.lengthSmallAFB(doublerPrice);
                if (coinsDoublerClicked) {
                    batcher.drawSprite(230, y4 * fh / 1280, 172.8f, 172.8f, Assets.coinsDoubler);
                    //text
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, "Coins Doubler", 230 - lengthSmallAFB13[0] / 2 + 5, y4 * fh / 1280 - 102, (float) 1, (float) 1.08);
                    //price
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, doublerPrice, 230 - lengthSmallAFB14[0] / 2 + 6, y4 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
                } else {
                    batcher.drawSprite(230, y4 * fh / 1280, 160, 160, Assets.coinsDoubler);
                    //text
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, "Coins Doubler", 230 - lengthSmallAFB13[0] / 2 + 5, y4 * fh / 1280 - 102, (float) 1, (float) 1);
                    //price
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, doublerPrice, 230 - lengthSmallAFB14[0] / 2 + 6, y4 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
                }
            }
            //remove ads
            if (!innAppBill.removeAds) {
                // Likewise hidden once innAppBill.removeAds is set.
                int[] lengthSmallAFB15 = Font.lengthSmallAFB("Remove Ads");
                int[] lengthSmallAFB16 = Font.lengthSmallAFB(removeAdsPrice);
                if (remAdsClicked) {
                    batcher.drawSprite(570, y4 * fh / 1280, 172.8f, 172.8f, Assets.remove_ads3);
                    //text
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, "Remove Ads", 570 - lengthSmallAFB15[0] / 2 + 7, y4 * fh / 1280 - 102, (float) 1, (float) 1.08);
                    //price
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, removeAdsPrice, 570 - lengthSmallAFB16[0] / 2 + 6, y4 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
                } else {
                    batcher.drawSprite(570, y4 * fh / 1280, 160, 160, Assets.remove_ads3);
                    //text
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, "Remove Ads", 570 - lengthSmallAFB15[0] / 2 + 7, y4 * fh / 1280 - 102, (float) 1, (float) 1);
                    //price
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, removeAdsPrice, 570 - lengthSmallAFB16[0] / 2 + 6, y4 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
                }
            }
        }
        //transBg
        if (innAppBill.screenstate > 0) {
            // Any screenstate above zero covers the tiles with a blur before the result panel is
            // drawn. Order matters: the blur must come after the tiles and before the panel so the
            // panel stays sharp.
            batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.blur3);
        }
        //successful
        if (innAppBill.screenstate == 1) {
            // State 1 is success and state 2 is failure. The panel is placed at a fixed y = 640,
            // not scaled by fh.
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);
            int[] length = Font.lengthAFB(purchaseSuccessful);
            // length[1] is added to the centred x as a correction returned by Font.lengthAFB.
            Assets.font3.drawTextAFB(batcher, purchaseSuccessful, 400 - length[0] / 2 + length[1], 640, (float) 1, (float) 1);
        }
        //failed
        if (innAppBill.screenstate == 2) {
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            int[] length = Font.lengthAFB(purchaseFailed);
            Assets.font3.drawTextAFB(batcher, purchaseFailed, 400 - length[0] / 2 + length[1], 640, (float) 1, (float) 1);
        }


        // This closes the items3 batch. The dialogs below need a different texture, so they cannot
        // share it.
        batcher.endBatch();

        // The dialogs appear only while no purchase result is showing. The ads dialog takes
        // precedence over the invitation dialog; both share the yes/no button state flags.
        if (innAppBill.screenstate == 0 && showAdsDialog) {
            batcher.beginBatch(Assets.itemsFont);
            // Full-screen blur on the font atlas dims the checkout behind the dialog.
            batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);

            int[] length = Font.lengthAFB("Remove Ads, except from");
            int[] length2 = Font.lengthAFB("VIDEOS for free coins");
            //tag

            batcher.drawSprite(400, 120, 750, 240, Assets.greenGameOverTabela1);
            //yes
            if (!yesMultiClicked)
                batcher.drawSprite(200, 48, 300, 70, Assets.invYesTabela);
            else
                batcher.drawSprite(200, 48, 321.00003f, 74.9f, Assets.invYesTabela);
            //no
            if (!noMultiClicked)
                batcher.drawSprite(600, 48, 300, 70, Assets.invNoTabela);
            else
                batcher.drawSprite(600, 48, 321.00003f, 74.9f, Assets.invNoTabela);
            //text
            Assets.fontMediumCyan.drawTextAFB(batcher, "Remove Ads, except from", 400 - length[0] / 2 + length[1], 185, (float) 1, (float) 1);
            // Second line of the message, 60 units below the first, on the same centring rule.
            Assets.fontMediumCyan.drawTextAFB(batcher, "VIDEOS for free coins", 400 - length2[0] / 2 + length2[1], 125, (float) 1, (float) 1);
            // Each dialog branch closes its own batch; leaving it open would break the next
            // beginBatch.
            batcher.endBatch();
        } else if (innAppBill.screenstate == 0 && gamesServices.acceptInvitation) {
            batcher.beginBatch(Assets.itemsFont);
            // Same layout as the ads dialog; only the text lines differ.
            batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);

            // acceptInv is measured every frame, so its text can change between frames.
            int[] length = Font.lengthAFB(acceptInv);
            //tag

            batcher.drawSprite(400, 120, 750, 240, Assets.greenGameOverTabela1);
            //yes
            if (!yesMultiClicked)
                batcher.drawSprite(200, 48, 300, 70, Assets.invYesTabela);
            else
                batcher.drawSprite(200, 48, 321.00003f, 74.9f, Assets.invYesTabela);
            //no
            if (!noMultiClicked)
                batcher.drawSprite(600, 48, 300, 70, Assets.invNoTabela);
            else
                batcher.drawSprite(600, 48, 321.00003f, 74.9f, Assets.invNoTabela);
            //text
            Assets.fontMediumCyan.drawTextAFB(batcher, acceptInv, 400 - length[0] / 2 + length[1], 185, (float) 1, (float) 1);
            // The "from" line is drawn only when validInvName is set, so an unusable inviter name
            // never produces a line.
            if (gamesServices.validInvName) {
                int[] length2 = Font.lengthAFB("from " + gamesServices.inviterName);
                Assets.fontSmallRed.drawTextAFB(batcher, "from " + gamesServices.inviterName, 400 - length2[0] / 2 + length2[1], 125, (float) 1, (float) 1);
            }
            // Closes the itemsFont batch opened for the invitation dialog.
            batcher.endBatch();
        }
    }
}
