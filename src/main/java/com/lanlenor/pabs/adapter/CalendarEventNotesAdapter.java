/*
 * Shows the note text of each CalenderNotes in a list row, using the listviewitem_notification
 * layout. It stores a ViewHolder in each row's tag so that recycled rows skip the view lookup.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.CalenderNotes;

import java.util.List;

public class CalendarEventNotesAdapter extends ArrayAdapter<CalenderNotes> {
    Context context;
    List<CalenderNotes> notes;

    public CalendarEventNotesAdapter(Context context, List<CalenderNotes> objects) {
        super(context, 0, objects);
        this.context = context;
        // This is the same list handed to super, so ArrayAdapter's count and notes.get(position)
        // read the same entries.
        this.notes = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // assign the view we are converting to a local variable
        View v = convertView;


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = null;

        // Inflates only when ListView supplies no recycled row; otherwise the holder created
        // earlier is taken from the tag.
        if (v == null) {

            v = inflater.inflate(R.layout.listviewitem_notification, null);

            holder = new ViewHolder();
            holder.noteText = (TextView) v.findViewById(R.id.txtNotification);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.noteText.setText(notes.get(position).getNote());

        return v;
    }

    private class ViewHolder {
        TextView noteText;


    }
}
