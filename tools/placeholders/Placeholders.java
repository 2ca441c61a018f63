// Placeholder asset generator (not part of the app build). It writes the plain stand-in art and
// silent sounds in src/main/assets/ under the names Assets.java and AssetsSplash.java load.
// Every atlas is a 1024x1024 PNG with one solid rectangle per TextureRegion (and Animation frame)
// cut from it, labelled with its field name where it fits, and the glyph of each Font cell drawn
// with DejaVu Sans. Rectangles, fonts and the flag grid are read from the Java sources by regex.
// Sounds are silent clips written by sox (apt-get install sox libsox-fmt-all).
// Run from the repository: java tools/placeholders/Placeholders.java
import java.awt.*;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import javax.imageio.ImageIO;

public class Placeholders {
    static final int SIZE = 1024;
    static final String PKG = "src/main/java/com/ixtevo/fantasygames/";
    static final String NUM = "\\s*(\\d+)\\s*";

    /**
     * Only kind decides whether the main loop also draws the darker border and the name label;
     * kind 1 is painted as bare colour.
     */
    record Rect(String name, int x, int y, int w, int h, int kind, Color fill) {}   // kind 0 shape, 1 fill (no word)
    /**
     * ox, oy, perRow, gw and gh are the five numbers of the Font constructor, in order; first is
     * the character code of cell 0, and digits marks a font that every draw call reaches through
     * an offset past the space.
     */
    record Glyphs(String name, int ox, int oy, int perRow, int gw, int gh, boolean digits, int first) {}

