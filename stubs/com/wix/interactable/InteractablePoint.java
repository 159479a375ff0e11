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
package com.wix.interactable;

import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;

import java.util.ArrayList;

/**
 * Created by zachik on 12/02/2017.
 */

public class InteractablePoint {
    public String id;
    public float x;
    public float y;
    public float damping;
    public float tension;
    public float strength;
    public float falloff;
    public InteractableArea influenceArea;

    public InteractablePoint(String id, float x, float y, float damping, float tension, float strength, float falloff, InteractableArea influenceArea) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.damping = damping;
        this.tension = tension;
        this.influenceArea = influenceArea;
        this.strength = strength;
        this.falloff = falloff;
    }

    public PointF positionWithOrigin() {
        PointF res = new PointF(0,0);
        if (this.x != Float.MAX_VALUE) res.x += this.x;
        if (this.y != Float.MAX_VALUE) res.y += this.y;
        return res;
    }

    public float distanceFromPoint(PointF point) {
        float dx = Float.MAX_VALUE;
        float dy = Float.MAX_VALUE;
        if (this.x != Float.MAX_VALUE) dx = point.x -  this.x;
        if (this.y != Float.MAX_VALUE) dy = point.y - this.y;
        if (dx == Float.MAX_VALUE && dy == Float.MAX_VALUE) return Float.MAX_VALUE;
        if (dx == Float.MAX_VALUE) return Math.abs(dy);
        if (dy == Float.MAX_VALUE) return Math.abs(dx);
        return (float) Math.sqrt(dx*dx + dy*dy);
    }

    public static Point deltaBetweenPointAndOrigin(Point point,Point origin) {
        return new Point(point.x - origin.x, point.y - origin.y);
    }

    public static InteractablePoint findClosestPoint(ArrayList<InteractablePoint> pointArray,
                                                     PointF relativePoint) {
//        Log.d("InteractableView","findClosestPoint size = " + pointArray.size());
        float minDist = Float.MAX_VALUE;
        InteractablePoint closestPoint = null;
        for (InteractablePoint point : pointArray) {
//            Log.d("InteractableView","findClosestPoint point x = " + point.x);

            float curDist = point.distanceFromPoint(relativePoint);
            if (curDist < minDist) {
                minDist = curDist;
                closestPoint = point;
            }
        }
        return closestPoint;

    }


}
