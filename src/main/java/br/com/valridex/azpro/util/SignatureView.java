/*
 * A touch-drawing view that keeps finished strokes on an offscreen bitmap and the stroke in
 * progress in a Path. A touch down starts a new path, each move adds smoothed curve segments, and
 * lifting the finger paints the path, or a dot for a tap, onto the bitmap. onDraw shows the
 * background color, then the bitmap, then the live path. getBitmap and getBytes capture the
 * drawing by rendering the parent view. The bitmap and its canvas exist only after onSizeChanged,
 * so touches and clearCanvas need the view to have been laid out first.
 */
package br.com.valridex.azpro.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;

public class SignatureView extends View {
	private Paint bitmapPaint;
	private Canvas canvas;
	private Bitmap bitmap;
	private Path path;
	private Paint strokePaint;

	private static final float TOUCH_TOLERANCE = 4;
	/**
	 * Minimum movement in pixels on either axis before a move event extends the stroke; lastX and
	 * lastY hold the last accepted point.
	 */
	private float touchTolerance = TOUCH_TOLERANCE, lastX, lastY;
	private float STROKE_WIDTH = 4f;

	public SignatureView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);

		path = new Path();
		bitmapPaint = new Paint(Paint.DITHER_FLAG);
		strokePaint = new Paint();

		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(Color.argb(255, 0, 0, 0));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(STROKE_WIDTH);
	}

	private void startStroke(float startX, float startY) {
		// Resetting drops any leftover stroke, so each touch down begins a separate path.
		path.reset();
		path.moveTo(startX, startY);
		lastX = startX;
		lastY = startY;
	}

	private void endStroke() {
		// A path holding only the starting moveTo counts as empty. A tap without enough movement
		// therefore draws a single point at the touch spot.
		if (!path.isEmpty()) {
			// Curves stop at the midpoint before the last accepted point, so this straight segment
			// carries the stroke to that point before it is committed to the bitmap.
			path.lineTo(lastX, lastY);
			canvas.drawPath(path, strokePaint);
		} else {
			canvas.drawPoint(lastX, lastY, strokePaint);
		}
		path.reset();

	}

	private void extendStroke(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		if (dx >= touchTolerance || dy >= touchTolerance) {
			// Curves to the midpoint of the old and new points, using the old point as control,
			// which rounds corners. From (10,10) to (13,16): dy is 6, which is at least 4, so the
			// curve ends at (11.5,13).
			path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			lastX = x;
			lastY = y;
		}
	}

	public void clearCanvas() {
		// Fills the stored bitmap with the same color onDraw uses as background, which erases
		// every committed stroke.
		canvas.drawColor(Color.parseColor("#FFF8DC"));
		invalidate();
	}

	public Bitmap getBitmap() {
		View v = (View) getParent();

		// Draws the whole parent view, so the image has the parent's size and includes whatever
		// else the parent shows around this view.
		Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
		v.draw(c);

		return bitmap;
	}

	@SuppressLint("WrongThread")
	public byte[] getBytes() {
		Bitmap bitmap = getBitmap();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// JPEG at quality 10 trades image detail for a small byte array.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
		return stream.toByteArray();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.parseColor("#FFF8DC"));
		// The bitmap is transparent where nothing was drawn, so the color painted just before
		// shows through it.
		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		canvas.drawPath(path, strokePaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int newHeight = h;
		if (newHeight <= 0) {
			newHeight = ((View) getParent()).getHeight();
		}
		// A new blank bitmap replaces the old one on every size change, so earlier strokes are not
		// kept. A height of 0 or less falls back to the parent's height.
		bitmap = Bitmap.createBitmap(w, newHeight, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startStroke(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			extendStroke(x, y);
			break;
		case MotionEvent.ACTION_UP:
			endStroke();
			break;
		default:
			// Other actions, such as a cancel, are still consumed but do not change the stroke or
			// redraw the view.
			return true;
		}

		invalidate();
		return true;
	}

}