    public static void main(String[] args) throws Exception {
        // Climbs parent directories until the package folder appears, so the tool must start
        // somewhere inside the repository.
        Path root = Paths.get("").toAbsolutePath();
        while (!Files.isDirectory(root.resolve(PKG))) root = root.getParent();
        Path assets = root.resolve("src/main/assets");
        Files.createDirectories(assets.resolve("sound"));
        String src = read(root, PKG + "aethersurfer/Assets.java") + read(root, PKG + "aethersurfer/AssetsSplash.java");
        String fontSrc = read(root, PKG + "framework/gl/Font.java");
        String game = "";
        // All game sources are joined in sorted file order; the font draw calls and the flag
        // chooser are searched for in this text.
        try (var files = Files.list(root.resolve(PKG + "aethersurfer"))) {
            for (Path p : files.sorted().toList()) game += Files.readString(p);
        }
        java.awt.Font dejavu = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT,
                new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"));

        // Atlas field -> file name, in the order the code loads them.
        Map<String, String> atlasFile = new LinkedHashMap<>();
        // Matches assignments such as items = new Texture(game, "items.png"), giving items to
        // items.png; a field assigned twice keeps its first position but takes the later file
        // name.
        Matcher m = Pattern.compile("(\\w+)\\s*=\\s*new Texture\\(\\s*\\w+\\s*,\\s*\"([^\"]+)\"\\s*\\)").matcher(src);
        while (m.find()) atlasFile.put(m.group(1), m.group(2));
        Map<String, List<Rect>> rects = new HashMap<>();
        Map<String, List<Glyphs>> fonts = new HashMap<>();
        // Each atlas gets empty lists up front, and rects.get and fonts.get below rely on every
        // region and font naming one of these atlas fields.
        for (String a : atlasFile.keySet()) { rects.put(a, new ArrayList<>()); fonts.put(a, new ArrayList<>()); }

        // Which characters each font's draw methods reach: "charAt(i) - ' ' - N" in Font.java.
        Map<String, Integer> methodFirst = new HashMap<>();
        // Captures each draw method and its optional offset; a method with "- ' ' - 16" maps to 32
        // + 16 = 48, while one with no offset maps to 32.
        Matcher mm = Pattern.compile("public void (\\w+)\\(.*?int c = text\\.charAt\\(i\\) - ' '(?:\\s*-\\s*(\\d+))?;", Pattern.DOTALL).matcher(fontSrc);
        while (mm.find()) methodFirst.put(mm.group(1), 32 + (mm.group(2) == null ? 0 : Integer.parseInt(mm.group(2))));
        Matcher nm = Pattern.compile("normMatrix = \\{([^}]*)\\}").matcher(fontSrc);
        // Font.java must contain a normMatrix initializer; if it does not, group(1) throws. Its
        // entries, indexed by character minus 32, become glyph widths in drawFont.
        nm.find();
        int[] norm = Arrays.stream(nm.group(1).split(",")).map(String::trim).mapToInt(Integer::parseInt).toArray();

        // Every "X = new TextureRegion/Animation/Font(...);" statement.
        String code = src.replaceAll("//[^\n]*", "");
        Matcher st = Pattern.compile("(?:Assets\\.)?(\\w+)\\s*=\\s*new (TextureRegion|Animation|Font)\\b([^;]*);").matcher(code);
        // Only literal coordinates match, so regions cut at computed positions, such as the flags
        // at g.cordx, land in unresolved.
        Pattern region = Pattern.compile("new TextureRegion\\(\\s*(?:Assets\\.)?(\\w+)\\s*," + NUM + "," + NUM + "," + NUM + "," + NUM + "\\)");
        Set<String> unresolved = new TreeSet<>();
        Set<String> seen = new HashSet<>();
        // Counts distinct region statements, not frames; the count is the idx that spaces hues in
        // colour.
        int[] counter = new int[1];
        while (st.find()) {
            String name = st.group(1), type = st.group(2), body = "new " + type + st.group(3);
            if (type.equals("Font")) {
                Matcher f = Pattern.compile("new Font\\(\\s*(?:Assets\\.)?(\\w+)\\s*," + NUM + "," + NUM + "," + NUM + "," + NUM + "," + NUM + "\\)").matcher(body);
                if (!f.find()) { unresolved.add(name); continue; }
                Set<Integer> firsts = new TreeSet<>();
                // Collects the first character of every draw method used on this font anywhere in
                // the game; a font that is never drawn ends up treated as text.
                Matcher use = Pattern.compile("\\b" + name + "\\.(draw\\w+)\\(").matcher(game);
                while (use.find()) firsts.add(methodFirst.getOrDefault(use.group(1), 32));
                // A font counts as digit-only when none of its calls starts at the space; if
                // several offsets are in use, the TreeSet yields the smallest.
                boolean digits = !firsts.isEmpty() && !firsts.contains(32);
                int first = digits ? firsts.iterator().next() : 32;
                Glyphs g = new Glyphs(name, i(f, 2), i(f, 3), i(f, 4), i(f, 5), i(f, 6), digits, first);
                // Record equality drops a second identical Font statement, which would otherwise
                // be drawn twice.
                if (!fonts.get(f.group(1)).contains(g)) fonts.get(f.group(1)).add(g);
                continue;
            }
            Matcher r = region.matcher(body);
            List<int[]> frames = new ArrayList<>();
            String atlas = null;
            // Every TextureRegion in the statement becomes a frame, so an Animation yields
            // several, and all of them go on the atlas named by the last match.
            while (r.find()) { atlas = r.group(1); frames.add(new int[]{i(r, 2), i(r, 3), i(r, 4), i(r, 5)}); }
            if (atlas == null) { unresolved.add(name); continue; }
            // The key includes the coordinates, so the same field cut at other coordinates still
            // adds its own rectangles.
            if (!seen.add(name + frames.stream().map(Arrays::toString).toList())) continue;   // both splash branches
            int idx = counter[0]++;
            for (int k = 0; k < frames.size(); k++) {
                int[] q = frames.get(k);
                // Frames of an Animation are labelled from 1, for example "run 1", "run 2".
                String label = frames.size() > 1 ? name + " " + (k + 1) : name;
                Color c = colour(name, idx, k);
                rects.get(atlas).add(new Rect(label, q[0], q[1], q[2], q[3], isFill(name) ? 1 : 0, c));
            }
        }

        // Flag cells: flagPicked and flag0..3 are cut at the player's cordx/cordy, which the flag
        // chooser in GameScreen sets from a grid; evaluate that grid here.
        String chooser = game.substring(game.lastIndexOf("for (int y1", game.indexOf("flagBounds = new Rectangle")));
        Matcher fs = Pattern.compile("flagPicked = new TextureRegion\\(Assets\\.(\\w+), g\\.cordx, g\\.cordy," + NUM + "," + NUM + "\\)").matcher(src);
        if (fs.find()) {
            // rows is one more than the starting y1, because the loop counts down to 0 inclusive;
            // last caps how many cells the right half uses.
            int fw = i(fs, 2), fh = i(fs, 3), rows = 1 + find(chooser, "for \\(int y1 = (\\d+); y1 >= 0"),
                cols = find(chooser, "x1 < (\\d+);"), last = find(chooser, "flIndx < (\\d+)"), n = 0;
            Matcher cy = Pattern.compile("cordy = (\\d+) \\+ \\(flY \\* (\\d+)\\)").matcher(chooser);
            cy.find();
            Matcher cx = Pattern.compile("cordx = (\\d+) \\+ \\(flX \\* (\\d+)\\)").matcher(chooser);
            cx.find();
            // Only the first cordx line's step is used for both halves; without a second cordx
            // line, both halves share one origin.
            int step = i(cx, 2), left = i(cx, 1), right = (cx.find() ? i(cx, 1) : left);   // the two halves
            // For example, rows 4, cols 5 and last 12 give the left half all 20 cells and the
            // right half cells 0 to 11: two full rows and two cells of the third. n numbers flags
            // across both halves, and each number gets its own hue.
            for (int x0 : new int[]{left, right})
                for (int y = 0; y < rows; y++) for (int x = 0; x < cols; x++)
                    if (x0 == left || y * cols + x < last)
                        rects.get(fs.group(1)).add(new Rect("flag " + ++n, x0 + x * step,
                            i(cy, 1) + y * i(cy, 2), fw, fh, 0, hsb(n * 0.618034f, 0.7f, 0.95f)));
            // The "none" cell has literal coordinates in the chooser and is added beside the grid.
            Matcher none = Pattern.compile("cordx = (\\d+);\\s*gamesServices\\.cordy = (\\d+);").matcher(chooser);
            if (none.find()) rects.get(fs.group(1)).add(new Rect("none", i(none, 1), i(none, 2), fw, fh, 0, Color.GRAY));
            // These fields only fail the literal pattern; the grid just drawn covers them, so they
            // are dropped from the report, though only when flagPicked was found.
            unresolved.removeAll(List.of("flagPicked", "flag0", "flag1", "flag2", "flag3"));
        }

        for (String a : atlasFile.keySet()) {
            if (rects.get(a).isEmpty() && fonts.get(a).isEmpty()) continue;   // the mesh textures, below
            // ARGB keeps uncovered texels transparent, and lets the blur fills keep their alpha.
            BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            List<Rect> list = new ArrayList<>(rects.get(a));
            list.sort(Comparator.comparingInt((Rect r) -> -r.w * r.h));   // big first, so nested ones stay visible
            for (Rect r : list) {
                // An out-of-bounds rectangle is still drawn; Graphics2D clips whatever falls
                // outside the image.
                if (r.x + r.w > SIZE || r.y + r.h > SIZE) System.out.println("WARN " + r.name + " leaves " + atlasFile.get(a));
                g.setColor(r.fill);
                g.fillRect(r.x, r.y, r.w, r.h);
                if (r.kind == 1) continue;
                // Two one-pixel rectangles, the second inset by one, make a two-pixel darker
                // border, drawn only on rectangles at least 10 pixels each way.
                if (r.w >= 10 && r.h >= 10) {
                    g.setColor(r.fill.darker());
                    g.drawRect(r.x, r.y, r.w - 1, r.h - 1);
                    g.drawRect(r.x + 1, r.y + 1, r.w - 3, r.h - 3);
                }
                label(g, dejavu, r);
            }
            // Fonts go on after every shape so glyphs stay on top; the rectangle list is passed in
            // only for overlap warnings.
            for (Glyphs f : fonts.get(a)) drawFont(g, dejavu, f, norm, rects.get(a));
            g.dispose();
            ImageIO.write(img, "png", assets.resolve(atlasFile.get(a)).toFile());
            System.out.println(atlasFile.get(a) + ": " + rects.get(a).size() + " shapes, " + fonts.get(a).size() + " fonts");
        }
        // Mesh textures: one colour for the device, four quarters for the tournament cube.
        Color[][] mesh = {{new Color(70, 90, 120)}, {new Color(200, 60, 60), new Color(60, 160, 70), new Color(60, 90, 200), new Color(220, 190, 50)}};
        String[] meshFile = {"devicetexture.png", "cubetour.png"};
        // A texture is written only when its file name appears quoted in the sources. With mesh[t]
        // of length 1, q % 1 paints all four quarters the device colour; the cube gets quarters 0
        // to 3 at top-left, top-right, bottom-left and bottom-right.
        for (int t = 0; t < 2; t++) {
            if (!src.contains("\"" + meshFile[t] + "\"")) { unresolved.add(meshFile[t]); continue; }
            BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            for (int q = 0; q < 4; q++) {
                g.setColor(mesh[t][q % mesh[t].length]);
                g.fillRect(q % 2 * SIZE / 2, q / 2 * SIZE / 2, SIZE / 2, SIZE / 2);
            }
            ImageIO.write(img, "png", assets.resolve(meshFile[t]).toFile());
        }

        // Sounds: every newMusic/newSound path, silent.
        Set<String> sounds = new TreeSet<>();
        Matcher sm = Pattern.compile("new(Music|Sound)\\(\"([^\"]+)\"\\)").matcher(src);
        while (sm.find()) sounds.add(sm.group(2));
        // The TreeSet removes duplicate paths. sox reads from its null input, trims to 2 seconds
        // for mp3 and 0.3 otherwise, and takes the output format from the extension; the first
        // failure stops the run.
        for (String s : sounds) {
            Path out = assets.resolve(s);
            Files.createDirectories(out.getParent());
            String secs = s.endsWith(".mp3") ? "2" : "0.3";
            Process p = new ProcessBuilder("sox", "-n", "-r", "44100", "-c", "2", out.toString(), "trim", "0", secs)
                .inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("sox failed on " + s);
        }
        System.out.println(sounds.size() + " sounds; unresolved: " + unresolved);
    }

