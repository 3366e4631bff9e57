/*
 * Response holding gold and diamond counts; MainAcivity.setGold displays only the gold.
 */
package com.misarex.manhua.activity.main;

import com.misarex.manhua.bean.BaseResponseBean;

public class GoldBean extends BaseResponseBean{
    public int gold;
    public int diamond;
}
