/*
 * Renders a flat list of TestPhotoInfo rows as day headers, picture rows and a bottom tips row,
 * and forwards taps to the OnDayPhotoItemClick listener. Each picture row has seven fixed slots,
 * each with a thumbnail, checkbox, video badge and duration label, and a slot's index is also its
 * index into the row's pathList. The adapter only reports taps; it never changes check or click
 * flags, so new state shows only after the list is changed and rebound.
 */
package com.soldafen.nweyepiece.photo.online;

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


import java.util.ArrayList;

/**
 * Rows of the device album: day headers (4097), rows of up to seven thumbnails (4098) and the bottom tips.
 */
public class OnLinePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag for the tap log lines in the picture row handlers.
     */
    private final String TAG = "RecycleAdapter";
    private Context context;
    private int itemHeigth;
    private ArrayList<TestPhotoInfo> list;

    public OnLinePhotoAdapter(Context context, ArrayList<TestPhotoInfo> list) {
        this.context = context;
        this.list = list;
        // Each thumbnail is a seventh of the screen width tall, e.g. 1080 px wide gives 1080 / 7 =
        // 154 px after integer division.
        itemHeigth = ScreenUtils.getScreenWH(context)[0] / 7;
    }

    /**
     * May stay null; every tap handler checks it and then does nothing.
     */
    private OnDayPhotoItemClick click;

    public void setOnDayPhotoItemClickListener(OnDayPhotoItemClick dayPhotoItemClick) {
        this.click = dayPhotoItemClick;
    }

    @Override
    public int getItemViewType(int position) {
        // The stored value is passed straight through, so onCreateViewHolder receives 4097, 4098
        // or any other value the row holds.
        return list.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // 4097 and 4098 pick the header and picture layouts; every other value, not only 4099,
        // falls to the tips layout.
        switch (viewType) {
            case 4097:
                view = LayoutInflater.from(context).inflate(R.layout.local_item_date, parent, false);
                holder = new DateViewHolder(view);
                break;
            case 4098:
                view = LayoutInflater.from(context).inflate(R.layout.online_item_img, parent, false);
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
        // The branch follows the row's own type, which is the type its holder was created for, so
        // the casts below match.
        if (localImageInfo.getViewType() == 4097) {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            // The header text is formatted from the row's timestamp; the date string is only
            // passed on to the callbacks.
            dateViewHolder.tv.setText(TimeUtil.formatDate(context, list.get(position).getTimestamp()));
            // A new listener is set on each bind, replacing the one from the row this holder
            // showed before.
            dateViewHolder.testPhotoDayCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        // The row's click flag picks the callback: true means the whole day counts
                        // as selected and a tap cancels it, false selects it; both pass the day's
                        // date and pathList.
                        if (list.get(position).isClick()) {
                            click.onDayAllCancel(list.get(position).getDate(), list.get(position).getPathList());
                        } else {
                            click.onDayAllSelect(list.get(position).getDate(), list.get(position).getPathList());
                        }
                    }
                }
            });
            dateViewHolder.testPhotoDayCheck.setText(list.get(position).isClick() ? R.string.home_photo_cancel : R.string.home_photo_all_select);
        } else if (localImageInfo.getViewType() == 4098) {
            ImgViewHolder imgViewHolder = (ImgViewHolder) holder;
            // All seven slots are handled on every bind, because a recycled holder may still show
            // slots from a fuller row.
            for (int i = 0; i < 7; i++) {
                // e.g. a row with 3 entries fills slots 0 to 2 and hides slots 3 to 6.
                if (i < localImageInfo.getPathList().size()) {
                    Glide.with(imgViewHolder.img[i]).load(localImageInfo.getPathList().get(i).getmPath()).centerInside().placeholder(R.mipmap.icon_placeholder_image_photo).error(R.mipmap.icon_placeholder_image_photo)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(imgViewHolder.img[i]);
                    imgViewHolder.img[i].setVisibility(View.VISIBLE);
                    // Checkboxes appear only in select mode, each showing its own entry's check
                    // flag.
                    if (localImageInfo.isInSelectMode()) {
                        imgViewHolder.imgCycler[i].setVisibility(View.VISIBLE);
                        imgViewHolder.imgCycler[i].setImageResource(localImageInfo.getPathList().get(i).isCheck() ? R.mipmap.bg_checkbox_choose : R.mipmap.bg_checkbox_no);
                    } else {
                        imgViewHolder.imgCycler[i].setVisibility(View.GONE);
                    }

                    ItemTestPhotoInfo item = localImageInfo.getPathList().get(i);
                    imgViewHolder.imgFileType[i].setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
                    imgViewHolder.videoTime[i].setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
                    // The duration is cast to int before formatting; non-video slots get empty
                    // text.
                    imgViewHolder.videoTime[i].setText(item.isVideo() ? TimeUtil.formatTime((int) item.getTimelen()) : "");

                } else {
                    // An empty slot hides all four of its views, its checkbox included even in
                    // select mode.
                    imgViewHolder.imgCycler[i].setVisibility(View.GONE);
                    imgViewHolder.img[i].setVisibility(View.GONE);
                    imgViewHolder.imgFileType[i].setVisibility(View.GONE);
                    imgViewHolder.videoTime[i].setVisibility(View.GONE);
                }
                ViewGroup.LayoutParams layoutParams = imgViewHolder.img[i].getLayoutParams();
                layoutParams.height = itemHeigth;
                imgViewHolder.img[i].setLayoutParams(layoutParams);
            }
            // Listeners go on all seven checkboxes, hidden ones too; a view that is GONE receives
            // no taps, so only filled slots report.
            for (int i = 0; i < imgViewHolder.imgCycler.length; i++) {
                imgViewHolder.imgCycler[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click != null) {
                            Log.e(TAG, "onClick: ======点击事件========");
                            // The tapped view's id is matched against imgCyclerID to find its
                            // slot, and that slot index is used as the index into the row's
                            // pathList.
                            for (int j = 0; j < imgViewHolder.imgCyclerID.length; j++) {

                                if (v.getId() == imgViewHolder.imgCyclerID[j]) {
                                    ItemTestPhotoInfo testPhotoInfo = list.get(position).getPathList().get(j);
                                    // A checked entry reports onDaySingleCancel and an unchecked
                                    // one onDaySingleSelect, both with the row's adapter position.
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
            for (int i = 0; i < imgViewHolder.img.length; i++) {
                imgViewHolder.img[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click != null) {
                            Log.e(TAG, "onClick: ======点击事件========");
                            for (int j = 0; j < imgViewHolder.imgID.length; j++) {
                                // Same slot lookup as for checkboxes, using imgID; a tap reports
                                // onImageClick whether or not select mode is on.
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
        // A null list shows no rows.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Header row views: the date text and the select-all or cancel toggle.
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
     * Four parallel arrays of seven views, filled from four id arrays; index i in each array
     * belongs to the same thumbnail slot.
     */
    public class ImgViewHolder extends RecyclerView.ViewHolder {
        private ImageView[] img = new ImageView[7];
        private ImageView[] imgCycler = new ImageView[7];
        private ImageView[] imgFileType = new ImageView[7];
        private TextView[] videoTime = new TextView[7];
        /**
         * The tap handlers find slots by these ids, so the order here decides which pathList entry
         * a tap refers to.
         */
        private int[] imgID = {R.id.item_recycler_img1,
                R.id.item_recycler_img2,
                R.id.item_recycler_img3,
                R.id.item_recycler_img4, R.id.item_recycler_img5, R.id.item_recycler_img6, R.id.item_recycler_img7};
        private int[] imgCyclerID = {R.id.item_cycler_img1, R.id.item_cycler_img2,
                R.id.item_cycler_img3, R.id.item_cycler_img4, R.id.item_cycler_img5, R.id.item_cycler_img6, R.id.item_cycler_img7};
        private int[] imgFileTypeID = {R.id.item_file_type1, R.id.item_file_type2,
                R.id.item_file_type3, R.id.item_file_type4, R.id.item_file_type5, R.id.item_file_type6, R.id.item_file_type7};

        private int[] videoTimeID = {R.id.item_video_time_1, R.id.item_video_time_2,
                R.id.item_video_time_3, R.id.item_video_time_4, R.id.item_video_time_5, R.id.item_video_time_6, R.id.item_video_time_7};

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

    /**
     * The tips row is inflated but onBindViewHolder never binds it, so it shows what its layout
     * holds.
     */
    public class TipsViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_bottom_tips);
        }
    }

    /**
     * sectionPosition is the adapter position of the tapped picture row, and list is the day
     * header's pathList.
     */
    public interface OnDayPhotoItemClick {
        void onDayAllSelect(String date, ArrayList<ItemTestPhotoInfo> list);

        void onDaySingleSelect(int sectionPosition, ItemTestPhotoInfo itemTestPhotoInfo);

        void onDayAllCancel(String date, ArrayList<ItemTestPhotoInfo> list);

        void onDaySingleCancel(int sectionPosition, ItemTestPhotoInfo itemTestPhotoInfo);

        void onImageClick(int sectionPosition, ItemTestPhotoInfo itemTestPhotoInfo);
    }
}
