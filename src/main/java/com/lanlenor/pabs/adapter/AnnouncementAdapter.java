/*
 * Fills ListView rows with each announcement's text and date time. Recycled rows keep a ViewHolder
 * in their tag, so the text views are looked up only once per row.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.AnnouncementData;

import java.util.List;

public class AnnouncementAdapter extends ArrayAdapter<AnnouncementData> {
	Context context;
	List<AnnouncementData> items;

	public AnnouncementAdapter(Context context, List<AnnouncementData> items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ViewHolder holder;

		// A new row is inflated only when there is none to recycle. The holder is stored as the
		// row's tag so that later calls can skip findViewById.
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.listviewitem_announcement,
					null);
			holder = new ViewHolder();

			holder.announcement = (TextView) convertView
					.findViewById(R.id.txtAnnouncement);
			holder.date = (TextView) convertView
					.findViewById(R.id.txtAnnouncementDate);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null entry makes this throw. The exception is logged, and a recycled row then keeps
		// the text it showed before.
		try {
			holder.announcement.setText(items.get(position).getAnnouncement());
			holder.date.setText(items.get(position).getDateTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	private class ViewHolder {
		TextView announcement, date;

	}
}
