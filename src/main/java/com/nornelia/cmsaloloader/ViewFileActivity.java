/*
 * Displays one file. createContentView inflates the layout and keeps the root, image and video
 * views in fields, initViews reads the file from the intent, and initData sets the title and picks
 * the view by file type.
 */
package com.nornelia.cmsaloloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import app.ui.BaseActivity;

/**
 * Shows the file handed in under "data": an image through Glide, a video or audio file in a
 * playing VideoView.
 */
public class ViewFileActivity extends BaseActivity {
    public SequenceFile file;
    public View root;
    public ImageView imageView;
    public VideoView videoView;

    @Override
    public final View createContentView() {
        root = getLayoutInflater().inflate(R.layout.activity_view_file, null, false);
        imageView = root.findViewById(R.id.image_view);
        videoView = root.findViewById(R.id.video_view);
        return root;
    }

    @Override
    public final void initViews() {
        setupToolbar((Toolbar) root.findViewById(R.id.toolbar));
        file = getIntent().getParcelableExtra("data");
    }

    @Override
    public final void initData() {
        ((TextView) root.findViewById(R.id.title_text)).setText(file.getFileName());
        // Only an exact match with SequenceFile.IMAGE counts as an image; every other type,
        // including an unknown one, goes to the VideoView.
        if (file.getStrFileType().equals(SequenceFile.IMAGE)) {
            // Glide loads from the file's path asynchronously and ties the request to this
            // activity's lifecycle, so the load stops when the screen closes.
            Glide.with(this).load(file.getPathFile()).into(imageView);
        } else {
            // The image view is hidden so the video view gets its space.
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(file.getPathFile());
            // start may be called before the video is prepared; VideoView begins playback once
            // preparation finishes.
            videoView.start();
        }
    }

    @Override
    public final void initListeners() {
    }
}
