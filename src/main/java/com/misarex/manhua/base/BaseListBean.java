/*
 * Paged list response: the base response plus a pageBean holding count and pageTotal.
 */
package com.misarex.manhua.base;

import com.misarex.manhua.bean.BaseResponseBean;

import java.io.Serializable;

public class BaseListBean extends BaseResponseBean implements Serializable  {

    public PageBeanBean pageBean;

    public static class PageBeanBean {
        public int count;
        public int pageTotal;
    }

}
