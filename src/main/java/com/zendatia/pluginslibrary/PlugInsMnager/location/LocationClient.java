/*
 * Wraps the AMap location client for continuous positioning. The constructor builds the client
 * with fixed options and registers an internal listener, but does not start it; startLocation and
 * stopLocation then drive updates every 2000 ms. Each result is logged and forwarded to the
 * LocationLister: a success becomes a LocationEntity of longitude and latitude, and any failure
 * becomes an error string. destroyLocation releases the client, after which start and stop must
 * not be called, because they use the nulled client.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.zendatia.hxsdlibrary.Common.LogUtils;

public class LocationClient {
    private static final String TAG = "LocationClient";
    /**
     * Handed to the AMap client in initLocation, this callback covers three cases in order: a null
     * result, a non-success error code, and a successful fix.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // LocationEntity receives longitude first, then latitude; getTwoPointDistance
                    // reads them back through getLat and getLng. A null listener only skips the
                    // forward, and the log line below still runs.
                    if (locationLister!=null)locationLister.onLocationChanged(new LocationEntity(loc.getLongitude(),loc.getLatitude()));
                    LogUtils.e(TAG,"定位成功  经度:"+loc.getLongitude()+" 纬度:"+loc.getLatitude());
                } else {
                    //定位失败
                    if (locationLister != null) {
                        // The message joins the AMap error code and error info, so a consumer can
                        // show it without touching AMapLocation.
                        locationLister.onLocationErr("定位失败, 错误码:" + loc.getErrorCode() + " 错误信息:"
                                + loc.getErrorInfo());
                    }
                    LogUtils.e(TAG,"定位失败  错误码:" + loc.getErrorCode() + " 错误信息:"
                            + loc.getErrorInfo());
                }
            } else {
                if (locationLister != null) {
                    locationLister.onLocationErr("定位失败，loc is null");
                }
                LogUtils.e("定位失败，loc is null");
            }
        }
    };
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * Optional consumer of results; every forward checks it for null first.
     */
    private LocationLister locationLister;

    /**
     * Only its application context reaches the AMap client, so the client never keeps the caller's
     * Activity.
     */
    private Context context;

    public LocationClient(Context context,LocationLister locationListener){
        this.context = context;
        this.locationLister = locationListener;
        // Configuration happens immediately, but positioning starts only when startLocation is
        // called.
        initLocation();
    }



    private void initLocation(){
        /**初始化定位**/
        locationClient = new AMapLocationClient(context.getApplicationContext());

        locationOption = getDefaultOption();

        // Options are applied before the listener is attached, so the first callback already uses
        // high-accuracy, continuous mode.
        locationClient.setLocationOption(locationOption);
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
    }
    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // Continuous mode (once false) with a 2000 ms interval, a 30000 ms network timeout, Wi-Fi
        // scanning and cached fixes enabled.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol at class level rather than on
        // mOption alone.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    public void startLocation(){
        // Throws NullPointerException if called after destroyLocation, since locationClient is
        // then null.
        locationClient.startLocation();
    }

    public void stopLocation(){
        locationClient.stopLocation();
    }

    public void destroyLocation(){
        // The null check makes repeated calls harmless; once destroyed, a new LocationClient is
        // needed to locate again.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    public float getTwoPointDistance(LocationEntity locationEntity1,LocationEntity locationEntity2){
        // DPoint takes latitude first, so each entity's lat and lng are passed in that order to
        // get AMap's straight-line distance.
        return CoordinateConverter.calculateLineDistance(new DPoint(locationEntity1.getLat(),locationEntity1.getLng()),
                new DPoint(locationEntity2.getLat(),locationEntity2.getLng()));
    }
}