    static String read(Path root, String p) throws Exception { return Files.readString(root.resolve(p)); }
    static int i(Matcher m, int g) { return Integer.parseInt(m.group(g)); }
    /**
     * Throws when the pattern is absent instead of returning a default, so the flag grid is never
     * built from guessed numbers.
     */
    static int find(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        if (!m.find()) throw new IllegalStateException("not found: " + re);
        return i(m, 1);
    }
    /**
     * Keeps only the fractional part of the hue, so flag 4 at 4 × 0.618034 = 2.472136 uses
     * 0.472136.
     */
    static Color hsb(float h, float s, float b) { return Color.getHSBColor(h - (float) Math.floor(h), s, b); }

    static List<String> words(String name) {
        // Splits at lower-to-upper case changes, at underscores, and between letters and digits;
        // "buttonRed2" gives [button, red, 2], so whole words are matched and "redo" does not
        // count as red.
        return Arrays.stream(name.split("(?<=[a-z0-9])(?=[A-Z])|_|(?<=[A-Za-z])(?=[0-9])")).map(String::toLowerCase).toList();
    }
    /**
     * Plain substring tests, unlike colour's whole-word keys, so "bgr" anywhere in the name makes
     * the rectangle a fill.
     */
    static boolean isFill(String name) {
        String n = name.toLowerCase();
        return n.contains("blur") || n.contains("bgr") || n.contains("backgr");
    }

