/*
 * Draws one frame of the game world, the game-over UFOs and the menu's surfer and board pickers,
 * using a shared SpriteBatcher and a Camera2D that is 8 units wide and fh2 high. render moves the
 * camera after the player's surfer, copies its y to the world and calls renderObjects, which opens
 * one batch per texture atlas in a fixed back-to-front order. renderWalls, renderUfos and
 * renderSurfers cache texture choices in fields and refresh them only while world.updateGraphicks
 * is set. renderBertha, renderBerthaDeath, renderMenuBertha and the egg step end the open batch
 * and reopen items6. Helpers also write positions and rotations back into world objects.
 */
package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.GameObject;
import com.ixtevo.fantasygames.framework.gl.Animation;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.GLGraphics;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * The public draw methods begin and end their own batches on the shared batcher and switch alpha
 * blending on for the draw, so no batch is carried from one call to the next.
 */
public class WorldRenderer {
	
	final String TAG = "AetherSurferRenderer";
	/**
	 * Design frustum in world units. FRUSTUM_HEIGHT is a reference height: the camera itself is
	 * built with fh2, and render shifts the camera by (fh2 - FRUSTUM_HEIGHT)/2, half of any extra
	 * height.
	 */
	static final float FRUSTUM_WIDTH = 8;
	static final float FRUSTUM_HEIGHT = 12.8f;
	int frustum_height = (int) Math.ceil(FRUSTUM_HEIGHT); //13
	/**
	 * Eight, the world width. renderWalls treats it as the number of wall entries per unit of
	 * height when it turns the camera's y into a list index.
	 */
	int frustum_width = (int) FRUSTUM_WIDTH;
	/**
	 * Actual visible height in world units, passed in by the creator. Menu layouts scale their
	 * 12.8-based y values by fh2/12.8.
	 */
	float fh2;
	GLGraphics glGraphics;
	World world;
	Camera2D cam;
	SpriteBatcher batcher;
	/**
	 * Used by renderWallsReady to pick a wall variant every half second.
	 */
	final Random rand;
	/**
	 * Wall and UFO textures for the current level. renderWalls and renderUfos replace them while
	 * world.updateGraphicks is set, and other frames reuse them unchanged, including
	 * render_GO_Ufos.
	 */
	TextureRegion wallB = Assets.wall1;
	TextureRegion ufoT = Assets.ufo1;
	
	/**
	 * Frame set of the player's surfer. animState 3, 2 and 1 choose the R, F and J pairs. The set
	 * starts as the blue man and is overwritten by renderSurfers and renderSurfersMenu from the
	 * type and colour the world holds.
	 */
	TextureRegion manR1 = Assets.manBlueR1;
	TextureRegion manR2 = Assets.manBlueR2;
	TextureRegion manF1 = Assets.manBlueF1;
	TextureRegion manF2 = Assets.manBlueF2;
	TextureRegion manJ1 = Assets.manBlueJ1;
	TextureRegion manJ2 = Assets.manBlueJ2;
	Animation berthaMe = Assets.berthaBlueAnim;
	/**
	 * Robot frame sets, one per colour. They are not reassigned in this class, and renderRobots
	 * picks one by robot.color 1 to 4.
	 */
	TextureRegion robGreenR1 = Assets.robotGreenR1;
	TextureRegion robGreenR2 = Assets.robotGreenR2;
	TextureRegion robGreenF1 = Assets.robotGreenF1;
	TextureRegion robGreenF2 = Assets.robotGreenF2;
	TextureRegion robGreenJ1 = Assets.robotGreenJ1;
	TextureRegion robGreenJ2 = Assets.robotGreenJ2;
	TextureRegion robRedR1 = Assets.robotRedR1;
	TextureRegion robRedR2 = Assets.robotRedR2;
	TextureRegion robRedF1 = Assets.robotRedF1;
	TextureRegion robRedF2 = Assets.robotRedF2;
	TextureRegion robRedJ1 = Assets.robotRedJ1;
	TextureRegion robRedJ2 = Assets.robotRedJ2;
	TextureRegion robYellowR1 = Assets.robotYellowR1;
	TextureRegion robYellowR2 = Assets.robotYellowR2;
	TextureRegion robYellowF1 = Assets.robotYellowF1;
	TextureRegion robYellowF2 = Assets.robotYellowF2;
	TextureRegion robYellowJ1 = Assets.robotYellowJ1;
	TextureRegion robYellowJ2 = Assets.robotYellowJ2;
	TextureRegion robBlueR1 = Assets.robotBlueR1;
	TextureRegion robBlueR2 = Assets.robotBlueR2;
	TextureRegion robBlueF1 = Assets.robotBlueF1;
	TextureRegion robBlueF2 = Assets.robotBlueF2;
	TextureRegion robBlueJ1 = Assets.robotBlueJ1;
	TextureRegion robBlueJ2 = Assets.robotBlueJ2;
	
	/**
	 * Frame sets for the other human surfers in slots 1 to 3 of world.surfers. All of them start
	 * as the green man, and renderSurfers reassigns them from each human's type and colour.
	 */
	TextureRegion man1HumanR1 = Assets.manGreenR1;
	TextureRegion man1HumanR2 = Assets.manGreenR2;
	TextureRegion man1HumanF1 = Assets.manGreenF1;
	TextureRegion man1HumanF2 = Assets.manGreenF2;
	TextureRegion man1HumanJ1 = Assets.manGreenJ1;
	TextureRegion man1HumanJ2 = Assets.manGreenJ2;
	TextureRegion man2HumanR1 = Assets.manGreenR1;
	TextureRegion man2HumanR2 = Assets.manGreenR2;
	TextureRegion man2HumanF1 = Assets.manGreenF1;
	TextureRegion man2HumanF2 = Assets.manGreenF2;
	TextureRegion man2HumanJ1 = Assets.manGreenJ1;
	TextureRegion man2HumanJ2 = Assets.manGreenJ2;
	TextureRegion man3HumanR1 = Assets.manGreenR1;
	TextureRegion man3HumanR2 = Assets.manGreenR2;
	TextureRegion man3HumanF1 = Assets.manGreenF1;
	TextureRegion man3HumanF2 = Assets.manGreenF2;
	TextureRegion man3HumanJ1 = Assets.manGreenJ1;
	TextureRegion man3HumanJ2 = Assets.manGreenJ2;
	/**
	 * Field initializers run in order, so berthaH1 starts as the blue animation that berthaMe
	 * holds at construction.
	 */
	Animation berthaH1 = berthaMe;
	Animation berthaH2 = Assets.berthaGreenAnim;
	Animation berthaH3 = Assets.berthaRedAnim;
	/**
	 * Marker sprites drawn above the surfers: up1 for the player, and up2 to up4 for human slots 1
	 * to 3. up3 and up4 start as upGreen2 until renderSurfers sets them.
	 */
	TextureRegion up1 = Assets.upGreen1;
	TextureRegion up2 = Assets.upGreen2;
	TextureRegion up3 = Assets.upGreen2;
	TextureRegion up4 = Assets.upGreen2;
	/**
	 * How far below world.capsuleY render stops lifting the camera with the surfer outside state
	 * 5.
	 */
	float capsuleDeltaY = 2.5f;
	
	/**
	 * Keeps the shared batcher and world, and builds a camera 8 units wide and fh2 units high.
	 * Nothing is drawn until a public render method is called.
	 */
	public WorldRenderer(GLGraphics glGraphics, SpriteBatcher batcher, World world, float fh2) {
		this.fh2 = fh2;
		rand = new Random();
		this.glGraphics = glGraphics;
		this.world = world;
		this.cam = new Camera2D(glGraphics, FRUSTUM_WIDTH, this.fh2);
		this.batcher = batcher;
	}
	
	/**
	 * Draws the companion sprite of surfer s. b supplies the animation time and holds the extra
	 * rotation as scratch. The method ends the caller's batch, draws in the itemsRobot atlas, then
	 * reopens items6. It must therefore be called inside an items6 batch, and anything drawn
	 * earlier in that batch is flushed first.
	 */
	private void renderBertha(Surfer b, Surfer s, Animation berthaHuman) {
		int side;
		// Moving right gives side -1, which mirrors the sprite through a negative width and flips
		// the x offset. Zero or negative velocity counts as the other facing.
		if(s.velocity.x > 0) { side=-1; } else { side=1; }
		// The offsets follow the surfer's tilt. Example: side 1 and rotSurfer 25 give offY =
		// 25/250 - 0.05 = 0.05 and offX = 0.18 - 25/750 ≈ 0.147.
		float offY = side*s.rotSurfer/250f - 0.05f;
		float offX = 0.18f*side - s.rotSurfer/750f; //distance between surfer and bertha
		
		int sq;
		// b.rotSurfer is reset on each call, so the extra rotation depends only on this frame's
		// velocity. In animState 2 it adds 1.5 times velocity.x and flips the sprite vertically
		// with sq -1. Otherwise it subtracts 3 times velocity.x.
		b.rotSurfer = 0;
		if(s.animState == 2) {
			b.rotSurfer += s.velocity.x*1.5f;
			sq=-1;
		} else {
			b.rotSurfer -= s.velocity.x*3;
			sq=1;
		}
		
		//render bertha
		this.batcher.endBatch();
		// All sprites in one batch share one texture, so switching to the itemsRobot atlas takes
		// an end and a new begin.
		this.batcher.beginBatch(Assets.itemsRobot);
		TextureRegion currentFrame = berthaHuman.getKeyFrame(b.stateTime, 0);
		this.batcher.drawSprite(s.position.x+offX, s.position.y+offY, 1.6f*side, 1.6f*sq, s.rotSurfer+b.rotSurfer, currentFrame);
		
		this.batcher.endBatch();
		// Reopens items6 so the caller's following draws land in the atlas it expects.
		this.batcher.beginBatch(Assets.items6);
		this.batcher.drawSprite(4, -10, 1, 1, Assets.somethingNothingG);
	}
	
