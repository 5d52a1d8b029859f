package com.pelrorix.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvalia.BeansLib.HomepageGeSe
import com.norvalia.BeansLib.ResponseString
import com.pelrorix.R
import com.pelrorix.adapter.AdapterHomeTopIcon

class SupportFragment : Fragment() {

    var lv1: HomepageGeSe = HomepageGeSe()
    var homeList: RecyclerView? = null
    var homearray: ArrayList<HomepageGeSe>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_support, container, false)

        homeList = rootView.findViewById<View>(R.id.home_recycler_view_status) as RecyclerView
        // The list is rebuilt each time the view is created, so coming back to this fragment never
        // adds duplicate entries.
        homearray = ArrayList()
        // Each entry needs a new object. Reusing one instance would add the same item six times,
        // all showing the last name and icon.
        lv1 = HomepageGeSe()
        lv1.name = resources.getString(com.example.commonutils.R.string.contactus)
        lv1.drawableId = com.example.commonutils.R.drawable.contact_us
        // The order of the adds is the grid order, filled left to right, then top to bottom.
        homearray!!.add(lv1)

        lv1 = HomepageGeSe()
        lv1.name = resources.getString(com.example.commonutils.R.string.txt_complaint_status)
        lv1.drawableId = com.example.commonutils.R.drawable.complaint_status
        homearray!!.add(lv1)

        lv1 = HomepageGeSe()
        lv1.name = resources.getString(com.example.commonutils.R.string.txt_complaint)
        lv1.drawableId = com.example.commonutils.R.drawable.complaint_registration
        homearray!!.add(lv1)

        lv1 = HomepageGeSe()
        lv1.name = resources.getString(com.example.commonutils.R.string.setting)
        lv1.drawableId = com.example.commonutils.R.drawable.setting
        homearray!!.add(lv1)

        lv1 = HomepageGeSe()
        lv1.name = resources.getString(com.example.commonutils.R.string.selfbamklist)
        lv1.drawableId = com.example.commonutils.R.drawable.bank
        homearray!!.add(lv1)

        // The support chat, under the title the login gave it.
        lv1 = HomepageGeSe()
        lv1.name = ResponseString.getChatTitle()
        lv1.drawableId = com.example.commonutils.R.drawable.ic_chat_send
        homearray!!.add(lv1)

        // Initialize recycler view
        val mAdapter = AdapterHomeTopIcon(context, homearray)
        // Vertical scrolling is turned off, so items outside the visible area cannot be scrolled
        // into view. Six items in three columns give two rows.
        homeList!!.layoutManager = object : GridLayoutManager(context, 3){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        homeList!!.itemAnimator = DefaultItemAnimator()
        homeList!!.adapter = mAdapter
        // The fund and support entries of ComplaintFragment show below.
        childFragmentManager.beginTransaction().replace(R.id.complaint_fragment, ComplaintFragment()).commit()
        return rootView
    }
}
