/*
 * Shows a list of TestPhotoInfo entries in a RecyclerView as three kinds of rows, chosen by each
 * entry's view type: date headers, rows of up to four thumbnails, and a bottom tips row. Binding a
 * date row wires its button to select or cancel every item of that day. Binding an image row loads
 * each thumbnail with Glide, shows checkboxes in select mode, and for .mp4 paths starts an
 * asynchronous duration lookup. Each lookup's Disposable is tracked both per slot in the holder
 * and in one shared CompositeDisposable. Clicks are only forwarded to an OnDayPhotoItemClick
 * listener; the adapter never changes check or click state itself.
 */
package com.soldafen.nweyepiece.photo.local;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldafen.nwbase.entity.ItemTestPhotoInfo;
import com.soldafen.nwbase.utils.TimeUtil;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.photo.ScreenUtils;
import com.soldafen.nweyepiece.photo.TestPhotoInfo;
import com.soldafen.nweyepiece.utils.VideoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LocalPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "RecycleAdapter";
    private Context context;
    /**
     * Thumbnail height in pixels, a quarter of the first element returned by
     * ScreenUtils.getScreenWH; if that value is 1080, each thumbnail is 270 px tall.
     */
    private int itemHeigth;
    /**
     * The caller's list is kept by reference, and it is read again at bind and click time, so the
     * caller must notify the adapter after changing it.
     */
    private ArrayList<TestPhotoInfo> list;
    /**
     * Holds every in-flight duration lookup so they can all be cancelled together when the adapter
     * is detached.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public LocalPhotoAdapter(Context context, ArrayList<TestPhotoInfo> list) {
        this.context = context;
        this.list = list;
        itemHeigth = ScreenUtils.getScreenWH(context)[0] / 4;
    }

    /**
     * Optional; every handler checks it for null, so clicks do nothing until a listener is set.
     */
    private OnDayPhotoItemClick click;

    public void setOnDayPhotoItemClickListener(OnDayPhotoItemClick dayPhotoItemClick) {
        this.click = dayPhotoItemClick;
    }

    @Override
    public int getItemViewType(int position) {
        // The same per-entry type picks the layout in onCreateViewHolder and the branch in
        // onBindViewHolder, so both must use the same codes.
        return list.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // 4097: date header row, 4098: row of up to four images, anything else: bottom tips
        switch (viewType) {
            case 4097:
                view = LayoutInflater.from(context).inflate(R.layout.local_item_date, parent, false);
                holder = new DateViewHolder(view);
                break;
            case 4098:
                view = LayoutInflater.from(context).inflate(R.layout.local_item_img, parent, false);
                holder = new ImgViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.local_item_bottom_tips, parent, false);
                holder = new TipsViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestPhotoInfo localImageInfo = list.get(position);
        if (localImageInfo.getViewType() == 4097) {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            dateViewHolder.tv.setText(TimeUtil.formatDate(context, list.get(position).getTimestamp()));
            // The entry's isClick flag is read at click time: true forwards cancel-all for the
            // day, false forwards select-all, each with the day's date and path list.
            dateViewHolder.testPhotoDayCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        if (list.get(position).isClick()) {
                            click.onDayAllCancel(list.get(position).getDate(), list.get(position).getPathList());
                        } else {
                            click.onDayAllSelect(list.get(position).getDate(), list.get(position).getPathList());
                        }
                    }
                }
            });
            // The label is driven by the same isClick flag the click handler tests, so the button
            // text always matches the action it triggers.
            dateViewHolder.testPhotoDayCheck.setText(list.get(position).isClick() ? R.string.home_photo_cancel : R.string.home_photo_all_select);
        } else if (localImageInfo.getViewType() == 4098) {
            ImgViewHolder imgViewHolder = (ImgViewHolder) holder;
            // All four slots are visited whatever the item count, so slots past the end of the
            // path list are hidden and leftovers from a recycled holder are cleared.
            for (int i = 0; i < 4; i++) {
                // Cancels a lookup still pending from an earlier bind of this recycled holder.
                // CompositeDisposable.remove also disposes it, so a late result cannot write an
                // old video's duration into this slot.
                if (imgViewHolder.durationTask[i] != null) {
                    disposable.remove(imgViewHolder.durationTask[i]);
                    imgViewHolder.durationTask[i] = null;
                }
                // With three paths, slots 0 to 2 are filled and slot 3 takes the else branch and
                // is hidden.
                if (i < localImageInfo.getPathList().size()) {
                    // A recycled cell shows the placeholder image until the new one loads.
                    Glide.with(imgViewHolder.img[i]).load(localImageInfo.getPathList().get(i).getmPath()).centerInside().placeholder(R.mipmap.icon_placeholder_image_photo).error(R.mipmap.icon_placeholder_image_photo)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(imgViewHolder.img[i]);
                    imgViewHolder.img[i].setVisibility(View.VISIBLE);
                    if (localImageInfo.isInSelectMode()) {
                        imgViewHolder.imgCycler[i].setVisibility(View.VISIBLE);
                        imgViewHolder.imgCycler[i].setImageResource(localImageInfo.getPathList().get(i).isCheck() ? R.mipmap.bg_checkbox_choose : R.mipmap.bg_checkbox_no);
                    } else {
                        imgViewHolder.imgCycler[i].setVisibility(View.GONE);
                    }

                    // The suffix test is case-sensitive, so a path ending in ".MP4" gets no video
                    // icon, no duration text and no lookup.
                    imgViewHolder.imgFileType[i].setVisibility(localImageInfo.getPathList().get(i).getmPath().endsWith(".mp4") ? View.VISIBLE : View.GONE);
                    // Captured as a final local so the lambdas below write into this slot's view,
                    // not whichever slot the loop reaches later.
                    final TextView videotime = imgViewHolder.videoTime[i];
                    videotime.setVisibility(localImageInfo.getPathList().get(i).getmPath().endsWith(".mp4") ? View.VISIBLE : View.GONE);
                    if (localImageInfo.getPathList().get(i).getmPath().endsWith(".mp4")) {
                        Log.e(TAG, "onBindViewHolder: 视频地址 " + localImageInfo.getPathList().get(i).getmPath());
                        // The lookup runs on the io scheduler and delivers on the main thread; on
                        // error the duration text is set empty.
                        imgViewHolder.durationTask[i] = VideoUtils.getLocalVideoDuration(localImageInfo.getPathList().get(i).getmPath())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> videotime.setText(result), throwable -> videotime.setText(""));
                        // Also registered in the shared container so onDetachedFromRecyclerView
                        // can cancel it.
                        disposable.add(imgViewHolder.durationTask[i]);
                    }

                } else {
                    imgViewHolder.imgCycler[i].setVisibility(View.GONE);
                    imgViewHolder.img[i].setVisibility(View.GONE);
                    imgViewHolder.imgFileType[i].setVisibility(View.GONE);
                    imgViewHolder.videoTime[i].setVisibility(View.GONE);
                }
                // The height is set on every slot, hidden ones included, so the row keeps the same
                // height.
                ViewGroup.LayoutParams layoutParams = imgViewHolder.img[i].getLayoutParams();
                layoutParams.height = itemHeigth;
                imgViewHolder.img[i].setLayoutParams(layoutParams);
            }
            // Listeners are installed again on every bind. Each one finds its slot by matching the
            // clicked view's id against imgCyclerID, then uses that index into the path list.
            for (int i = 0; i < imgViewHolder.imgCycler.length; i++) {
                imgViewHolder.imgCycler[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click != null) {
                            Log.e(TAG, "onClick: ======点击事件========");
                            for (int j = 0; j < imgViewHolder.imgCyclerID.length; j++) {

                                if (v.getId() == imgViewHolder.imgCyclerID[j]) {
                                    ItemTestPhotoInfo testPhotoInfo = list.get(position).getPathList().get(j);
                                    // A checked item is forwarded as a single cancel and an
                                    // unchecked one as a single select, along with the row's
                                    // adapter position.
                                    if (testPhotoInfo.isCheck()) {
                                        click.onDaySingleCancel(position, testPhotoInfo);
                                    } else {
                                        click.onDaySingleSelect(position, testPhotoInfo);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            // Works the same way as the checkbox listeners, matching the view id against imgID and
            // forwarding onImageClick whatever the check state.
            for (int i = 0; i < imgViewHolder.img.length; i++) {
                imgViewHolder.img[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click != null) {
                            Log.e(TAG, "onClick: ======点击事件========");
                            for (int j = 0; j < imgViewHolder.imgID.length; j++) {
                                if (v.getId() == imgViewHolder.imgID[j]) {
                                    ItemTestPhotoInfo testPhotoInfo = list.get(position).getPathList().get(j);
                                    click.onImageClick(position, testPhotoInfo);
                                }
                            }
                        }

                    }
                });
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // clear() disposes every pending duration lookup but leaves the container usable if the
        // adapter is attached again.
        disposable.clear();
    }

    /**
     * Holds the day's date text and its select-all or cancel button.
     */
    public class DateViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private TextView testPhotoDayCheck;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            testPhotoDayCheck = itemView.findViewById(R.id.demoPhotoDayCheck);
            tv = itemView.findViewById(R.id.item_recycler_date);
        }
    }

    /**
     * Each row has four slots, and index i in every array below refers to the same slot. The order
     * of the ID arrays sets the slot order used for both binding and click matching.
     */
    public class ImgViewHolder extends RecyclerView.ViewHolder {
        private ImageView[] img = new ImageView[4];
        private ImageView[] imgCycler = new ImageView[4];
        private ImageView[] imgFileType = new ImageView[4];
        private TextView[] videoTime = new TextView[4];
        private int[] imgID = {R.id.item_recycler_img1,
                R.id.item_recycler_img2,
                R.id.item_recycler_img3,
                R.id.item_recycler_img4};
        private int[] imgCyclerID = {R.id.item_cycler_img1, R.id.item_cycler_img2,
                R.id.item_cycler_img3, R.id.item_cycler_img4};
        private int[] imgFileTypeID = {R.id.item_file_type1, R.id.item_file_type2,
                R.id.item_file_type3, R.id.item_file_type4};

        private int[] videoTimeID = {R.id.item_video_time_1, R.id.item_video_time_2,
                R.id.item_video_time_3, R.id.item_video_time_4};

        // Pending duration lookup for each slot, or null.
        private Disposable[] durationTask = new Disposable[4];

        public ImgViewHolder(@NonNull View itemView) {
            super(itemView);
            for (int i = 0; i < imgID.length; i++) {
                img[i] = itemView.findViewById(imgID[i]);
            }
            for (int i = 0; i < imgCyclerID.length; i++) {
                imgCycler[i] = itemView.findViewById(imgCyclerID[i]);
            }
            for (int i = 0; i < imgFileTypeID.length; i++) {
                imgFileType[i] = itemView.findViewById(imgFileTypeID[i]);
            }
            for (int i = 0; i < videoTimeID.length; i++) {
                videoTime[i] = itemView.findViewById(videoTimeID[i]);
            }

        }
    }

    public class TipsViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_bottom_tips);
        }
    }

    /**
     * Callbacks for selection and image clicks. sectionPosition is the adapter position of the
     * image row, and the item is the entry taken from that row's path list.
     */
    public interface OnDayPhotoItemClick {
        void onDayAllSelect(String date, ArrayList<ItemTestPhotoInfo> list);

        void onDaySingleSelect(int sectionPosition, ItemTestPhotoInfo itemTestPhotoInfo);

        void onDayAllCancel(String date, ArrayList<ItemTestPhotoInfo> list);

        void onDaySingleCancel(int sectionPosition, ItemTestPhotoInfo itemTestPhotoInfo);

        void onImageClick(int sectionPosition, ItemTestPhotoInfo itemTestPhotoInfo);
    }
}
