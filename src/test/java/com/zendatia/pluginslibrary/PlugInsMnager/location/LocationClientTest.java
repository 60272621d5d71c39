/*
 * Feeds AMapLocation results straight into LocationClient's locationListener and records what
 * reaches the LocationLister: a good fix becomes a LocationEntity, a fix with an error code
 * becomes an error message, and null becomes a fixed error text. It then measures a distance with
 * getTwoPointDistance and destroys the client.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationClientTest {

    @Test
    public void forwardsLocationsAndErrors() {
        final List<Object> heard = new ArrayList<>();
        // Both callbacks add to one list, so the order can be checked: index 0 is the fix, 1 the
        // error-code message, 2 the null message.
        LocationClient client = new LocationClient(RuntimeEnvironment.getApplication(), new LocationLister() {
            @Override
            public void onLocationChanged(LocationEntity locationEntity) {
                heard.add(locationEntity);
            }

            @Override
            public void onLocationErr(String errMsg) {
                heard.add(errMsg);
            }
        });
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(116.40);
        fix.setLatitude(39.90);
        client.locationListener.onLocationChanged(fix);
        AMapLocation failed = new AMapLocation("gps");
        // A non-zero error code turns the fix into an error whose text carries the code.
        failed.setErrorCode(12);
        client.locationListener.onLocationChanged(failed);
        client.locationListener.onLocationChanged(null);

        LocationEntity here = (LocationEntity) heard.get(0);
        assertEquals(116.40, here.getLng(), 1e-9);
        assertEquals(39.90, here.getLat(), 1e-9);
        assertTrue(((String) heard.get(1)).contains("错误码:12"));
        assertEquals("定位失败，loc is null", heard.get(2));
        // one tenth of a degree of latitude is about 11.1 km
        float metres = client.getTwoPointDistance(here, new LocationEntity(116.40, 40.00));
        // Only the latitude differs (39.90 against 40.00, with the longitude given first), and a
        // tolerance of 50 accepts 11070 to 11170 metres.
        assertEquals(11120, metres, 50);
        client.destroyLocation();
    }
}
