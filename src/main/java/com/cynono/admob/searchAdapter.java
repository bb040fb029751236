/*
 * Binds search records to list rows: one image from getN1 and three texts from getN2 to getN4. A
 * ViewHolder stored in the row tag lets recycled rows skip findViewById.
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

public class searchAdapter extends ArrayAdapter<search> {
    private int resourceId;
    public searchAdapter(Context context, int textViewResourceId,
                        List<search> objects){
        super(context, textViewResourceId,objects);
        // Layout inflated for each new row; it must contain imagecn, tournament1, city1 and time1.
        resourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        search list = getItem(position); // 获取当前项的search实例
        View view;
        searchAdapter.ViewHolder viewHolder;
        // A new row is inflated and its holder stored; a recycled convertView brings its holder
        // back through getTag.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new searchAdapter.ViewHolder();
            viewHolder.Name1 = view.findViewById(R.id.imagecn);
            viewHolder.Name2 = view.findViewById(R.id.tournament1);
            viewHolder.Name3=view.findViewById(R.id.city1);
            viewHolder.Name4=view.findViewById(R.id.time1);
            view.setTag(viewHolder); // 将ViewHolder存储在View中
        } else {
            view = convertView;
            viewHolder = (searchAdapter.ViewHolder) view.getTag(); // 重新获取ViewHolder
        }
        // getN1 must yield a drawable resource id for setImageResource. No background is set, so
        // rows keep the layout's own.
        viewHolder.Name1.setImageResource(list.getN1());
        viewHolder.Name2.setText(list.getN2());
        viewHolder.Name3.setText(list.getN3());
        viewHolder.Name4.setText(list.getN4());

        return view;
    }
    class ViewHolder {
        ImageView Name1;
        TextView Name2;
        TextView Name3;
        TextView Name4;
    }
}
