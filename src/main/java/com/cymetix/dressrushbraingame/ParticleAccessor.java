/*
 * Lets the Universal Tween Engine read and write a Particle's x, y or both, chosen by the tween
 * type constant passed when a tween is built.
 */
package com.cymetix.dressrushbraingame;

import aurelienribon.tweenengine.TweenAccessor;

public class ParticleAccessor implements TweenAccessor<Particle> {

    public static final int POSITION_X = 1;
    public static final int POSITION_Y = 2;
    public static final int POSITION_XY = 3;

    @Override
    public int getValues(Particle target, int tweenType, float[] returnValues) {
        // Returns how many values were written into returnValues: one for a single axis, two for
        // POSITION_XY; an unknown type trips the assert when assertions are enabled and otherwise
        // returns -1.
        switch (tweenType) {
            case POSITION_X: returnValues[0] = target.getX(); return 1;
            case POSITION_Y: returnValues[0] = target.getY(); return 1;
            case POSITION_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            default: assert false; return -1;
        }
    }

    @Override
    public void setValues(Particle target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case POSITION_X: target.setX(newValues[0]); break;
            case POSITION_Y: target.setY(newValues[0]); break;
            case POSITION_XY: target.setX(newValues[0]);target.setY(newValues[1]); break;
            default: assert false; break;
        }
    }
}
