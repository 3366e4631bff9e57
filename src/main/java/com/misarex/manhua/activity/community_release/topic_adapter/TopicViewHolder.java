/*
 * Row view holder that writes a topic's text into its label view. The adapter passed to it is
 * marked nullable.
 */
package com.misarex.manhua.activity.community_release.topic_adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.misarex.manhua.R;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class TopicViewHolder extends SimpleViewHolder<TopicData.Topbean>{

    @BindView(R.id.tv_label)
    TextView tvLabel;
    public TopicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TopicData.Topbean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(TopicData.Topbean topbean) {
        super.bindData(topbean);
        // Only topContent is shown and topicId is not read. A null topContent gives the label an
        // empty text.
        tvLabel.setText(topbean.topContent);
    }
}
