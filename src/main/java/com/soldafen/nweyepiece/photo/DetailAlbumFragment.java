package com.soldafen.nweyepiece.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.databinding.ItemDetailAlbumBinding;

import cn.jzvd.Jzvd;

/**
 * One page of the album detail: a picture, or a video in the player (path ends with mp4).
 */
public class DetailAlbumFragment extends Fragment {
    private String path;
    private ItemDetailAlbumBinding binding;

    /** Used when the system recreates the page; the path then comes from the arguments. */
    public DetailAlbumFragment() {
    }

    public DetailAlbumFragment(String path) {
        this.path = path;
        Bundle args = new Bundle();
        args.putString("path", path);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemDetailAlbumBinding.inflate(inflater, container, false);
        if (getArguments() != null) path = getArguments().getString("path");
        boolean video = path != null && path.endsWith("mp4");
        binding.eyeJzVideo.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.itemPhoto.setVisibility(video ? View.GONE : View.VISIBLE);
        if (video) {
            binding.eyeJzVideo.setUp(path, "");
            Glide.with(this).load(path).error(R.mipmap.icon_placeholder_image_photo).into(binding.eyeJzVideo.posterImageView);
        } else {
            Glide.with(this).load(path).error(R.mipmap.icon_placeholder_image_photo).into(binding.itemPhoto);
        }
        return binding.getRoot();
    }

    public String getPath() {
        return path;
    }

    /** Stops this page's video before the page is taken out. */
    public void removeVideo() {
        if (binding != null && binding.eyeJzVideo.getVisibility() == View.VISIBLE) {
            binding.eyeJzVideo.reset();
        }
        Jzvd.releaseAllVideos();
    }
}
