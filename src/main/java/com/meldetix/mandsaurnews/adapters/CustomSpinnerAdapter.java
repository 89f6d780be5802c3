/*
 * Backs a spinner with an array of TextValueItem, showing each item's text in a new plain TextView
 * for both the closed spinner and its drop-down list. The count and the items are read straight
 * from the same array that is handed to the superclass.
 */
package com.meldetix.mandsaurnews.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldetix.mandsaurnews.datamodel.TextValueItem;

public class CustomSpinnerAdapter extends ArrayAdapter<TextValueItem> {

    private Context context;
    private TextValueItem[] myObjs;

    public CustomSpinnerAdapter(Context context, int textViewResourceId, TextValueItem[] objs) {
        super(context, textViewResourceId, objs);
        this.context = context;
        this.myObjs = objs;
    }

    @Override
    public int getCount(){
        return myObjs.length;
    }

    @Override
    public TextValueItem getItem(int position){
        return myObjs[position];
    }

    @Override
    public long getItemId(int position){
        // The id is just the position, so an item's id changes if the array order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // convertView is ignored, so each call builds a fresh TextView with default styling.
        TextView txt = new TextView(context);
        txt.setText(myObjs[position].getText());
        return txt;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){
        TextView txt = new TextView(context);
        txt.setText(myObjs[position].getText());
        return txt;
    }

}
