/*
 * Binds Fruit records to list rows. getView inflates the constructor's layout or reuses a recycled
 * row, fills one image and five text views from the Fruit getters, then picks the row background.
 * A ViewHolder kept in the row's tag caches the child views, so reused rows skip findViewById.
 */
package com.cynono.admob;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class FruitAdapter extends ArrayAdapter<Fruit> {
    /**
     * Layout inflated for each new row; it must contain fruit_image and fruit_name0 to
     * fruit_name4.
     */
    private int resourceId;
    public FruitAdapter(Context context, int textViewResourceId,
                        List<Fruit> objects){
        super(context, textViewResourceId,objects);
        resourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Fruit fruit = getItem(position); // 获取当前项的Fruit实例
        View view;
        ViewHolder viewHolder;
        // A recycled convertView already holds its ViewHolder in its tag, which is set only on the
        // fresh-row branch.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.fruitImage = view.findViewById(R.id.fruit_image);
            viewHolder.fruitName4 = view.findViewById(R.id.fruit_name4);
            viewHolder.fruitName0 = view.findViewById(R.id.fruit_name0);
            viewHolder.fruitName1 = view.findViewById(R.id.fruit_name1);
            viewHolder.fruitName2 = view.findViewById(R.id.fruit_name2);
            viewHolder.fruitName3 = view.findViewById(R.id.fruit_name3);
            view.setTag(viewHolder); // 将ViewHolder存储在View中
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag(); // 重新获取ViewHolder
        }
        // The '>' marker is removed for display, but the raw name3 still decides the background
        // below. name3 and name4 must be non-null, because replace and contains are called on
        // them.
        String name3=fruit.getName3();
        String shownName3=name3.replace(">","");
        viewHolder.fruitImage.setImageResource(fruit.getImageId());
        viewHolder.fruitName4.setText(fruit.getName4());
        viewHolder.fruitName0.setText(fruit.getName0());
        viewHolder.fruitName1.setText(fruit.getName1());
        viewHolder.fruitName2.setText(fruit.getName2());
        viewHolder.fruitName3.setText(shownName3);
        // Both branches set a color because reused rows keep their old background. The later '>'
        // check overrides it, so name4 "X" with name3 "5>" shows "5" on 0xFF1E3C3C.
        if(fruit.getName4().contains("ME")){
            view.setBackgroundColor(0xFF1E3C3C);
        }else{
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        if(fruit.getName3().contains(">")){
            view.setBackgroundColor(0xFF1E3C3C);
        }
        return view;
    }
    class ViewHolder {
        ImageView fruitImage;
        TextView fruitName4;
        TextView fruitName1;
        TextView fruitName0;
        TextView fruitName2;
        TextView fruitName3;
    }
}