	/**
	 * Death version of renderBertha. It keeps the same side, offset and rotation rules, adds an
	 * (A, B) shift chosen from the deathAnim stage and pose, and scales by size.
	 */
	private void renderBerthaDeath(Surfer b, Surfer s, Animation berthaHuman, float size) {
		int side;
		if(s.velocity.x > 0) { side=-1; } else { side=1; }
		float offY = side*s.rotSurfer/250f - 0.05f;
		float offX = 0.18f*side - s.rotSurfer/750f; //distance between surfer and bertha
		
		int sq;
		b.rotSurfer = 0;
		if(s.animState == 2) {
			b.rotSurfer += s.velocity.x*1.5f;
			sq=-1;
		} else {
			b.rotSurfer -= s.velocity.x*3;
			sq=1;
		}
		//position offsets for death stages, with diff. values for jump(animStates)
		float A=0, B=0.04f;
		// renderSurfers passes only stages 1, 4, 7, 10, 13 and 16 here. Example: stage 4 with
		// animState other than 1 gives A = 0.14*side and B = 0.06. The same stage in animState 1
		// with animState2 1 keeps the default B of 0.04.
		if (s.deathAnim == 1) {
			if (s.animState == 1 && s.animState2 == 1) {
				A=0.09f * side;
				B=0.02f;
			} else {
				A=0.09f * side;
			}
		} else if (s.deathAnim == 4) {
			if (s.animState == 1 && s.animState2 == 1) {
				A=0.14f * side;
			} else {
				A=0.14f * side;
				B=0.06f;
			}
		} else if (s.deathAnim == 7) {
			if (s.animState == 1 && s.animState2 == 1) {
				A=0.1f * side;
				B=0.02f;
			} else if (s.animState == 1) {
				A=0.1f * side;
			} else {
				A=0.09f * side;
			}	
		} else if (s.deathAnim == 10) {
			if (s.animState == 1 && s.animState2 == 1) {
				A=-0.02f * side;
				B=-0.02f;			
			} else {
				A=-0.02f * side;
				B=0;
			}
		} else if (s.deathAnim == 13) {
			if (s.animState == 1 && s.animState2 == 1) {
				A=0.02f * side;
				B=-0.02f;
			} else if (s.animState == 1) {
				A=0.02f * side;
				B=0.01f;
			} else {
				A=0.01f * side;
				B=0;
			}
		} else if (s.deathAnim == 16) {
			if (s.animState == 1 && s.animState2 == 1) {
				A=0.02f * side;
				B=-0.02f;
			} else if (s.animState == 1) {
				A=0.02f * side;
				B=0.01f;
			} else {
				A=0.01f * side;
				B=0;
			}				
		} else {
			// Any other stage drops the default B, so there is no extra shift.
			B=0;
		}
		
		//render bertha
		this.batcher.endBatch();
		this.batcher.beginBatch(Assets.itemsRobot);
		TextureRegion currentFrame = berthaHuman.getKeyFrame(b.stateTime, 0);
		// The stage is read from world.surferMe, not from s. From stage 10 on the sprite shrinks
		// to 70% of size. Example: sizeMultiplyEgg 1.2 at stage 13 draws it 1.6*0.84 ≈ 1.34 units
		// wide.
		if (world.surferMe.deathAnim >= 10) { size = 0.7f*size; }
		this.batcher.drawSprite(s.position.x+(offX+A), s.position.y+(offY+B), 1.6f*side*size, 1.6f*sq*size, s.rotSurfer+b.rotSurfer, currentFrame);
		
		this.batcher.endBatch();
		this.batcher.beginBatch(Assets.items6);
		this.batcher.drawSprite(4, -10, 1, 1, Assets.somethingNothingG);
	}
	
	/**
	 * Draws into the itemsCapsule batch that renderObjects opens. The 3.2 by 2.5 fire of
	 * world.capsuleFire is drawn only while the player's state is 5. It is drawn before the 6 by 9
	 * capsule body, so the body lands over it.
	 */
	private void renderCapsule() {
		GameObject cu=world.capsuleU;
		Surfer cf=world.capsuleFire;
		if (world.surferMe.state == 5) {
			TextureRegion currentFrame = Assets.capsuleFireAnim.getKeyFrame(cf.stateTime, 0);
			this.batcher.drawSprite(cf.position.x, cf.position.y, 3.2f, 2.5f, currentFrame);			
		}
		this.batcher.drawSprite(cu.position.x, cu.position.y, 6.0f, 9.0f, Assets.capsuleU);
	}
	
