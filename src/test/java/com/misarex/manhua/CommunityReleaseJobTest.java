/*
 * Walks the picture release flow end to end under native graphics, so real PNG files are written
 * and decoded. pick drives the list's release button through MatisseActivity to a canned answer
 * from the system picker. It hands the picker's result back to the list and returns what the list
 * starts next. Each later screen is launched from the intent the previous one started, and results
 * are fed back by hand with receiveResult, since Robolectric does not chain activities itself. The
 * server's stored post is read back to check the upload, including the joined long picture's size.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misarex.manhua.activity.community_list.CommunityListActivity;
import com.misarex.manhua.activity.community_release.CommunityReleaseActivity;
import com.misarex.manhua.activity.community_release.TopicPicPreViewActivity;
import com.misarex.manhua.activity.community_release.release_succend.CommunityReleaseSuccendActivity;
import com.umeng.socialize.ShareAction;
import com.zhihu.matisse.ui.MatisseActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** J9: picked pictures → compose screen → preview / release → success screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityReleaseJobTest extends JobTest {

    /**
     * Set by openList; pick clicks release on it and hands results back to it.
     */
    private CommunityListActivity list;

    /** A plain picture file, as a user's gallery would hold it. */
    private Uri picture(String name, int w, int h, int rgb) throws Exception {
        // Every pixel gets the same colour; the sizes are chosen so the joined picture's size can
        // be checked exactly.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        // Written under the app's files dir and returned as a file Uri, the form a gallery pick
        // would give.
        File f = new File(app.getFilesDir(), name);
        ImageIO.write(img, "png", f);
        return Uri.fromFile(f);
    }

    /**
     * Same wait as the list test's open: the cover going to GONE marks a loaded post.
     */
    private void openList() throws Exception {
        list = launch(CommunityListActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewById(R.id.ll_loading).getVisibility() == View.GONE;
            }
        });
    }

    /** Release → the picker stand-in → the system picker answers with these pictures (none: cancelled); the list's next start. */
    private Intent pick(Uri... pictures) {
        click(list, R.id.img_release);
        // The list starts the picker for a result; launching MatisseActivity with that very intent
        // lets it make its own request to the system.
        Intent toPicker = shadowOf(list).getNextStartedActivityForResult().intent;
        MatisseActivity picker = launch(MatisseActivity.class, toPicker);
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        Intent picked = null;
        // With no pictures the result intent stays null and the answer is RESULT_CANCELED.
        if (pictures.length > 0) {
            // The first Uri goes in through newRawUri and the rest are appended as further items,
            // so the order matches the arguments.
            ClipData clip = ClipData.newRawUri("", pictures[0]);
            for (int i = 1; i < pictures.length; i++) clip.addItem(new ClipData.Item(pictures[i]));
            picked = new Intent();
            picked.setClipData(clip);
        }
        shadowOf(picker).receiveResult(system, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, picked);
        while (nextStarted() != null) {
            // drops the starts so far: what the list starts on the picker's answer comes next
        }
        // The picker's own result code and intent are passed to the list under the list's original
        // request intent, so the list handles them as the answer to its picker request.
        shadowOf(list).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // null when the list starts nothing, as in the cancelled case.
        return nextStarted();
    }

    private ShadowActivity.IntentForResult release(final CommunityReleaseActivity compose) throws Exception {
        // The upload answer arrives asynchronously, so this waits up to ten seconds for the
        // success toast before reading what compose started for a result.
        click(compose, R.id.tv_release);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "上传成功".equals(toast());
            }
        });
        return shadowOf(compose).getNextStartedActivityForResult();
    }

    /**
     * The tests read the post they just released here, which relies on the server listing the
     * newest post first.
     */
    private JsonObject firstPost() throws Exception {
        return JsonParser.parseString(post("postManage/appPostList?start=1")).getAsJsonObject()
                .getAsJsonArray("post").get(0).getAsJsonObject();
    }

    @Test
    public void releasesTwoPicturesAndTheListShowsThePost() throws Exception {
        login("qq-8", "八八");
        openList();
        // 200×300 red and 100×75 blue; the joined picture's size below is derived from these.
        Intent toCompose = pick(picture("a.png", 200, 300, 0xff0000), picture("b.png", 100, 75, 0x0000ff));
        assertEquals(CommunityReleaseActivity.class.getName(), toCompose.getComponent().getClassName());
        // The compose intent carries both a Uri list and a path list, each of size 2.
        assertEquals(2, toCompose.getParcelableArrayListExtra("extra_result_selection").size());
        ArrayList<String> paths = toCompose.getStringArrayListExtra("extra_result_selection_path");
        assertEquals(2, paths.size());

        final CommunityReleaseActivity compose = launch(CommunityReleaseActivity.class, toCompose);
        // Waits until the first picture has been decoded into img_content before acting on the
        // screen.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) compose.findViewById(R.id.img_content)).getDrawable() != null;
            }
        });
        // The topic list opens with 7 entries, the first being the no-topic choice; picking row 2
        // sets the label and hides the list again.
        click(compose, R.id.tv_label);
        RecyclerView topics = compose.findViewById(R.id.rcy);
        assertEquals(View.VISIBLE, topics.getVisibility());
        assertEquals(7, topics.getAdapter().getItemCount());
        assertEquals("#无#", ((TextView) topics.getChildAt(0)).getText().toString());
        topics.getChildAt(2).performClick();
        assertEquals("#我要上王者#", text(compose, R.id.tv_label));
        assertEquals(View.GONE, topics.getVisibility());
        ((EditText) compose.findViewById(R.id.et_content)).setText("两张新图");

        click(compose, R.id.tv_preview);
        ShadowActivity.IntentForResult toPreview = shadowOf(compose).getNextStartedActivityForResult();
        TopicPicPreViewActivity preview = launch(TopicPicPreViewActivity.class, toPreview.intent);
        RecyclerView shown = preview.findViewById(R.id.rcy);
        // The preview shows both pictures, with tv_place and the share row hidden.
        assertEquals(2, shown.getAdapter().getItemCount());
        assertEquals(View.GONE, shown.getChildAt(0).findViewById(R.id.tv_place).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.ll_share).getVisibility());
        click(preview, R.id.img_close);
        // Closing the preview and handing its result back leaves compose open.
        shadowOf(compose).receiveResult(toPreview.intent, shadowOf(preview).getResultCode(), null);
        assertFalse(compose.isFinishing());

        Intent toSuccess = release(compose).intent;
        JsonObject post = firstPost();
        String longPic = post.get("longPicUrl").getAsString();
        assertEquals("#我要上王者#", post.get("topic").getAsString());
        assertEquals("两张新图", post.get("description").getAsString());
        // contentPicUrl holds one URL per picture, comma separated.
        assertEquals(2, post.get("contentPicUrl").getAsString().split(",").length);
        // The long picture on the server: both pictures one under the other at the wider one's width.
        BufferedImage joined = ImageIO.read(new URL(longPic));
        // The second picture scaled to 200 wide becomes 75 × 2 = 150 tall, so the height is 300 +
        // 150 = 450.
        assertEquals(200, joined.getWidth());
        assertEquals(450, joined.getHeight());
        assertEquals(longPic, toSuccess.getStringExtra("community_pic_url"));
        // The success screen receives the local paths from the compose intent under a different
        // key.
        assertEquals(paths, toSuccess.getStringArrayListExtra("extra_result_selection"));
        assertEquals(post.get("postId").getAsString(), toSuccess.getStringExtra("post_id"));

        CommunityReleaseSuccendActivity done = launch(CommunityReleaseSuccendActivity.class, toSuccess);
        assertEquals(2, ((RecyclerView) done.findViewById(R.id.rcy)).getAdapter().getItemCount());
        ShareAction.clearShared();
        for (int id : new int[]{R.id.img_qq_share, R.id.img_qq_zone_share, R.id.img_weixin_share, R.id.img_weixin_c}) {
            click(done, id);
        }
        assertEquals(4, ShareAction.getShared().size());
        // The fourth share, WeChat circle, sends the long picture URL.
        assertEquals(longPic, ShareAction.getShared().get(3).getMedia().toUrl());
        click(done, R.id.img_close);
        // Closing the success screen finishes compose with RESULT_OK.
        shadowOf(compose).receiveResult(toSuccess, shadowOf(done).getResultCode(), null);
        assertTrue(compose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(compose).getResultCode());

        // Reopened, the list shows the new post first, under the signed-in user's name.
        openList();
        assertEquals("#我要上王者#", text(list, R.id.tv_topic));
        assertEquals("两张新图", text(list, R.id.tv_content));
        assertEquals("@八八", text(list, R.id.tv_name));
        ViewGroup pictures = ((RecyclerView) list.findViewById(R.id.rcy)).getChildAt(0).findViewById(R.id.ll_img);
        assertEquals(2, pictures.getChildCount());
    }

    @Test
    public void cancelledPickerUnauthorisedReleaseAndOnePicture() throws Exception {
        Uri one = picture("c.png", 120, 80, 0x00ff00);
        // Without a signed-in user the compose screen refuses to release.
        Intent direct = new Intent(app, CommunityReleaseActivity.class)
                .putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(Arrays.asList(one)))
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(Arrays.asList(one.getPath())));
        // Launched straight from an intent with no user signed in.
        CommunityReleaseActivity refused = launch(CommunityReleaseActivity.class, direct);
        click(refused, R.id.tv_release);
        assertEquals("未授权", toast());
        // No success screen is started after the refusal.
        assertNull(shadowOf(refused).getNextStartedActivityForResult());

        login("qq-6", "六六");
        openList();
        // A cancelled pick leads the list to start nothing.
        assertNull(pick());
        // One picture: the long picture is also the post's content picture; no topic picked.
        CommunityReleaseActivity compose = launch(CommunityReleaseActivity.class, pick(one));
        assertNotNull(release(compose));
        JsonObject post = firstPost();
        assertEquals(post.get("longPicUrl").getAsString(), post.get("contentPicUrl").getAsString());
        assertEquals("六六", post.get("uploadedBy").getAsString());
        assertEquals("#无#", post.get("topic").getAsString());
        // The id the server gives to the first post released on its seed.
        assertEquals(4, post.get("postId").getAsInt());
    }

    @Test
    public void anUnreadablePictureClosesTheComposeScreen() throws Exception {
        login("qq-9", "九九");
        // gone.png is never written, so decoding fails as the screen starts: it shows the error
        // toast and finishes without any click.
        Uri gone = Uri.fromFile(new File(app.getFilesDir(), "gone.png"));
        CommunityReleaseActivity compose = launch(CommunityReleaseActivity.class, new Intent(app, CommunityReleaseActivity.class)
                .putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(Arrays.asList(gone)))
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(Arrays.asList(gone.getPath()))));
        assertEquals("图片读取失败，请重新选择", toast());
        assertTrue(compose.isFinishing());
    }
}
