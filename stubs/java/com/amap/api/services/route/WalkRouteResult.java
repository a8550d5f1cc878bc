// Stand-in for the AMap search SDK: a walk route result (never made here).
package com.amap.api.services.route;

public class WalkRouteResult extends RouteResult {
}
