/*
 * Plain holder for a community post's topic id, text, picture URLs and upload time.
 */
package com.misarex.manhua.data;

public class CommunityReleaseData {
    // 话题ID
    public String topicId;
    // 内容
    public String description;
    // 图
    public String contentPicUrl;
    // 长图地址
    public String longPicUrl;

    // 发表时间
    public String uploadTime;
}
