/*
 * Stand-in for the obfuscated line-chart library that GraficoActivity calls: one series of the
 * chart, with its description, its style (nested a: colour and thickness) and its points.
 */
package a.a.a;

import android.graphics.Color;

public class b {

    final String description;
    final a style;
    /** The chart's data points (a.a.a.a.b), which this class cannot name. */
    final Object[] points;

    public b(String description, a style, Object[] points) {
        this.description = description;
        this.style = style == null ? new a(Color.BLUE, 3) : style;
        this.points = points;
    }

    public static class a {

        final int color;
        final int thickness;

        public a(int color, int thickness) {
            this.color = color;
            this.thickness = thickness;
        }
    }
}
