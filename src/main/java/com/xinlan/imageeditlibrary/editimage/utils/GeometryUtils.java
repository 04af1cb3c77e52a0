/*
 * Static helpers that change Android rects and points in place: scaling a rect about its center,
 * moving a rect or point by rotating it about a pivot, and growing a rect to fit another.
 */
package com.xinlan.imageeditlibrary.editimage.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public class GeometryUtils {

	/**
	 * Each side moves by half the added size, so the center stays put; e.g. width 100 at scale 1.5
	 * gives dx 25, so left moves 25 left and right moves 25 right.
	 */
	public static void scaleRect(RectF rect,float scale){
		float dw=rect.width();
		float dh=rect.height();
		float dx=(scale*dw-dw)/2.0f;
		float dy=(scale*dh-dh)/2.0f;
		rect.left-=dx;
		rect.top-=dy;
		rect.right+=dx;
		rect.bottom+=dy;
	}
	
	/**
	 * Only the center is rotated about (px, py) and the rect is offset to it, so width and height
	 * are unchanged; e.g. center (10, 0), pivot (0, 0) and rotate 90 give new center (0, 10).
	 */
	public static void rotateRect(RectF rect, float px, float py, float rotate) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        float sinA = (float) Math.sin  (Math.toRadians(rotate));
        float cosA = (float) Math.cos  (Math.toRadians(rotate));
        float dpx = cx - px;
        float dpy = cy - py;
        float nx = px + dpx * cosA - dpy * sinA;
        float ny = py + dpy * cosA + dpx * sinA;
        rect.offset(nx - cx, ny - cy);
    }

    public static void rotatePoint(Point p, float px, float py, float rotate) {
        float sinA = (float) Math.sin(Math.toRadians(rotate));
        float cosA = (float) Math.cos(Math.toRadians(rotate));
        //平移到坐标原点,并顺时针旋转
        float cos_x=p.x-px;
        float sin_y=p.y-py;
        
        float nx=cos_x*cosA+px-sin_y*sinA;
        float ny=py+sin_y*cosA+cos_x*sinA;
        
        // The casts truncate toward zero, so any fraction is lost.
        p.set((int)nx, (int)ny);        
    }
    
    /**
     * 矩形的扩边操作
     */
    public static void extendRect(Rect rect,Rect p,int paddingX,int paddingY){
    	if(rect==null || p==null){
    		return;
    	}
    	int left=rect.left;
    	int top=rect.top;
    	int right=rect.right;
    	int bottom=rect.bottom;
    	
    	// Width becomes p's width unless the rect is already wider; bottom grows by paddingX plus
    	// the larger of p's height and paddingY. E.g. rect (0,0,50,20), p 80x30, paddingX 5 and
    	// paddingY 10 give (0,0,80,55).
    	if(rect.width()<=p.width()){
    		right=left+p.width();
    	}
    	
    	bottom=bottom+paddingX+Math.max(p.height(), paddingY);
    	
    	rect.set(left,top,right,bottom);
    		
    }
}
