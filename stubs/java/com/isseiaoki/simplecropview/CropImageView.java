/*
 * Stand-in for the crop view library (com.isseiaoki.simplecropview), which no registry serves: an
 * ImageView that shows the picked image with a crop frame. The frame is the largest one of the set
 * ratio inside the image, scaled around the image's centre by the initial frame scale;
 * getCroppedBitmap() returns that part of the image.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CropImageView extends AppCompatImageView {

    public enum CropMode {
        /**
         * The frame takes the image's own ratio.
         */
        FIT_IMAGE
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ratioX;
    private float ratioY;
    private float initialFrameScale = 1f;
    private float handleSizePx;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        invalidate();
    }

    public void setCropMode(CropMode mode) {
        ratioX = 0;
        ratioY = 0;
        invalidate();
    }

    public void setInitialFrameScale(float initialScale) {
        initialFrameScale = initialScale;
        invalidate();
    }

    public void setHandleSizeInDp(int handleDp) {
        handleSizePx = handleDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /**
     * Touches resize nothing here: no effect.
     */
    public void setTouchPaddingInDp(int paddingDp) {
    }

    /**
     * The frame in the image's pixels, or null without an image.
     */
    private RectF getFrame() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        float imageW = drawable.getIntrinsicWidth();
        float imageH = drawable.getIntrinsicHeight();
        float ratio = ratioX > 0 && ratioY > 0 ? ratioX / ratioY : imageW / imageH;
        float frameW = Math.min(imageW, imageH * ratio) * initialFrameScale;
        float frameH = frameW / ratio;
        float left = (imageW - frameW) / 2;
        float top = (imageH - frameH) / 2;
        return new RectF(left, top, left + frameW, top + frameH);
    }

    /**
     * The part of the image inside the frame, or null without an image.
     */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        RectF frame = getFrame();
        if (!(drawable instanceof BitmapDrawable) || frame == null) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        float scale = (float) source.getWidth() / drawable.getIntrinsicWidth();
        int x = Math.round(frame.left * scale);
        int y = Math.round(frame.top * scale);
        int w = Math.max(1, Math.min(source.getWidth() - x, Math.round(frame.width() * scale)));
        int h = Math.max(1, Math.min(source.getHeight() - y, Math.round(frame.height() * scale)));
        return Bitmap.createBitmap(source, x, y, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = getFrame();
        if (frame == null) {
            return;
        }
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, framePaint);
        float half = handleSizePx / 2;
        for (float x : new float[]{frame.left, frame.right}) {
            for (float y : new float[]{frame.top, frame.bottom}) {
                canvas.drawRect(x - half, y - half, x + half, y + half, framePaint);
            }
        }
    }
}
