/*
 * Holds one page of bookshelf collection data: a list of collected-cartoon entries, each carrying
 * catalogue fields and reading progress from the server, plus two local flags that the shelf
 * screen uses for its delete mode.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_collection;

import com.misarex.manhua.base.BaseListBean;

import java.util.List;

public class BookShelfCollectionBean extends BaseListBean {

    /**
     * If this is null or empty, handleData in the fragment returns early and the list already on
     * screen stays unchanged.
     */
    public List<CollectListBean> collectList;
    public static class CollectListBean {

        public int id;
        public String cartoonName;
        public String collectCover;
        public String author;
        public String mainCategory;
        public String secCategory;
        public int likeSum;
        public String updateTime;
        public String summary;

        public String historyChapter;
        public int historyChapterId;
        public String updateChapter;
        public int updateFlag;
        public int readFlag;

        public int deleteSelectFlag;// 1 选中  //0 未选中
        public int deleteFlag;// 1 进入删除模式 //0未进入删除模式

        public int readVolume;   // 阅读到书的第几卷
        public String coverPicUrl;//漫画封面
        public String detailPicUrl;//详情页布局封面
        public String status;//状态

    }
}
