/*
 * Binds a list of NewsModel items to RecyclerView rows and opens a detail screen when a row is
 * tapped. onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills in the
 * title, summary, reformatted date and image, then attaches a click listener that passes the bound
 * item as a Serializable extra. The adapter reads newsList directly, so it shows whatever the
 * owner has put in that list.
 */
package com.lanlenor.pabs.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlenor.pabs.R
import com.lanlenor.pabs.activity.NewsDetailActivity
import com.lanlenor.pabs.bean.NewsModel
import com.lanlenor.pabs.utilities.Utils
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.list_item_news.view.*
import java.io.Serializable

class NewsAdapter(
    val context: Activity?,
    val newsList: ArrayList<NewsModel>
) :
    RecyclerView.Adapter<NewsAdapter.ViewHolder>() {
    override fun getItemCount(): Int = newsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tvTitle.text = newsList[position].title
        holder.itemView.tvDescription.text = newsList[position].post_body_limited
        // The post date arrives as yyyy-MM-dd HH:mm:ss and is shown day first, with a 12-hour
        // clock and an AM/PM marker.
        holder.itemView.tvTime.text =
            Utils.getDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                "dd-MM-yyyy hh:mm a",
                newsList[position].postdate
            )
        Glide.with(context).load(newsList[position].image_large_url).into(holder.itemView.ivNews)
        // The listener captures the position from this bind, so the extra carries the item that
        // was at that index when the row was bound.
        holder.itemView.setOnClickListener {
            val mIntent = Intent(context, NewsDetailActivity::class.java)
            mIntent.putExtra("NewsDetail", newsList[position] as Serializable)
            context!!.startActivity(mIntent)
            context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_news, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
