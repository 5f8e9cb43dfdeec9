/*
 * Lists the brackets of one playoff division and hands that division on to
 * BracketsWebviewActivity. onCreate reads the event and division details from the extras and sends
 * one request. completeTask parses the reply into listGetBrackets and shows it through
 * DisplayBracketsAdapter, or shows a no-bracket dialog when the reply has no data or cannot be
 * parsed. Tapping any row opens the bracket screen for the whole division with the same playoff
 * flag and closes this one.
 */
package com.lanlenor.pabs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.adapter.DisplayBracketsAdapter;
import com.lanlenor.pabs.bean.GetBracketMainObject;
import com.lanlenor.pabs.bean.GetBracketsData;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class DisplayPlayoffBracketsActivity extends AppCompatActivity implements OnClickListener,
		CompleteTaskListner {

	private ImageView backimageView;
	private TextView txt_NoBrackets;
	private View view_Brackets;
	/**
	 * Request code sent with the single request and matched again in completeTask.
	 */
	public final int RESULT_GET_BRACKETS = 0;
	private ArrayList<GetBracketsData> listGetBrackets = new ArrayList<GetBracketsData>();
	private ListView listviewBrackets;
	private ConnectionDetector connectionDetector = new ConnectionDetector(this);
	private List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
	private String eventId, eventName, eventMethod, divisionId, type, divisionName;
	private TextView toolbar_title;
	/**
	 * Stays "" unless the ISPLAYOFF extra is present; it is passed on unchanged to the bracket
	 * screen.
	 */
	private String isPlayOff = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_playoff_brackets);
		initUI();
		// Errors while reading the extras are printed and ignored; fields not yet set stay null
		// and are joined into the URL as the text "null".
		try {
			// Receiving intents value
			Intent iin = getIntent();
			Bundle bun = iin.getExtras();
			eventId = bun.getString("EVENT_ID");
			eventName = bun.getString("EVENTNAME");
			eventMethod = bun.getString("EVENTMETHOD");
			divisionId = bun.getString("DIVISIONID");
			divisionName = bun.getString("DIVISIONNAME");
			type = bun.getString("TYPE");

			if (bun != null) {
				if (bun.containsKey("ISPLAYOFF")) {
					isPlayOff = bun.getString("ISPLAYOFF");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		toolbar_title.setText(divisionName);
		if (connectionDetector.isConnectingToInternet()) {

			// The token here comes from MyConstants, and neither ispublicside nor isspeplayoff is
			// added; params stays empty, so everything travels in the query string.
			String url = Config.getBrackets_url + "?" + "eventid=" + eventId + "&&id=" + divisionId + "&&" +
					"token=" + MyConstants.token + "&&type=" + type;
			new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params,
					this, RESULT_GET_BRACKETS, 0, false).execute(url);
		} else {
			Toast.makeText(DisplayPlayoffBracketsActivity.this, getResources().getString(
					R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
		}
		// The tapped position is not used: every row opens the same division with TYPE "division",
		// and BracketsWebviewActivity then fetches the brackets again as tabs.
		listviewBrackets.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				bundle.putString("TYPE", "division");
				bundle.putString("DIVISIONID", divisionId);
				bundle.putString("DIVISIONNAME", divisionName);
				bundle.putString("EVENTID", eventId);
				bundle.putString("ISPLAYOFF", isPlayOff);

				Intent intent = new Intent(DisplayPlayoffBracketsActivity.this, BracketsWebviewActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				// finish takes this list off the back stack, so going back from the bracket screen
				// returns to the screen before this one.
				finish();
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
	}

	@Override
	public void completeTask(String result, int requestcode) {
		switch (requestcode) {
			case RESULT_GET_BRACKETS:
				// Cleared before parsing so only the latest reply is listed.
				listGetBrackets.clear();
				try {
					GetBracketMainObject g1 = new GsonBuilder().setDateFormat(Utils.apiDateFormate)
							.setPrettyPrinting().create().fromJson(result, GetBracketMainObject.class);

					boolean success = g1.getSuccess();
					String message = g1.getMessage();
					// The server's message is shown whenever data is present, whatever success
					// says; a data list with no entries leaves the adapter unset.
					if (g1.getData() != null) {
						Toast.makeText(DisplayPlayoffBracketsActivity.this, message, Toast.LENGTH_SHORT).show();
						for (int i = 0; i < g1.getData().size(); i++) {
							GetBracketsData getBracketsData = new GetBracketsData();
							getBracketsData.setId(g1.getData().get(i).getId());
							getBracketsData.setUrl(g1.getData().get(i).getUrl());
							getBracketsData.setName(g1.getData().get(i).getName());
							getBracketsData.setType(g1.getData().get(i).getType());
							getBracketsData.setIsPublish(g1.getData().get(i).getIsPublish());
							listGetBrackets.add(getBracketsData);
						}
						// The adapter is set only when at least one bracket was parsed, so an
						// empty reply keeps whatever the ListView showed before.
						if (listGetBrackets.size() > 0) {
							listviewBrackets.setAdapter(new DisplayBracketsAdapter(this, listGetBrackets));
						}
					} else {
						dialogBrackets();
					}

				} catch (NullPointerException | JsonSyntaxException ne) {
					ne.printStackTrace();
					dialogBrackets();
				}

				break;

			default:
				break;
		}
	}

	/*
	 * This will have bracket not created successfully dialog
	 */
	public void dialogBrackets() {
		// Builds a rounded dialog with no title from the announcement layout and puts the
		// no-bracket message in it; the code adds no button or dismiss handler to it.
		String message = getResources().getString(R.string.bracklet_for_division_msg);
		final Dialog dialog = new Dialog(DisplayPlayoffBracketsActivity.this);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // before
																			// setting
																			// content
																			// view
		dialog.setContentView(R.layout.dialog_announcement);
		TextView txtDialogAnnouncement = (TextView) dialog.findViewById(R.id.txtDialogMessage);
		txtDialogAnnouncement.setText(message);
		dialog.show();
	}

	public void initUI() {
		backimageView = (ImageView) findViewById(R.id.backimageView);
		backimageView.setImageResource(R.drawable.ic_action_back);
		toolbar_title = (TextView) findViewById(R.id.toolbar_title);
		txt_NoBrackets = (TextView) findViewById(R.id.txt_NoBrackets);
		view_Brackets = (View) findViewById(R.id.view_Brackets);
		listviewBrackets = (ListView) findViewById(R.id.listviewBrackets);

		// setting click listener
		backimageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
		switch (v.getId()) {
			case R.id.backimageView:
				backimageView.startAnimation(myAnim);
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.setScreenTracking(this,
				getResources().getString(R.string.display_playoff_brackets_screen), "DisplayPlayoffBracketsActivity");
	}
}
