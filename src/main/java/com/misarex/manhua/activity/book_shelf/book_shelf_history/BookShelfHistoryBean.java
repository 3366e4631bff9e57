/*
 * Holds a parsed history-list response: the BaseListBean fields plus historyList. Its entries
 * carry comic details, the reading position and the UI flags the history fragment changes for
 * delete mode.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_history;

import com.misarex.manhua.base.BaseListBean;

import java.util.List;

public class BookShelfHistoryBean extends BaseListBean{

    public List<HistoryListBean> historyList;

    public static class HistoryListBean {

        public int id;
        public String cartoonName;
        public String coverPicUrl;
        public String detailPicUrl;
        public String summary;
        public int likeSum;
        public String author;
        public String mainCategory;
        public String secCategory;
        public String status;
        public String updateTime;
        public String historyChapter;
        public int historyChapterId;
        public String updateChapter;
        public String readTime;
        public int readVolume;
        public int deleteFlag;
        public int continueFlag;
        /**
         * The fragment rewrites deleteFlag, continueFlag and deleteSelectFlag locally whenever
         * delete mode starts or ends, or items are selected.
         */
        public int deleteSelectFlag;
        public int UpdateFlag;
        public String collectCover;
    }

}
