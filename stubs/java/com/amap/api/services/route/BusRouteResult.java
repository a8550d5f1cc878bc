// Stand-in for the AMap search SDK: a bus route result (never made here).
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult {
}
