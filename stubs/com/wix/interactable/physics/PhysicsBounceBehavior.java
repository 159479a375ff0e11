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

import android.graphics.PointF;
import android.util.Log;
import android.view.View;

/**
 * Created by zachik on 12/02/2017.
 */

public class PhysicsBounceBehavior extends PhysicsBehavior {

    private PointF minPoint;
    private PointF maxPoint;
    private float bounce = 0.5f;

    public PhysicsBounceBehavior(View target, PointF minPoint, PointF maxPoint,float bounce, boolean haptics) {
        super(target, haptics);
        this.minPoint = minPoint;
        this.maxPoint = maxPoint;
        this.bounce = bounce;
        this.priority = 3;
    }

    @Override
    public void executeFrameWithDeltaTime(float timeInterval, PhysicsObject physicsObject) {
//        Log.d("InteractableView"," PhysicsBounceBehavior executeFrameWithDeltaTime: " + timeInterval + " minX = " + minPoint.x);
        applyLimits();
        if (this.minPoint.x == this.target.getTranslationX() && physicsObject.velocity.x < 0.0)
        {
            float vx = -physicsObject.velocity.x * this.bounce;
            float vy = physicsObject.velocity.y;
            physicsObject.velocity = new PointF(vx, vy);
            doHaptic();
        }
        if (this.minPoint.y == this.target.getTranslationY() && physicsObject.velocity.y < 0.0)
        {
            float vx = physicsObject.velocity.x;
            float vy = -physicsObject.velocity.y * this.bounce;
            physicsObject.velocity = new PointF(vx, vy);
            doHaptic();
        }
        if (this.maxPoint.x == this.target.getTranslationX() && physicsObject.velocity.x > 0.0)
        {
            float vx = -physicsObject.velocity.x * this.bounce;
            float vy = physicsObject.velocity.y;
            physicsObject.velocity = new PointF(vx, vy);
            doHaptic();
        }
        if (this.maxPoint.y == this.target.getTranslationY() && physicsObject.velocity.y > 0.0)
        {
            float vx = physicsObject.velocity.x;
            float vy = -physicsObject.velocity.y * this.bounce;
            physicsObject.velocity = new PointF(vx, vy);
            doHaptic();
        }
    }

    private void applyLimits() {
        if (this.minPoint.x > this.target.getTranslationX()) {
            this.target.setTranslationX(this.minPoint.x);
        }
        if (this.minPoint.y > this.target.getTranslationY()) {
            this.target.setTranslationY(this.minPoint.y);
        }
        if (this.maxPoint.x < this.target.getTranslationX()) {
            this.target.setTranslationX(this.maxPoint.x);
        }
        if (this.maxPoint.y < this.target.getTranslationY()) {
            this.target.setTranslationY(this.maxPoint.y);
        }
    }


}
