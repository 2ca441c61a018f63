/*
 * Cuts a texture into a grid of 96 glyph regions and draws strings from them through a batcher;
 * the text methods map a character to cell (code minus space). The text draw methods and the
 * static length methods share the width table normMatrix and a cascade of pair kerning rules, and
 * each length method mirrors one draw method: lengthAFB with drawTextAFB, lengthAFB2 with
 * drawTextAFB2, lengthSmallAFB with drawTextSmallAFB. The digit draw methods ignore the width
 * table and advance by a caller-given step, adjusted around particular cells.
 */
package com.ixtevo.fantasygames.framework.gl;

public class Font {
    public static int fW = 22;

    final public Texture texture;
    final public int glyphWidth;
    final public int glyphHeight;
    /**
     * Filled once in the constructor; the digit draw methods read it with their index shifted
     * further than the text methods do.
     */
    final public TextureRegion glyphs[] = new TextureRegion[96];


    /**
     * One width per cell, indexed like glyphs; length methods add whole widths and text draw
     * methods add half a width on each side of a glyph, so an edit changes both measured and drawn
     * spacing.
     */
    static final int[] normMatrix = { 18, 10, 18, 36, 24, 32, 28, 10, 16, 16, 24, 26, 10, 18, 10, 30,
            26, 12, 24, 24, 26, 24, 24, 24, 24, 24, 10, 10, 20, 26, 20, 24,
            30, 26, 24, 24, 26, 20, 20, 24, 24, 8, 24, 24, 20, 28, 24, 26,
            24, 28, 24, 24, 24, 24, 24, 36, 26, 26, 24, 16, 30, 16, 24, 28,
            14, 22, 22, 22, 22, 22, 18, 22, 22, 10, 14, 22, 10, 36, 22, 22,
            22, 22, 20, 20, 16, 22, 22, 34, 22, 22, 20, 22, 8, 22, 26, 18 };

