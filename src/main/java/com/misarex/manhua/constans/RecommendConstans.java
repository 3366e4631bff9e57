/*
 * Extra keys, serialization status codes, history flags and request or result codes for the
 * cartoon recommendation and detail screens.
 */
package com.misarex.manhua.constans;

public @interface RecommendConstans {
    String CARTOON_ID = "cartoon_id";
    String CARTOON_CATALOG_ID = "cartoon_catalog_id";
    String CARTOON_SERIALIZE = "00";
    String CARTOON_END = "01";
    String HISTORY_YES = "1";
    String HISTORY_NO = "0";
    String FLAG_YES = "1";
    String REFRESH_HISTORY = "refuse_history";
    int RESULT_CODE_DETAIL_REFRESH = 20;
    int REQUEST_CODE_LOOK_CARTOON = 17;
}
