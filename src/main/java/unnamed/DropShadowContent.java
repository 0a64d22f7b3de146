/*
 * Animates a drop shadow for a drawing layer. It builds five animations from a shadow spec: color,
 * opacity, direction, distance and radius. Each one is registered on the shadow layer and
 * observed, so any value change invalidates the owning layer. buildShadowDrawable reads the
 * current values and turns them into blur, offset and color parameters. These are mapped by the
 * parent matrix and then by the inverse of the shadow layer's transform.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class DropShadowContent implements UpdateListener {
    /**
     * Created lazily and reused across calls to hold the inverse of the layer transform.
     */
    public Matrix cachedMatrix;
    public final FloatAnimator distanceAnimation;
    public final ColorAnimator colorAnimation;
    public final DrawingLayer layer;
    public final FloatAnimator rotationAnimation;
    public final FloatAnimator alphaAnimation;
    public final FloatAnimator widthAnimation;
    public final DrawingLayer owner;

    public DropShadowContent(DrawingLayer composeLayer, DrawingLayer shadowLayer, DropShadowSpec properties) {
        this.owner = composeLayer;
        this.layer = shadowLayer;
        KeyframeAnimator colorSet = ((ColorValueSource) properties.color).createAnimation();
        this.colorAnimation = (ColorAnimator) colorSet;
        // Each animation gets this object as listener and is added to the shadow layer, so the
        // layer drives it and this object reacts to its updates.
        colorSet.addUpdateListener(this);
        shadowLayer.addAnimation(colorSet);
        this.alphaAnimation = ((FloatValueSource) properties.opacity).createAnimation();
        this.alphaAnimation.addUpdateListener(this);
        shadowLayer.addAnimation(this.alphaAnimation);
        this.rotationAnimation = ((FloatValueSource) properties.direction).createAnimation();
        this.rotationAnimation.addUpdateListener(this);
        shadowLayer.addAnimation(this.rotationAnimation);
        this.distanceAnimation = ((FloatValueSource) properties.distance).createAnimation();
        this.distanceAnimation.addUpdateListener(this);
        shadowLayer.addAnimation(this.distanceAnimation);
        this.widthAnimation = ((FloatValueSource) properties.radius).createAnimation();
        this.widthAnimation.addUpdateListener(this);
        shadowLayer.addAnimation(this.widthAnimation);
    }

    @Override
    public final void onValueChanged() {
        this.owner.invalidateSelf();
    }

    public final ShadowParams buildShadowDrawable(Matrix parentMatrix, int parentAlpha) {
        // Direction is given in degrees; 0.017453292 is pi/180, so 90 degrees becomes about 1.5708
        // radians.
        float angle = this.rotationAnimation.getFloatValue() * 0.017453292f;
        float distance = (Float) this.distanceAnimation.getValue();
        double radians = angle;
        // The offset points along the direction, with 0 degrees giving an upward shift. With
        // distance 10 and 90 degrees, dx = sin(pi/2)*10 = 10 and dy = cos(pi/2+pi)*10 = 0. With 0
        // degrees, dx = 0 and dy = cos(pi)*10 = -10.
        float dx = ((float) Math.sin(radians)) * distance;
        float dy = ((float) Math.cos(radians + 3.141592653589793)) * distance;
        float blurRadius = (Float) this.widthAnimation.getValue();
        int baseColor = (Integer) this.colorAnimation.getValue();
        float alphaPercent = ((Float) this.alphaAnimation.getValue()).floatValue();
        // Opacity is scaled by the parent alpha. Opacity 50 with parentAlpha 255 stays 50; with
        // parentAlpha 128 it becomes about 25.1, which rounds to 25 for the alpha channel.
        float finalAlpha = alphaPercent * parentAlpha / 255.0f;
        int finalColor = Color.argb(Math.round(finalAlpha), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
        ShadowParams content = new ShadowParams();
        // The blur is a third of the animated radius, so radius 30 gives 9.9.
        content.radius = blurRadius * 0.33f;
        content.dx = dx;
        content.dy = dy;
        content.color = finalColor;
        content.points = null;
        // Parent matrix first, then the inverse of the shadow layer's own transform. The order
        // matters, because matrix transforms do not commute.
        content.transform(parentMatrix);
        if (this.cachedMatrix == null) {
            this.cachedMatrix = new Matrix();
        }
        this.layer.transform.getMatrix().invert(this.cachedMatrix);
        content.transform(this.cachedMatrix);
        return content;
    }

    /**
     * Only the opacity animation receives the wrapped callback; the other four animations are left
     * unchanged.
     */
    public final void setValueCallback(ValueObserver callback) {
        ScaledValueCallback valueCallback = new ScaledValueCallback(callback);
        this.alphaAnimation.setValueCallback(valueCallback);
    }
}
