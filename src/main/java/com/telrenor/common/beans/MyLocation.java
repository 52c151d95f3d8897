/*
 * Finds one device location asynchronously and reports it once through a LocationResult callback.
 * init registers the network and GPS listeners plus a GPS status listener, then schedules
 * locationPoll on the handler. Every 500 ms the poll asks getLocation for the last known location
 * from the best enabled provider. The poll ends when a location appears, when GPS was off at init,
 * or after 40 rounds; it then unregisters the three listeners and passes the result, possibly
 * null, to gotLocation. counts, gps_enabled, sat_count and bestLocation are shared between init,
 * the poll and the status listener.
 */
package com.telrenor.common.beans;

import android.content.Context;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import java.util.Iterator;
import java.util.List;

public class MyLocation 
{
    private static final int min_gps_sat_count = 5;
    /**
     * Delay in milliseconds between poll rounds, used both for the first post in init and for
     * every repost. Forty rounds at 500 ms give the poll about 20 seconds before it reports null.
     */
    private static final int iteration_timeout_step = 500;
    /**
     * Null until init assigns it. The poll and the status listener both dereference it, so init
     * has to run before either can fire.
     */
    private LocationManager myLocationManager;
    private Location bestLocation = null;
    /**
     * Built with no Looper argument, so it binds to the thread that creates this object.
     * locationPoll runs on that thread, which must have a Looper.
     */
    private Handler handler = new Handler();
    /**
     * Read once in init, so turning GPS on or off afterwards does not change how long the current
     * poll keeps trying.
     */
    private boolean gps_enabled = false;
    /**
     * Poll round count. init resets it to 0, and each round raises it by one before checking, so
     * the first round sees 1.
     */
    private int counts = 0;
    /**
     * Written by gpsStatusListener, printed in the final log line and reset once a result is
     * reported.
     */
    private int sat_count = 0;
    public Context context;
    /**
     * Package-private callback that receives the gotLocation call ending each poll run.
     */
    LocationResult locationResult;
    
