/*
 * Evaluates a packed ARGB color for an animator by undoing a 2.2 gamma on the red, green and blue
 * channels, passing each pair of linear values with the fraction to StringBuilders.interpolate,
 * and reapplying the gamma; alpha goes through as a plain 0 to 1 fraction. INSTANCE keeps no state
 * between calls.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator {

    private static final double GAMMA = 2.2;
    private static final double GAMMA_INV = 1 / GAMMA;

    public final static GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        // Each channel is masked to 0..255, scaled to 0..1 and raised to 2.2; for example 128
        // becomes about 0.502 and then about 0.2196.
        float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, GAMMA);
        float startG = (float) Math.pow(((startInt >> 8) & 0xff) / 255.0f, GAMMA);
        float startB = (float) Math.pow((startInt & 0xff) / 255.0f, GAMMA);

        int endInt = (Integer) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, GAMMA);
        float endG = (float) Math.pow(((endInt >> 8) & 0xff) / 255.0f, GAMMA);
        float endB = (float) Math.pow((endInt & 0xff) / 255.0f, GAMMA);

        // Interpolate the linearized components
        float a =  StringBuilders.interpolate(endA, startA, fraction, startA);
        float r =  StringBuilders.interpolate(endR, startR, fraction, startR);
        float g =  StringBuilders.interpolate(endG, startG, fraction, startG);
        float b =  StringBuilders.interpolate(endB, startB, fraction, startB);

        // Convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        // Raising to 1/2.2 undoes the earlier power, so an unchanged 0.2196 returns to about
        // 0.502, which times 255 rounds back to 128.
        r = (float) Math.pow(r, GAMMA_INV) * 255.0f;
        g = (float) Math.pow(g, GAMMA_INV) * 255.0f;
        b = (float) Math.pow(b, GAMMA_INV) * 255.0f;

        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
