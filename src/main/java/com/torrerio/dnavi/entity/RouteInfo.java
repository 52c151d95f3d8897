/*
 * Plain holder for one guide route, with public fields plus a few accessors. The private custom
 * flag, set through setsCustomFlag, decides whether isEnable looks at the route id at all.
 */
package com.torrerio.dnavi.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 引导线路列表属性：引导线路id\引导线路名称\引导线路地址
 */
public class RouteInfo {
	/**
	 * 添加时间
	 */
	public String insertTime;
	/**
	 * 推荐理由
	 */
	public String introduceReason;
	/**
	 * 可行度
	 */
	public int couldGo;
	/**
	 * 线路封面图片
	 */
	public String routeCover;
	
	public String routeId;
	public String routeName;
	/**
	 * 预计耗时
	 */
	public String travelTime;
	
	public String venueId;
	
	/**
	 * getFloor hands back this same list object and setFloor stores the caller's list, so changes
	 * made on either side are shared.
	 */
	public List<String> floor;
	
	/**
	 * 是否是自定义路线
	 */
	private boolean customFlag;

	public RouteInfo() {}

	public String getId() {
		return routeId;
	}
	
	public String getVenueId() {
		return venueId;
	}

	public String getTitle() {
		return routeName;
	}
	
	/**
	 * A custom route is always enabled; any other route is enabled only when routeId is neither
	 * null nor empty, so a non-custom route with routeId "" reports false.
	 */
	public boolean isEnable() {
		if(customFlag){
			return true;
		}
		return !TextUtils.isEmpty(routeId);
	}
	
	public boolean isCustomFlag(){
		return customFlag;
	}
	
	public void setsCustomFlag(boolean customFlag){
		this.customFlag = customFlag;
	}
	
	public void setVenueId(String venueId) {
		this.venueId = venueId;
	}
	
	public String getTravelTime() {
		return travelTime;
	}

	public void setTravelTime(String travelTime) {
		this.travelTime = travelTime;
	}
	
	public List<String> getFloor() {
		return floor;
	}

	public void setFloor(List<String> floor) {
		this.floor = floor;
	}

	@Override
	public String toString() {
		return "RouteInfo{" +
				"couldGo='" + couldGo + '\'' +
				", floor='" + floor + '\'' +
				", insertTime='" + insertTime + '\'' +
				", introduceReason='" + introduceReason + '\'' +
				", routeCover='" + routeCover + '\'' +
				", routeId='" + routeId + '\'' +
				", routeName=" + routeName +
				", travelTime=" + travelTime +
				", venueId=" + venueId +
				", customFlag=" + customFlag +
				'}';
	}
}
