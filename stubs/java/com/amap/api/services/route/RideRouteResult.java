// Stand-in for the AMap search SDK: a ride route result (never made here).
package com.amap.api.services.route;

public class RideRouteResult extends RouteResult {
}
