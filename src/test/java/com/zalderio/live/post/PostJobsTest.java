/*
 * Robolectric tests of posts on the Live tab against StubServer. liveTab waits for the home
 * fragment, switches to the Live tab and returns its post list. From there the tests write a post
 * through the UploadPhotos activity or act on another user's post. Results are checked on screen,
 * through postsSeenBy (the newest post from the posts API), and through userData.
 */
package com.zalderio.live.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.ViewUser;
import com.zalderio.live.hometab.HomeFragment;
import com.zalderio.live.profilesection.ProfileJobsTest;
import com.zalderio.live.uploadphotos.UploadPhotos;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Posts on the Live tab: writing one, and a like, a comment and a follow on another's. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    private static RecyclerView liveTab(MainActivity main) throws Exception {
        // The home fragment must be shown before the Live button is pressed, and the wait
        // afterwards makes sure the list returned belongs to MypostsFragment.
        StubServer.await(() -> ProfileJobsTest.shown(main) instanceof HomeFragment);
        Ui.tap(main.findViewById(R.id.nav_live_button));
        StubServer.await(() -> ProfileJobsTest.shown(main) instanceof MypostsFragment);
        return main.findViewById(R.id.recyclerView);
    }

    private static String row(RecyclerView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    /** The newest post as the server shows it to the user. */
    private JSONObject postsSeenBy(JSONObject user) {
        // Any failure, including an empty posts array, becomes an AssertionError, an unchecked
        // error, so the method declares no throws and can be called inside waits.
        try {
            return ProfileJobsTest.get("/api/v1/posts?uid=" + user.getString("uid") + "&token=" + user.getString("token"))
                    .getJSONArray("posts").getJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostWithTextAndAPhotoShowsInTheLiveTab() throws Exception {
        JSONObject me = StubServer.signedIn("Photo Poster");
        // The controller is kept so the activity can be paused and resumed after the upload.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView posts = liveTab(main);
        Ui.tap(main.findViewById(R.id.go_upload_post));
        // UploadPhotos is built from the intent that MainActivity started, so it gets the same
        // extras the app passes.
        UploadPhotos upload = Robolectric.buildActivity(UploadPhotos.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Ui.tap(upload.findViewById(R.id.uploadPost));
        // With no text and no image, the upload is refused on the device.
        assertEquals("Please write something or select an image", ShadowToast.getTextOfLatestToast());

        Ui.type(upload.findViewById(R.id.inputText), "Sunset from the roof");
        Ui.tap(upload.findViewById(R.id.selectImage));
        // the gallery is a device: the person picks a picture there
        File picture = new File("src/main/res/drawable/meet.png");
        // The pending activity-for-result from selectImage is answered with RESULT_OK and the
        // file's Uri, the way a gallery pick would answer it.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Ui.tap(upload.findViewById(R.id.uploadPost));
        // The activity finishing marks the end of a successful upload.
        StubServer.await(upload::isFinishing);
        assertEquals("Upload success", ShadowToast.getTextOfLatestToast());

        controller.pause().resume(); // back on the Live tab
        StubServer.await(() -> posts.getChildCount() == 1);
        assertEquals("Photo Poster", row(posts, 0, R.id.username_text));
        assertEquals("Sunset from the roof", row(posts, 0, R.id.text_text));
        Ui.shown(posts.getChildAt(0).findViewById(R.id.post_image));
        // What ProfileJobsTest.download returns for the server's image_url must equal the
        // picture's byte length.
        assertEquals(picture.length(), ProfileJobsTest.download(postsSeenBy(me).getString("image_url")));
    }

    @Test
    public void aPhotoThatCannotBeReadIsNotPostedWithoutIt() throws Exception {
        JSONObject me = StubServer.signedIn("Lost Photo");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        liveTab(main);
        Ui.tap(main.findViewById(R.id.go_upload_post));
        UploadPhotos upload = Robolectric.buildActivity(UploadPhotos.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Ui.type(upload.findViewById(R.id.inputText), "My cat");
        Ui.tap(upload.findViewById(R.id.selectImage));
        // the gallery hands over a picture that its provider does not let the app read
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/404")));
        Ui.tap(upload.findViewById(R.id.uploadPost));
        assertEquals("Could not read the selected image", ShadowToast.getTextOfLatestToast());
        // The activity stays open and the server holds no post, so nothing was sent without the
        // image.
        assertFalse(upload.isFinishing());
        assertEquals(0, ProfileJobsTest.get("/api/v1/posts?uid=" + me.getString("uid") + "&token=" + me.getString("token"))
                .getJSONArray("posts").length());
    }

    @Test
    public void aLikeACommentAndAFollowFromTheFeedReachTheServer() throws Exception {
        JSONObject author = StubServer.signedIn("Feed Author");
        // The author's post is made directly on the server, before the reader signs in and opens
        // the app.
        StubServer.post("upload_post", "uid", author.getString("uid"), "token", author.getString("token"), "text", "Hello feed");
        JSONObject me = StubServer.signedIn("Feed Reader");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView posts = liveTab(main);
        StubServer.await(() -> posts.getChildCount() == 1);
        View post = posts.getChildAt(0);
        assertEquals("Hello feed", row(posts, 0, R.id.text_text));
        // A text-only post hides its image card.
        assertEquals(View.GONE, post.findViewById(R.id.cardView).getVisibility());

        Ui.tap(post.findViewById(R.id.likedLayout));
        // The count is checked right after the tap, before the server answers, so the screen must
        // update at once.
        assertEquals("1", row(posts, 0, R.id.likes_count));
        StubServer.await(() -> postsSeenBy(author).optInt("likes_count") == 1);
        // a second like is refused by the server, and the count goes back
        Ui.tap(post.findViewById(R.id.likedLayout));
        // String.valueOf turns a null toast text into "null", so startsWith cannot throw before
        // the first toast appears.
        StubServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed to like post"));
        // After the refusal, the count shown is back at 1.
        assertEquals("1", row(posts, 0, R.id.likes_count));

        Ui.tap(post.findViewById(R.id.go_chat));
        // The comment box opens as a PopupWindow, fetched from the application's shadow as the
        // latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.type(popup.getContentView().findViewById(R.id.edComment), "Lovely!");
        Ui.tap(popup.getContentView().findViewById(R.id.sendMassges));
        // The count, and then the comment's author and text, are read from the author's view of
        // the post.
        StubServer.await(() -> postsSeenBy(author).optInt("comments_count") == 1);
        JSONObject comment = postsSeenBy(author).getJSONArray("comments").getJSONObject(0);
        assertEquals("Feed Reader", comment.getString("username"));
        assertEquals("Lovely!", comment.getString("comment"));
        EditText box = popup.getContentView().findViewById(R.id.edComment);
        StubServer.await(() -> box.getText().length() == 0); // the box is cleared for the next comment
        popup.dismiss();

        // The label changes straight away; the server's reply then shows as a toast, and the
        // author has gained one follower.
        Ui.tap(post.findViewById(R.id.followlayout));
        assertEquals("Following", row(posts, 0, R.id.following_test));
        StubServer.await(() -> "Follower added successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.post("userData", "uid", author.getString("uid"), "token", author.getString("token"))
                .getJSONArray("followers").length());

        Ui.tap(post.findViewById(R.id.username_text));
        // Tapping the name starts ViewUser with the author's uid as the "uid" extra.
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewUser.class.getName(), profile.getComponent().getClassName());
        assertEquals(author.getString("uid"), profile.getStringExtra("uid"));
        assertTrue(me.getString("uid").length() > 0);
    }
}
