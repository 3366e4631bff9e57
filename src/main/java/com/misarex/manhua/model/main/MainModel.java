/*
 * Contract for main-screen data: gold data, task and bookshelf red-hint flags, and a role flag,
 * all delivered asynchronously through BaseCallback rather than returned.
 */
package com.misarex.manhua.model.main;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.activity.main.RedHintFlagBean;
import com.misarex.manhua.base.BaseCallback;

public interface MainModel {

    public void getGold(final BaseCallback<GoldBean> baseCallback);


    void getTaskRedHint(String userId, final BaseCallback<RedHintFlagBean> baseCallback);

    void getBookShelfRedHint(String userId, final BaseCallback<RedHintFlagBean> baseCallback);

    public void getRoleFlag(final BaseCallback<RedHintFlagBean> baseCallback);
}
