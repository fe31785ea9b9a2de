/*
 * ImageView that draws up to four bitmaps as a 2 by 2 grid inside its padding, before the image
 * that the ImageView itself draws. setBitmapsIcons turns the given drawables into bitmaps and
 * requests a redraw. onSizeChanged computes the shared cell size from the view size, the padding
 * and the gap between cells. onDraw then places icon 0 top-left, 1 top-right, 2 bottom-left and 3
 * bottom-right, each stretched to fill its cell. Icons past the fourth are kept but never drawn.
 */
package com.tallarix.tabridhatif.tabrid.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class IconsView extends ImageView {
    /**
     * Gap in pixels between the cells, used both across and down.
     */
    public static final int KEY_DEFAULT_ITEM_PADDING = 10;

    private List<Bitmap> bitmapsIcons;

    private Rect rect;
    private Paint paint;
    /**
     * Cell size; both values stay zero until the first size change, so icons drawn before layout
     * cover no area.
     */
    private int widthPerIcon;
    private int heightPerIcon;
    private int bitmapsPadding;

    public IconsView(Context context) {
        super(context);
        initialize();
    }

    public IconsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();

    }

    public IconsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        rect = new Rect();
        bitmapsIcons = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bitmapsPadding = KEY_DEFAULT_ITEM_PADDING; // Default padding
    }

    /**
     * The gap is taken out once and the rest is split in two: a 200 px wide view with 10 px side
     * padding gives (180 - 10) / 2 = 85 px cells that sit 10 px apart, and integer division drops
     * an odd remainder.
     */
    private void configureFirstIconRec() {
        // reduce padding space left, right
        int widthSpace = getWidth() - getPaddingLeft() - getPaddingRight();
        int heightSpace = getHeight() - getPaddingTop() - getPaddingBottom();
        // divide to 4 part
        widthPerIcon = (widthSpace - bitmapsPadding) / 2;
        heightPerIcon = (heightSpace - bitmapsPadding) / 2;
    }

    /**
     * Replaces any earlier icons. A BitmapDrawable's own bitmap is stored, while any other
     * drawable is rendered once into a new ARGB_8888 bitmap of its intrinsic size.
     */
    public void setBitmapsIcons(List<Drawable> appsIcon) {
        bitmapsIcons.clear();
        for (Drawable drawable : appsIcon) {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                bitmapsIcons.add(bitmap);
            }else {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                bitmapsIcons.add(bitmap);
            }
        }

        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        configureFirstIconRec();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < bitmapsIcons.size(); i++) {
            Bitmap bitmap = bitmapsIcons.get(i);
            switch (i) {
                case 0:
                    drawFirstIcon(canvas, bitmap);
                    break;
                case 1:
                    drawSecondIcon(canvas, bitmap);
                    break;
                case 2:
                    drawThirdIcon(canvas, bitmap);
                    break;
                case 3:
                    drawLastIcon(canvas, bitmap);
                    break;
            }
        }
        // The ImageView's own drawable is drawn after the icons, so it lands on top of them.
        super.onDraw(canvas);
    }

    private void drawLastIcon(Canvas canvas, Bitmap bitmap) {
        int bottomBmY = getHeight() - getPaddingBottom();
        int endRightBmX = getWidth() - getPaddingRight();
        rect.set(endRightBmX - widthPerIcon, bottomBmY - heightPerIcon,
                endRightBmX, bottomBmY);
        // A null source rectangle draws the whole bitmap scaled into the cell, without keeping its
        // aspect ratio.
        canvas.drawBitmap(bitmap, null, rect, paint);
    }

    private void drawThirdIcon(Canvas canvas, Bitmap bitmap) {
        int bottomBmY = getHeight() - getPaddingBottom();
        int startLeftBmX = getPaddingLeft();
        rect.set(startLeftBmX, bottomBmY - heightPerIcon, startLeftBmX + widthPerIcon,
                bottomBmY);
        canvas.drawBitmap(bitmap, null, rect, paint);
    }

    /**
     * Each corner method anchors its cell to one corner of the padded area, which leaves the gap
     * in the middle.
     */
    private void drawFirstIcon(Canvas canvas, Bitmap bitmap) {
        int startLeftBmX = getPaddingLeft();
        int startTopBmY = getPaddingTop();
        rect.set(startLeftBmX, startTopBmY, startLeftBmX + widthPerIcon,
                startTopBmY + heightPerIcon);
        canvas.drawBitmap(bitmap, null, rect, paint);
    }

    private void drawSecondIcon(Canvas canvas, Bitmap bitmap) {
        int startTopBmY = getPaddingTop();
        int endRightBmX = getWidth() - getPaddingRight();
        rect.set(endRightBmX - widthPerIcon, startTopBmY, endRightBmX,
                startTopBmY + heightPerIcon);
        canvas.drawBitmap(bitmap, null, rect, paint);
    }
}
