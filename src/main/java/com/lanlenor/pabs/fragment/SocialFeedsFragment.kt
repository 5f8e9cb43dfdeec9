/*
 * Shows a social feeds screen for one event. The fragment's arguments supply the event id, a
 * network call fetches the event's Facebook, Twitter and Instagram links, and the reply builds a
 * three-page tabbed pager of web views. onCreateView runs its steps in a set order: read the
 * arguments, find the views, create the helpers, then start the links request and the ad request.
 * The links reply arrives through completeTask, which fills the shared SocialLinksModel and only
 * then builds the tabs, so the pager is never set up before that reply. A banner ad arrives
 * through getADBanner and, when tapped, opens its target page in a separate web view activity.
 */
package com.lanlenor.pabs.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.android.volley.Request
import com.lanlenor.pabs.R
import com.lanlenor.pabs.activity.EventDetailViewEventWebview
import com.lanlenor.pabs.activity.MyApplication
import com.lanlenor.pabs.bean.AdListData
import com.lanlenor.pabs.database.PrefManager
import com.lanlenor.pabs.model.SocialLinksModel
import com.lanlenor.pabs.utilities.ADListListner
import com.lanlenor.pabs.utilities.AdListAPI
import com.lanlenor.pabs.utilities.AsyncVolleyRequest
import com.lanlenor.pabs.utilities.CompleteTaskListner
import com.lanlenor.pabs.utilities.Config
import com.lanlenor.pabs.utilities.ConnectionDetector
import com.bumptech.glide.Glide

import org.json.JSONException
import org.json.JSONObject

class SocialFeedsFragment: Fragment(), ADListListner, CompleteTaskListner {

    companion object {
        /**
         * Request code passed to AsyncVolleyRequest and matched in completeTask to pick out the
         * social links reply.
         */
        private var RESULT_GET_SOCIAL_LINKS = 1
    }

    /**
     * Read from the ISPLAYOFF argument when present; it stays an empty string otherwise.
     */
    private var isPlayOff: String? = ""
    private var eventId: String? = null
    private var eventName: String? = null
    private var eventSportId: String? = null
    private var eventScoreType: String? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    /**
     * Header pairs sent with the links request; getSocialLinks appends the Accept header to this
     * list.
     */
    private val params = ArrayList<Pair<String, String>>()
    private var cd: ConnectionDetector? = null
    private var context1: Context? = null
    /**
     * Filled by completeTask and read by setupViewPager, so each tab's URL comes from the links
     * reply; if the reply fails, the model keeps its initial values.
     */
    private val socialLinksModel = SocialLinksModel()
    private var prefrence: PrefManager? = null
    private var view1: View? = null
    private var eventTitle: TextView? = null
    private var addList: AdListAPI? = null


    // tab icons
    private val tabIcons = intArrayOf(R.drawable.ic_facebook, R.drawable.ic_twitter, R.drawable.ic_instagram)

    // Store instance variables
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casts the host context to Activity, which throws if the host is not an Activity;
        // helpers, toasts and the request use this stored value.
        context1 = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        view1 = inflater.inflate(R.layout.fragment_social_feeds, container, false)
        //tell we are now visible
        setUserVisibleHint(true)
        // The arguments must be read before getSocialLinks and callAdListAPI, because both use
        // eventId.
        getBundleData()

        //bind id of views
        bindWidgetReference()

        //init basic data
        initData()

        //calling for social links
        getSocialLinks()

        // The ad request needs addList and prefrence, which initData creates; its reply comes back
        // through getADBanner or getADList.
        callAdListAPI()

