// Stand-in for SmartRefreshLayout v1's RefreshLayout: the layout as handed to its listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
