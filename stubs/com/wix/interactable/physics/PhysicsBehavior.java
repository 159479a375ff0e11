// Taken from the npm package react-native-interactable 2.0.1 (lib/android/src/main/java/com/wix/interactable) (not published on Maven).
/*
 * MIT License
 *
 * Copyright (c) 2017 Wix.com
 *
 * Permission is hereby granted, free of charge, to any person obtaining a copy
 * of this software and associated documentation files (the "Software"), to deal
 * in the Software without restriction, including without limitation the rights
 * to use, copy, modify, merge, publish, distribute, sublicense, and/or sell
 * copies of the Software, and to permit persons to whom the Software is
 * furnished to do so, subject to the following conditions:
 *
 * The above copyright notice and this permission notice shall be included in all
 * copies or substantial portions of the Software.
 *
 * THE SOFTWARE IS PROVIDED "AS IS", WITHOUT WARRANTY OF ANY KIND, EXPRESS OR
 * IMPLIED, INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY,
 * FITNESS FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT. IN NO EVENT SHALL THE
 * AUTHORS OR COPYRIGHT HOLDERS BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER
 * LIABILITY, WHETHER IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM,
 * OUT OF OR IN CONNECTION WITH THE SOFTWARE OR THE USE OR OTHER DEALINGS IN THE
 * SOFTWARE.
 */
package com.wix.interactable.physics;

import android.content.Context;
import android.graphics.PointF;
import android.os.Vibrator;
import android.view.View;


/**
 * Created by rotemm on 09/02/2017.
 */

public abstract class PhysicsBehavior {
    private static int DURATION_BETWEEN_HAPTICS = 500;

    View target;
    long lastHapticsAction;

    public void setAnchorPoint(PointF anchorPoint) {
        this.anchorPoint = anchorPoint;
    }
    public void moveAnchorPoint(float dx,float dy) {
        this.anchorPoint.x += dx;
        this.anchorPoint.y += dy;
    }

    PointF anchorPoint;

    public void setInfluence(PhysicsArea influence) {
        this.influence = influence;
    }

    private PhysicsArea influence;

    boolean isTemp = false;
    boolean haptics = false;
    boolean lastIsWithinInfluenceInitialized = false;
    boolean lastIsWithinInfluence = false;

    int priority = 1;

    public PhysicsBehavior(View target, boolean haptics) {
        this.target = target;
        this.haptics = haptics;
    }
    public PhysicsBehavior(View target, PointF anchorPoint) {
        this(target, false);
        this.anchorPoint = anchorPoint;
    }


    public abstract void executeFrameWithDeltaTime(float timeInterval,PhysicsObject physicsObject);

    public boolean isWithinInfluence() {
        boolean res = true;
        if (influence == null) {
            return true;
        }
        if (target.getTranslationX() < influence.minPoint.x) res =  false;
        if (target.getTranslationX() > influence.maxPoint.x) res =  false;

        if (target.getTranslationY() < influence.minPoint.y) res =  false;
        if (target.getTranslationY() > influence.maxPoint.y) res =  false;

        if (lastIsWithinInfluenceInitialized) {
            if (res != lastIsWithinInfluence) {
                doHaptic();
            }

        }
        lastIsWithinInfluenceInitialized = true;
        lastIsWithinInfluence = res;
        return res;
    }

    protected void doHaptic() {

        if ( haptics && (System.currentTimeMillis() - lastHapticsAction > DURATION_BETWEEN_HAPTICS)) {
            Vibrator v = (Vibrator) target.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1);
            lastHapticsAction = System.currentTimeMillis();
        }
    }
}