        return view1
    }

    /*@the method is called to get the data which is come from previous screen
   * getting the data from getarguments and assign to the particular variable*/
    private fun getBundleData() {
        try {
            // If the fragment has no arguments bundle, the !! throws, the catch below swallows it,
            // and the event fields stay null.
            eventId = arguments!!.getString("EVENT_ID")
            eventName = arguments!!.getString("EVENT_NAME")
            eventSportId = arguments!!.getString("EVENT_SPOTID")
            eventScoreType = arguments!!.getString("EVENT_SCORE_TYPE")
            val intentData = arguments
            // ISPLAYOFF is optional; without the key, isPlayOff keeps its empty default.
            if (intentData != null && intentData!!.containsKey("ISPLAYOFF")) {
                isPlayOff = intentData!!.getString("ISPLAYOFF")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun bindWidgetReference() {
        // Both views come from this fragment's own layout, so view1 must be inflated first.
        tabLayout = view1!!.findViewById(R.id.tabLayout)
        viewPager = view1!!.findViewById(R.id.viewPager)
    }

    override fun onResume() {
        super.onResume()
        //set screen name
        MyApplication.setScreenTracking(activity, resources.getString(R.string.social_feeds_screen),
                "SocialFeedsFragment")
    }

    /**
     * Requires initData to have run, since cd!! throws while cd is still null. With a connection
     * it starts an async GET whose reply reaches completeTask with RESULT_GET_SOCIAL_LINKS;
     * without one it only shows a toast, so the tabs are never built.
     */
    private fun getSocialLinks() {
        //check network connection
        if (cd!!.isConnectingToInternet) { // internet connection

            //get social links url
            val url = Config.getSocialLinks + "?eventid=" + eventId

            // Versioned Accept header sent with the GET request.
            params.add(Pair("Accept", "application/x.ew.v2.0.8+json"))

            //AsyncVolley
            AsyncVolleyRequest(context1!!.resources.getString(R.string.please_wait), context1, params, this,
                    RESULT_GET_SOCIAL_LINKS,
                    Request.Method.GET, true)
                    .execute(url)
        } else {
            Toast.makeText(context1, context1!!.resources.getString(R.string.check_internet_connection)
                    , Toast.LENGTH_SHORT).show()
        }
    }

    //instantiate data
    private fun initData() {
        cd = ConnectionDetector(context1)

        //instanitate preference
        prefrence = PrefManager(context1)
        // AdListAPI reports its results back to this fragment through the ADListListner methods.
        addList = AdListAPI(activity, this)
        //setting eventTitle from xml
        eventTitle = activity!!.findViewById(R.id.eventTitle)
        // The title view is looked up in the host activity's layout, not the fragment's, so this
        // sets the activity's title text.
        eventTitle!!.text = activity!!.resources.getString(R.string.social_feeds)
    }

    /**
     * Order matters: the adapter must be set before setupWithViewPager creates one tab per page,
     * and the tabs must exist before setupTabIcons reads them.
     */
    private fun setUpTabs() {
        setupViewPager(viewPager!!)
        tabLayout!!.setupWithViewPager(viewPager)
        setupTabIcons()
    }

    /*
   * @the method is used to set the icons in proper positions
   */
    private fun setupTabIcons() {
        // Assumes exactly three tabs in Facebook, Twitter, Instagram order, matching
        // setupViewPager and tabIcons; getTabAt returns null for a missing index, and the !! would
        // then throw.
        tabLayout!!.getTabAt(0)!!.setIcon(tabIcons[0])
        tabLayout!!.getTabAt(1)!!.setIcon(tabIcons[1])
        tabLayout!!.getTabAt(2)!!.setIcon(tabIcons[2])
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // childFragmentManager keeps the pages nested under this fragment. Each page is a new
        // WebViewFragment whose URL argument is read from socialLinksModel at this moment.
        val adapter = ViewPagerAdapter(childFragmentManager)
        var fragment: Fragment
        fragment = WebViewFragment()
        var bundle = Bundle()
        bundle.putString("URL", socialLinksModel.facebookurl)
        fragment.arguments = bundle
        adapter.addFragment(fragment, "Facebook")
        fragment = WebViewFragment()
        bundle = Bundle()
        bundle.putString("URL", socialLinksModel.twitterurl)
        fragment.arguments = bundle
        adapter.addFragment(fragment, "Twitter")
        fragment = WebViewFragment()
        bundle = Bundle()
        bundle.putString("URL", socialLinksModel.instagramurl)
        fragment.arguments = bundle
        adapter.addFragment(fragment, "Instagram")
        viewPager.setAdapter(adapter)
    }

    /**
     * Only the social links code is handled. If success is false or the JSON is malformed, the
     * model keeps its earlier values; a missing key stops parsing part way and keeps the fields
     * already set. setUpTabs runs in every one of these cases, so the tabs appear either way.
     */
    override fun completeTask(result: String, response_code: Int) {
        if (response_code == RESULT_GET_SOCIAL_LINKS) {
            try {
                val jsonObject = JSONObject(result)
                if (jsonObject.getBoolean("success")) {
                    val `object` = jsonObject.getJSONObject("data")
                    socialLinksModel.facebookurl =
                            `object`.getString("facebookurl")
                    socialLinksModel.twitterurl =
                            `object`.getString("twitterurl")
                    socialLinksModel.instagramurl =
                            `object`.getString("instagramurl")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            setUpTabs()
        }
    }

    /*@the method is called to check whether particular fragment us currently visible to the user or
   * not.if fragment is visible then set the orientation to portrait*/
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forces portrait while visible. onCreateView calls this with true, and activity is
        // null-checked because the fragment may not be attached when a pager calls it.
        if (isVisibleToUser) {
            val activity = activity
            activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    override fun getADList(listAdData: ArrayList<AdListData>) {

    }

    /**
     * Loads the banner image into imgBannerAd with Glide and plays the slide-up animation. On tap
     * it opens EventDetailViewEventWebview with loadUrl under WEBSITEURL, using a slide
     * transition.
     */
    override fun getADBanner(imgUrl: String, loadUrl: String) {
        var slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        var imgAddShow = view1!!.findViewById<ImageView>(R.id.imgBannerAd)
        Glide.with(this).load(imgUrl).into(imgAddShow)
        imgAddShow.startAnimation(slideUp)

        imgAddShow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intentWebView = Bundle()
                intentWebView.putString("WEBSITEURL", loadUrl)
                val intent = Intent(activity, EventDetailViewEventWebview::class.java)
                intent.putExtras(intentWebView)
                startActivity(intent)
                activity!!.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
            }
        })
    }

    private fun callAdListAPI() {

        // prefrence!! and addList!! require initData to have run first.
        addList!!.apiCallAdList("SocialFeeds", prefrence!!.getUserId(), eventId)

    }

    /*@the class is called to set the ViewPagerAdapter to the view pager of this screen*/
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        /**
         * Pages and titles are kept in parallel lists filled by addFragment; getItem returns the
         * page at the pager position.
         */
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        /**
         * Returning null leaves the tabs with no text, so each tab shows only the icon set by
         * setupTabIcons.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return null
        }
    }
}