    // Named colours where the field names one; an off/no/out state is greyed; backgrounds are dark
    // and blur overlays translucent black; everything else walks the hue circle.
    static Color colour(String name, int idx, int frame) {
        String n = name.toLowerCase();
        if (n.contains("blur")) return new Color(0, 0, 0, 150);
        List<String> w = words(name);
        String[] keys = {"red", "orange", "yellow", "green", "cyan", "blue", "white"};
        float[] hues = {0f, 0.08f, 0.15f, 0.33f, 0.5f, 0.62f, -1f};
        // Without a named colour, the hue steps by 0.618034 per statement and brightness falls
        // 0.12 per frame in a cycle of three, so frame 2 gets 0.9 − 0.24 = 0.66.
        float h = idx * 0.618034f, s = 0.6f, b = 0.9f - 0.12f * (frame % 3);
        // The loop does not stop at a match, so the last matching key in this order wins; white
        // returns at once.
        for (int k = 0; k < keys.length; k++)
            if (w.contains(keys[k])) {
                if (hues[k] < 0) return new Color(235, 235, 235);
                // For example, idx 7 at frame 1 gives brightness 0.95 − 0.24 − 0.1 = 0.61.
                h = hues[k]; s = 0.8f; b = 0.95f - 0.12f * (idx % 5) - 0.1f * (frame % 3);
            }
        if (isFill(name)) return hsb(h, 0.6f, 0.3f);
        // Each matching word dims again, so a name holding two of these words is dimmed twice.
        for (String off : List.of("off", "no", "out", "stop", "failed", "offline", "shade"))
            if (w.contains(off)) { s *= 0.35f; b *= 0.65f; }
        return hsb(h, s, b);
    }

