/*
 * Stand-in for the obfuscated line-chart library that GraficoActivity calls: a View that draws its
 * title, each series as a line over the horizontal labels, and a legend.
 */
package a.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class c extends View {

    private final String title;
    private final List<b> series = new ArrayList<b>();
    private String[] horizontalLabels = new String[0];
    private float legendWidth;
    private boolean showLegend;
    private a.c legendAlign = a.c.MIDDLE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c(Context context, String title) {
        super(context);
        this.title = title;
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setLegendWidth(float legendWidth) {
        this.legendWidth = legendWidth;
    }

    public void setHorizontalLabels(String[] horizontalLabels) {
        this.horizontalLabels = horizontalLabels;
    }

    public void a(b serie) {
        series.add(serie);
        invalidate();
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    public void setLegendAlign(a.c legendAlign) {
        this.legendAlign = legendAlign;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (300 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float line = paint.getTextSize() * 1.5f;
        float left = line, top = line * 2, right = getWidth() - line;
        float bottom = getHeight() - line * 2;
        if (showLegend) {
            right -= legendWidth;
        }

        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
        canvas.drawText(title, left, line, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);

        double maxX = 1, maxY = 1;
        for (b serie : series) {
            for (Object o : serie.points) {
                maxX = Math.max(maxX, ((a.b) o).x);
                maxY = Math.max(maxY, ((a.b) o).y);
            }
        }
        for (int i = 0; i < horizontalLabels.length; i++) {
            float x = left + (float) (i / maxX) * (right - left);
            canvas.drawText(horizontalLabels[i], x, bottom + line, paint);
        }

        for (int s = 0; s < series.size(); s++) {
            b serie = series.get(s);
            paint.setColor(serie.style.color);
            paint.setStrokeWidth(serie.style.thickness);
            for (int i = 1; i < serie.points.length; i++) {
                a.b from = (a.b) serie.points[i - 1];
                a.b to = (a.b) serie.points[i];
                canvas.drawLine(left + (float) (from.x / maxX) * (right - left),
                        bottom - (float) (from.y / maxY) * (bottom - top),
                        left + (float) (to.x / maxX) * (right - left),
                        bottom - (float) (to.y / maxY) * (bottom - top), paint);
            }
            if (showLegend) {
                float y = legendAlign == a.c.TOP ? top + line * s
                        : legendAlign == a.c.BOTTOM ? bottom - line * (series.size() - 1 - s)
                        : (top + bottom) / 2 + line * s;
                canvas.drawLine(right + 4, y - line / 3, right + line, y - line / 3, paint);
                canvas.drawText(serie.description, right + line + 4, y, paint);
            }
        }
    }
}
