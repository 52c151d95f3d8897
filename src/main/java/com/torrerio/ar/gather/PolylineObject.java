/*
 * Draws a growing 3D line in a Rajawali scene from points added one at a time. Geometry is
 * preallocated for 100000 vertices with identity indices. Each accepted point is written into a
 * direct float buffer and also kept as a Point3D copy, then the used part of the buffer is
 * re-uploaded. getLength and copyPoints read only the Point3D list.
 */
package com.torrerio.ar.gather;

import android.opengl.GLES20;

import com.torrerio.data.Point3D;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import org.rajawali3d.Object3D;
import org.rajawali3d.materials.Material;
import org.rajawali3d.math.vector.Vector3;

class PolylineObject extends Object3D {

    private int pointCount;
    private Vector3 lastVector = new Vector3(0,0,0);
    private FloatBuffer vertexBuffer;
    private Point3D pendingPoint;

    private ArrayList<Point3D> points=new ArrayList<>();

    /**
     * Constructor
     * @param color 设置初始绘制颜色
     * @param width 线宽（未使用）
     */
    public PolylineObject(int color, float width) {
        setupGeometry(true);
        Material m=new Material();
        m.setColor(color);
        setMaterial(m);
        // 400000*3 bytes hold 300000 floats, which is three per point for the 100000-point cap.
        vertexBuffer = ByteBuffer.allocateDirect(400000*3).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    protected  void setupGeometry(boolean mipmap) {
        float[] empty = new float[100000*3];
        int[] index = new int[100000];
        // Identity indices let setNumIndices(n) draw exactly the first n vertices in insertion
        // order.
        for(int i=0;i<index.length;i++) {
            index[i] = i;
        }
        setData(empty, GLES20.GL_STATIC_DRAW, null, GLES20.GL_STATIC_DRAW, null, GLES20.GL_STATIC_DRAW, null, GLES20.GL_STATIC_DRAW, index, GLES20.GL_STATIC_DRAW,mipmap);
    }

    /**
     * addPoint
     * @param pt 新增的点
     */
    public void addPoint(Vector3 pt){

        if (pointCount >= 100000) return;

        // 与上一点间隔小于0.005不记录
        if (lastVector.length() > 1e-05) {
            if (pt.distanceTo(lastVector) < 0.005) {
                return;
            }
        }

        // Point n occupies floats 3n to 3n+2, so point 2 starts at float 6.
        vertexBuffer.position(3*pointCount);
        vertexBuffer.put((float)pt.x);
        vertexBuffer.put((float)pt.y);
        vertexBuffer.put((float)pt.z);
        points.add(new Point3D(pt.x,pt.y,pt.z));
        pointCount++;
        lastVector = pt.clone();

        // 更新并使之有效
        mGeometry.setNumIndices(pointCount);
        mGeometry.getVertices().position(0);
        // Uploads only the first pointCount*3 floats.
        mGeometry.changeBufferData(mGeometry.getVertexBufferInfo(), vertexBuffer, 0 , pointCount*3);
        pendingPoint = null;
    }



    @Override
    public void preRender() {
        super.preRender();
        GLES20.glLineWidth(5);
        // Line-strip mode joins consecutive vertices into one continuous line.
        setDrawingMode(GLES20.GL_LINE_STRIP);
    }

    public double getLength(){
         double distance=0;
        // Sums the straight segment lengths, so fewer than two points gives 0, and going from
        // (0,0,0) to (3,4,0) adds 5.
        for(int i=0;i<points.size()-1;i++){
            distance+=Math.sqrt(Math.pow(points.get(i+1).getX()-points.get(i).getX(),2)
                    +Math.pow(points.get(i+1).getY()-points.get(i).getY(),2)
                    +Math.pow(points.get(i+1).getZ()-points.get(i).getZ(),2));
        }
        return distance;
    }

    public void copyPoints(ArrayList<Point3D> ar){
        if (ar==null) return;

        for (Point3D pt:points) {
            ar.add(pt.clone());
        }
        if (pendingPoint != null)ar.add(pendingPoint.clone());
    }
    public void clearPoints(){
        points.clear();
        vertexBuffer.clear();
        // With a count of zero, nothing is uploaded or drawn until new points arrive.
        pointCount = 0;
        // 更新并使之有效
        mGeometry.setNumIndices(pointCount);
        mGeometry.getVertices().position(0);
        mGeometry.changeBufferData(mGeometry.getVertexBufferInfo(), vertexBuffer, 0 , pointCount*3);
    }
}
