/*
 * Response body carrying the flags for the bookshelf, task and role red hints.
 */
package com.misarex.manhua.activity.main;

import com.misarex.manhua.bean.BaseResponseBean;

public class RedHintFlagBean extends BaseResponseBean{

    public String bookshelfFlag;
    public String taskFlag;
    public String roleFlag;
}
