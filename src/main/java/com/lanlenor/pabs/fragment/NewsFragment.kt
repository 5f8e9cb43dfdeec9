/*
 * Shows a paged list of news for one event, plus a banner ad, using the event id taken from the
 * fragment arguments. onCreateView reads the arguments, wires the load-more button and sets up the
 * helpers and the toolbar title, then fires the first news request and the ad request, and both
 * answer through callbacks on this fragment. completeTask parses each news page into the shared
 * newsList, clearing it only for page 1, and advances pageNumber while the server reports a next
 * page. An empty page shows a message dialog instead of the list.
 */
package com.lanlenor.pabs.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.android.volley.Request
import com.lanlenor.pabs.R
import com.lanlenor.pabs.activity.EventDetailViewEventWebview
import com.lanlenor.pabs.activity.MyApplication
import com.lanlenor.pabs.adapter.NewsAdapter
import com.lanlenor.pabs.bean.AdListData
import com.lanlenor.pabs.bean.NewsModel
import com.lanlenor.pabs.database.PrefManager
import com.lanlenor.pabs.utilities.ADListListner
import com.lanlenor.pabs.utilities.AdListAPI
import com.lanlenor.pabs.utilities.AsyncVolleyRequest
import com.lanlenor.pabs.utilities.CompleteTaskListner
import com.lanlenor.pabs.utilities.Config
import com.lanlenor.pabs.utilities.ConnectionDetector
import com.lanlenor.pabs.utilities.JsonParserUniversal
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_news.*
import org.json.JSONException
import org.json.JSONObject

class NewsFragment : Fragment(), ADListListner, CompleteTaskListner {

    private var context1: Context? = null
    private var eventName: String? = null
    private var eventSportId: String? = null
    private var eventScoreType: String? = null
    private var eventId: String? = null
    private val RESULT_GET_NEWS: Int = 1
    private lateinit var viewNews: View
    private var width: Int = 0
    private var height: Int = 0
    private var cd: ConnectionDetector? = null
    private var prefrence: PrefManager? = null
    private lateinit var newsAdapter: NewsAdapter
    private var isPlayOff: String? = ""
    private var addList: AdListAPI? = null
    private var eventTitle: TextView? = null
    private var jsonParserUniversal: JsonParserUniversal? = null
    /**
     * Page to request next, kept as text; it starts at 1 and completeTask raises it after each
     * response that reports a next page.
     */
    private var pageNumber: String = "1"

    private val params = ArrayList<Pair<String, String>>()
    /**
     * Backing list shared by reference with NewsAdapter; completeTask appends parsed items to it.
     */
    private val newsList = ArrayList<NewsModel>()

    private fun bindWidgetEvents() {
        // Load more simply calls getNews again, because pageNumber already holds the next page set
        // by the previous response.
        viewNews.findViewById<Button>(R.id.btnLoadMore).setOnClickListener { getNews() }
    }

    private fun callAdListAPI() {
        // Requests ads for the PlayOff placement with the saved user id and this event; addList
        // and prefrence are created in initData, so that must run first or the !! throws.
        addList!!.apiCallAdList(
            "PlayOff",
            prefrence!!.userId,
            eventId
        )
    }

