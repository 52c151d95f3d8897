package com.torrerio.dnavi.mapcontroller.overlay;

import android.view.MotionEvent;

import com.fengmap.android.analysis.navi.FMNaviResult;
import com.fengmap.android.map.FMMapView;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.map.marker.FMImageMarker;
import com.fengmap.android.map.marker.FMLineMarker;
import com.fengmap.android.map.marker.FMNode;
import com.fengmap.android.map.marker.FMPolygonMarker;
import com.fengmap.android.map.marker.FMSegment;
import com.torrerio.data.Point2D;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.overlay.option.ImageOption;
import com.torrerio.dnavi.mapcontroller.overlay.option.LineOption;
import com.torrerio.dnavi.mapcontroller.overlay.option.PolygonOption;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMWindowMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * Operations for adding, finding, removing and focusing markers on a map view. Each add method
 * returns the instance it created, so a caller can later pass that same instance to removeMarker
 * or removeMarkers.
 */
public interface IFMMarkerManager {
	
	public String getElementId();
	
	/**
     * 添加图片标识物<br/>
     * @param imageOption 图片标注物属性集
     * @param coord 图片标注物位置
     * @return 返回对应实例
     */
	public FMImageMarker addImageMarker(ImageOption imageOption, PathNode coord);
	
	/**
	 * 设置位置标注物属性
	 * @param imageOption
	 */
	public void setLocationOption(ImageOption imageOption);
	
	/**
	 * 设置位置标注物
	 * @param coord 位置坐标
	 * @param rotate 旋转角度
	 * @param resId 图片id
	 */
	public void setLocationMarker(PathNode coord, float rotate, int resId);
	
	/**
	 * 设置导航标注物
	 * @param naviPathNode 位置
	 * @param rotate 旋转角度
	 * @param resId 图片id
	 */
	public void setNaviMarker(PathNode naviPathNode, float rotate, int resId);
	
	/**
	 * Same as the PathNode overload, but takes a map coordinate directly; rotate and resId have
	 * the same meaning.
	 */
	public void setNaviMarker(FMMapCoord coord, float rotate, int resId);
	
    /**
     * 添加线标识物
     * @param lineOption 线标识物属性集
     * @param nodeIdList 转折点数组
     * @return 返回对应实例
     */
    public FMLineMarker addLineMarker(LineOption lineOption, final List<ElementCoor> nodeIdList);
    
    /**
     * 添加线标识物
     * @param lineOption 线标识物属性集
     * @param coodList 经纬度坐标转折点数组
     * @return 返回对应实例
     */
    public FMLineMarker addLineMarker(LineOption lineOption,int groupId, final ArrayList<FMMapCoord> coodList);

    /**
     * 添加导航线标识物 
     * @param lineOption 线标识物属性集
     * @param naviList 导航结果数组
     * @return 返回对应实例
     */
    public FMLineMarker addRouteMarker(LineOption lineOption,final ArrayList<FMNaviResult> naviList);

    /**
     * 添加导航线标识物 
     * @param lineOption 线标识物属性集
     * @param segmentList 分段导航结果数组
     * @return 返回对应实例
     */
    public FMLineMarker addRouteSegmentMarker(LineOption lineOption, final ArrayList<FMSegment> segmentList);
    
    /**
     * 添加多边形标识物
     * @param polygonOption 多边形标识物属性集
     * @param pointsList 点信息列表
     * @return 返回对应实例
     */
    public FMPolygonMarker addPolygonMarker(PolygonOption polygonOption,int groupId, final List<Point2D> pointsList);
    
    /**
     * 矩形路径
     * @param polygonOption
     * @param boundList
     * @return
     */
    public FMPolygonMarker addRectMarker(PolygonOption polygonOption, int groupId, final GeoBound boundList);
	/*==============添加标注物结束==============*/
    
    /*==============查询标注物==============*/
    /**
     * 获取FMWindowMarker
     * @param event
     * @return 返回对应实例
     */
    public FMWindowMarker getClickedMarker(MotionEvent event);

    /**
     * 添加FMWindowMarker到指定楼层
     */
    public FMWindowMarker addWindowMarker(FMWindowMarker marker, int mapFloorId);
    
    /**
     * Lookup by id only; findMarker is the variant that also compares by identity and content.
     */
    public FMWindowMarker findMarkerById(int makrkerId);
    
    /**
     * 查找一个新的marker，先进行id判断是否存在，然后进行对象判断是否相等，再进行对象内容判断是否相等 
     * @param marker
     * @return 存在返回原标注物，不存在返回空
     */
    public <T extends FMNode> T findMarker(T marker);
    
    /*==============查询标注物结束==============*/
    
    /*==============删除标注物==============*/
    /**
     * 删除标识物
     * @param fmNode 实例
     */
    public void removeMarker(FMNode fmNode);
    /**
     * 根据标识物实例删除其他标识物
     * @param nodes 实例列表
     */
  	public <T extends FMNode> void removeMarkers(List<T> nodes);
    
  	/**
  	 * 删除所有图片
  	 */
  	public void removeAllImages();
  	
  	/**
     * 删除所有多边形标识物
     */
  	public void removeAllPolygons();
    	
    /**
     * 删除所有线标识物
     */
    public void removeAllPolylines();
    /*==============删除标注物结束==============*/
    
    /*==============事件响应==============*/ 
    /**
     * 响应标注物被点下事件
     * @param marker 标注物
     */
    public void onMarkerTouchDown(FMWindowMarker marker);
    /**
     * 响应标注物被松开事件
     * @param marker 标注物
     */
    public void onMarkerTouchUp(FMWindowMarker marker);
	/*==============事件响应==============*/
    
    /*==============Focus==============*/
    /**
     * 获取Focus的Marker
     */
    public FMNode getFocusMarker();
    
    /**
     * 设置Focus的Marker
     */
    public void setFocusMarker(FMNode fmNode);
    
    /**
     * 清空 Marker
     */
    public void setFocusMarker();

	/**
	 * Map view the markers are placed on.
	 */
	FMMapView getMapView();

	/**
	 * Stores an element id that getElementId can return.
	 */
	void saveElementId(String elementId);

	/**
	 * Window markers held by this manager, as returned for inspection by callers.
	 */
	List<FMWindowMarker> getWindowMarkers();
	
}
