/*
 * Binds list3 records to list rows. Each row shows two images and one text, with a ViewHolder in
 * the row's tag so a recycled row skips findViewById.
 */
package com.cynono.admob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class list3Adapter extends ArrayAdapter<list3> {
    private int resourceId;
    public list3Adapter(Context context, int textViewResourceId,
                        List<list3> objects){
        super(context, textViewResourceId,objects);
        // Used as the layout inflated for each new row, which must contain m31, m32 and m34.
        resourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        list3 list = getItem(position); // 获取当前项的list3实例
        View view;
        list3Adapter.ViewHolder viewHolder;
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new list3Adapter.ViewHolder();
            viewHolder.Image1 = view.findViewById(R.id.m31);
            viewHolder.Image2 = view.findViewById(R.id.m34);
            viewHolder.Name1=view.findViewById(R.id.m32);
            view.setTag(viewHolder); // 将ViewHolder存储在View中
        } else {
            view = convertView;
            viewHolder = (list3Adapter.ViewHolder) view.getTag(); // 重新获取ViewHolder
        }

        // Every bind sets all three views and no background, so a reused row shows only the new
        // record's values.
        viewHolder.Image1.setImageResource(list.getImage1());
        viewHolder.Image2.setImageResource(list.getImage2());
        viewHolder.Name1.setText(list.getName1());

        return view;
    }
    class ViewHolder {
        ImageView Image1;
        ImageView Image2;
        TextView Name1;
    }
}
