/*
 * Exercises the chat page's media paths under Robolectric with native graphics and a paused main
 * looper. The first test sends a camera picture whose output file the test writes itself. It also
 * sends a voice note whose recording file is written during a two-second recording made in the
 * record dialog. Both are checked against what app.backend stored and against the chat rows. The
 * second test seeds a picture, voice note and video from the watch and waits until the page has
 * saved the picture and voice note to files. It then plays the voice note through
 * ShadowMediaPlayer and opens the video and picture pages. png supplies image bytes, and holder
 * scrolls the list to find a row of a given kind.
 */
package com.telvanex.xplorao2o.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.ChatVideoActivity;
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatFragmentUpdate;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatImageDetailFragment;
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatAdapterUpdate;
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xpushapi.common.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** From the chat page: a picture from the camera and a recorded voice note go to the watch; the watch's picture, voice note and video are shown or played. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatMediaJobTest {

    /**
     * Encodes a bitmap of one solid color as PNG bytes; PNG is lossless, so the quality argument
     * of 100 has no effect.
     */
    private static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The row of that kind, scrolled to as the user would. */
    private static <T extends RecyclerView.ViewHolder> T holder(AppDriver app, RecyclerView list, Class<T> type) {
        // Walks every adapter position rather than only the attached children, because
        // RecyclerView lays out only the rows in view. Each scroll is followed by idle so the
        // layout pass runs before the children are read.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            app.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder vh = list.getChildViewHolder(list.getChildAt(i));
                if (type.isInstance(vh)) return type.cast(vh);
            }
        }
        // No position showed a holder of that class.
        return null;
    }

    @Test
    public void cameraPictureAndRecordedVoiceNoteAreSent() throws Exception {
        // the recording's timer counts on the app's clock
        System.setProperty("robolectric.useRealCountDownTimer", "true");
        // The property is set before the app starts and cleared in finally, so later tests get
        // Robolectric's default timer again.
        try (AppDriver app = AppDriver.start()) {
            String guardian = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            String watch = app.backend.addChild(guardian, "Mia");
            FragmentChatUpdateBinding page = FragmentChatUpdateBinding.bind(ChatJobTest.openChat(app, guardian).requireView());
            // Granted before the camera and record buttons are pressed, so no permission request
            // stands between a click and its intent or dialog.
            shadowOf(app.main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

            // the camera app writes its picture into the file behind the page's output uri (Robolectric's media store reads it as a 100 x 100 picture)
            page.icvChatInput.btnAddCam.performClick();
            app.idle();
            // The camera is started for a result, so its intent comes from the queue of
            // started-for-result intents.
            ShadowActivity.IntentForResult shot = shadowOf(app.main).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
            // The output uri must name the file from getFileName, the same file the test fills
            // next and the page reads back.
            assertTrue(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class).toString().endsWith(app.main.getFileName()));
            Files.write(app.main.getPhotoFileUri(app.main.getFileName()).toPath(), png(64, 48, Color.RED));
            // With a null data intent, the output file is the only place the picture can come
            // from.
            shadowOf(app.main).receiveResult(shot.intent, Activity.RESULT_OK, null);
            app.waitFor(() -> app.backend.chatMedia(watch, "IMAGE") != null);
            byte[] sentImage = app.backend.chatMedia(watch, "IMAGE");
            // The test wrote a 64 x 48 picture, yet the uploaded one is 100 wide, so the page read
            // it back through the media store rather than sending the written bytes.
            assertEquals(100, BitmapFactory.decodeByteArray(sentImage, 0, sentImage.length).getWidth());
            app.waitFor(() -> holder(app, page.chatRecyclerView, ChatAdapterUpdate.ImageViewHolder.class) != null);

            // the microphone records into the page's file for two seconds
            page.icvChatInput.btnRecord.performClick();
            app.idle();
            Dialog record = ShadowDialog.getLatestDialog();
            record.findViewById(R.id.btnVoiceRecord).performClick();
            byte[] recording = {35, 33, 65, 77, 82, 10, 1, 2, 3};
            // The bytes go into the music folder of the app's external files under the name the
            // page records to, so the upload must carry exactly these bytes, as the array
            // comparison after sending checks.
            Files.write(new File(app.main.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "recording.amr").toPath(), recording);
            // Advancing the main looper by 2000 ms lets the real CountDownTimer count two seconds
            // before the second click stops the recording.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            record.findViewById(R.id.btnVoiceRecord).performClick();
            assertTrue(record.findViewById(R.id.btnSendVoice).isEnabled());
            record.findViewById(R.id.btnSendVoice).performClick();
            app.waitFor(() -> app.backend.chatMedia(watch, "VOICE") != null);
            assertArrayEquals(recording, app.backend.chatMedia(watch, "VOICE"));
            app.waitFor(() -> holder(app, page.chatRecyclerView, ChatAdapterUpdate.VoiceViewHolder.class) != null);
            // The two seconds advanced show up as minutes "0" and seconds "02" in the row's time
            // label.
            assertEquals(app.main.getString(R.string.chat_label_voice_progress_time, "0", "02"),
                    holder(app, page.chatRecyclerView, ChatAdapterUpdate.VoiceViewHolder.class).getTvPlayTime().getText().toString());
        } finally {
            System.clearProperty("robolectric.useRealCountDownTimer");
        }
    }

    @Test
    public void watchsPictureVoiceNoteAndVideoAreShownAndPlayed() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String guardian = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            String watch = app.backend.addChild(guardian, "Mia");
            byte[] picture = png(40, 30, Color.BLUE);
            byte[] voiceNote = {35, 33, 65, 77, 82, 10, 9, 8};
            byte[] video = {0, 0, 0, 24, 102, 116, 121, 112, 109, 112, 52, 50};
            // Only the picture's and voice note's ids are kept, because only those two saved files
            // are looked up by id below.
            String image = app.backend.receiveChatMediaFromWatch(watch, "IMAGE", picture, null, 0);
            String voice = app.backend.receiveChatMediaFromWatch(watch, "VOICE", voiceNote, null, 3);
            app.backend.receiveChatMediaFromWatch(watch, "SHORT_VIDEO", video, png(16, 16, Color.GREEN), 5);
            // Every source the shadow player opens reports a 3000 ms duration with no preparation
            // delay, so the voice note lasts three seconds of looper time.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));

            FragmentChatUpdateBinding page = FragmentChatUpdateBinding.bind(ChatJobTest.openChat(app, guardian).requireView());
            RecyclerView list = page.chatRecyclerView;
            // Both conditions must hold before the voice row is looked up, so playback starts from
            // a saved file.
            app.waitFor(() -> ChatFileUtil.INSTANCE.checkFileExist(app.main, image, "IMAGE")
                    && ChatFileUtil.INSTANCE.checkFileExist(app.main, voice, "VOICE"));
            assertArrayEquals(voiceNote, Files.readAllBytes(new File(ChatFileUtil.INSTANCE.getFilePath(app.main, voice, "VOICE")).toPath()));

            // the voice note plays, its bar following the player, until it ends
            ChatAdapterUpdate.VoiceViewHolder voiceRow = holder(app, list, ChatAdapterUpdate.VoiceViewHolder.class);
            CheckBox play = voiceRow.getCbPlay();
            play.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            SeekBar bar = voiceRow.getChatVoiceProgress();
            assertTrue(bar.getProgress() > 0);
            // 1000 ms plus 3000 ms passes the 3000 ms end, so the player has completed and the
            // play box has been unchecked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertFalse(play.isChecked());

            // the video plays in the video page
            holder(app, list, ChatAdapterUpdate.ShortVideoViewHolder.class).getCardChatImage().performClick();
            Intent[] started = new Intent[1];
            // The started intent is assigned through a one-element array because the lambda cannot
            // assign a local variable.
            app.waitFor(() -> (started[0] = shadowOf(app.main.getApplication()).getNextStartedActivity()) != null);
            assertEquals(ChatVideoActivity.class.getName(), started[0].getComponent().getClassName());
            // The videoData extra is a file path whose contents are exactly the watch's video
            // bytes.
            assertArrayEquals(video, Files.readAllBytes(new File(started[0].getStringExtra("videoData")).toPath()));

            // the picture opens full size
            holder(app, list, ChatAdapterUpdate.ImageViewHolder.class).getCardChatImage().performClick();
            app.waitFor(() -> app.top() instanceof ChatImageDetailFragment);
            assertTrue(AppDriver.texts(app.top().requireView()).contains("Mia"));
            // getFetchImageEncodedString gives a file path here, read back and compared byte for
            // byte with the watch's picture.
            assertArrayEquals(picture, Files.readAllBytes(new File(((ChatImageDetailFragment) app.top()).getFetchImageEncodedString()).toPath()));
        }
    }
}
