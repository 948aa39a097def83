/*
 * Stand-in for the obfuscated line-chart library that GraficoActivity calls: the chart's data
 * point (b) and the legend's alignment (c).
 */
package a.a.a;

public class a {

    public static class b {

        final double x;
        final double y;

        public b(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    public enum c {
        TOP, MIDDLE, BOTTOM
    }
}
