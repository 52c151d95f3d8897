/*
 * Map window marker for a cluster of elements. It shows a bubble icon and a count label, and
 * stores the cluster's bounds, its count and one element. onInitView binds the views that setData
 * and setFocus need. setFocus swaps the bubble between the selected and normal icons depending on
 * a global flag.
 */
package com.torrerio.dnavi.mapcontroller.overlay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.a3dnavi.R;
import com.fengmap.android.map.FMMapView;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.PathNode;

public class FMClusterMarker extends FMWindowMarker {
    GeoBound mGeoBound;
    /**
     * These are static, so they refer to the views of whichever instance ran onInitView last. Each
     * instance also keeps its own copies in the private fields below.
     */
    public static ImageView mBubbleImageView;
    public static TextView mTextView;
    private ImageView bubbleImageView;
    private TextView textView;
    public int num;
    ElementCoor elementCoor;

    public FMClusterMarker(FMMapView mapView, String id, PathNode pathNode, View layout) {
        super(mapView, id, pathNode, layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_cluster_marker;
    }

    @Override
    protected void onInitView(View layout) {
        mBubbleImageView = layout.findViewById(R.id.iv_blue_flag);
        mTextView = layout.findViewById(R.id.tv_overlay_number);
        // The instance copies are taken at once, so setData and setFocus act on this marker's own
        // views even after another cluster marker overwrites the static fields.
        bubbleImageView = mBubbleImageView;
        textView = mTextView;
        mTextView.setText("");
        setOffset(0, 2);
    }

    @Override
    public void setFocus(boolean focus) {
        // The base focus state is updated first; when the flag is true the icon is left as it was.
        super.setFocus(focus);
        System.out.println("---------FMClusterMarker------setFocus----->" + focus);
        if (focus) {
            // The icon changes only when FloorId.mFlags maps "4" to false. A missing key throws
            // while unboxing.
            if (FloorId.mFlags.get("4") == false) {
                bubbleImageView.setImageResource(R.mipmap.ic_route_circle_select);
            }
        } else {
            if (FloorId.mFlags.get("4") == false) {
                bubbleImageView.setImageResource(R.mipmap.ic_route_circle);
            }
        }
    }

    public void setData(int num, GeoBound geoBound, ElementCoor elementCoor) {
        mGeoBound = geoBound;
        this.num = num;
        // The label is the count followed by 个, so 5 gives 5个.
        textView.setText(String.valueOf(num) + "个");
        this.elementCoor = elementCoor;
    }

    /**
     * Returns the label text, such as 5个, not the bare count; getNum returns the int.
     */
    public String getData() {
        return textView.getText().toString();
    }

    public int getNum() {
        return num;
    }

    public GeoBound getGeoBound() {
        return mGeoBound;
    }

    public ElementCoor getElementCoor() {
        return elementCoor;
    }

    public void setElementCoor(ElementCoor elementCoor) {
        this.elementCoor = elementCoor;
    }
}
