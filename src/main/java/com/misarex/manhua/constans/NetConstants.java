/*
 * Base URL for requests and user-facing network error texts.
 */
package com.misarex.manhua.constans;

public interface NetConstants {
    String BASE_URL = "http://www.service.example/app/";
    /**
     * Same text the list data source reports when a request fails.
     */
    String NET_ERROR_HINT = "云朵的服务器开小差了";
    String NO_NET = "请检查您的网络设置";
}
