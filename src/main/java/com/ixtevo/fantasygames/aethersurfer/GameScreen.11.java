package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

/**
 * Screen whose status popups are drawn from flags on gamesServices and on this class; at most one
 * popup shows per frame.
 */
public class GameScreen extends GLScreen {
	int screenstate = 0;
	
	String loadingMulti0;
	String loadingMulti1;
	String loadingMulti2;
	String loadingMulti3;
	
	String failedToLoad2,failedToLoad3;
	String errorMulti0, errorMulti1;
	String errorMultiGPS0, errorMultiGPS1;
	String errorMultiFIN0, errLoadingWeb2;
	String signInErr, achievErr, leaderErr;

	int dots = 0;
	boolean reportChatAbuseRequest;
	String friendGetName;
	float fh;
	SpriteBatcher batcher;

    // Draws at most one status popup over a blurred backdrop, then the shop dialogs.
    private void presentPostReady(float deltaTime) {

        // The if/else chain sets priority: error flags are checked before
        // gamesServices.screenstate, so an error popup hides the loading popup even while
        // screenstate is 5. Reordering branches changes which message wins when several flags are
        // set together.
        if(gamesServices.showGameErrorPL){
            batcher.beginBatch(Assets.items3);
            // The backdrop is centred at 640*fh/1280 with height fh, so it covers the full height;
            // for fh = 1280 the centre is 640, for fh = 1600 it is 800.
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            // Text is centred on x = 400 by taking half the width in arr[0] and adding the offset
            // in arr[1]; for a width of 300 and offset 0 the text starts at 250.
            int[] arr = Font.lengthAFB(errorMulti0);
            // Two-line popups put their lines at 670 and 610, 30 above and below the panel centre
            // at 640; single-line popups use 640.
            Assets.font3.drawTextAFB(batcher, errorMulti0, 400-arr[0]/2 +arr[1], 670, 1, 1);
            arr = Font.lengthAFB(errorMulti1);
            Assets.font3.drawTextAFB(batcher, errorMulti1, 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.showGameErrorPL1){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB("A player has left");
            Assets.font3.drawTextAFB(batcher, "A player has left", 400-arr[0]/2 + arr[1], 640, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.showGameErrorFIN){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.greenConstractor);
            int[] arr = Font.lengthAFB(errorMultiFIN0);
            Assets.font3.drawTextAFB(batcher, errorMultiFIN0, 400-arr[0]/2 + arr[1], 670, 1, 1);
            // This branch reuses errorMultiGPS1 as its second line; errorMultiFIN0 has no second
            // line of its own.
            arr = Font.lengthAFB(errorMultiGPS1);
            Assets.font3.drawTextAFB(batcher, errorMultiGPS1, 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.showGameErrorGPS){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB(errorMultiGPS0);
            Assets.font3.drawTextAFB(batcher, errorMultiGPS0, 400-arr[0]/2 + arr[1], 670, 1, 1);
            arr = Font.lengthAFB(errorMultiGPS1);
            Assets.font3.drawTextAFB(batcher, errorMultiGPS1, 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.screenstate==5){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);
            // The width is measured from loadingMulti0 only, so every dots frame uses the same
            // start x and the text does not shift as dots change. The centre is 390, not 400.
            int[] arr = Font.lengthAFB(loadingMulti0);
            if(dots==0) {
                Assets.font3.drawTextAFB(batcher, loadingMulti0, 390 - arr[0] / 2 + arr[1], 640, 1, 1);
            }else if(dots==1){
                Assets.font3.drawTextAFB(batcher, loadingMulti1, 390 - arr[0] / 2 + arr[1], 640, 1, 1);
            }else if(dots==2){
                Assets.font3.drawTextAFB(batcher, loadingMulti2, 390 - arr[0] / 2 + arr[1], 640, 1, 1);
            }else if(dots==3){
                Assets.font3.drawTextAFB(batcher, loadingMulti3, 390 - arr[0] / 2 + arr[1], 640, 1, 1);
            }
            batcher.endBatch();
        }else if(gamesServices.screenstate==-1){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB(failedToLoad2);
            Assets.font3.drawTextAFB(batcher, failedToLoad2, 400-arr[0]/2 + arr[1], 665, 1, 1);
            arr = Font.lengthAFB(failedToLoad3);
            Assets.font3.drawTextAFB(batcher, failedToLoad3, 400-arr[0]/2 + arr[1], 615, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.screenstate==-2){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB(signInErr);
            Assets.font3.drawTextAFB(batcher, signInErr, 400-arr[0]/2 + arr[1], 665, 1, 1);
            arr = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400-arr[0]/2 + arr[1], 615, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.screenstate==-3){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB(achievErr);
            Assets.font3.drawTextAFB(batcher, achievErr, 400-arr[0]/2 + arr[1], 665, 1, 1);
            arr = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400-arr[0]/2 + arr[1], 615, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.screenstate==-4){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB(leaderErr);
            Assets.font3.drawTextAFB(batcher, leaderErr, 400-arr[0]/2 + arr[1], 665, 1, 1);
            arr = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400-arr[0]/2 + arr[1], 615, 1, 1);
            batcher.endBatch();

        }else if(gamesServices.showGameErrorResult){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 740, 168, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB("Sign in error. You may");
            Assets.font3.drawTextAFB(batcher, "Sign in error. You may", 400-arr[0]/2 + arr[1], 670, 1, 1);
            arr = Font.lengthAFB("need to restart your device");
            Assets.font3.drawTextAFB(batcher, "need to restart your device", 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.friendWasNotFound){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            // friendGetName is measured and drawn as given, so it must be set before
            // friendWasNotFound is raised.
            int[] arr = Font.lengthAFB(friendGetName);
            Assets.font3.drawTextAFB(batcher, friendGetName, 400-arr[0]/2 + arr[1], 670, 1, 1);
            arr = Font.lengthAFB("was not found");
            Assets.font3.drawTextAFB(batcher, "was not found", 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.friendshipRequest){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);
            int[] arr = Font.lengthAFB("A friendship request");
            Assets.font3.drawTextAFB(batcher, "A friendship request", 400-arr[0]/2 + arr[1], 670, 1, 1);
            arr = Font.lengthAFB("has been sent");
            Assets.font3.drawTextAFB(batcher, "has been sent", 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(reportChatAbuseRequest){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.greenConstractor);
            int[] arr = Font.lengthAFB("A report for chat abuse");
            Assets.font3.drawTextAFB(batcher, "A report for chat abuse", 400-arr[0]/2 + arr[1], 670, 1, 1);
            arr = Font.lengthAFB("has been sent");
            Assets.font3.drawTextAFB(batcher, "has been sent", 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.dataDeletedErrorPopup){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB("Data deleted Error");
            Assets.font3.drawTextAFB(batcher, "Data deleted Error", 400-arr[0]/2 + arr[1], 640, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.dataDeletedSuccessfullyPopup){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);
            int[] arr = Font.lengthAFB("Data deleted successfully");
            Assets.font3.drawTextAFB(batcher, "Data deleted successfully", 400-arr[0]/2 + arr[1], 640, 1, 1);
            batcher.endBatch();
        }



        // The shop dialogs are drawn after any popup, in their own pass, so they still appear when
        // no flag is set and are layered over the popup.
        presentShopDialogs();
    }

}
