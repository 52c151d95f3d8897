/*
 * Computes an indoor position by passing the strongest beacon readings to LocateCore and wrapping
 * its result in a LocPoint with building, floor and coordinates. Fixes on the same floor can be
 * blended with step count and heading from GPSensorManager, using a smoothed origin, step count
 * and heading kept on the instance. The fix timestamps are static, so all instances share them and
 * initTime resets them for all. A failed fix falls back to the previous point while the last
 * success is at most five seconds old.
 */
package com.evrovel.blelocate.core;

import com.evrovel.blelocate.BLELocateService;
import com.evrovel.blelocate.BeaconLocation;
import com.evrovel.blelocate.G;
import com.evrovel.blelocate.LogDebug;
import com.evrovel.locatebt.LocateCore;
import com.evrovel.locatebt.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BLELocateCore {

	private static String TAG = "BLELocateCore";

	private String curFloor = null;

	private LocPoint lastPos = null;
	/**
	 * Origin for step-based prediction. Both coordinates at 0 mean unset, which makes
	 * optimizeLocPointNew reseed from the next fix.
	 */
	private double lastPoint_x = 0;
	private double lastPoint_y = 0;
	private static long locate_t_now, locate_t_pre;
	private static int THREHOLD_RSSI = -95;

	private int lastStep = 0;
	private float lastOritien = -1.0f;
	
	public static void initTime(){
  	locate_t_pre = 0;
  	locate_t_now = 0;    
  }

	public LocPoint locate(List<BeaconLocation> beacons) {
		if (beacons.size() == 0)
			return null;

		try {

			// 按信号强度排序
			Collections.sort(beacons, new Comparator<BeaconLocation>() {
				public int compare(BeaconLocation first, BeaconLocation second) {
					return second.getLevel() - first.getLevel();
				}
			});

			// 再过滤一遍
			List<BeaconLocation> strongBeacons = new ArrayList<BeaconLocation>();
			for (int i = 0; i < beacons.size(); i++) {
				BeaconLocation beacon = beacons.get(i);
				if (beacon.getLevel() >= THREHOLD_RSSI) // 再次过滤弱信号
					strongBeacons.add(beacon);
			}
			if (strongBeacons.size() == 0) // 如果一个beacon都没有，至少选一个最强的
				strongBeacons.add(beacons.get(0));

			beacons = strongBeacons;
			
			StringBuffer sb = new StringBuffer();
			for(BeaconLocation beacon:beacons){
        sb.append(String.format("%04X", beacon.getMinor())+"|"+beacon.getMinor()+"|"+beacon.getLevel()+"\t");
      }
			LogDebug.i(TAG, sb.toString());
			
			// 组装定位参数
			String[] uuid = new String[beacons.size()];
			int[] power = new int[beacons.size()];
			for (int i = 0; i < beacons.size(); i++) {
				BeaconLocation beacon = beacons.get(i);
				// Each beacon is identified by its minor as four uppercase hex digits, e.g. minor
				// 4660 becomes "1234".
				uuid[i] = String.format("%04X", beacon.getMinor());
				power[i] = beacon.getLevel();
			}
			// LocateCore writes the floor code into this buffer, and trim below removes unused
			// trailing characters.
			char[] buildingCodeRet = new char[5];
			// 定位，获得定位结果、楼层
			Location locRet = LocateCore.locate(uuid, power, beacons.size(), buildingCodeRet,2);
			locate_t_now = System.currentTimeMillis(); //计算间隔时间

			if (locRet.getStatus() != 0) {
				lastPoint_x = 0;
				lastPoint_y = 0;
				if(locate_t_pre==0&&locate_t_now ==0){//开始上来就定位失败，直接返回定位失败
	        return new LocPoint(locRet.getStatus());
	      }
				// locate_t_pre only advances on success, so this measures time since the last good
				// fix. A success at 10000 ms and a failure at 16000 ms give 6 s, so failure is
				// returned.
				if((locate_t_now-locate_t_pre) / 1000.0f>5){//超过5秒，定位失败，直接返回定位失败
          return new LocPoint(locRet.getStatus());
        }
				if(lastPos==null){//定位还未成功过，直接返回定位失败
				  return new LocPoint(locRet.getStatus());
				}else{//定位过，返回上次定位的结果
				  LogDebug.e(TAG, "locate error:" + locRet.getStatus()+",return last result:"+lastPos.Floor+"\t"+lastPos.Xcor+","+lastPos.Ycor);
				  return lastPos;
				}
			}
			// A gap over two seconds clears the prediction origin, so filtering restarts from this
			// fix.
			if ((locate_t_now - locate_t_pre) / 1000.0f > 2) {
				lastPoint_x = 0;
				lastPoint_y = 0;
			}
			String floor = new String(buildingCodeRet).trim();
			curFloor = floor; // 记录当前楼层
			locate_t_pre = locate_t_now;

			LocPoint point = new LocPoint(G.buildingCode, floor,
					locRet.getX(), locRet.getY());
			
			// The first fix or a floor change is returned raw and becomes the new reference.
			if(lastPos==null || !lastPos.Floor.equals(point.Floor)){ //没有上次定位记录，或者楼层不同，则不滤波
			  lastPos = point;
			  lastPoint_x = 0;
        lastPoint_y = 0;
        return point;
			}
			
			if(BLELocateService.isDirectionOptimizationFlag()){
        // 电子罗盘修正
        double[] pos = optimizeLocPointNew(point);
        point.Xcor = pos[0];
        point.Ycor = pos[1];
			}else{
			  lastPoint_x = point.Xcor;
        lastPoint_y = point.Ycor;
			}

			lastPos = point;
			return point;

		} catch (Exception e) {
			LogDebug.e(TAG, "locate error:" + e.toString());
		}

		// Reached only after an exception; the previous point is null before any success.
		return lastPos;
	}

	/**
	 * 修正定位点
	 * 
	 * @param point
	 * @return x, y
	 */
	private double[] optimizeLocPointNew(LocPoint point) {
		double[] pos = new double[2];
		// Origin unset: seed it and the sensor snapshot from this fix and return the fix
		// unchanged.
		if(this.lastPoint_x<0.00001&&lastPoint_y<0.00001){
      this.lastPoint_x = point.Xcor;
      this.lastPoint_y = point.Ycor;
      lastStep = com.evrovel.gpsensor.GPSensorManager.stepcount;
      lastOritien = com.evrovel.gpsensor.GPSensorManager.orientation;
      pos[0] = lastPoint_x;
      pos[1] = lastPoint_y;
      return pos;	
    }

		float dis = 0;
		int step = com.evrovel.gpsensor.GPSensorManager.stepcount - lastStep;
		if (lastStep != com.evrovel.gpsensor.GPSensorManager.stepcount) {
			// Each new step counts as 0.6 units times BLELocateService.scale; 2 steps at scale 1
			// give 1.2.
			dis = step * 0.6f * BLELocateService.scale;
		}
		lastStep = com.evrovel.gpsensor.GPSensorManager.stepcount;
		// Moves dis from the origin along the previous heading, split by quadrant. The other
		// branch mirrors only the y offset. Origin (10,10), heading 0 and dis 1.2 with y upward
		// give (10, 11.2).
		if(BLELocateService.isYAxisUpwardsFlag()){
  		if (lastOritien < Math.PI * 0.5) {
  			
  			pos[0] = (float) (lastPoint_x - Math.sin(lastOritien) * dis);
  			pos[1] = (float) (lastPoint_y + dis
  					* Math.cos(lastOritien));
  			
  		} else if (lastOritien < Math.PI) {
  			pos[0] = (float) (lastPoint_x - Math.sin(lastOritien- Math.PI*0.5) * dis);
  			pos[1] = (float) (lastPoint_y - dis
  					* Math.cos( lastOritien- Math.PI*0.5));
  			
  		} else if (lastOritien < Math.PI * 1.5) {
  			pos[0] = (float) (lastPoint_x + Math.sin(lastOritien- Math.PI*1.0) * dis);
  			pos[1] = (float) (lastPoint_y - dis
  					* Math.cos(lastOritien- Math.PI*1.0));
  					
  				
  		} else {
  			pos[0] = (float) (lastPoint_x + Math.sin(lastOritien- Math.PI*1.5) * dis);
  			pos[1] = (float) (lastPoint_y + dis
  					* Math.cos(lastOritien- Math.PI*1.5));}
		}else{
		  if (lastOritien < Math.PI * 0.5) {
        
        pos[0] = (float) (lastPoint_x - Math.sin(lastOritien) * dis);
        pos[1] = (float) (lastPoint_y - dis
            * Math.cos(lastOritien));
        
      } else if (lastOritien < Math.PI) {
        pos[0] = (float) (lastPoint_x - Math.sin(lastOritien- Math.PI*0.5) * dis);
        pos[1] = (float) (lastPoint_y + dis
            * Math.cos( lastOritien- Math.PI*0.5));
        
      } else if (lastOritien < Math.PI * 1.5) {
        pos[0] = (float) (lastPoint_x + Math.sin(lastOritien- Math.PI*1.0) * dis);
        pos[1] = (float) (lastPoint_y + dis
            * Math.cos(lastOritien- Math.PI*1.0));
            
          
      } else {
        pos[0] = (float) (lastPoint_x + Math.sin(lastOritien- Math.PI*1.5) * dis);
        pos[1] = (float) (lastPoint_y - dis
            * Math.cos(lastOritien- Math.PI*1.5));}
		}

		// The next origin blends 60% measured with 40% predicted, yet the predicted pos is
		// returned. Measured (12,10) and pos (10,11.2) give origin (11.2, 10.48).
		lastPoint_x = 0.6f * point.Xcor + (1 - 0.6f) * pos[0];
		lastPoint_y = 0.6f * point.Ycor + (1 - 0.6f) * pos[1];
		// Heading is read after the prediction, so the next call moves along the heading sampled
		// now.
		lastOritien = com.evrovel.gpsensor.GPSensorManager.orientation;
		return pos;

	}

}
