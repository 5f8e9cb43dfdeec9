/*
 * Shows one standings row per ScoreBoardPoolPlayTeams, with no section headers: team name with
 * optional seeding, a Glide-loaded icon, a spaced W - L - T record and the percentage text.
 * getView inflates the row once, keeps a ViewHolder in the tag and rebinds it when the list
 * recycles the view.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayTeams;
import com.bumptech.glide.Glide;

import java.util.List;

public class PoolPlayStandingOtherAdapter extends ArrayAdapter<ScoreBoardPoolPlayTeams> {

Context context;
List<ScoreBoardPoolPlayTeams> teams;

	public PoolPlayStandingOtherAdapter(
			Context context, List<ScoreBoardPoolPlayTeams> teams 
			) {
		super(context, 0, teams);
		this.context = context;
		this.teams = teams;
	}
	
	private class ViewHolder {
		TextView teamName,wlt,percentage;
		ImageView teamIcon;

	} 

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
	
	// A fresh inflater is fetched from the context's system service on every call, even when
	// convertView is reused.
	LayoutInflater mInflater = (LayoutInflater) 
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	
	
	if (convertView == null) {
		
		// With a null parent, the layout root's layout_ attributes are not applied.
		convertView = mInflater.inflate(R.layout.listviewitem_poolplay_other,null );
		holder = new ViewHolder();
	    holder.teamName = (TextView) convertView.findViewById(R.id.txt_teamname_other);
	    holder.teamIcon = (ImageView) convertView.findViewById(R.id.img_teamicon_other);
		holder.wlt = (TextView) convertView.findViewById(R.id.txt_wlt_other);
		holder.percentage = (TextView) convertView.findViewById(R.id.txt_percentage_other);
		convertView.setTag(holder);
	} else {
		holder = (ViewHolder) convertView.getTag();
	}

	// The seeding appears in parentheses only when it is non-empty, for example "Owls (1)".
	if (teams.get(position).getSeeding().length() > 0) {
		holder.teamName.setText(teams.get(position).getName() + " ("
				+ teams.get(position).getSeeding() + ")");
	} else {
		holder.teamName.setText(teams.get(position).getName());
	}

		Glide.with(context).load(teams.get(position).getImageurl())
				.placeholder(context.getResources().getDrawable(R.drawable.image_placeholder))
				.into(holder.teamIcon);
	// Ties are always included here: W 5, L 2, T 1 gives "5 - 2 - 1", and T 0 gives "5 - 2 - 0".
	String wlt = teams.get(position).getW() + " - " + teams.get(position).getL() + " - " + teams.get(position).getT();
	holder.wlt.setText(wlt);
	String percentage = teams.get(position).getPercentage();
	holder.percentage.setText(percentage);
		
	return convertView;
	
}



}
