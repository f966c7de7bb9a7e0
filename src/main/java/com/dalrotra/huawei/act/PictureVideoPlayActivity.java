/*
 * Plays the video at the path passed in the launch intent, filling the screen with a VideoView
 * built in code and adding a media controller for pausing and seeking.
 */
package com.dalrotra.huawei.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays one video file, given by its path, with the system's media controls.
 */
public class PictureVideoPlayActivity extends AppCompatActivity {
    private static final String VIDEO_PATH = "VIDEO_PATH";

    /**
     * This puts the path under the same extra key that onCreate reads back.
     */
    public static void startActivity(Activity activity, String path) {
        Intent intent = new Intent(activity, PictureVideoPlayActivity.class);
        intent.putExtra(VIDEO_PATH, path);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view becomes the whole content, so it is the content frame's only child.
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra(VIDEO_PATH));
        videoView.start();
    }
}
