/*
 * Holds the parsed layout for a native ad as a list of positioned elements, each tagged with an
 * integer type that the renderers look up.
 */
package ads.nativead;

import java.util.List;
import java.util.Vector;

public class LayoutConfig {

    /**
     * One positioned box: the renderers apply x, y, width, height and textSize as raw pixels, and
     * color as an ARGB color int.
     */
    public static class Element {
        public int type;
        public int x;
        public int y;
        public int width;
        public int height;
        public int color;
        public int textSize;
        public String fontName;

        @Override
        public String toString() {
            return "Elem{" +
                    "type=" + type +
                    ", x=" + x +
                    ", y=" + y +
                    ", w=" + width +
                    ", h=" + height +
                    ", color=" + color +
                    ", size=" + textSize +
                    ", fontName='" + fontName + '\'' +
                    '}';
        }
    }

    private List<Element> elements;


    public LayoutConfig() {
        elements = new Vector<>();
    }

    public void addElement(Element e) {
        elements.add(e);
    }

    /**
     * A linear scan that returns the first element with the given type, so a later duplicate is
     * never found; it returns null when nothing matches.
     */
    public Element findElement(int type) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).type == type) {
                return elements.get(i);
            }
        }
        return null;
    }

    public void clear() {
        if (elements != null) {
            elements.clear();
        } else {
            elements = new Vector<>();
        }
    }
}
