/*
 * Fills list rows from t8 items. Each row shows the item's getN8 text and gets a fixed opaque
 * background when that text contains ">>". Rows are reused through a ViewHolder kept in the view's
 * tag.
 */
package com.cynono.admob;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class t8Adapter extends ArrayAdapter<t8>
{
	private int resourceId;
	public t8Adapter(Context context, int textViewResourceId, List<t8> objects)
	{
		super(context, textViewResourceId , objects);
		resourceId = textViewResourceId;
	}  
	@Override  
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		t8 fruit = getItem(position);
		View view; 
		ViewHolder viewHolder;  
		// A reused row already carries its holder in its tag, so findViewById runs only when a new
		// row is inflated.
		if (convertView == null)
		{   
			view = LayoutInflater.from(getContext()).inflate(resourceId, parent,false);  
			viewHolder = new ViewHolder();
			viewHolder.text = view.findViewById(R.id.t08);
			view.setTag(viewHolder);  
		}
		else
		{  
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();  
		}  
		viewHolder.text.setText(fruit.getN8());
        if(fruit.getN8().contains(">>"))
		{
		     view.setBackgroundColor(0xff1e3c3c);
		}
		else
		{
            // Clearing the colour is needed because a reused row keeps the background set for its
            // previous item.
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        return view;  
	} 

	class ViewHolder 
	{
		TextView text; 
	}
}