	/**
	 * Places the board object jet relative to surfer s and writes its position and rotSurfer back
	 * into jet. It then draws variant status 1 to 3. Any other status still moves jet but draws
	 * nothing. Fire frames appear only when s is in animState 3 and state 2.
	 */
	private void renderJetSurf(Surfer jet, Surfer s, int status) {
		float rotJet = 0;
		float f=0, g=0;
		// In animState 1 the board stands on its side at about ±90 degrees beside the surfer. If
		// animState2 is neither 1 nor 2, jet keeps last frame's position and rotation, and f and g
		// stay 0.
		if (s.animState == 1) {
			if (s.animState2 == 1) {
				if (s.velocity.x > 0) {
					// Example, moving right with rotSurfer 10: jet.rotSurfer = -78, g =
					// -(-78+88)/100 = -0.1 and f = -10/210 ≈ -0.048. The board is drawn at x = s.x
					// - 0.57 + 0.048 and y = s.y - 0.3 - 0.1.
					jet.position.x = s.position.x - 0.57f;
					jet.rotSurfer = s.rotSurfer - 88;
					g=-(0+jet.rotSurfer+88)/100f;
					f=-(0+jet.rotSurfer+88)/210f;
				} else {
					jet.position.x = s.position.x + 0.57f;
					jet.rotSurfer = s.rotSurfer + 88;
					g=(0+jet.rotSurfer-88)/100f;
					f=-(0+jet.rotSurfer-88)/210f;
				}
				jet.position.y = s.position.y - 0.3f;
			} else if (s.animState2 == 2) {
				if (s.velocity.x > 0) {
					jet.position.x = s.position.x + 0.58f;
					jet.rotSurfer = s.rotSurfer + 93;
					g=(0+jet.rotSurfer-93)/100f;
					f=-(0+jet.rotSurfer-93)/252.00002f;
				} else {
					jet.position.x = s.position.x - 0.58f;
					jet.rotSurfer = s.rotSurfer - 93;
					g=-(0+jet.rotSurfer+93)/100f;
					f=-(0+jet.rotSurfer+93)/252.00002f;
				}
				jet.position.y = s.position.y - 0.23f;
			}
		} else {
			// In other poses the board sits 0.82 under the surfer with the same tilt, and rotJet
			// slides it sideways with the tilt. For example, rotSurfer 12.5 moves it 0.2 to the
			// right.
			jet.position.x = s.position.x;
			jet.position.y = s.position.y - 0.82f;
			jet.rotSurfer = s.rotSurfer;
			rotJet = jet.rotSurfer/62.5f;
		}
		if (status == 1) { 
			// The fire frame is twice as tall as the static board, 0.6 against 0.3, and is drawn
			// 0.15 lower.
			if (s.animState == 3 && s.state == 2) {
				TextureRegion currentFrame = Assets.jetFire1Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y-0.15f+g,1.0f,0.6f,jet.rotSurfer,currentFrame);
			} else {
				this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y+g,1.0f,0.3f,jet.rotSurfer,Assets.jet1);
			}
		} else if (status == 2) {
			if (s.animState == 3 && s.state == 2) {
				TextureRegion currentFrame = Assets.jetFire2Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y-0.15f+g,1.0f,0.6f,jet.rotSurfer,currentFrame);
			} else {
				this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y+g,1.0f,0.3f,jet.rotSurfer,Assets.jet2);
			}
		} else if (status == 3) {
			if (s.animState == 3 && s.state == 2) {
				TextureRegion currentFrame = Assets.jetFire3Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y-0.15f+g,1.0f,0.6f,jet.rotSurfer,currentFrame);
			} else {
				this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y+g,1.0f,0.3f,jet.rotSurfer,Assets.jet3);	
			}
		}
	}
	
	/**
	 * Death version of renderJetSurf. The board is placed as in the live case, nudged by a
	 * per-stage (s1, s2) pair, and scaled by size, shrinking further to 70% from stage 10 on. It
	 * draws the static board, not fire frames.
	 */
	private void renderJetSurfDeath(Surfer jet, Surfer s, int status, float size) {		
		float s1=0, s2=0;
		// Stages 1, 4, 7, 10, 13 and 16 each have three entries: animState 1 with animState2 1,
		// animState 1 with another animState2, and any other animState. Other stages leave both
		// nudges at 0.
		if (s.deathAnim == 1) {
			if (s.animState == 1) {
				if (s.animState2 == 1) {
					s1=-0.29f; s2=-0.18f;
				} else {
					s1=0.28f; s2=-0.24f;
				}
			} else {
				s1=0; s2=0.39f;
			}
		} else if (s.deathAnim == 4) {
			if (s.animState == 1) {
				if (s.animState2 == 1) {
					s1=-0.45f; s2=-0.26f;
				} else {
					s1=0.45f; s2=-0.30f;
				}
			} else {
				s1=0; s2=+0.64f;
			}	
		} else if (s.deathAnim == 7) {
			if (s.animState == 1) {
				if (s.animState2 == 1) {
					s1=-0.27f; s2=-0.15f;
				} else {
					s1=0.28f; s2=-0.25f;
				}
			} else {
				s1=0; s2=0.39f;
			}	
		} else if (s.deathAnim == 10) {
			if (s.animState == 1) {
				if (s.animState2 == 1) {
					s1= 0.10f; s2= 0.05f;
				} else {
					s1=-0.10f; s2=-0.11f;
				}
			} else {
				s1=0; s2=-0.15f;
			}			
		} else if (s.deathAnim == 13) {
			if (s.animState == 1) {
				if (s.animState2 == 1) {
					s1=-0.03f; s2= 0.00f;
				} else {
					s1= 0.02f; s2=-0.15f;
				}
			} else {
				s1=0; s2=+0.03f;
			}			
		} else if (s.deathAnim == 16) {
			if (s.animState == 1) {
				if (s.animState2 == 1) {
					s1=-0.03f; s2= 0.00f;
				} else {
					s1= 0.02f; s2=-0.16f;
				}
			} else {
				s1=0.00f; s2=+0.02f;
			}			
		}
		float rotJet = 0;
		float f=0, g=0;
		if (s.animState == 1) {
			if (s.animState2 == 1) {
				if (s.velocity.x > 0) {
					// s1 is added when moving right and subtracted when moving left, so one table
					// value pushes the board the same way relative to the surfer's facing. s2 is
					// added to g in both directions.
					jet.position.x = s.position.x - 0.57f + s1;
					jet.rotSurfer = s.rotSurfer - 88;
					g=-(0+jet.rotSurfer+88)/100f + s2;
					f=-(0+jet.rotSurfer+88)/210f;
				} else {
					jet.position.x = s.position.x + 0.57f - s1;
					jet.rotSurfer = s.rotSurfer + 88;
					g=(0+jet.rotSurfer-88)/100f + s2;
					f=-(0+jet.rotSurfer-88)/210f;
				}
				jet.position.y = s.position.y - 0.3f;
			} else if (s.animState2 == 2) {
				if (s.velocity.x > 0) {
					jet.position.x = s.position.x + 0.58f + s1;
					jet.rotSurfer = s.rotSurfer + 93;
					g=(0+jet.rotSurfer-93)/100f + s2;
					// The divisor here is 735, against 252.00002 in renderJetSurf, so the tilt
					// moves the board sideways about a third as much. The board also sits 0.07
					// below the surfer instead of 0.23.
					f=-(0+jet.rotSurfer-93)/735f;
				} else {
					jet.position.x = s.position.x - 0.58f - s1;
					jet.rotSurfer = s.rotSurfer - 93;
					g=-(0+jet.rotSurfer+93)/100f + s2;
					f=-(0+jet.rotSurfer+93)/735f;
				}
				jet.position.y = s.position.y - 0.07f;
			}
		} else {
			jet.position.x = s.position.x;
			// In other poses s2 is subtracted from y, so a positive table value lowers the board.
			// Stage 4 puts it 0.82 + 0.64 = 1.46 below the surfer.
			jet.position.y = s.position.y - 0.82f - s2;
			jet.rotSurfer = s.rotSurfer;
			rotJet = jet.rotSurfer/62.5f;
		}
		// Like renderBerthaDeath, this tests world.surferMe rather than s. With sizeMultiplyEgg
		// 1.2 at stage 10, the board is drawn 0.84 by 0.252 units.
		if (world.surferMe.deathAnim >= 10) { size = 0.7f*size; }
		if (status == 1) { 
			this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y+g,1.0f*size,0.3f*size,jet.rotSurfer,Assets.jet1);
		} else if (status == 2) { 
			this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y+g,1.0f*size,0.3f*size,jet.rotSurfer,Assets.jet2);
		} else if (status == 3) { 
			this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y+g,1.0f*size,0.3f*size,jet.rotSurfer,Assets.jet3);	
		}
	}
	
	/**
	 * Menu version of renderBertha with a scale and an explicit facing. With c 0, side is -1 for
	 * world.surferManMenu and 1 for any other surfer. Any other c is used as side directly. Like
	 * renderBertha, it ends the caller's batch and reopens items6.
	 */
	private void renderMenuBertha(Surfer b, Surfer s, int c, float size, Animation berthaHuman) {
		int side;
		if (c==0) {
			if(s.equals(world.surferManMenu)) { side=-1; } else { side=1; }
		} else {
			side = c;
		}
		float offY = side*s.rotSurfer/250f - 0.05f;
		float offX = 0.18f*side - s.rotSurfer/750f; //distance between surfer and bertha
		
		int sq;
		b.rotSurfer = 0;
		if(s.animState == 2) {
			b.rotSurfer += 0 + s.velocity.x*1.5f;
			sq=-1;
		} else {
			b.rotSurfer -= 0 + s.velocity.x*3;
			sq=1;
		}
		
		//render bertha
		this.batcher.endBatch();
		this.batcher.beginBatch(Assets.itemsRobot);
		TextureRegion currentFrame = berthaHuman.getKeyFrame(b.stateTime, 0);
		this.batcher.drawSprite(s.position.x+offX, s.position.y+offY, 1.6f*side*size, 1.6f*sq*size, s.rotSurfer+b.rotSurfer, currentFrame);
		
		this.batcher.endBatch();
		this.batcher.beginBatch(Assets.items6);
	}
		
	/**
	 * Menu version of renderJetSurf that also writes jet's position and rotation. With side 0, the
	 * direction comes from whether s is the man's menu surfer, not from velocity, and a and b
	 * shift the board so scaling by size keeps it against the surfer. Any other side falls back to
	 * velocity and applies no shift.
	 */
	private void renderMenuJetSurf(Surfer jet, int side, Surfer s, int status, float size) {
		float rotJet = 0;
		float f=0, g=0, a=0, b=0;
		if (side == 0) {
		if (s.animState == 1) {
			if (s.animState2 == 1) {
				if (s.equals(world.surferManMenu)) {
					jet.position.x = s.position.x - 0.57f;
					jet.rotSurfer = s.rotSurfer - 88;
					g=-(0+jet.rotSurfer+88)/100f;
					f=-(0+jet.rotSurfer+88)/210f;
					// a is half the growth of the board's width plus half the growth of its
					// height. Example: size 1.08 gives a = -(0.08/2 + 0.024/2) = -0.052 for the
					// man. Size 1 gives 0.
					a=-(size*1-1)/2f-(size*0.3f-0.3f)/2f;
				} else {
					jet.position.x = s.position.x + 0.57f;
					jet.rotSurfer = s.rotSurfer + 88;
					g=(0+jet.rotSurfer-88)/100f;
					f=-(0+jet.rotSurfer-88)/210f;
					a=(size*1-1)/2f+(size*0.3f-0.3f)/2f;
				}
				jet.position.y = s.position.y - 0.3f;
			} else if (s.animState2 == 2) {
				if (s.equals(world.surferManMenu)) {
					jet.position.x = s.position.x + 0.58f;
					jet.rotSurfer = s.rotSurfer + 93;
					g=(0+jet.rotSurfer-93)/100f;
					f=-(0+jet.rotSurfer-93)/252.00002f;
					a=(size*1-1)/2f+(size*0.3f-0.3f)/2f;
				} else {
					jet.position.x = s.position.x - 0.58f;
					jet.rotSurfer = s.rotSurfer - 93;
					g=-(0+jet.rotSurfer+93)/100f;
					f=-(0+jet.rotSurfer+93)/252.00002f;
					a=-(size*1-1)/2f-(size*0.3f-0.3f)/2f;
				}
				jet.position.y = s.position.y - 0.23f;
			}
		} else {
			jet.position.x = s.position.x;
			jet.position.y = s.position.y - 0.82f;
			jet.rotSurfer = s.rotSurfer;
			rotJet = jet.rotSurfer/62.5f;
			//keep the scaled jet under the surfer
			if (s.animState == 3) {
				// b uses the height of what is drawn: 0.6 for fire frames and 0.3 for the static
				// board. Example with size 1.08: -(0.12/2) - (0.048/2) = -0.084 for fire, and
				// -0.06 - 0.012 = -0.072 for a static board.
				b=-(size*1.5f-1.5f)/2f-(size*0.6f-0.6f)/2f;
			} else {
				b=-(size*1.5f-1.5f)/2f-(size*0.3f-0.3f)/2f;
			}
		}
		} else {
		// A non-zero side takes the same branches and offsets as renderJetSurf, with a and b left
		// at 0.
		if (s.animState == 1) {
			if (s.animState2 == 1) {
				if (s.velocity.x > 0) {
					jet.position.x = s.position.x - 0.57f;
					jet.rotSurfer = s.rotSurfer - 88;
					g=-(0+jet.rotSurfer+88)/100f;
					f=-(0+jet.rotSurfer+88)/210f;
				} else {
					jet.position.x = s.position.x + 0.57f;
					jet.rotSurfer = s.rotSurfer + 88;
					g=(0+jet.rotSurfer-88)/100f;
					f=-(0+jet.rotSurfer-88)/210f;
				}
				jet.position.y = s.position.y - 0.3f;
			} else if (s.animState2 == 2) {
				if (s.velocity.x > 0) {
					jet.position.x = s.position.x + 0.58f;
					jet.rotSurfer = s.rotSurfer + 93;
					g=(0+jet.rotSurfer-93)/100f;
					f=-(0+jet.rotSurfer-93)/252.00002f;
				} else {
					jet.position.x = s.position.x - 0.58f;
					jet.rotSurfer = s.rotSurfer - 93;
					g=-(0+jet.rotSurfer+93)/100f;
					f=-(0+jet.rotSurfer+93)/252.00002f;
				}
				jet.position.y = s.position.y - 0.23f;
			}
		} else {
			jet.position.x = s.position.x;
			jet.position.y = s.position.y - 0.82f;
			jet.rotSurfer = s.rotSurfer;
			rotJet = jet.rotSurfer/62.5f;
		}
		}
		if (status == 1) { 
			// Unlike renderJetSurf, fire shows whenever s is in animState 3, whatever its state. a
			// applies only to the static board, and b applies to both.
			if (s.animState == 3) {
				TextureRegion currentFrame = Assets.jetFire1Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y-0.15f+g+b,1.0f*size,0.6f*size,jet.rotSurfer,currentFrame);
			} else {
				this.batcher.drawSprite(jet.position.x+rotJet-f+a,jet.position.y+g+b,1.0f*size,0.3f*size,jet.rotSurfer,Assets.jet1);
			}
		} else if (status == 2) {
			if (s.animState == 3) {
				TextureRegion currentFrame = Assets.jetFire2Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y-0.15f+g+b,1.0f*size,0.6f*size,jet.rotSurfer,currentFrame);
			} else {
				this.batcher.drawSprite(jet.position.x+rotJet-f+a,jet.position.y+g+b,1.0f*size,0.3f*size,jet.rotSurfer,Assets.jet2);					
			}
		} else if (status == 3) {
			if (s.animState == 3) {
				TextureRegion currentFrame = Assets.jetFire3Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(jet.position.x+rotJet-f,jet.position.y-0.15f+g+b,1.0f*size,0.6f*size,jet.rotSurfer,currentFrame);
			} else {
				this.batcher.drawSprite(jet.position.x+rotJet-f+a,jet.position.y+g+b,1.0f*size,0.3f*size,jet.rotSurfer,Assets.jet3);	
			}
		}
	}
	
	/**
	 * Draws a menu surfer scaled by size, using the same c-to-side rule as renderMenuBertha. Frame
	 * choice follows renderSurferMe: animState picks the pair, and animState2 1 picks frame 1.
	 */
	private void renderMenuSurfers2(Surfer s, int c, float size, TextureRegion manR1, TextureRegion manR2, TextureRegion manF1, TextureRegion manF2, TextureRegion manJ1, TextureRegion manJ2) {
		int side;
		if (c==0) {
			if(s.equals(world.surferManMenu)) { side=-1; } else { side=1; }
		} else {
			side = c;
		}
		if (s.animState == 1) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manJ1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manJ2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);	
			}
		} else if (s.animState == 2) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manF1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manF2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);	
			}
		} else if (s.animState == 3) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manR1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manR2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);	
			}
		}
	}
	
	/**
	 * Draws the robot surfers into the itemsRobot batch. They are 1.3 units tall, against 1.5 for
	 * the humans.
	 */
	private void renderRobots() {
		this.batcher.drawSprite(4, -10, 1, 1, Assets.somethingNothingR);
		int size=world.surfers.size();
		int sizeh=world.surferHumans.size();
		// Humans sit at indices 1 to sizeh of world.surfers, as renderSurfers reads them, and this
		// loop starts after them at sizeh + 1. Example: two humans and seven surfers draws indices
		// 3 to 6.
		for (int i=sizeh+1; i<size; i++) {
			Surfer robot = world.surfers.get(i);
			// Only states 2, 3 and -1 are drawn. A colour outside 1 to 4 draws nothing.
			if(robot.state == 2 || robot.state == 3 || robot.state == -1) {
				if (robot.color == 1) {
					renderSurfersA(robot, robGreenR1, robGreenR2, robGreenF1, robGreenF2, robGreenJ1, robGreenJ2);
				} else if (robot.color == 2) {
					renderSurfersA(robot, robRedR1, robRedR2, robRedF1, robRedF2, robRedJ1, robRedJ2);
				}else if (robot.color == 3) {
					renderSurfersA(robot, robYellowR1, robYellowR2, robYellowF1, robYellowF2, robYellowJ1, robYellowJ2);
				}else if (robot.color == 4) {
					renderSurfersA(robot, robBlueR1, robBlueR2, robBlueF1, robBlueF2, robBlueJ1, robBlueJ2);
				}
			}
		}
	}
	
	/**
	 * Draws the player's surfer at 1 by 1.5 units. animState 1, 2 and 3 pick the J, F and R pair.
	 * animState2 1 picks frame 1 and any other value picks frame 2. An animState outside 1 to 3
	 * draws nothing.
	 */
	private void renderSurferMe(Surfer s, TextureRegion manR1, TextureRegion manR2, TextureRegion manF1, TextureRegion manF2, TextureRegion manJ1, TextureRegion manJ2) {
		int side;
		// Facing follows velocity.x as in renderBertha: moving right mirrors the sprite through a
		// negative width.
		if (s.velocity.x > 0) { side=-1; } else { side=1; }
		if (s.animState == 1) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manJ1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manJ2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);	
			}
		} else if (s.animState == 2) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manF1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manF2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);	
			}
		} else if (s.animState == 3) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manR1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manR2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);	
			}
		}

	}
	
	/**
	 * Same frame choice as renderSurferMe, with both dimensions multiplied by size. renderSurfers
	 * passes the egg scale, times 0.7 from stage 10 on.
	 */
	private void renderSurferMeDeath(Surfer s, float size, TextureRegion manR1, TextureRegion manR2, TextureRegion manF1, TextureRegion manF2, TextureRegion manJ1, TextureRegion manJ2) {
		int side;
		if (s.velocity.x > 0) { side=-1; } else { side=1; }
		if (s.animState == 1) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manJ1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manJ2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);	
			}
		} else if (s.animState == 2) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manF1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manF2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);	
			}
		} else if (s.animState == 3) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manR1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manR2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side*size, 1.5f*size, s.rotSurfer, currentFrame);	
			}
		}
	}
	
	/**
	 * Draws the human surfers and the player into the items6 batch opened by renderObjects, each
	 * with board, marker and companion, then the afros. While world.updateGraphicks is set, it
	 * first rebuilds the cached frame sets. Type 1 maps to the man assets and type 2 to the woman
	 * assets, and colour 1 to 4 picks the tint.
	 */
	private void renderSurfers() {
		Surfer me = world.surferMe;
		GameObject lq = world.plMe;
		if (world.updateGraphicks) {
			if(me.type == 1) {
				if(me.color == 1) {
					manR1 = Assets.manGreenR1; manR2 = Assets.manGreenR2; manF1 = Assets.manGreenF1; manF2 = Assets.manGreenF2; manJ1 = Assets.manGreenJ1; manJ2 = Assets.manGreenJ2;
					up1 = Assets.upGreen1;
					berthaMe = Assets.berthaGreenAnim;
				} else if(me.color == 2) {
					manR1 = Assets.manRedR1; manR2 = Assets.manRedR2; manF1 = Assets.manRedF1; manF2 = Assets.manRedF2; manJ1 = Assets.manRedJ1; manJ2 = Assets.manRedJ2;
					up1 = Assets.upRed1;
					berthaMe = Assets.berthaRedAnim;
				} else if(me.color == 3) {
					manR1 = Assets.manYellowR1; manR2 = Assets.manYellowR2; manF1 = Assets.manYellowF1; manF2 = Assets.manYellowF2; manJ1 = Assets.manYellowJ1; manJ2 = Assets.manYellowJ2;
					up1 = Assets.upYellow1;
					berthaMe = Assets.berthaYellowAnim;
				} else if(me.color == 4) {
					manR1 = Assets.manBlueR1; manR2 = Assets.manBlueR2; manF1 = Assets.manBlueF1; manF2 = Assets.manBlueF2; manJ1 = Assets.manBlueJ1; manJ2 = Assets.manBlueJ2;
					up1 = Assets.upBlue1;
					berthaMe = Assets.berthaBlueAnim;
				}				
			} else if(me.type == 2) {
				if(me.color == 1) {
					manR1 = Assets.womanGreenR1; manR2 = Assets.womanGreenR2; manF1 = Assets.womanGreenF1; manF2 = Assets.womanGreenF2; manJ1 = Assets.womanGreenJ1; manJ2 = Assets.womanGreenJ2;
					up1 = Assets.upGreen1;
					berthaMe = Assets.berthaGreenAnim;
				} else if(me.color == 2) {
					manR1 = Assets.womanRedR1; manR2 = Assets.womanRedR2; manF1 = Assets.womanRedF1; manF2 = Assets.womanRedF2; manJ1 = Assets.womanRedJ1; manJ2 = Assets.womanRedJ2;
					up1 = Assets.upRed1;
					berthaMe = Assets.berthaRedAnim;
				} else if(me.color == 3) {
					manR1 = Assets.womanYellowR1; manR2 = Assets.womanYellowR2; manF1 = Assets.womanYellowF1; manF2 = Assets.womanYellowF2; manJ1 = Assets.womanYellowJ1; manJ2 = Assets.womanYellowJ2;
					up1 = Assets.upYellow1;
					berthaMe = Assets.berthaYellowAnim;
				} else if(me.color == 4) {
					manR1 = Assets.womanBlueR1; manR2 = Assets.womanBlueR2; manF1 = Assets.womanBlueF1; manF2 = Assets.womanBlueF2; manJ1 = Assets.womanBlueJ1; manJ2 = Assets.womanBlueJ2;
					up1 = Assets.upBlue1;
					berthaMe = Assets.berthaBlueAnim;
				}
			}
			// Only slots 1 to 3 have cached sets. A human at index 4 or above gets no textures
			// here and is skipped by the draw loop below.
			int sizeh=world.surferHumans.size();
			if (sizeh>0) {
				for (int i=1; i<sizeh+1; i++) {
					Surfer human = world.surfers.get(i);
					if(human.type == 1) {
						if(i == 1) {
							if(human.color == 1) {
								man1HumanR1 = Assets.manGreenR1; man1HumanR2 = Assets.manGreenR2; man1HumanF1 = Assets.manGreenF1; man1HumanF2 = Assets.manGreenF2; man1HumanJ1 = Assets.manGreenJ1; man1HumanJ2 = Assets.manGreenJ2;
								up2 = Assets.upGreen2;
								berthaH1 = Assets.berthaGreenAnim;
							} else if(human.color == 2) {
								man1HumanR1 = Assets.manRedR1; man1HumanR2 = Assets.manRedR2; man1HumanF1 = Assets.manRedF1; man1HumanF2 = Assets.manRedF2; man1HumanJ1 = Assets.manRedJ1; man1HumanJ2 = Assets.manRedJ2;
								up2 = Assets.upRed2;
								berthaH1 = Assets.berthaRedAnim;
							} else if(human.color == 3) {
								man1HumanR1 = Assets.manYellowR1; man1HumanR2 = Assets.manYellowR2; man1HumanF1 = Assets.manYellowF1; man1HumanF2 = Assets.manYellowF2; man1HumanJ1 = Assets.manYellowJ1; man1HumanJ2 = Assets.manYellowJ2;
								up2 = Assets.upYellow2;
								berthaH1 = Assets.berthaYellowAnim;
							} else if(human.color == 4) {
								man1HumanR1 = Assets.manBlueR1; man1HumanR2 = Assets.manBlueR2; man1HumanF1 = Assets.manBlueF1; man1HumanF2 = Assets.manBlueF2; man1HumanJ1 = Assets.manBlueJ1; man1HumanJ2 = Assets.manBlueJ2;
								up2 = Assets.upBlue2;
								berthaH1 = Assets.berthaBlueAnim;
							}
						} else if(i == 2) {
							if(human.color == 1) {
								man2HumanR1 = Assets.manGreenR1; man2HumanR2 = Assets.manGreenR2; man2HumanF1 = Assets.manGreenF1; man2HumanF2 = Assets.manGreenF2; man2HumanJ1 = Assets.manGreenJ1; man2HumanJ2 = Assets.manGreenJ2;
								up3 = Assets.upGreen3;
								berthaH2 = Assets.berthaGreenAnim;
							} else if(human.color == 2) {
								man2HumanR1 = Assets.manRedR1; man2HumanR2 = Assets.manRedR2; man2HumanF1 = Assets.manRedF1; man2HumanF2 = Assets.manRedF2; man2HumanJ1 = Assets.manRedJ1; man2HumanJ2 = Assets.manRedJ2;
								up3 = Assets.upRed3;
								berthaH2 = Assets.berthaRedAnim;
							} else if(human.color == 3) {
								man2HumanR1 = Assets.manYellowR1; man2HumanR2 = Assets.manYellowR2; man2HumanF1 = Assets.manYellowF1; man2HumanF2 = Assets.manYellowF2; man2HumanJ1 = Assets.manYellowJ1; man2HumanJ2 = Assets.manYellowJ2;
								up3 = Assets.upYellow3;
								berthaH2 = Assets.berthaYellowAnim;
							}  else if(human.color == 4) {
								man2HumanR1 = Assets.manBlueR1; man2HumanR2 = Assets.manBlueR2; man2HumanF1 = Assets.manBlueF1; man2HumanF2 = Assets.manBlueF2; man2HumanJ1 = Assets.manBlueJ1; man2HumanJ2 = Assets.manBlueJ2;
								up3 = Assets.upBlue3;
								berthaH2 = Assets.berthaBlueAnim;
							}
						} else if(i == 3) {
							if(human.color == 1) {
								man3HumanR1 = Assets.manGreenR1; man3HumanR2 = Assets.manGreenR2; man3HumanF1 = Assets.manGreenF1; man3HumanF2 = Assets.manGreenF2; man3HumanJ1 = Assets.manGreenJ1; man3HumanJ2 = Assets.manGreenJ2;
								up4 = Assets.upGreen4;
								berthaH3 = Assets.berthaGreenAnim;
							} else if(human.color == 2) {
								man3HumanR1 = Assets.manRedR1; man3HumanR2 = Assets.manRedR2; man3HumanF1 = Assets.manRedF1; man3HumanF2 = Assets.manRedF2; man3HumanJ1 = Assets.manRedJ1; man3HumanJ2 = Assets.manRedJ2;
								up4 = Assets.upRed4;
								berthaH3 = Assets.berthaRedAnim;
							} else if(human.color == 3) {
								man3HumanR1 = Assets.manYellowR1; man3HumanR2 = Assets.manYellowR2; man3HumanF1 = Assets.manYellowF1; man3HumanF2 = Assets.manYellowF2; man3HumanJ1 = Assets.manYellowJ1; man3HumanJ2 = Assets.manYellowJ2;
								up4 = Assets.upYellow4;
								berthaH3 = Assets.berthaYellowAnim;
							} else if(human.color == 4) {
								man3HumanR1 = Assets.manBlueR1; man3HumanR2 = Assets.manBlueR2; man3HumanF1 = Assets.manBlueF1; man3HumanF2 = Assets.manBlueF2; man3HumanJ1 = Assets.manBlueJ1; man3HumanJ2 = Assets.manBlueJ2;
								up4 = Assets.upBlue4;
								berthaH3 = Assets.berthaBlueAnim;
							}
						}
					} else if(human.type == 2) {
						if(i == 1) {
							if(human.color == 1) {
								man1HumanR1 = Assets.womanGreenR1; man1HumanR2 = Assets.womanGreenR2; man1HumanF1 = Assets.womanGreenF1; man1HumanF2 = Assets.womanGreenF2; man1HumanJ1 = Assets.womanGreenJ1; man1HumanJ2 = Assets.womanGreenJ2;
								up2 = Assets.upGreen2;
								berthaH1 = Assets.berthaGreenAnim;
							} else if(human.color == 2) {
								man1HumanR1 = Assets.womanRedR1; man1HumanR2 = Assets.womanRedR2; man1HumanF1 = Assets.womanRedF1; man1HumanF2 = Assets.womanRedF2; man1HumanJ1 = Assets.womanRedJ1; man1HumanJ2 = Assets.womanRedJ2;
								up2 = Assets.upRed2;
								berthaH1 = Assets.berthaRedAnim;
							} else if(human.color == 3) {
								man1HumanR1 = Assets.womanYellowR1; man1HumanR2 = Assets.womanYellowR2; man1HumanF1 = Assets.womanYellowF1; man1HumanF2 = Assets.womanYellowF2; man1HumanJ1 = Assets.womanYellowJ1; man1HumanJ2 = Assets.womanYellowJ2;
								up2 = Assets.upYellow2;
								berthaH1 = Assets.berthaYellowAnim;
							} else if(human.color == 4) {
								man1HumanR1 = Assets.womanBlueR1; man1HumanR2 = Assets.womanBlueR2; man1HumanF1 = Assets.womanBlueF1; man1HumanF2 = Assets.womanBlueF2; man1HumanJ1 = Assets.womanBlueJ1; man1HumanJ2 = Assets.womanBlueJ2;
								up2 = Assets.upBlue2;
								berthaH1 = Assets.berthaBlueAnim;
							}
						} else if(i == 2) {
							if(human.color == 1) {
								man2HumanR1 = Assets.womanGreenR1; man2HumanR2 = Assets.womanGreenR2; man2HumanF1 = Assets.womanGreenF1; man2HumanF2 = Assets.womanGreenF2; man2HumanJ1 = Assets.womanGreenJ1; man2HumanJ2 = Assets.womanGreenJ2;
								up3 = Assets.upGreen3;
								berthaH2 = Assets.berthaGreenAnim;
							} else if(human.color == 2) {
								man2HumanR1 = Assets.womanRedR1; man2HumanR2 = Assets.womanRedR2; man2HumanF1 = Assets.womanRedF1; man2HumanF2 = Assets.womanRedF2; man2HumanJ1 = Assets.womanRedJ1; man2HumanJ2 = Assets.womanRedJ2;
								up3 = Assets.upRed3;
								berthaH2 = Assets.berthaRedAnim;
							} else if(human.color == 3) {
								man2HumanR1 = Assets.womanYellowR1; man2HumanR2 = Assets.womanYellowR2; man2HumanF1 = Assets.womanYellowF1; man2HumanF2 = Assets.womanYellowF2; man2HumanJ1 = Assets.womanYellowJ1; man2HumanJ2 = Assets.womanYellowJ2;
								up3 = Assets.upYellow3;
								berthaH2 = Assets.berthaYellowAnim;
							}  else if(human.color == 4) {
								man2HumanR1 = Assets.womanBlueR1; man2HumanR2 = Assets.womanBlueR2; man2HumanF1 = Assets.womanBlueF1; man2HumanF2 = Assets.womanBlueF2; man2HumanJ1 = Assets.womanBlueJ1; man2HumanJ2 = Assets.womanBlueJ2;
								up3 = Assets.upBlue3;
								berthaH2 = Assets.berthaBlueAnim;
							}
						} else if(i == 3) {
							if(human.color == 1) {
								man3HumanR1 = Assets.womanGreenR1; man3HumanR2 = Assets.womanGreenR2; man3HumanF1 = Assets.womanGreenF1; man3HumanF2 = Assets.womanGreenF2; man3HumanJ1 = Assets.womanGreenJ1; man3HumanJ2 = Assets.womanGreenJ2;
								up4 = Assets.upGreen4;
								berthaH3 = Assets.berthaGreenAnim;
							} else if(human.color == 2) {
								man3HumanR1 = Assets.womanRedR1; man3HumanR2 = Assets.womanRedR2; man3HumanF1 = Assets.womanRedF1; man3HumanF2 = Assets.womanRedF2; man3HumanJ1 = Assets.womanRedJ1; man3HumanJ2 = Assets.womanRedJ2;
								up4 = Assets.upRed4;
								berthaH3 = Assets.berthaRedAnim;
							} else if(human.color == 3) {
								man3HumanR1 = Assets.womanYellowR1; man3HumanR2 = Assets.womanYellowR2; man3HumanF1 = Assets.womanYellowF1; man3HumanF2 = Assets.womanYellowF2; man3HumanJ1 = Assets.womanYellowJ1; man3HumanJ2 = Assets.womanYellowJ2;
								up4 = Assets.upYellow4;
								berthaH3 = Assets.berthaYellowAnim;
							} else if(human.color == 4) {
								man3HumanR1 = Assets.womanBlueR1; man3HumanR2 = Assets.womanBlueR2; man3HumanF1 = Assets.womanBlueF1; man3HumanF2 = Assets.womanBlueF2; man3HumanJ1 = Assets.womanBlueJ1; man3HumanJ2 = Assets.womanBlueJ2;
								up4 = Assets.upBlue4;
								berthaH3 = Assets.berthaBlueAnim;
							}
						}
					}
				}
			}
		}
		this.batcher.drawSprite(4, -10, 1, 1, Assets.somethingNothingG);
		int sizeh=world.surferHumans.size();
		if (sizeh>0) {
			// Other humans are drawn only while the player is in state 2, 3 or -1. In any other
			// player state, such as 1 or 5, no human appears.
			if(me.state == 2 || me.state == -1 || me.state == 3) {
				for (int i=1; i<sizeh+1; i++) {
					Surfer human = world.surfers.get(i);
					if(human.state == 2 || human.state == 3 || human.state == -1) {
						if(i == 1) {
							// A positive jetSurf switches the board on and also selects its
							// variant 1 to 3. The board is drawn before the body, so the body
							// covers it.
							if (human.jetSurf > 0) { renderJetSurf(world.jetHuman1, human, human.jetSurf);	}											
							renderSurfers2(human, man1HumanR1, man1HumanR2, man1HumanF1, man1HumanF2, man1HumanJ1, man1HumanJ2);
							float lim=1.125f;
							// The marker floats 1.125 above the human and is turned by the
							// player's negative rotation, not the human's.
							this.batcher.drawSprite(human.position.x, human.position.y+lim, 0.75f, 0.75f, -me.rotSurfer, up2);
							// Human i uses companion world.berthas.get(i). renderBertha leaves an
							// items6 batch open, so the next human's draws continue in that atlas.
							renderBertha(world.berthas.get(1), human, berthaH1);
						} else if(i == 2) {
							if (human.jetSurf > 0) { renderJetSurf(world.jetHuman2, human, human.jetSurf); }
							renderSurfers2(human, man2HumanR1, man2HumanR2, man2HumanF1, man2HumanF2, man2HumanJ1, man2HumanJ2);
							float lim=1.125f;
							this.batcher.drawSprite(human.position.x, human.position.y+lim, 0.75f, 0.75f, -me.rotSurfer, up3);
							renderBertha(world.berthas.get(2), human, berthaH2);
						} else if(i == 3) {
							if (human.jetSurf > 0) { renderJetSurf(world.jetHuman3, human, human.jetSurf); }
							renderSurfers2(human, man3HumanR1, man3HumanR2, man3HumanF1, man3HumanF2, man3HumanJ1, man3HumanJ2);
							float lim=1.125f;
							this.batcher.drawSprite(human.position.x, human.position.y+lim, 0.75f, 0.75f, -me.rotSurfer, up4);
							renderBertha(world.berthas.get(3), human, berthaH3);
						}
					}
				}
			}
		}
		float f=1;
		// The player is drawn normally in states above 1 and in -1. State 1 draws the egg and, on
		// some frames, the shrinking death pose. State 0 and values below -1 draw nothing for the
		// player.
		if(me.state > 1 || me.state == -1) {
			// The board variant comes from world.jetSurfChooser. me.jetSurf only decides whether a
			// board is drawn.
			if(me.jetSurf > 0) { renderJetSurf(world.jetMe, me, world.jetSurfChooser); }
			renderSurferMe(me, manR1, manR2, manF1, manF2, manJ1, manJ2);
			// The player's marker is drawn at world.plMe, not at an offset from the surfer. f is
			// 1, so it is 0.75 units square.
			this.batcher.drawSprite(lq.position.x, lq.position.y, f*0.75f, f*0.75f, -me.rotSurfer, up1);
			renderBertha(world.berthaMe, me, berthaMe);
		} else if (me.state == 1) {
			// The egg is 2.1 by 3.35 units times world.sizeMultiplyEgg, drawn in the itemsRobot
			// atlas. items6 is then reopened for the death pose.
			this.batcher.endBatch();
			this.batcher.beginBatch(Assets.itemsRobot);
			this.batcher.drawSprite(me.position.x, me.position.y, f*world.sizeMultiplyEgg*2.1f,f*world.sizeMultiplyEgg*3.35f, Assets.eggLife);
			this.batcher.endBatch();
			this.batcher.beginBatch(Assets.items6);
			this.batcher.drawSprite(4, -10, 1, 1, Assets.somethingNothingG);
			//death animation
			if ((world.surferMe.deathAnim%3)==1 && world.surferMe.deathAnim<19) { 
				if(me.jetSurf > 0) { renderJetSurfDeath(world.jetMe, me, world.jetSurfChooser, world.sizeMultiplyEgg); }
				float fbig = world.sizeMultiplyEgg;
				if (world.surferMe.deathAnim < 10) { 
					renderSurferMeDeath(me, fbig, manR1, manR2, manF1, manF2, manJ1, manJ2);
				} else {
					renderSurferMeDeath(me, 0.7f*fbig, manR1, manR2, manF1, manF2, manJ1, manJ2);
				}
				renderBerthaDeath(world.berthaMe, me, berthaMe, world.sizeMultiplyEgg);
			}
		}
		int afros=world.afroi.size();
		// The loop starts at 1, so the afro at index 0 is not drawn. This call passes 1 as the
		// second getKeyFrame argument, where the other calls pass 0.
		for (int i=1; i<afros; i++) {
			Surfer afro=world.afroi.get(i);
			TextureRegion currentFrame = Assets.afrosAnim.getKeyFrame(afro.stateTime, 1);
			this.batcher.drawSprite(afro.position.x, afro.position.y, 1.0f, 1.0f, currentFrame);
		}

	}
		
	/**
	 * Same frame rules and 1 by 1.5 size as renderSurferMe, used for the other human surfers.
	 */
	private void renderSurfers2(Surfer s, TextureRegion manR1, TextureRegion manR2, TextureRegion manF1, TextureRegion manF2, TextureRegion manJ1, TextureRegion manJ2) {
		int side;
		if (s.velocity.x > 0) { side=-1; } else { side=1; }
		if (s.animState == 1) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manJ1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manJ2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);	
			}
		} else if (s.animState == 2) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manF1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manF2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);	
			}
		} else if (s.animState == 3) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manR1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manR2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.5f, s.rotSurfer, currentFrame);	
			}
		}
	}
	
	/**
	 * Same frame rules again, sized 1 by 1.3 for robots.
	 */
	private void renderSurfersA(Surfer s, TextureRegion manR1, TextureRegion manR2, TextureRegion manF1, TextureRegion manF2, TextureRegion manJ1, TextureRegion manJ2) {
		int side;
		if (s.velocity.x > 0) { side=-1; } else { side=1; }
		if (s.animState == 1) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manJ1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.3f, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manJ2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.3f, s.rotSurfer, currentFrame);	
			}
		} else if (s.animState == 2) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manF1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.3f, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manF2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.3f, s.rotSurfer, currentFrame);	
			}
		} else if (s.animState == 3) {
			if (s.animState2 == 1) {
				TextureRegion currentFrame = manR1;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.3f, s.rotSurfer, currentFrame);			
			} else {
				TextureRegion currentFrame = manR2;
				this.batcher.drawSprite(s.position.x, s.position.y, 1.0f*side, 1.3f, s.rotSurfer, currentFrame);	
			}
		}
	}
	
	/**
	 * Positions and draws the UFOs into the itemsUfo batch. Level 1 to 10 picks the texture while
	 * world.updateGraphicks is set. States 1 and 4 snap a UFO to a camera-relative spot each
	 * frame, other states keep the position the world gave it, and states 6 and up are not drawn.
	 */
	private void renderUfos() {
		if (world.updateGraphicks) {
			if ( world.level == 1) {
	 			ufoT = Assets.ufo1;
	 		} else if ( world.level == 2) {
	 			ufoT = Assets.ufo2;
	 		} else if ( world.level == 3) {
	 			ufoT = Assets.ufo3;
	 		} else if ( world.level == 4) {
	 			ufoT = Assets.ufo4;
	 		} else if ( world.level == 5) {
	 			ufoT = Assets.ufo5;
			} else if ( world.level == 6) {
	 			ufoT = Assets.ufo6;
			} else if ( world.level == 7) {
	 			ufoT = Assets.ufo7;
			} else if ( world.level == 8) {
	 			ufoT = Assets.ufo8;
			} else if ( world.level == 9) {
	 			ufoT = Assets.ufo9;
			} else if ( world.level == 10) {
	 			ufoT = Assets.ufo10;
			}
		}
		int limit = world.ufos.size();
		for (int i=0; i<limit; i++) {
			Ufo u = world.ufos.get(i);
			int st=u.state;
			
			//state 1 - below the screen
			if (st == 1) {
				// x 4 is the horizontal centre of the 8-unit-wide view.
				u.position.y=cam.position.y-9.7f;
				u.position.x=4;
			}
			//state 4 - mesh positions
			if (st == 4) {
				// In multiplayer the four corner slots form two rows, 3.5 and 1.5 above the
				// camera. In single player they are 2.5 above and 5.5 below. Slot 4 is centred 1
				// below the camera in both layouts. A meshPos outside 0 to 4 keeps its position.
				if(world.worldMulti) {
					if (u.meshPos == 0) {
                        u.position.x = 2.0f;
                        u.position.y = cam.position.y + 3.5f;
					} else if (u.meshPos == 1) {
						u.position.x = 6.0f;
						u.position.y = cam.position.y + 3.5f;
					} else if (u.meshPos == 2) {
						u.position.x = 2.0f;
						u.position.y = cam.position.y + 1.5f;
					} else if (u.meshPos == 3) {
						u.position.x = 6.0f;
						u.position.y = cam.position.y + 1.5f;
					} else if (u.meshPos == 4) {
						u.position.x = 4.0f;
						u.position.y =(cam.position.y) - 1.0f;
					}
				} else {
					if (u.meshPos == 0) {
                        u.position.x = 2.0f;
                        u.position.y = cam.position.y + 2.5f;
					} else if (u.meshPos == 1) {
						u.position.x = 6.0f;
						u.position.y = cam.position.y + 2.5f;
					} else if (u.meshPos == 2) {
						u.position.x = 2.0f;
						u.position.y = cam.position.y - 5.5f;
					} else if (u.meshPos == 3) {
						u.position.x = 6.0f;
						u.position.y = cam.position.y - 5.5f;
					} else if (u.meshPos == 4) {
						u.position.x = 4.0f;
						u.position.y =(cam.position.y) - 1.0f;
					}					
				}
			}
			//save pixel position for credits
			if (world.leavingUfos > 0 && u.showCredits && u.finPos) {
				// finPos is cleared so the spot is saved only once. Positions become pixels at 100
				// per unit, with pixel y 0 lying 6.4 units below the camera centre. Example: a UFO
				// at x 2, 2.5 above the camera, gives pos_X 200 and pos_Y 890.
				u.finPos=false;
            	u.pos_X = (u.position.x)*100;
            	u.pos_Y = (u.position.y - cam.position.y)*100+640;
            }
            //render UFOs
            if (st < 6) {
            	this.batcher.drawSprite(u.position.x, u.position.y, 3.6f, 1.4f, u.rotUfo, ufoT);	
			}
		}
		this.batcher.drawSprite(4, -10, 1, 1, Assets.somethingNothingU);
	}
	
	/**
	 * Draws the visible wall tiles, the star lines in player state 5, and the nails, all into the
	 * itemsWall batch. While world.updateGraphicks is set, level 1 to 10 and hypoLevel 1 to 4 pick
	 * wall number 4*(level-1) + hypoLevel. For example, level 2 with hypoLevel 1 gives wall5.
	 */
	private void renderWalls() {
		if (world.updateGraphicks) {
			if (world.level == 1) {
				if (world.hypoLevel == 1) { wallB = Assets.wall1; }
				 else if (world.hypoLevel == 2) { wallB = Assets.wall2; }
				 else if (world.hypoLevel == 3) { wallB = Assets.wall3; }
				 else if (world.hypoLevel == 4) { wallB = Assets.wall4; }
			} else if (world.level == 2) {
				if (world.hypoLevel == 1) { wallB = Assets.wall5; }
				 else if (world.hypoLevel == 2) { wallB = Assets.wall6; }
				 else if (world.hypoLevel == 3) { wallB = Assets.wall7; }
				 else if (world.hypoLevel == 4) { wallB = Assets.wall8; }
			} else if (world.level == 3) {
				if (world.hypoLevel == 1) { wallB = Assets.wall9; }
				 else if (world.hypoLevel == 2) { wallB = Assets.wall10; }
				 else if (world.hypoLevel == 3) { wallB = Assets.wall11; }
				 else if (world.hypoLevel == 4) { wallB = Assets.wall12; }
			} else if (world.level == 4) {
				if (world.hypoLevel == 1) { wallB = Assets.wall13; }
				 else if (world.hypoLevel == 2) { wallB = Assets.wall14; }
				 else if (world.hypoLevel == 3) { wallB = Assets.wall15; }
				 else if (world.hypoLevel == 4) { wallB = Assets.wall16; }
			} else if (world.level == 5) {
				if (world.hypoLevel == 1) { wallB = Assets.wall17; }
				 else if (world.hypoLevel == 2) { wallB = Assets.wall18; }
				 else if (world.hypoLevel == 3) { wallB = Assets.wall19; }
				 else if (world.hypoLevel == 4) { wallB = Assets.wall20; }
			} else if (world.level == 6) {
				if (world.hypoLevel == 1) { wallB = Assets.wall21; }
				 else if (world.hypoLevel == 2) { wallB = Assets.wall22; }
				 else if (world.hypoLevel == 3) { wallB = Assets.wall23; }
				 else if (world.hypoLevel == 4) { wallB = Assets.wall24; }	
			} else if (world.level == 7) {
				if (world.hypoLevel == 1) { wallB = Assets.wall25; }
				 else if (world.hypoLevel == 2) { wallB = Assets.wall26; }
				 else if (world.hypoLevel == 3) { wallB = Assets.wall27; }
				 else if (world.hypoLevel == 4) { wallB = Assets.wall28; }				
			} else if (world.level == 8) {
				if (world.hypoLevel == 1) { wallB = Assets.wall29; }
				 else if (world.hypoLevel == 2) { wallB = Assets.wall30; }
				 else if (world.hypoLevel == 3) { wallB = Assets.wall31; }
				 else if (world.hypoLevel == 4) { wallB = Assets.wall32; }				
			} else if (world.level == 9) {
				if (world.hypoLevel == 1) { wallB = Assets.wall33; }
				 else if (world.hypoLevel == 2) { wallB = Assets.wall34; }
				 else if (world.hypoLevel == 3) { wallB = Assets.wall35; }
				 else if (world.hypoLevel == 4) { wallB = Assets.wall36; }				
			} else if (world.level == 10) {
				if (world.hypoLevel == 1) { wallB = Assets.wall37; }
				 else if (world.hypoLevel == 2) { wallB = Assets.wall38; }
				 else if (world.hypoLevel == 3) { wallB = Assets.wall39; }
				 else if (world.hypoLevel == 4) { wallB = Assets.wall40; }			
			}
		}
		// y is the view's bottom edge measured from world.worldMinY. tileY turns it into a list
		// index at 8 entries per unit, and from starts one unit lower. Example: fh2 12.8, camera
		// at 20 and worldMinY 0 give y 13.6, tileY 108 and from 100.
		float y=cam.position.y-this.fh2/2f-world.worldMinY;
		int tileY=(int) (8*y);
		int from = tileY-frustum_width;
		// to adds two units plus ceil(fh2) units of rows. With fh2 12.8 that is 100 + 16 + 13*8 =
		// 220, which draws 120 tiles. world.walls must hold every index in that range.
		int to = from + frustum_width*2+((int) Math.ceil(this.fh2)*frustum_width);
        for (int i=from; i<to; i++) {
             Wall s=world.walls.get(i);
             this.batcher.drawSprite(s.position.x, s.position.y,1.01f,1.01f, wallB);
        } 
        if (world.surferMe.state == 5) {
        	int g=world.starLines.size();
        	for (int i=0; i<g; i++) {
        		Wall s=world.starLines.get(i);
        		float y2=s.position.y;
        		float x2=s.position.x;
        		// A star line that has fallen 6.9 units below the camera is dropped and a new one
        		// is added 8.1 units above it. The index steps back so the item shifted into the
        		// removed slot is still drawn this frame. The size stays the same, so the new item
        		// appended at the end is reached within the fixed bound g.
        		if (y2 <= cam.position.y-6.9f) { 
        			world.starLines.remove(s);
        			world.starLines.add(new Wall(x2, cam.position.y+8.1f, 4, false)); 
        			i--;
        			continue;
        		}
        		this.batcher.drawSprite(s.position.x, s.position.y,0.25f,1.0f, Assets.slEffeWhite);    
        	}
        }
        // Each nail's y is raised to at least the player's y minus 34 and written back, so nails
        // that fall further behind are pulled up after the player. The sprite has height
        // world.nailsHeight and is drawn half that height above nailsY.
        int g=world.nails.size();
		for (int i=0; i<g; i++) {
			Wall p=world.nails.get(i);
			p.position.y = Math.max(p.position.y, world.surferMe.position.y - 34f);
			// Overwritten for every nail, so after the loop it holds the last nail's y. With no
			// nails it keeps its old value.
			world.nailsY = p.position.y;
			this.batcher.drawSprite(p.position.x, world.nailsY+world.nailsHeight/2, 1, world.nailsHeight, Assets.nail);
		}
		g=world.baseNails1.size();
		for (int i=0; i<g; i++) {
			Wall p=world.baseNails1.get(i);
			// Base nails use a floor 0.8 lower, 34.8 below the player.
			p.position.y = Math.max(p.position.y, world.surferMe.position.y - 34f - 0.8f);
			this.batcher.drawSprite(p.position.x, p.position.y, 1f, 1.61f, Assets.baseNail);
		}
	}
	
	/**
	 * Draws the 8-unit-wide checkpoint bars into an itemsWall batch. A bar not flagged animated
	 * stays at its own position. An animated bar is drawn only when its index equals
	 * world.rotCheckpoint, pinned to the camera's y, scaled by world.minCheck and turned by
	 * world.rotCheck, so other animated bars are hidden.
	 */
	private void renderWalls1() {
		int g = world.checkpoints.size();
		for (int i=0; i<g; i++) {
			Wall c = world.checkpoints.get(i);
			if (!c.animated) {
				TextureRegion currentFrame = Assets.checkpointAnim.getKeyFrame(c.stateTime, 0);
				this.batcher.drawSprite(c.position.x, c.position.y, 8.0f, 1.0f, currentFrame);
			} else {
				if (world.rotCheckpoint == i) {
					TextureRegion currentFrame = Assets.checkpointAnim.getKeyFrame(c.stateTime, 0);
					this.batcher.drawSprite(c.position.x, cam.position.y, 8.0f*world.minCheck, 1.0f*world.minCheck, world.rotCheck, currentFrame);
				}
			}
		}
		this.batcher.drawSprite(4, -10, 1, 1, Assets.somethingNothingWall);
	}

	/**
	 * Game-over UFO layout. State 7 parks a UFO 9.7 below the camera, and state 9 snaps it to a
	 * five-slot mesh. Every UFO is drawn regardless of its state.
	 */
	private void render_GO_Ufos() {
		int limit = world.ufos.size();
		for (int i = 0; i < limit; i++) {
			// ufoT is not refreshed here, so it keeps the texture renderUfos last chose.
			Ufo u = world.ufos.get(i);
			int st = u.state;
			
			//state 7 - below the screen
			if (st == 7) {
                u.position.x=4;
                u.position.y=cam.position.y-9.7f;
			}
			//state 9 - mesh positions
			if (st == 9) {
				// Same corner x values as single-player play. The lower row sits 4.8 below the
				// camera instead of 5.5, and the centre slot sits 0.125 above it.
				if (u.meshPos==0) {
                    u.position.x = 2.0f;
                    u.position.y = cam.position.y + 2.5f;
				} else if (u.meshPos==1) {
					u.position.x = 6.0f;
					u.position.y = cam.position.y + 2.5f;
				} else if (u.meshPos==2) {
					u.position.x = 2.0f;
					u.position.y = cam.position.y - 4.8f;
				} else if (u.meshPos==3) {
					u.position.x = 6.0f;
					u.position.y = cam.position.y - 4.8f;
				} else if (u.meshPos==4) {
					u.position.x = 4.0f;
					u.position.y = cam.position.y + 0.125f;
				}
			}
			//render UFOS on game over
			this.batcher.drawSprite(u.position.x, u.position.y, 3.6f, 1.4f, u.rotUfo, ufoT);
		}
		this.batcher.drawSprite(4, -10, 1, 1, Assets.somethingNothingU);
	}

	/**
	 * Per-frame entry point that does nothing when l is 0 or negative. Otherwise it moves the
	 * camera after the player, copies the camera's y to world.camPosY, sets the camera's matrices
	 * and lets renderObjects draw the scene.
	 */
	public void render(int l) {
		if (l > 0) {
			//update camera
			Surfer s=world.surferMe;
			// The first rule keeps the player no more than 4 units, plus half the extra height,
			// below the centre. Example: fh2 12.8, camera at 15 and surfer at 10 give 10 < 11, so
			// the camera drops to 14.
			if (s.position.y < cam.position.y-4f - (this.fh2-FRUSTUM_HEIGHT)/2 ) {
				cam.position.y = (this.fh2-FRUSTUM_HEIGHT)/2 + (s.position.y + 4f);
			}
			if (s.state != 5) {
				// While the player is more than capsuleDeltaY below the capsule and less than 1.5
				// below the centre, the camera follows upward and keeps the surfer 1.5 below the
				// centre. Example: surfer at 14 and camera at 15 give 14 > 13.5, so the camera
				// becomes 15.5.
				if  (s.position.y < world.capsuleY-capsuleDeltaY && s.position.y > cam.position.y-1.5f) {
					cam.position.y = s.position.y+1.5f;
				}
			} else {
				// In state 5 the camera instead follows the player up once the player is more than
				// 2.5 above the centre, with no capsule limit.
				if (s.position.y > cam.position.y+2.5f) {
					cam.position.y = s.position.y-2.5f;
				}
			}
			world.camPosY=cam.position.y;
			// Follows the camera moves so this frame's draws use the new camera position.
			cam.setViewportAndMatrices();

			
			//batch objects
			renderObjects(l);
			
		}
	}
	
	/**
	 * Draws the shop preview of board variant status 1 to 3 in its own items2 batch. The
	 * shop-sized fire of world.jetMenu3 is drawn 2 by 1.2 units, 0.73 below y, then the 2 by 0.6
	 * board at y on top. Any other status draws only the board.
	 */
	public void renderJetSerfShop(int status, float y, float y2) {
		cam.setViewportAndMatrices();
        GL10 gl = glGraphics.getGL();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.batcher.beginBatch(Assets.items2);
		Surfer jets3 = world.jetMenu3;

		//status 1 - jet 1, 2 - jet 2, 3 - jet 3
		if (status == 1) { 
			TextureRegion currentFrame = Assets.jetFire1AnimS.getKeyFrame(jets3.stateTime, 0);
			this.batcher.drawSprite(4.0f,y-0.73f, 2.0f, 1.2f,jets3.rotSurfer, currentFrame);
		} else if (status == 2) {
			TextureRegion currentFrame = Assets.jetFire2AnimS.getKeyFrame(jets3.stateTime, 0);
			this.batcher.drawSprite(4.0f,y-0.73f, 2.0f, 1.2f,jets3.rotSurfer, currentFrame);
		} else if (status == 3) {
			TextureRegion currentFrame = Assets.jetFire3AnimS.getKeyFrame(jets3.stateTime, 0);
			this.batcher.drawSprite(4.0f,y-0.73f, 2.0f, 1.2f,jets3.rotSurfer, currentFrame);
		}
		this.batcher.drawSprite(4, y, 2, 0.6f, Assets.surfS);
		this.batcher.endBatch();
        gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * Enables alpha blending and, when l is positive, draws the scene one atlas at a time. Draw
	 * order is layer order: walls first, so they lie under everything, and human surfers last. All
	 * layers are drawn while world.state is below 2. State 2 adds only the game-over UFOs over the
	 * walls, and any other state shows the walls alone.
	 */
	public void renderObjects(int l) {
		GL10 gl = glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        if (l > 0) {
        	//walls
			this.batcher.beginBatch(Assets.itemsWall);
            this.renderWalls();
            this.batcher.endBatch();
    		//capsuleU, ufos, walls, robots, humans
            if (world.state < 2) {
            	this.batcher.beginBatch(Assets.itemsCapsule);
            	this.renderCapsule();
            	this.batcher.endBatch();
            	this.batcher.beginBatch(Assets.itemsUfo);
            	this.renderUfos();
            	this.batcher.endBatch();
            	this.batcher.beginBatch(Assets.itemsWall);
            	this.renderWalls1();
            	this.batcher.endBatch();
            	this.batcher.beginBatch(Assets.itemsRobot);
            	this.renderRobots();
            	this.batcher.endBatch();
            	// renderSurfers may end and restart this batch several times through renderBertha
            	// and the egg. The endBatch that follows closes whichever items6 batch it left
            	// open.
            	this.batcher.beginBatch(Assets.items6);
            	this.renderSurfers();
            	this.batcher.endBatch();
            } else if (world.state == 2) { //game over
            	this.batcher.beginBatch(Assets.itemsUfo);
            	this.render_GO_Ufos();
            	this.batcher.endBatch();
            }
        }

        
        gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * Draws the menu's surfer picker and board row in one items6 batch. who 1 or 2 and the
	 * surfership flags choose the man or the woman, with the frame set from world.surferMeColor.
	 * m1 to m3 preview a board variant. c 0 is the picker layout with masks and board row, and any
	 * other c is passed on as a facing. The method writes pose and position into the surfer that
	 * is not shown.
	 */
	public void renderSurfersMenu(boolean a1, int c, boolean m1, boolean m2, boolean m3, float surfX, float surfY, int who, boolean surfership1, boolean surfership2, boolean se1, boolean j1, boolean j2, boolean j3) {
		cam.setViewportAndMatrices();
		GL10 gl = glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.batcher.beginBatch(Assets.items6);
		Surfer m = world.surferManMenu;
		Surfer w = world.surferWomanMenu;
		Surfer jet = world.jetMenu3;
		
		// If surfership1 and surfership2 are both set, neither branch runs and the previous frame
		// set is kept. A colour outside 1 to 4 also keeps it.
		if ((who==1 || surfership1) && !surfership2) {
			if(world.surferMeColor == 1) {
				manR1 = Assets.manGreenR1; manR2 = Assets.manGreenR2; manF1 = Assets.manGreenF1; manF2 = Assets.manGreenF2; manJ1 = Assets.manGreenJ1; manJ2 = Assets.manGreenJ2;
				up1 = Assets.upGreen1;
				berthaMe = Assets.berthaGreenAnim;
			} else if(world.surferMeColor == 2) {
				manR1 = Assets.manRedR1; manR2 = Assets.manRedR2; manF1 = Assets.manRedF1; manF2 = Assets.manRedF2; manJ1 = Assets.manRedJ1; manJ2 = Assets.manRedJ2;
				up1 = Assets.upRed1;
				berthaMe = Assets.berthaRedAnim;
			} else if(world.surferMeColor == 3) {
				manR1 = Assets.manYellowR1; manR2 = Assets.manYellowR2; manF1 = Assets.manYellowF1; manF2 = Assets.manYellowF2; manJ1 = Assets.manYellowJ1; manJ2 = Assets.manYellowJ2;
				up1 = Assets.upYellow1;
				berthaMe = Assets.berthaYellowAnim;
			} else if(world.surferMeColor == 4) {
				manR1 = Assets.manBlueR1; manR2 = Assets.manBlueR2; manF1 = Assets.manBlueF1; manF2 = Assets.manBlueF2; manJ1 = Assets.manBlueJ1; manJ2 = Assets.manBlueJ2;
				up1 = Assets.upBlue1;
				berthaMe = Assets.berthaBlueAnim;
			}	
		} else if ((who==2 || surfership2) && !surfership1) {
			if(world.surferMeColor == 1) {
				manR1 = Assets.womanGreenR1; manR2 = Assets.womanGreenR2; manF1 = Assets.womanGreenF1; manF2 = Assets.womanGreenF2; manJ1 = Assets.womanGreenJ1; manJ2 = Assets.womanGreenJ2;
				up1 = Assets.upGreen1;
				berthaMe = Assets.berthaGreenAnim;
			} else if(world.surferMeColor == 2) {
				manR1 = Assets.womanRedR1; manR2 = Assets.womanRedR2; manF1 = Assets.womanRedF1; manF2 = Assets.womanRedF2; manJ1 = Assets.womanRedJ1; manJ2 = Assets.womanRedJ2;
				up1 = Assets.upRed1;
				berthaMe = Assets.berthaRedAnim;
			} else if(world.surferMeColor == 3) {
				manR1 = Assets.womanYellowR1; manR2 = Assets.womanYellowR2; manF1 = Assets.womanYellowF1; manF2 = Assets.womanYellowF2; manJ1 = Assets.womanYellowJ1; manJ2 = Assets.womanYellowJ2;
				up1 = Assets.upYellow1;
				berthaMe = Assets.berthaYellowAnim;
			} else if(world.surferMeColor == 4) {
				manR1 = Assets.womanBlueR1; manR2 = Assets.womanBlueR2; manF1 = Assets.womanBlueF1; manF2 = Assets.womanBlueF2; manJ1 = Assets.womanBlueJ1; manJ2 = Assets.womanBlueJ2;
				up1 = Assets.upBlue1;
				berthaMe = Assets.berthaBlueAnim;
			}	
		}
		
		this.batcher.drawSprite(18f,6.55f, 0.01f, 0.01f, Assets.somethingNothingG);
		
		// a1 switches on the surfer, board and companion preview. Without it, only the board row
		// can appear, and only with c 0 and no m flag.
		if (a1) {
			int status;
			// The board variant comes from world.jetSurfChooser when c is 0 and from
			// world.controlsJetSurf otherwise, with 0 meaning no board. m1, m2 and m3 override it
			// in that order, so m1 wins if several are set.
			if (c==0) { 
				status = world.jetSurfChooser>0? world.jetSurfChooser : 0;
			} else {
				status = world.controlsJetSurf>0? world.controlsJetSurf : 0;
			}
			if(m1) { status=1; } else if(m2) { status=2; } else if(m3) { status=3; }
			
			if (c==0) {
				// With c 0, a surfership flag draws the chosen surfer at 1.08 size. Without a
				// board preview, it also draws masks of the other surfer and companion on the
				// opposite side.
				if (surfership1) {
					if (status>0) { this.renderMenuJetSurf(world.jetManMenu, c, m, status, 1.08f); }
					if(!m1 && !m2 && !m3) {
						// Menu y values are laid out for a 12.8-high view and scaled to fh2. With
						// fh2 14.2, the value 6.55 becomes about 7.27.
						this.batcher.drawSprite(7.2f, fh2*6.55f/12.8f, 1f, 1.5f, Assets.surferWomanMask);
						this.batcher.drawSprite(7.77f, fh2*6.55f/12.8f+0.31f, 0.8f, 0.8f, Assets.berthaMask);
					}
					this.renderMenuSurfers2(m, c, 1.08f, manR1, manR2, manF1, manF2, manJ1, manJ2);		
					this.renderMenuBertha(world.berthaManMenu, m, 0, 1.08f, berthaMe);
					// Resets the surfer that is not shown to the animState 3 pose on the menu
					// line.
					w.animState=3;
					w.stateTime=0;
					w.position.y=fh2*6.55f/12.8f;
				} else if (surfership2) {
					if (status>0) { this.renderMenuJetSurf(world.jetWomanMenu, c, w, status, 1.08f); }
					if(!m1 && !m2 && !m3) {
						this.batcher.drawSprite(0.8f, fh2*6.55f/12.8f, -1f, 1.5f, Assets.surferMask);
						this.batcher.drawSprite(0.23f, fh2*6.55f/12.8f+0.31f, -0.8f, 0.8f, Assets.berthaMask);
					}
					this.renderMenuSurfers2(w, c, 1.08f, manR1, manR2, manF1, manF2, manJ1, manJ2);		
					this.renderMenuBertha(world.berthaWomanMenu, w, 0, 1.08f, berthaMe);
					m.animState=3;
					m.stateTime=0;
					m.position.y=fh2*6.55f/12.8f;
				}
			}
			// A plain selection with no surfership flag draws at size 1 and passes c through, so a
			// non-zero c sets the facing directly.
			if (who==1 && !surfership1 && !surfership2) { //selected man
				if (status>0) { this.renderMenuJetSurf(world.jetManMenu, c, m, status, 1.0f); }
				this.renderMenuSurfers2(m, c, 1.0f, manR1, manR2, manF1, manF2, manJ1, manJ2);
				this.renderMenuBertha(world.berthaManMenu, m, c, 1.0f, berthaMe);
				if (c==0 && !m1 && !m2 && !m3) {
					this.batcher.drawSprite(7.2f, fh2*6.55f/12.8f, 1f, 1.5f, Assets.surferWomanMask);
					this.batcher.drawSprite(7.77f, fh2*6.55f/12.8f+0.31f, 0.8f, 0.8f, Assets.berthaMask);
				}	
			} else if (who==2 && !surfership2 && !surfership1) {
				if (status>0) { this.renderMenuJetSurf(world.jetWomanMenu, c, w, status, 1.0f); }
				this.renderMenuSurfers2(w, c, 1.0f, manR1, manR2, manF1, manF2, manJ1, manJ2);
				this.renderMenuBertha(world.berthaWomanMenu, w, c, 1.0f, berthaMe);
				if (c==0 && !m1 && !m2 && !m3) {
					this.batcher.drawSprite(0.8f, fh2*6.55f/12.8f, -1f, 1.5f, Assets.surferMask);
					this.batcher.drawSprite(0.23f, fh2*6.55f/12.8f+0.31f, -0.8f, 0.8f, Assets.berthaMask);
				}
			}
		}
		
		// Board row on line surfX at x 2.05, 3.35, 4.65 and 5.95: the plain board, then the three
		// jet variants with their fire 0.35 below. A selected item is drawn 1.08 times larger,
		// giving 0.3*1.08 = 0.324 and 0.6*1.08 = 0.648.
		if (c == 0 && !m1 && !m2 && !m3) {
			if(se1) { this.batcher.drawSprite(2.05f, surfX, 1.08f, 0.32400003f, Assets.surf); } else { this.batcher.drawSprite(2.05f, surfX, 1f, 0.3f, Assets.surf); }
			if(j1) {
				TextureRegion currentFrame = Assets.jetFire1Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(3.35f, surfX-0.35f, 1.08f, 0.64800006f, jet.rotSurfer, currentFrame);
				this.batcher.drawSprite(3.35f, surfX, 1.08f, 0.32400003f, Assets.surf);
			} else {
				TextureRegion currentFrame = Assets.jetFire1Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(3.35f, surfX-0.35f, 1f, 0.6f, jet.rotSurfer, currentFrame);
				this.batcher.drawSprite(3.35f, surfX, 1f, 0.3f, Assets.surf);
			}
			if(j2) {
				TextureRegion currentFrame = Assets.jetFire2Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(4.65f, surfX-0.35f, 1.08f, 0.64800006f, jet.rotSurfer, currentFrame);
				this.batcher.drawSprite(4.65f, surfX, 1.08f, 0.32400003f, Assets.surf);
			} else {
				TextureRegion currentFrame = Assets.jetFire2Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(4.65f, surfX-0.35f, 1f, 0.6f, jet.rotSurfer, currentFrame);
				this.batcher.drawSprite(4.65f, surfX, 1f, 0.3f, Assets.surf);
			}
			if(j3) {
				TextureRegion currentFrame = Assets.jetFire3Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(5.95f, surfX-0.35f, 1.08f, 0.64800006f, jet.rotSurfer, currentFrame);
				this.batcher.drawSprite(5.95f, surfX, 1.08f, 0.32400003f, Assets.surf);
			} else {
				TextureRegion currentFrame = Assets.jetFire3Anim.getKeyFrame(jet.stateTime, 0);
				this.batcher.drawSprite(5.95f, surfX-0.35f, 1f, 0.6f, jet.rotSurfer, currentFrame);
				this.batcher.drawSprite(5.95f, surfX, 1f, 0.3f, Assets.surf);
			}
		}
		this.batcher.drawSprite(4, -10, 1, 1, Assets.somethingNothingG);
		
		this.batcher.endBatch();
        gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * Same board row as the menu picker, for the controls screen. A selected item is drawn 1.1
	 * times larger. The plain board sits 0.07 above y, the jet boards 0.26 above y, and each fire
	 * 0.37 below its board. Animation time and rotation come from surfers.
	 */
	public void renderSurfersMenuControls(float y, float y2, boolean surf, boolean jet1, boolean jet2, boolean jet3, Surfer surfers) {
		cam.setViewportAndMatrices();
		GL10 gl = glGraphics.getGL();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.batcher.beginBatch(Assets.items6);
		
		this.batcher.drawSprite(18, 6.55f, 0.01f, 0.01f, Assets.somethingNothingG);
		
		if(surf) { this.batcher.drawSprite(2.05f, y+0.07f, 1.1f, 0.33f, Assets.surf); } else { this.batcher.drawSprite(2.05f, y+0.07f, 1f, 0.3f, Assets.surf); }
		if(jet1) {
			TextureRegion currentFrame = Assets.jetFire1Anim.getKeyFrame(surfers.stateTime, 0);
			this.batcher.drawSprite(3.35f, y-0.37f+0.26f, 1.1f, 0.66f, surfers.rotSurfer, currentFrame);
			this.batcher.drawSprite(3.35f, y+0.26f, 1.1f, 0.33f, Assets.surf);
		} else {
			TextureRegion currentFrame = Assets.jetFire1Anim.getKeyFrame(surfers.stateTime, 0);
			this.batcher.drawSprite(3.35f, y-0.37f+0.26f, 1f, 0.6f, surfers.rotSurfer, currentFrame);
			this.batcher.drawSprite(3.35f, y+0.26f, 1f, 0.3f, Assets.surf);
		}
		if(jet2) {
			TextureRegion currentFrame = Assets.jetFire2Anim.getKeyFrame(surfers.stateTime, 0);
			this.batcher.drawSprite(4.65f, y-0.37f+0.26f, 1.1f, 0.66f, surfers.rotSurfer, currentFrame);
			this.batcher.drawSprite(4.65f, y+0.26f, 1.1f, 0.33f, Assets.surf);
		} else {
			TextureRegion currentFrame = Assets.jetFire2Anim.getKeyFrame(surfers.stateTime, 0);
			this.batcher.drawSprite(4.65f, y-0.37f+0.26f, 1f, 0.6f, surfers.rotSurfer, currentFrame);
			this.batcher.drawSprite(4.65f, y+0.26f, 1f, 0.3f, Assets.surf);
		}
		if(jet3) {
			TextureRegion currentFrame = Assets.jetFire3Anim.getKeyFrame(surfers.stateTime, 0);
			this.batcher.drawSprite(5.95f, y-0.37f+0.26f, 1.1f, 0.66f, surfers.rotSurfer, currentFrame);
			this.batcher.drawSprite(5.95f, y+0.26f, 1.1f, 0.33f, Assets.surf);
		} else {
			TextureRegion currentFrame = Assets.jetFire3Anim.getKeyFrame(surfers.stateTime, 0);
			this.batcher.drawSprite(5.95f, y-0.37f+0.26f, 1f, 0.6f, surfers.rotSurfer, currentFrame);
			this.batcher.drawSprite(5.95f, y+0.26f, 1f, 0.3f, Assets.surf);
		}
		
		this.batcher.drawSprite(4, -10, 1, 1, Assets.somethingNothingG);
		
		this.batcher.endBatch();
        gl.glDisable(GL10.GL_BLEND);
		
	}
	
	/**
	 * Animates the walls of the ready screen in an itemsWall batch. Each wall's clock advances by
	 * delta. Once the clock passes 0.5 seconds, the wall gets a random type and the clock
	 * restarts.
	 */
	public void renderWallsReady (float delta) {
		cam.setViewportAndMatrices();
		GL10 gl = glGraphics.getGL();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.batcher.beginBatch(Assets.itemsWall);
        //draw walls, picking a random variant every half second
        int g = world.wallsReady.size();
        for (int i=0; i < g; i++) {
        	Wall wall = world.wallsReady.get(i);
        	wall.update(delta);
        	if (wall.stateTime > 0.5f) {
        		// nextInt(5) yields 0 to 4, matching the five cases below.
        		wall.type=rand.nextInt(5);
        		wall.stateTime=0; 
        	}
            // Types 3 and 4 reuse wallR1 and wallR2, mirrored through a negative width or a
            // negative height.
            if (wall.type == 0) {
        		this.batcher.drawSprite(wall.position.x, wall.position.y, 1.01f, 1.01f, Assets.wallR);
            } else if (wall.type == 1) {
        		this.batcher.drawSprite(wall.position.x, wall.position.y, 1.01f, 1.01f, Assets.wallR1);
            } else if (wall.type == 2) {
        		this.batcher.drawSprite(wall.position.x, wall.position.y, 1.01f, 1.01f, Assets.wallR2);
            } else if (wall.type == 3) {
        		this.batcher.drawSprite(wall.position.x, wall.position.y, -1.01f, 1.01f, Assets.wallR1);
            } else if (wall.type == 4) {
        		this.batcher.drawSprite(wall.position.x, wall.position.y, 1.01f, -1.01f, Assets.wallR2);
            } 
        } 
        this.batcher.endBatch();
	}
	
}