    public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight) {
        this.texture = texture;
        this.glyphWidth = glyphWidth;
        this.glyphHeight = glyphHeight;

        // Walks cells left to right from the offset and wraps after glyphsPerRow cells, e.g. 16
        // per row gives 6 rows; the equality test works because x only grows in exact glyphWidth
        // steps from offsetX.
        int x = offsetX;
        int y = offsetY;
        for(int i = 0; i < 96; i++) {
            glyphs[i] = new TextureRegion(texture, x, y, glyphWidth, glyphHeight);
            x += glyphWidth;
            if(x == offsetX + glyphsPerRow * glyphWidth) {
                x = offsetX;
                y += glyphHeight;
            }
        }
    }

    /**
     * Same measure as lengthAFB but with the caller's gap instead of 3 and the kerning rules of
     * drawTextAFB2, so passing the scaleX used there as extraCharSpaceTwo measures what that
     * method draws.
     */
    public static int[] lengthAFB2(String text, int extraCharSpaceTwo) {
        int kern = 0;
        int letterSpacing = extraCharSpaceTwo;
        int half = 0;
        int doubled = 0;
        int len = text.length();
        for(int i = 0; i < len; i++) {
            int i2 = i;
            if(i2 < len - 1) i2++;
            else letterSpacing = 0;
            int c = text.charAt(i) - ' ';
            int c2 = text.charAt(i2) - ' ';
            if (c < 0 || c > 95) continue;

            // kerning adjustment for specific glyph pairs
            if((c==78&&c2==86)|(c==69&&c2==65)|(c==71&&c2==65)|(c==33&&c2==36)|(c==69&&c2==70)|(c==89&&c2==65))kern=1;else
                if((c==38&&c2==65)|(c==70&&(c2>64&&c2<91))|(c==47&&c2==52)|(c==79&&c2==86)|(c==69&&c2==86)|(c==50&&c2==33)|(c==33&&c2==46)|(c==51&&c2==33))kern=2;else
                    if(c==57&&(c2>64&&c2<91))kern=3;else
                        if((c==38&&c2==33)|((c2==57)&&c==33)|(c==57&&c2==33))kern=4;else
                            if(((c==55&&c2==33)|((c2==55)&&c==33))|((c==54&&c2==33)|((c2==54)&&c==33))|(c==44&&c2==52))kern=5;else
                                if((c==46&&c2==79)|(c==46&&c2==47)|(c==46&&c2==69))kern=-1;else
                                    kern=0;

            doubled += normMatrix[c] + letterSpacing - kern;
            if(i==0) { half = Math.round((float) normMatrix[c] / 2.0f); }
        }
        int[] lenScored = {doubled, half};
        return lenScored;
    }

    /**
     * Adds, per character, its table width plus a gap of 3 minus the kern against the next
     * character, dropping the gap after the last one; returns {total, rounded half of the first
     * width}. E.g. widths 24 and 26 with no kerning pair give {24+3+26, 12} = {53, 12}; an empty
     * string gives {0, 0}.
     */
    public static int[] lengthAFB(String text) {
        int kern = 0;
        int letterSpacing = 3;
        int half = 0;
        int doubled = 0;
        int len = text.length();
        for(int i = 0; i < len; i++) {
            int i2 = i;
            // On the last character the partner index stays i, so the glyph is paired with itself.
            if(i2 < len - 1) i2++;
            else letterSpacing = 0;
            int c = text.charAt(i) - ' ';
            int c2 = text.charAt(i2) - ' ';
            // Characters outside the 96 cells add nothing; the partner may still be out of range,
            // since it is only compared and never used as an index.
            if (c < 0 || c > 95) continue;

            // kerning adjustment for specific glyph pairs
            if((c==78&&c2==86)|(c==69&&c2==65)|(c==71&&c2==65)|(c==33&&c2==36)|(c==69&&c2==70)|(c==89&&c2==65))kern=1;else
                if((c==38&&c2==65)|(c==70&&(c2>64&&c2<91))|(c==47&&c2==52)|(c==79&&c2==86)|(c==69&&c2==86)|(c==50&&c2==33)|(c==33&&c2==46)|(c==51&&c2==33)|(c==47&&c2==33))kern=2;else
                    if(c==57&&(c2>64&&c2<91))kern=3;else
                        if((c==38&&c2==33)|((c2==57)&&c==33)|(c==57&&c2==33))kern=4;else
                            if(((c==55&&c2==33)|((c2==55)&&c==33))|((c==54&&c2==33)|((c2==54)&&c==33))|(c==44&&c2==52))kern=5;else
                                if((c==46&&c2==79)|(c==46&&c2==47)|(c==40&&c2==41))kern=-1;else
                                    kern=0;

            // The cascade above takes the first matching pair rule: positive kern narrows the
            // advance, -1 widens it by one.
            doubled += normMatrix[c] + letterSpacing - kern;
            // Rounds half up, e.g. width 25 gives 13.
            if(i==0) { half = Math.round((float) normMatrix[c] / 2.0f); }
        }
        int[] lenScored = {doubled, half};
        return lenScored;
    }

    /**
     * Measures as drawTextSmallAFB draws: four fifths of each width plus a gap of 2, with no gap
     * after the last character.
     */
    public static int[] lengthSmallAFB(String text) {
        int kern = 0;
        int letterSpacing = 2;
        int doubled = 0;
        int half = 0;
        int len = text.length();
        for(int i = 0; i < len; i++) {
            int i2 = i;
            if(i2 < len - 1) i2++;
            else letterSpacing = 0;
            int c = text.charAt(i) - ' ';
            int c2 = text.charAt(i2) - ' ';
            if (c < 0 || c > 95) continue;

            // kerning adjustment for specific glyph pairs
            if((c==78&&c2==86)|(c==69&&c2==65)|(c==71&&c2==65)|(c==33&&c2==36)|(c==69&&c2==70)|(c==89&&c2==65))kern=1;else
                if((c==38&&c2==65)|(c==70&&(c2>64&&c2<91))|(c==47&&c2==52)|(c==79&&c2==86)|(c==69&&c2==86)|(c==50&&c2==33)|(c==33&&c2==46)|(c==51&&c2==33))kern=2;else
                    if(c==57&&(c2>64&&c2<91))kern=3;else
                        if((c==38&&c2==33)|((c2==57)&&c==33)|(c==57&&c2==33))kern=4;else
                            if(((c==55&&c2==33)|((c2==55)&&c==33))|((c==54&&c2==33)|((c2==54)&&c==33))|(c==44&&c2==52))kern=5;else
                                if((c==46&&c2==79)|(c==46&&c2==47)|(c==37&&c2==53)|(c==53&&c2==50))kern=-1;else
                                    kern=0;


            // Rounding happens per glyph, e.g. width 24 adds round(19.2) = 19 plus the gap.
            doubled += Math.round((normMatrix[c])*4.0f/5.0f) + letterSpacing - kern;
            if(i==0) {
                // Floored two fifths, e.g. 24 gives 9 where lengthAFB gives 12.
                half = (int) Math.floor(normMatrix[c] * 4.0 / 10.0);
            }
        }
        int[] lenScored = {doubled, half};
        return lenScored;
    }

    /**
     * Draws each glyph at scaled size, then advances x, unscaled, by half its own width, a gap of
     * 3 and half the next glyph's width, minus the pair kern; e.g. widths 24 and 26 with no kern
     * advance round(12+3+13) = 28.
     */
    public void drawTextAFB(SpriteBatcher batcher, String text, float x, float y, float scaleX, float scaleY) {
        int kern = 0;
        int letterSpacing = 3;
        int len = text.length();
        for(int i = 0; i < len; i++) {
            int i2 = i;
            if(i2 < len - 1) i2++;
            int c = text.charAt(i) - ' ';
            int c2 = text.charAt(i2) - ' ';

            if (c < 0 || c > glyphs.length - 1) {
                continue;
            }
            // The partner falls back to the current glyph because normMatrix[c2] is indexed below;
            // an out-of-range current character is skipped without moving x.
            if (c2 < 0 || c2 > glyphs.length - 1) c2 = c;

            // kerning adjustment for specific glyph pairs
            if((c==78&&c2==86)|(c==69&&c2==65)|(c==71&&c2==65)|(c==33&&c2==36)|(c==69&&c2==70)|(c==89&&c2==65))kern=1;else
                if((c==38&&c2==65)|(c==70&&(c2>64&&c2<91))|(c==47&&c2==52)|(c==79&&c2==86)|(c==69&&c2==86)|(c==50&&c2==33)|(c==33&&c2==46)|(c==51&&c2==33)|(c==47&&c2==33))kern=2;else
                    if(c==57&&(c2>64&&c2<91))kern=3;else
                        if((c==38&&c2==33)|((c2==57)&&c==33)|(c==57&&c2==33))kern=4;else
                            if(((c==55&&c2==33)|((c2==55)&&c==33))|((c==54&&c2==33)|((c2==54)&&c==33))|(c==44&&c2==52))kern=5;else
                                if((c==46&&c2==79)|(c==46&&c2==47)|(c==40&&c2==41))kern=-1;else
                                    kern=0;


            float half = (float) normMatrix[c]/2.0f;
            float ahead = (float) normMatrix[c2]/2.0f;
            // Rounding each advance means widths 25 and 24 give round(12.5+3+12) = 28.
            int widthExtended = Math.round(half+letterSpacing+ahead-kern);

            TextureRegion keyFrame = glyphs[c];
            batcher.drawSprite(x, y, (float) glyphWidth * scaleX, (float) glyphHeight * scaleY, keyFrame);
            x += widthExtended;
        }
    }

    public void drawTextAFB2(SpriteBatcher batcher, String text, float x, float y, float scaleX, float scaleY) {
        int kern = 0;
        int len = text.length();
        for(int i = 0; i < len; i++) {
            int i2 = i;
            if(i2 < len - 1) i2++;
            int c = text.charAt(i) - ' ';
            int c2 = text.charAt(i2) - ' ';

            if (c < 0 || c > glyphs.length - 1) {
                continue;
            }
            if (c2 < 0 || c2 > glyphs.length - 1) c2 = c;

            // kerning adjustment for specific glyph pairs
            if((c==78&&c2==86)|(c==69&&c2==65)|(c==71&&c2==65)|(c==33&&c2==36)|(c==69&&c2==70)|(c==89&&c2==65))kern=1;else
                if((c==38&&c2==65)|(c==70&&(c2>64&&c2<91))|(c==47&&c2==52)|(c==79&&c2==86)|(c==69&&c2==86)|(c==50&&c2==33)|(c==33&&c2==46)|(c==51&&c2==33))kern=2;else
                    if(c==57&&(c2>64&&c2<91))kern=3;else
                        if((c==38&&c2==33)|((c2==57)&&c==33)|(c==57&&c2==33))kern=4;else
                            if(((c==55&&c2==33)|((c2==55)&&c==33))|((c==54&&c2==33)|((c2==54)&&c==33))|(c==44&&c2==52))kern=5;else
                                if((c==46&&c2==79)|(c==46&&c2==47)|(c==46&&c2==69))kern=-1;else
                                    kern=0;


            float half = (float) normMatrix[c]/2.0f;
            float ahead = (float) normMatrix[c2]/2.0f;
            // scaleX serves as the extra spacing between glyphs here; the width is not scaled
            int widthExtended = Math.round(half+scaleX+ahead-kern);

            TextureRegion keyFrame = glyphs[c];
            batcher.drawSprite(x, y, (float) glyphWidth, (float) glyphHeight * scaleY, keyFrame);
            x += widthExtended;
        }
    }

    /**
     * Each side of an advance takes two fifths of a width, so a pair together spans four fifths as
     * in lengthSmallAFB, plus a gap of 2; sprite size still comes from scaleX and scaleY.
     */
    public void drawTextSmallAFB(SpriteBatcher batcher, String text, float x, float y, float scaleX, float scaleY) {
        int kern = 0;
        int letterSpacing = 2;
        int len = text.length();
        for(int i = 0; i < len; i++) {
            int i2 = i;
            if(i2 < len - 1) i2++;
            int c = text.charAt(i) - ' ';
            int c2 = text.charAt(i2) - ' ';
            if (c < 0 || c > glyphs.length - 1) continue;
            if (c2 < 0 || c2 > glyphs.length - 1) c2 = c;

            // kerning adjustment for specific glyph pairs
            if((c==78&&c2==86)|(c==69&&c2==65)|(c==71&&c2==65)|(c==33&&c2==36)|(c==69&&c2==70)|(c==89&&c2==65))kern=1;else
                if((c==38&&c2==65)|(c==70&&(c2>64&&c2<91))|(c==47&&c2==52)|(c==79&&c2==86)|(c==69&&c2==86)|(c==50&&c2==33)|(c==33&&c2==46)|(c==51&&c2==33))kern=2;else
                    if(c==57&&(c2>64&&c2<91))kern=3;else
                        if((c==38&&c2==33)|((c2==57)&&c==33)|(c==57&&c2==33))kern=4;else
                            if(((c==55&&c2==33)|((c2==55)&&c==33))|((c==54&&c2==33)|((c2==54)&&c==33))|(c==44&&c2==52))kern=5;else
                                if((c==46&&c2==79)|(c==46&&c2==47)|(c==37&&c2==53)|(c==53&&c2==50))kern=-1;else
                                    kern=0;


            float half = (float) normMatrix[c] * 4.0f /10.0f;
            float ahead = (float) normMatrix[c2] * 4.0f /10.0f;

            // E.g. widths 24 and 26 give round(9.6+2+10.4) = 22.
            int widthExtended = Math.round(half+letterSpacing+ahead-kern);

            TextureRegion keyFrame = glyphs[c];
            batcher.drawSprite(x, y, (float) glyphWidth * scaleX, (float) glyphHeight * scaleY, keyFrame);
            x += widthExtended;
        }
    }

    /**
     * Fixed step per character with no width table or kerning, glyphs drawn unscaled; the index is
     * shifted 16 cells further than in the text methods, and characters below that are skipped
     * without advancing.
     */
    public void drawRedDigits(SpriteBatcher batcher, String text, float x, float y, int spaceBtwnGlyphs) {
        int len = text.length();
        for(int i = 0; i < len; i++) {
            int c = text.charAt(i) - ' ' - 16;
            if (c < 0 || c > glyphs.length - 1) {
                continue;
            }
            TextureRegion keyFrame = glyphs[c];
            batcher.drawSprite(x, y, (float) glyphWidth, (float) glyphHeight, keyFrame);
            x += spaceBtwnGlyphs;
        }
    }

    /**
     * As drawRedDigits, but the step shrinks by 10 when this glyph or the next is cell 10, e.g. 30
     * becomes 20 on both sides of it.
     */
    public void drawCountDownDigits(SpriteBatcher batcher, String text, float x, float y, int spaceBtwnGlyphs) {
        int len = text.length();
        for(int i = 0; i < len; i++) {
            int i2 = i;
            if(i2 < len - 1) i2++;
            int c = text.charAt(i) - ' ' - 16;
            int c2 = text.charAt(i2) - ' ' - 16;
            if (c < 0 || c > glyphs.length - 1) { continue; }

            int spacing = spaceBtwnGlyphs;
            if (c==10||c2==10) {
                spacing = spaceBtwnGlyphs - 10;
            }
            TextureRegion keyFrame = glyphs[c];
            batcher.drawSprite(x, y, (float) glyphWidth, (float) glyphHeight, keyFrame);
            x += spacing;
        }
    }

    /**
     * Same scheme with a 15-cell shift and a reduction of 6 next to cell 0, e.g. a step of 20
     * becomes 14.
     */
    public void drawYellowDigits(SpriteBatcher batcher, String text, float x, float y, int spaceBtwnGlyphs) {
        int len = text.length();
        for(int i = 0; i < len; i++) {
            int i2 = i;
            if(i2 < len - 1) i2++;
            int c = text.charAt(i) - ' ' - 15;
            int c2 = text.charAt(i2) - ' ' - 15;
            if (c < 0 || c > glyphs.length - 1) { continue; }

            int spacing = spaceBtwnGlyphs;
            if (c==0||c2==0) {
                spacing = spaceBtwnGlyphs - 6;
            }
            TextureRegion keyFrame = glyphs[c];
            batcher.drawSprite(x, y, (float) glyphWidth, (float) glyphHeight, keyFrame);
            x += spacing;
        }
    }

    /**
     * Uses the text methods' cell mapping without a shift and draws glyphs scaled, advancing by
     * the given step except next to cells 2 or 7.
     */
    public void drawRunDigits(SpriteBatcher batcher, String text, float x, float y, float scaleX, float scaleY, int spaceBtwnGlyphs) {
        int len = text.length();
        for(int i = 0; i < len; i++) {
            int i2 = i;
            if(i2 < len - 1) i2++;
            int c = text.charAt(i) - ' ';
            int c2 = text.charAt(i2) - ' ';
            if (c < 0 || c > glyphs.length - 1) { continue; }

            // fixed advances next to these glyphs replace the given spacing
            int spacing = spaceBtwnGlyphs;
            // Cell 2 is checked first, so a pair of cells 2 and 7 advances 23.
            if (c2==2||c==2) {
                spacing = 23;
            } else if (c2==7||c==7) {
                spacing = 19;
            }
            TextureRegion keyFrame = glyphs[c];
            batcher.drawSprite(x, y, (float) glyphWidth * scaleX, (float) glyphHeight * scaleY, keyFrame);
            x += spacing;
        }
    }
}
