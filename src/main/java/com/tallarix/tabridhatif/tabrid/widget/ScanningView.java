/*
 * Animated scan over a phone picture: the phone bitmap sits centred, and while scanning is on, a
 * light bar sweeps up and down across it. As the bar rises it reveals an add-on bitmap over the
 * phone, and as it falls it hides it. onSizeChanged lays out the phone, add-on, scan and add-on
 * source rectangles. Each onDraw while animating moves them one step through updateValue, draws
 * them and calls invalidate for the next frame. The rectangles and the direction flag persist
 * between frames, so enableScanning(false) freezes them and enabling again resumes from there.
 */
package com.tallarix.tabridhatif.tabrid.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.utils.ColorUtil;

public class ScanningView extends View {
    /**
     * Scan bar height and the overshoot beyond the phone, in pixels; the speed is pixels moved per
     * frame, so the real speed follows the frame rate.
     */
    public static final int KEY_HEIGHT_SCAN_IMAGE = 110;
    public static final int KEY_DEFAULT_MARGIN_TOP_SCAN = 100;
    public static final int KEY_DEFAULT_SPEED_SCAN = 30;

    private boolean isAnimate;
    private Bitmap defaultBm;
    private int defaultBmW;
    private int defaultBmH;

    private float aspectRatio = 1;
    private Rect rectDefault;
    private Rect rectAddOn;
    private Paint bmPaint;
    private Bitmap addOnBm;
    private Rect rectScan;
    private boolean isForward;
    private Rect rectSourceAddOnBm;
    private Bitmap scanBm;

    public ScanningView(Context context) {
        super(context);
        initialize();
    }

    public ScanningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ScanningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        isAnimate = false;
        isForward = true;
        bmPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bmPaint.setColor(ColorUtil.getColor(R.color.colorDodgeBlue, getContext()));
        rectDefault = new Rect();
        rectAddOn = new Rect();
        rectScan = new Rect();
        rectSourceAddOnBm = new Rect();
        Resources resources = getResources();
        scanBm = BitmapFactory.decodeResource(resources, R.drawable.scan_photo);
        addOnBm = BitmapFactory.decodeResource(resources, R.drawable.add_on);
        // The phone rectangle is sized with the add-on's width-to-height ratio, so both pictures
        // share one shape.
        aspectRatio = (float) addOnBm.getWidth() / addOnBm.getHeight();
        defaultBm = BitmapFactory.decodeResource(resources, R.drawable.default_phone);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Set default width and height
        if (w > h) {
            // The phone takes half of the shorter side: a 1000 by 600 view gives height 300, with
            // the width derived from the ratio.
            defaultBmH = (h / 2);
            defaultBmW = (int) (aspectRatio * defaultBmH);
        } else {
            defaultBmW = (w / 2);
            defaultBmH = (int) (defaultBmW / aspectRatio);
        }

        // Dialog create rect center : bound phone
        int startX = (w - defaultBmW) / 2;
        int startY = (h - defaultBmH) / 2;
        // Of the rectangles set next, the add-on destination starts with its top 100 px below its
        // bottom and the source with zero height, so the add-on has no visible height at first;
        // the scan bar spans the full width, starting 100 px below the phone.
        rectDefault.set(startX, startY, startX + defaultBmW, startY + defaultBmH);
        // create add on rect: add on in ario of dialog
        rectAddOn.set(startX, (startY + defaultBmH) + KEY_DEFAULT_MARGIN_TOP_SCAN, startX
                + defaultBmW, startY + defaultBmH);
        // create add on source rect: add on source
        rectSourceAddOnBm.set(0, addOnBm.getHeight(), addOnBm.getWidth(), addOnBm.getHeight());
        // create scanning rect: scanning light
        rectScan.set(0, (startY + defaultBmH) + KEY_DEFAULT_MARGIN_TOP_SCAN,
                getWidth(), (startY + defaultBmH) + KEY_DEFAULT_MARGIN_TOP_SCAN + KEY_HEIGHT_SCAN_IMAGE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        renderDefaultBitMap(canvas);

        // Calling invalidate inside onDraw asks for another frame at once, so the animation runs
        // for as long as isAnimate stays true.
        if (isAnimate){
            updateValue();
            renderAddOnBm(canvas);
            renderWhiteScanBm(canvas);
            invalidate();
        }
    }

