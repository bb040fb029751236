/*
 * Binds list5 records to list rows. It fills one image and four text views through a ViewHolder
 * cached in the row tag, then colors the rows alternately by position.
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

public class list5Adapter extends ArrayAdapter<list5> {
    private int resourceId;
    public list5Adapter(Context context, int textViewResourceId,
                        List<list5> objects){
        super(context, textViewResourceId,objects);
        // Layout inflated for each new row; it must contain c51, c53, d51, d52 and d53.
        resourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        list5 list = getItem(position); // 获取当前项的list5实例
        View view;
        list5Adapter.ViewHolder viewHolder;
        // Only new rows are inflated and given a holder; reused rows read theirs from the tag.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new list5Adapter.ViewHolder();
            viewHolder.Image1 = view.findViewById(R.id.c51);
            viewHolder.Name2=view.findViewById(R.id.c53);
            viewHolder.ge1 = view.findViewById(R.id.d51);
            viewHolder.me1=view.findViewById(R.id.d52);
            viewHolder.me2 = view.findViewById(R.id.d53);
            view.setTag(viewHolder); // 将ViewHolder存储在View中
        } else {
            view = convertView;
            viewHolder = (list5Adapter.ViewHolder) view.getTag(); // 重新获取ViewHolder
        }
        viewHolder.Image1.setImageResource(list.getImage1());
        viewHolder.Name2.setText(list.getName2());
        viewHolder.ge1.setText(list.getge1());
        viewHolder.me1.setText(list.getme1());
        viewHolder.me2.setText(list.getme2());
        // Colors depend on position, not on the record: positions 0, 2, 4 get 0xFF336666 and
        // positions 1, 3, 5 get 0xFF996633. Setting a color on every bind keeps a reused row from
        // showing its previous color.
        if(position%2==0){
            view.setBackgroundColor(0xFF336666);
        }else{
            view.setBackgroundColor(0xFF996633);
        }
        return view;
    }
    class ViewHolder {
        ImageView Image1;
        TextView Name2;
        TextView ge1;
        TextView me1;
        TextView me2;
    }
}
