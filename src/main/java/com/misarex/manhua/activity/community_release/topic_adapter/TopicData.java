/*
 * Plain data holder for a topic list, where each entry has an id and its display text.
 */
package com.misarex.manhua.activity.community_release.topic_adapter;

import java.util.List;

public class TopicData {

    public List<Topbean> list;
    public static class Topbean{
        public String topicId;
        public String topContent;
    }
}
