/*
 * Feeds a ListView-style list of languages and marks the selected one with a check image. The
 * selected index lives in the public Position field. setSelectLanguagePosition updates it and
 * redraws, and getView shows the image only on the row whose index equals it.
 */
package com.soldafen.nwaccount.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.setting.entity.LanguageBean;

import java.util.List;

public class SetLanguageAdapter extends BaseAdapter {

    private List<LanguageBean> mList;

    private LayoutInflater mInflater;

    private Context mContext;

    /**
     * Writing this field directly does not refresh the list, and an index outside the list marks
     * no row.
     */
    public int Position = 0;

    public SetLanguageAdapter(Context context, List<LanguageBean> list, int Position) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
        this.Position = Position;
    }

    public int getSelectLanguagePosition() {
        return Position;
    }

    public void setSelectLanguagePosition(int position) {
        Position = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses the holder stored in the view's tag, so findViewById runs only when a new row is
        // inflated.
        if (convertView == null) {
            // Inflated with a null parent, so the root layout parameters from the item XML are
            // dropped.
            convertView = mInflater.inflate(R.layout.iitem_set_language, null);
            holder = new ViewHolder();
            holder.ivName = convertView.findViewById(R.id.ivLangName);
            holder.tvName = convertView.findViewById(R.id.tvLangName);
            holder.llLang = convertView.findViewById(R.id.llLang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LanguageBean languageBean = mList.get(position);
        holder.tvName.setText(languageBean.getName());
        // With Position 2 in a four-item list, only the third row shows ivName; every reused row
        // is reset either way.
        if (Position == position) {
            holder.ivName.setVisibility(View.VISIBLE);
        } else {
            holder.ivName.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivName;
        TextView tvName;
        LinearLayout llLang;
    }

}