    static void label(Graphics2D g, java.awt.Font base, Rect r) {
        // Tries sizes from half the height, capped at 44, down to 7, and uses the first that
        // leaves 3 pixels each side and 2 above and below; if none fits, no label is drawn.
        for (float size = Math.min(r.h * 0.5f, 44f); size >= 7f; size -= 1f) {
            java.awt.Font f = base.deriveFont(size);
            FontMetrics fm = g.getFontMetrics(f);
            int w = fm.stringWidth(r.name);
            if (w <= r.w - 6 && fm.getAscent() <= r.h - 4) {
                // Weighted luminance; fills above 0.55 get black text, darker ones white.
                float lum = (0.3f * r.fill.getRed() + 0.59f * r.fill.getGreen() + 0.11f * r.fill.getBlue()) / 255f;
                g.setColor(lum > 0.55f ? Color.BLACK : Color.WHITE);
                g.setFont(f);
                // The baseline sits at (h + ascent − descent) / 2, which centres the text
                // vertically.
                g.drawString(r.name, r.x + (r.w - w) / 2, r.y + (r.h + fm.getAscent() - fm.getDescent()) / 2);
                return;
            }
        }
    }

    // Font.java: glyph i sits at ox + (i % perRow) * gw, oy + (i / perRow) * gh. Text fonts draw
    // character 32 + i; digit-only fonts draw the digits (and '/') their draw method maps to i.
    static void drawFont(Graphics2D g, java.awt.Font base, Glyphs f, int[] norm, List<Rect> rects) {
        List<String> w = words(f.name);
        // The first match in this order wins, an order that differs from the key order in colour.
        Color ink = w.contains("red") ? new Color(255, 70, 60) : w.contains("blue") ? new Color(90, 160, 255)
            : w.contains("green") ? new Color(80, 230, 90) : w.contains("yellow") ? new Color(255, 220, 40)
            : w.contains("cyan") ? new Color(60, 235, 235) : Color.WHITE;
        java.awt.Font font = base.deriveFont(f.gh * (f.digits ? 0.75f : 0.6f));
        // All 96 cells are visited. Text fonts skip the space and anything past '~', drawing '!'
        // to '~'; digit fonts draw only '/' and the digits, leaving the other cells empty.
        for (int i = 0; i < 96; i++) {
            char c = (char) (f.first + i);
            if (f.digits ? "/0123456789".indexOf(c) < 0 : c <= ' ' || c > '~') continue;
            int x = f.ox + i % f.perRow * f.gw, y = f.oy + i / f.perRow * f.gh;
            // Cells past the atlas edge are skipped without a warning; overlaps with shapes are
            // only reported, and the glyph is still drawn.
            if (x + f.gw > SIZE || y + f.gh > SIZE) continue;
            for (Rect r : rects)
                if (x < r.x + r.w && r.x < x + f.gw && y < r.y + r.h && r.y < y + f.gh)
                    System.out.println("WARN " + f.name + " '" + c + "' overlaps " + r.name);
            TextLayout tl = new TextLayout(String.valueOf(c), font, g.getFontRenderContext());
            Rectangle2D bb = tl.getBounds();
            // Digit glyphs aim at 70% of the cell; text glyphs use the normMatrix width with 40 as
            // a full cell, for example 20 × 32 / 40 = 16 pixels at gw 32, with a floor of 4.
            float target = f.digits ? f.gw * 0.7f : Math.max(4f, norm[c - 32] * f.gw / 40f);
            // The scale only narrows, never widens, and the divisor of at least 1 guards against
            // glyphs with zero width.
            double sx = Math.min(1.0, target / Math.max(1.0, bb.getWidth()));
            AffineTransform at = new AffineTransform();
            // Centres the narrowed glyph box in the cell and puts the baseline at 86% of the cell
            // height for digits or 72% for text.
            at.translate(x + f.gw / 2.0 - (bb.getX() + bb.getWidth() / 2) * sx, y + f.gh * (f.digits ? 0.86 : 0.72));
            at.scale(sx, 1);
            Shape s = tl.getOutline(at);
            // A semi-opaque black stroke of at least 2 pixels goes under the fill, giving each
            // glyph a dark outline.
            g.setColor(new Color(0, 0, 0, 200));
            g.setStroke(new BasicStroke(Math.max(2f, f.gh / 20f)));
            g.draw(s);
            g.setColor(ink);
            g.fill(s);
        }
    }
}
