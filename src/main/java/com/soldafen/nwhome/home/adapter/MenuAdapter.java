/*
 * Displays a fixed menu by pairing each icon in icons with the string at the same index in texts.
 * It passes the tapped index to an OnMenuItemClick listener.
 */
package com.soldafen.nwhome.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwhome.R;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public static final String TAG = "MenuAdapter";
    /**
     * icons and texts are parallel arrays. getItemCount uses icons.length, so texts needs at least
     * as many entries or binding throws ArrayIndexOutOfBoundsException.
     */
    private int[] icons = {R.mipmap.icon_homepage_album_highlight, R.mipmap.icon_file_library_highlight, R.mipmap.icon_homepage_set_highlight, R.mipmap.icon_my_service};
    private int[] texts = {R.string.home_photo_album, R.string.home_audio_file, R.string.home_eyepiece_set, R.string.menu_my_service};
    private OnMenuItemClick onMenuItemClick;

    public void setOnMenuItemClickListener(OnMenuItemClick onMenuItemClick){
        this.onMenuItemClick = onMenuItemClick;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // texts[position] is a string resource id and icons[position] a drawable id, and setData
        // takes them in that order.
        holder.setData(texts[position], icons[position]);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnMenuItemClickListener must be called before any row is tapped; otherwise
                // the tap throws NullPointerException.
                onMenuItemClick.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private ImageView item_menu_img;
        private TextView item_menu_tv;

        public MenuViewHolder(@NonNull View retrun_view) {
            super(retrun_view);
            view = retrun_view;
            item_menu_img = view.findViewById(R.id.item_menu_img);
            item_menu_tv = view.findViewById(R.id.item_menu_tv);
        }


        /**
         * setText with an int resolves it as a string resource id, not as a number to print.
         */
        public void setData(int id, int resId) {
            item_menu_img.setImageResource(resId);
            item_menu_tv.setText(id);
        }


    }

    public interface OnMenuItemClick {
        /**
         * position is the shared index into the icon and text arrays, from 0 to 3.
         */
        void itemClick(int position);

    }
}