    /**
     * 是否进行下一轮循环。
     *
     */
    private Boolean needToStop()
    {
        //如果没Gps信号直接停止
        if(! gps_enabled)   
            return true;
        
        //前几轮不停
        if(counts <= 4) 
            return false;
        
        //如果满足卫星数条件就停下
        if( sat_count >= min_gps_sat_count) 
            return true;
        else
        {
            //轮数达到40且至少搜到3颗卫星也停下
            if(counts < 40 || sat_count <3)
                return false;
            else
                return true;
        }
    }    
    
    
    /**
     * 主线程调用函数。请首先执行这个。。
     *
     */
    public void init(Context pContext,LocationResult pLocationResult)
    {
        context = pContext;
        locationResult = pLocationResult;
        // Nothing in init catches exceptions. A missing location permission therefore surfaces
        // from requestLocationUpdates to the caller of init, whereas getLocation turns failures
        // into null.
        myLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gps_enabled = myLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        
        //启动两个Listener监听定位结果改变
        bestLocation = null;
        counts = 0;
		// getAllProviders lists providers whether or not they are enabled, so these checks only
		// test that the device has them.
		List<String> providers = myLocationManager.getAllProviders();//提取所有Provider
		if(providers.contains(LocationManager.NETWORK_PROVIDER)){
			// A minimum time of 0 and a minimum distance of 0 ask for updates as often as the
			// provider sends them. The listeners ignore those updates; positions are read back
			// only through getLastKnownLocation in getLocation.
			myLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
				  					0, 0,networkLocationListener);
			
		}
		if(providers.contains(LocationManager.GPS_PROVIDER)){
			myLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				  					0, 0,gpsLocationListener);
		}
		myLocationManager.addGpsStatusListener(gpsStatusListener);
		
        
		// locationPoll runs on the thread the handler is bound to, which need not be the thread
		// that called init.
		handler.postDelayed(locationPoll, iteration_timeout_step);
    }

    
    /**
     * 主逻辑。
     * 使用Handler不断更新结果和状态。
     *
     */
    private Runnable locationPoll = new Runnable()
    {
        @Override
        public void run() 
        {
            // The count rises before the check below, so the round that brings counts to 40 is the
            // last one; it reports instead of reposting.
            counts ++;
            System.out.println("counts="+counts);
            
            //Get the bestLocation
            bestLocation = MyLocation.getLocation(context);
            
            // With GPS on and no fix yet, rounds repeat every 500 ms, up to 40 rounds; then null is
            // reported. With GPS off, the first round reports whatever it got, null included.
            if(bestLocation==null && gps_enabled && counts < 40)
            {//还没有抓到bestLocation,继续去抓一次
                System.out.println("BestLocation not ready, continue to wait");
                handler.postDelayed(this, iteration_timeout_step);
            }
            else
            {//已经抓到bestLocation返回。
                System.out.print("#########################################");
                System.out.println("BestLocation finded return result to main. sat_count="+sat_count);
                System.out.println("#########################################");
                // Unregistering happens before gotLocation so that a callback which calls init
                // again keeps its new registrations. Removing afterwards would detach the same
                // listener objects init had just added.
                myLocationManager.removeUpdates(gpsLocationListener);
                myLocationManager.removeUpdates(networkLocationListener);
                myLocationManager.removeGpsStatusListener(gpsStatusListener);
                // Cleared so the next run does not start with this run's satellite count before
                // its first status event arrives.
                sat_count = 0;
                locationResult.gotLocation(bestLocation);
            }
        }
    };
    
    
    /**
     * 状态监听。
     * 统计当前卫星数。
     * 
     */
    public final GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() 
    {
        @Override
        public void onGpsStatusChanged(int event)
        {
            // Other events, such as start, stop and first fix, leave sat_count unchanged.
            if (event != GpsStatus.GPS_EVENT_SATELLITE_STATUS) 
                return;
            
            try
            {
                
                GpsStatus gpsStatus = myLocationManager.getGpsStatus(null);//取当前状态  
                Iterable<GpsSatellite>allSatellites = gpsStatus.getSatellites();//获取卫星列表  
                // Reset before the loop so sat_count holds the size of the latest satellite list,
                // not a running total across events.
                sat_count = 0;
                Iterator<GpsSatellite> it = allSatellites.iterator();//遍历所有卫星
                while (it.hasNext())
                {
                    GpsSatellite satellite = it.next();
                    System.out.println("Satellite: snr="+satellite.getSnr()+", elevation="+satellite.getElevation());
                    // Every listed satellite is counted, whatever its snr or elevation; those
                    // values are only printed.
                    sat_count ++;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                sat_count = 6;//获取失败时按卫星数足够处理
            }
            System.out.println("#### sat_count = " + sat_count);
        }
    };
 
    
    /**
     * gps位置监听，回调均为空实现。
     * 
     */
	public final LocationListener gpsLocationListener = new LocationListener()
	{
        @Override 
        public void onLocationChanged(Location location) {} 

        @Override 
        public void onProviderDisabled(String provider) {} 

        @Override 
        public void onProviderEnabled(String provider) {} 

        @Override 
        public void onStatusChanged(String provider, int status, Bundle extras) {}       
    };    	

    
    /**
     * network位置监听，回调均为空实现。
     * 
     */
    public final LocationListener networkLocationListener = new LocationListener() 
    {
        @Override 
        public void onLocationChanged(Location location) {} 

        @Override 
        public void onProviderDisabled(String provider) {} 

        @Override 
        public void onProviderEnabled(String provider) {} 

        @Override 
        public void onStatusChanged(String provider, int status, Bundle extras){} 

    };//网络位置部分代码结束
   
    
    /**
     * 抓取最佳位置。
     * 
     */
	public static Location getLocation(Context context) 
	{
        // Static and independent of any instance; it builds its own LocationManager from the given
        // context. getBestProvider with true considers only enabled providers and can return null.
        // getLastKnownLocation then throws on the null name, and that, like a missing permission,
        // ends in the catch and yields null. With no cached location, the result is also null.
        System.out.println("getLocation()");
        
		try {
            LocationManager lm = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            
            //创建位置查找标准
            Criteria criteria = new Criteria();
            //最佳精度
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            //不需要获得海拔方向数据
            criteria.setAltitudeRequired(false);
            //不需要获得方位
            criteria.setBearingRequired(false);
            //允许产生资费
            criteria.setCostAllowed(true);
            
            //获取最佳服务对象
            String strLocationProvider = lm.getBestProvider(criteria, true);
            System.out.println("strLocationProvider="+strLocationProvider);
            
            //获取位置信息
            Location location = lm.getLastKnownLocation(strLocationProvider);
            
            //返回最佳位置
            return location;            

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    
    /**
     * 返回的结果对象类
     */
    public static abstract class LocationResult 
    {
        /**
         * Called on the handler's thread, with null when no location was found, so implementations
         * must handle null.
         */
        public abstract void gotLocation(Location location);
    }
}
