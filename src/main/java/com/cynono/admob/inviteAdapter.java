/*
 * Binds invite records to list rows, reusing recycled rows through a ViewHolder kept in the row
 * tag. Before display it strips '>' from the sixth string and zero-pads two pieces of text. The
 * raw sixth string still decides the background.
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

public class inviteAdapter extends ArrayAdapter<invite> {
    private int resourceId;
    public inviteAdapter(Context context, int textViewResourceId,
                        List<invite> objects){
        super(context, textViewResourceId,objects);
        resourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        invite list = getItem(position); // 获取当前项的invite实例
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.Name2 = view.findViewById(R.id.invite2);
            viewHolder.Name4 = view.findViewById(R.id.invite4);
            viewHolder.Name1=view.findViewById(R.id.invite1);
            viewHolder.Name3=view.findViewById(R.id.invite3);
            viewHolder.Name5=view.findViewById(R.id.invite5);
            viewHolder.Name6=view.findViewById(R.id.invite6);
            view.setTag(viewHolder); // 将ViewHolder存储在View中
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag(); // 重新获取ViewHolder
        }
        String name6=list.getN6();
        String shownName1=list.getN1();
        String shownName6=name6.replace(">","");
        // Pads the part after the first dash to two digits, so "3-5>" becomes "3-05". Only
        // parts[0] and parts[1] are kept, so "1-2-3" shows as "1-02". At least one character must
        // follow the dash, or parts[1] does not exist.
        if(shownName6.contains("-")){
            String[] parts=shownName6.split("-");
            String afterDash=parts[1];
            if(afterDash.length()==1){afterDash="0"+afterDash;}
            shownName6=parts[0]+"-"+afterDash;
        }
        // Left-pads name1 with zeros to four characters: "7" becomes "0007" and "42" becomes
        // "0042". Empty strings and strings of four or more characters stay as they are.
        if(shownName1.length()==1){shownName1="000"+shownName1;
        }else if(shownName1.length()==2){shownName1="00"+shownName1;
        }else if(shownName1.length()==3){shownName1="0"+shownName1;}

        viewHolder.Name2.setImageResource(list.getN2());
        viewHolder.Name4.setImageResource(list.getN4());
        viewHolder.Name6.setText(shownName6);
        viewHolder.Name5.setText(list.getN5());
        viewHolder.Name3.setText(list.getN3());
        viewHolder.Name1.setText(shownName1);
        // Both branches set a color because a reused row keeps its last background. The check uses
        // the raw N6, before '>' was stripped.
        if(list.getN6().contains(">")){
            view.setBackgroundColor(0xFF1E3C3C);
        }else{
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        return view;
    }
    class ViewHolder {
        ImageView Name2;
        ImageView Name4;
        TextView Name1;
        TextView Name3;
        TextView Name5;
        TextView Name6;
    }
}
