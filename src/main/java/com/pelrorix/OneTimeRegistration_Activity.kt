/*
 * Shows the one-time registration layout, makes its back image act like the system back action,
 * and passes the screen title to Updatetollfrg.
 */
package com.pelrorix

import android.os.Bundle
import android.view.View
import android.widget.ImageView

class OneTimeRegistration_Activity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.onetime_registration)

        // The cast throws if the inflated layout has no view with this id, because findViewById
        // then returns null.
        val back = findViewById<View>(com.norvalia.R.id.back) as ImageView
        back.setOnClickListener { onBackPressed() }

        Updatetollfrg("Onetime Registration")

    }


}