    public void enableScanning(boolean enable) {
        this.isAnimate = enable;
        invalidate();
    }

    private void updateValue() {
        // Forward moves the bar up and backward moves it down; the direction flips once the bar's
        // top is more than 100 px beyond the phone's top, or beyond its bottom, so each sweep
        // overshoots the phone by that margin.
        if (isForward){
            updateForwardRect();
        }else {
            updateBackWardRect();
        }

        // Decrease
        if (isForward && rectScan.top < (rectDefault.top - KEY_DEFAULT_MARGIN_TOP_SCAN)){
            isForward = false;
        // Increase
        }else if (!isForward && rectScan.top > (rectDefault.bottom + KEY_DEFAULT_MARGIN_TOP_SCAN)){
            isForward = true;
        }
    }

    private void updateForwardRect(){
        // While the add-on's top has not passed the phone's top and is level with or below the
        // bar, it rises 30 px with the bar and stops at the phone's top.
        if (rectAddOn.top >= rectDefault.top && rectAddOn.top >= rectScan.top){
            int addOnH = addOnBm.getHeight();
            int newTop = rectAddOn.top - KEY_DEFAULT_SPEED_SCAN;

            if (newTop > rectDefault.top){
                rectAddOn.set(rectAddOn.left, newTop, rectAddOn.right, rectAddOn.bottom);
            }else {
                rectAddOn.set(rectAddOn.left, rectDefault.top, rectAddOn.right, rectAddOn.bottom);
            }

            // percent is a height in source pixels, giving the share of the bitmap that matches
            // the share of the phone covered: for a 400 px phone, a 200 px bitmap and 100 px
            // covered, 100 × 200 / 400 = 50, so the bottom 50 px fill those 100 px.
            float percent = (float)((rectAddOn.bottom - newTop) * addOnH) / defaultBmH;
            rectSourceAddOnBm.set(rectSourceAddOnBm.left, (int)(addOnH - percent),
                    addOnBm.getWidth(), addOnH);
        }
        rectScan.set(rectScan.left, rectScan.top - KEY_DEFAULT_SPEED_SCAN,
                rectScan.right, rectScan.bottom - KEY_DEFAULT_SPEED_SCAN);
    }

    private void updateBackWardRect() {
        // This mirrors the forward step: while the add-on's top is above the bar, it moves down 30
        // px, stopping at the phone's bottom, which hides the add-on from the top down.
        if (rectAddOn.top < rectDefault.bottom && rectAddOn.top < rectScan.top){
            int addOnH = addOnBm.getHeight();
            int newTop = rectAddOn.top + KEY_DEFAULT_SPEED_SCAN;

            if (newTop < rectDefault.bottom){
                rectAddOn.set(rectAddOn.left, newTop, rectAddOn.right, rectAddOn.bottom);
            }else {
                rectAddOn.set(rectAddOn.left, rectDefault.bottom, rectAddOn.right, rectAddOn.bottom);
            }


            float percent = (float)((rectAddOn.bottom - newTop) * addOnH) / defaultBmH;
            rectSourceAddOnBm.set(rectSourceAddOnBm.left, (int)(addOnH - percent),
                    addOnBm.getWidth(), addOnH);
        }
        rectScan.set(rectScan.left, rectScan.top + KEY_DEFAULT_SPEED_SCAN,
                rectScan.right, rectScan.bottom + KEY_DEFAULT_SPEED_SCAN);
    }

    private void renderWhiteScanBm(Canvas canvas) {
        canvas.drawBitmap(scanBm, null, rectScan, bmPaint);
    }

    private void renderAddOnBm(Canvas canvas) {
        canvas.drawBitmap(addOnBm, rectSourceAddOnBm, rectAddOn , bmPaint);
    }

    private void renderDefaultBitMap(Canvas canvas) {
        canvas.drawBitmap(defaultBm, null, rectDefault, bmPaint);
    }
}
