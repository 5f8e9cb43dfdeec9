/*
 * RecyclerView adapter for contests. Each row shows the winning prize text and an image loaded by
 * Glide, a row tap goes to the host Context as OnItemClickListener, and the info icon opens a
 * dialog showing the prize as its title and the description rendered from HTML. The Context must
 * implement OnItemClickListener or the cast in the constructor throws ClassCastException.
 */
package com.lanlenor.pabs.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ContestListModel;
import com.lanlenor.pabs.database.PrefManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ContestsListAdapter extends RecyclerView.Adapter<ContestsListAdapter.ViewHolder> {
	
	public interface OnItemClickListener {
		void onItemClick(int position);
	}
	
	private PrefManager preference;
	private ArrayList<ContestListModel> mValues;
	private Context mContext;
	private OnItemClickListener onItemClickListener;
	
	public ContestsListAdapter(Context context, ArrayList<ContestListModel> values) {
		mValues = values;
		mContext = context;
		// The host Context is cast to the listener, so it must implement the interface.
		onItemClickListener = (OnItemClickListener) mContext;
		preference = new PrefManager(mContext);
	}
	
	/**
	 * Builds a full-width dialog with no title that closes on back, on a touch outside, or on the
	 * close icon.
	 */
	private void showContestInfoDialog(ContestListModel contestListModel) {
		final Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(R.layout.dialog_contest_info);
		Window window = dialog.getWindow();
		
		// A transparent window background leaves only the layout's own drawing visible.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The window is marked not focusable before show() and the flag is cleared after it. This
		// lets the immersive system UI flags below take effect before the dialog gains focus, so
		// the system bars stay hidden.
		window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN);
		
		ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);
		TextView tvInfo = (TextView) dialog.findViewById(R.id.tvInfo);
		// This id is taken from a different package's R class than the other two views.
		TextView tvTitle = (TextView) dialog.findViewById(com.lanlenor.chicagoparkdistrict.R.id.tvTitle);

		tvTitle.setText(contestListModel.getWinningprice());
		// getDescription is treated as HTML markup and shown as styled text.
		tvInfo.setText(Html.fromHtml(contestListModel.getDescription()));

		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
		
		// Cleared only after show() so the dialog can receive touch and key input again.
		window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}
	
	@Override
	public int getItemCount() {
		return mValues.size();
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		final ContestListModel item = mValues.get(position);
		
		holder.tvWinnerPrice.setText(item.getWinningprice());
		
		Glide.with(mContext)
				.load(item.getImage())
				.placeholder(mContext.getResources().getDrawable(R.drawable.image_placeholder))
				.into(holder.ivImage);
		
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports the position captured when this row was bound.
				onItemClickListener.onItemClick(position);
			}
		});
		
		holder.ivContestInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showContestInfoDialog(item);
			}
		});
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_contest_list, parent, false);
		
		return new ViewHolder(view);
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		private TextView tvWinnerPrice;
		private ImageView ivImage;
		private ImageView ivContestInfo;
		
		public ViewHolder(View itemView) {
			super(itemView);
			
			tvWinnerPrice = (TextView) itemView.findViewById(R.id.tvWinnerPrice);
			ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
			ivContestInfo = (ImageView) itemView.findViewById(R.id.ivContestInfo);
		}
	}
	
}
