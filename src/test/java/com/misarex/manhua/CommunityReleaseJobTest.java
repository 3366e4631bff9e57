package com.misarex.manhua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarex.manhua.activity.community_list.CommunityListActivity;
import com.misarex.manhua.activity.community_release.CommunityReleaseActivity;
import com.misarex.manhua.activity.community_release.TopicPicPreViewActivity;
import com.misarex.manhua.activity.community_release.release_succend.CommunityReleaseSuccendActivity;
import com.umeng.socialize.ShareAction;
import com.zhihu.matisse.ui.MatisseActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityReleaseJobTest extends JobTest {

    private Uri picture(String name, int w, int h, int rgb) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        File f = new File(app.getFilesDir(), name);
        ImageIO.write(img, "png", f);
        return Uri.fromFile(f);
    }

    @Test
    public void explore() throws Exception {
        login("qq-8", "八八");
        nextStarted();
        final CommunityListActivity list = launch(CommunityListActivity.class);
        waitFor(new Callable<Boolean>() { public Boolean call() { return list.findViewById(R.id.ll_loading).getVisibility() == View.GONE; } });
        click(list, R.id.img_release);
        Intent toPicker = nextStarted();
        MatisseActivity picker = launch(MatisseActivity.class, toPicker);
        Intent system = nextStarted();
        System.out.println("system picker: " + system);
        ClipData clip = ClipData.newRawUri("pics", picture("a.png", 200, 300, 0xff0000));
        clip.addItem(new ClipData.Item(picture("b.png", 100, 75, 0x0000ff)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, picked);
        System.out.println("picker finishing=" + picker.isFinishing() + " result=" + shadowOf(picker).getResultCode() + " data=" + shadowOf(picker).getResultIntent().getExtras());
        shadowOf(list).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent toRelease = nextStarted();
        System.out.println("release intent: " + toRelease + " " + toRelease.getExtras());
        CommunityReleaseActivity rel = launch(CommunityReleaseActivity.class, toRelease);
        settle(500);
        File[] combined = app.getCacheDir().listFiles();
        for (File f : combined) System.out.println("cache " + f + " " + f.length());
        System.out.println("img drawable=" + ((android.widget.ImageView) rel.findViewById(R.id.img_content)).getDrawable());
        click(rel, R.id.tv_label);
        RecyclerView topics = rel.findViewById(R.id.rcy);
        System.out.println("topics visible=" + topics.getVisibility() + " count=" + topics.getAdapter().getItemCount() + " children=" + topics.getChildCount());
        topics.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("label=" + ((TextView) rel.findViewById(R.id.tv_label)).getText() + " topics visible=" + topics.getVisibility());
        ((EditText) rel.findViewById(R.id.et_content)).setText("两张新图");
        click(rel, R.id.tv_preview);
        Intent toPreview = shadowOf(rel).getNextStartedActivityForResult().intent;
        TopicPicPreViewActivity pre = launch(TopicPicPreViewActivity.class, toPreview);
        settle(300);
        RecyclerView pics = pre.findViewById(R.id.rcy);
        System.out.println("preview count=" + pics.getAdapter().getItemCount() + " share=" + pre.findViewById(R.id.ll_share).getVisibility());
        click(pre, R.id.img_close);
        shadowOf(rel).receiveResult(toPreview, shadowOf(pre).getResultCode(), null);
        System.out.println("preview closed, rel finishing=" + rel.isFinishing());
        click(rel, R.id.tv_release);
        settle(1000);
        System.out.println("toast=" + toast());
        Intent toSuccess = shadowOf(rel).getNextStartedActivityForResult().intent;
        System.out.println("success intent " + toSuccess + " " + toSuccess.getExtras());
        CommunityReleaseSuccendActivity ok = launch(CommunityReleaseSuccendActivity.class, toSuccess);
        settle(300);
        System.out.println("success count=" + ((RecyclerView) ok.findViewById(R.id.rcy)).getAdapter().getItemCount());
        ShareAction.clearShared();
        click(ok, R.id.img_qq_share);
        click(ok, R.id.img_weixin_c);
        for (ShareAction s : ShareAction.getShared()) System.out.println("SHARED " + s.getPlatform() + " " + s.getMedia().toUrl());
        click(ok, R.id.img_close);
        shadowOf(rel).receiveResult(toSuccess, shadowOf(ok).getResultCode(), null);
        System.out.println("ok finishing=" + ok.isFinishing() + " rel finishing=" + rel.isFinishing() + " rel result=" + shadowOf(rel).getResultCode());
        System.out.println(post("postManage/appPostList?start=1&uId=qq-8"));
        System.out.println(post("setting/noviceTask?uId=qq-8"));
    }
}
