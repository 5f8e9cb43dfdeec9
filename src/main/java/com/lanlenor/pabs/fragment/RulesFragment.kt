/*
 * Shows rules text passed as HTML in the RULES argument and sets the host activity's title to the
 * rules string. onCreateView inflates the layout, reads the argument, renders it into tvRules and
 * then updates the title.
 */
package com.lanlenor.pabs.fragment

import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlenor.pabs.R

class RulesFragment : Fragment() {
    private lateinit var viewRules: View
    private var eventTitle: TextView? = null
    private var rules: String? = null

    private fun getBundleData() {
        rules = arguments!!.getString("RULES")
    }

    private fun initData() {
        eventTitle = activity!!.findViewById(R.id.eventTitle)
        val title = activity!!.resources.getString(R.string.rules)
        eventTitle!!.text = title
    }

    private fun setData() {
        // The Html.fromHtml overload that takes flags exists from API 24; flag 0 is the legacy
        // mode, which matches the one-argument form used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewRules.findViewById<TextView>(R.id.tvRules).text = Html.fromHtml(rules, 0)
        } else {
            viewRules.findViewById<TextView>(R.id.tvRules).text = Html.fromHtml(rules)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewRules = inflater.inflate(R.layout.fragment_rules, container, false)
        getBundleData()
        setData()
        initData()
        return viewRules
    }
}
