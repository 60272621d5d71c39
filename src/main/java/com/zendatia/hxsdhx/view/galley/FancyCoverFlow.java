/*
 * A Gallery whose children fade and shrink with their distance from the widget's horizontal
 * center. The constructor turns on static transformations, so Gallery calls
 * getChildStaticTransformation for each child when drawing. The setters only store values, which
 * take effect the next time the children are drawn.
 */
package com.zendatia.hxsdhx.view.galley;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 封面流画廊：选中项原样显示，离中心越远的项按 unselectedScale 缩小、按 unselectedAlpha（0–255）变淡，
 * 超过 actionDistance 的项按最远处理；maxRotation、saturation 只记录
 */
public class FancyCoverFlow extends Gallery {
    private float unselectedAlpha = 255;
    private float unselectedSaturation = 1;
    private float unselectedScale = 1;
    private int maxRotation;
    private float scaleDownGravity = 0.5f;
    private int actionDistance = Integer.MAX_VALUE;

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int center = getWidth() / 2;
        int childCenter = child.getLeft() + child.getWidth() / 2;
        // The falloff distance is actionDistance capped at half the widget width and never below
        // 1, which avoids dividing by zero. With the default Integer.MAX_VALUE it equals half the
        // width.
        int distance = Math.max(1, Math.min(actionDistance, Math.max(center, 1)));
        // effect runs from 0 at the center to 1 at the falloff distance or beyond; for example,
        // width 800 and a child centered at 600 give 200/400 = 0.5.
        float effect = Math.min(1f, Math.abs(childCenter - center) / (float) distance);
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        // With unselectedAlpha 128 and effect 0.5, alpha is 1 - 0.5 × (1 - 128/255), about 0.75.
        t.setAlpha(1 - effect * (1 - unselectedAlpha / 255f));
        float scale = 1 - effect * (1 - unselectedScale);
        Matrix matrix = t.getMatrix();
        // Scales around a pivot at the child's horizontal middle and at scaleDownGravity of its
        // height (0 top, 0.5 middle, 1 bottom): the pivot is moved to the origin, scaled, then
        // moved back.
        matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() * scaleDownGravity);
        matrix.postScale(scale, scale);
        matrix.postTranslate(child.getWidth() / 2f, child.getHeight() * scaleDownGravity);
        return true;
    }
}