    private fun getBundleData() {
        try {
            // If arguments is null, the !! throws and the catch below swallows it, which leaves
            // every event field null.
            eventId = arguments!!.getString("EVENT_ID")
            eventName = arguments!!.getString("EVENT_NAME")
            eventSportId = arguments!!.getString("EVENT_SPOTID")
            eventScoreType = arguments!!.getString("EVENT_SCORE_TYPE")

            val mBundle = this.arguments
            // ISPLAYOFF is optional, so isPlayOff keeps its empty default when the key is missing.
            if (mBundle != null && mBundle.containsKey("ISPLAYOFF")) {
                isPlayOff = mBundle.getString("ISPLAYOFF")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getNews() {
        // Without a connection, only a toast is shown and pageNumber stays unchanged.
        if (cd!!.isConnectingToInternet) {
            // For example, page 1 on a screen 1080 pixels wide gives
            // ?eventid=<id>&&page=1&&length=25&&device_width=1080, so each page asks for 25 items
            // and passes the width measured in onCreate.
            val url = Config.getNews + "?eventid=" + eventId + "&&page=" + pageNumber + "&&length=25&&device_width=" + width
            params.add(Pair("Accept", "application/x.ew.v2.0.8+json"))
            // The response reaches completeTask tagged RESULT_GET_NEWS; context1 must already have
            // been set by onCreate.
            AsyncVolleyRequest(
                context1!!.resources.getString(R.string.please_wait),
                context1,
                params,
                this,
                RESULT_GET_NEWS,
                Request.Method.GET,
                true
            ).execute(url)
        } else
            Toast.makeText(
                context1,
                context1!!.resources.getString(R.string.check_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
    }

    private fun initData() {
        cd = ConnectionDetector(context1)
        prefrence = PrefManager(context1)
        addList = AdListAPI(activity, this)
        jsonParserUniversal = JsonParserUniversal()
        // The title view lives in the host activity's layout, not in this fragment's view, so it
        // is looked up through activity.
        eventTitle = activity!!.findViewById(R.id.eventTitle)
        val title: String = activity!!.resources.getString(R.string.news)
        eventTitle!!.text = title
    }

    private fun setData() {
        // Runs each time a non-empty page arrives, rebuilding the layout manager and creating a
        // new NewsAdapter over the whole newsList.
        rvNews.layoutManager = LinearLayoutManager(context1, LinearLayoutManager.VERTICAL, false)
        rvNews.setHasFixedSize(true)
        rvNews.setItemViewCacheSize(20)
        rvNews.isDrawingCacheEnabled = true
        rvNews.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        rvNews.isNestedScrollingEnabled = false
        newsAdapter = NewsAdapter(context1 as Activity, newsList)
        rvNews.adapter = newsAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host context is not an Activity; the width
        // measured below feeds the device_width parameter of the news URL.
        context1 = context as Activity
        val metrics = DisplayMetrics()
        (context1 as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        height = metrics.heightPixels
        width = metrics.widthPixels
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewNews = inflater.inflate(R.layout.fragment_news, container, false)
        // Calling this here applies the portrait lock as soon as the view is created.
        setUserVisibleHint(true)
        getBundleData()
        bindWidgetEvents()
        initData()
        // Order matters: initData creates cd, prefrence and addList, which getNews and
        // callAdListAPI dereference with !!.
        getNews()
        callAdListAPI()
        return viewNews
    }

    override fun onResume() {
        super.onResume()
        MyApplication.setScreenTracking(activity, resources.getString(R.string.news), "NewsFragment")
    }

    override fun getADList(listAdData: ArrayList<AdListData>?) {
    }

    override fun getADBanner(imgUrl: String?, webUrl: String?) {

        val anim = AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        val imgBannerAd = viewNews.findViewById<ImageView>(R.id.imgBannerAd)
        Glide.with(this).load(imgUrl).into(imgBannerAd)
        imgBannerAd.startAnimation(anim)

        /*ad click listner*/
        imgBannerAd.setOnClickListener {
            // A tap opens the ad's web address in EventDetailViewEventWebview, passed under the
            // WEBSITEURL key.
            val bundle = Bundle()
            bundle.putString("WEBSITEURL", webUrl)
            val intent = Intent(activity, EventDetailViewEventWebview::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            activity!!.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
    }

    override fun completeTask(result: String?, response_code: Int) {
        // The list is cleared before parsing only for page 1, so a first load replaces old items
        // while later pages append. For example, a first response that has a next page sets
        // pageNumber to 2, and the following response appends without clearing.
        when (pageNumber.equals("1", true)) {
            true -> newsList.clear()
        }
        try {
            val jsonObj = JSONObject(result)
            if (jsonObj.getBoolean("success")) {
                val dataObj = jsonObj.getJSONObject("data")
                // These values are not kept, but getString still throws JSONException if a key is
                // absent, which skips the rest of the parsing.
                dataObj.getString("current_page")
                dataObj.getString("from")
                val nextPageURL = dataObj.getString("next_page_url")
                dataObj.getString("prev_page_url")
                // A next page counts as present only when the text is non-empty and is not the
                // word null, which org.json's getString returns for a JSON null.
                when (!TextUtils.isEmpty(nextPageURL) && nextPageURL != null && !nextPageURL.equals(
                    "null",
                    true
                )) {
                    true -> {
                        pageNumber = (pageNumber.toInt() + 1).toString()
                        viewNews.findViewById<Button>(R.id.btnLoadMore).visibility =
                            View.VISIBLE
                    }
                    else -> viewNews.findViewById<Button>(R.id.btnLoadMore).visibility =
                        View.GONE
                }
                // JsonParserUniversal fills a new NewsModel from each object, and the items are
                // appended in the order the server sent them.
                val dataArray = dataObj.getJSONArray("data")
                if (dataArray.length() > 0) {
                    (0 until dataArray.length()).map { dataArray.getJSONObject(it) }
                        .mapTo(newsList) { jsonParserUniversal!!.parseJson(it, NewsModel()) as NewsModel }
                    setData()
                } else
                    dialogNews()
            } else
                Toast.makeText(context1, jsonObj.getString("message"), Toast.LENGTH_SHORT).show()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /*get news dialog*/

    fun dialogNews() {
        val message =
            activity!!.resources.getString(R.string.news_message)

        val dialog = Dialog(activity!!)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent)

        // Android requires window features to be requested before setContentView and throws
        // otherwise.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_announcement)

        val txtDialogMessage = dialog
            .findViewById<TextView>(R.id.txtDialogMessage)
        txtDialogMessage.text = message

        dialog.show()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser)
            // activity is null while the fragment is detached, and in that case the lock is
            // skipped.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
