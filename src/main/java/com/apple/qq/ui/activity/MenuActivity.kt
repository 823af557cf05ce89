/*
 * Builds the settings screen from its required rows and an included title bar, and requests an
 * inlay ad when the user leaves it with Back. initContentView finds the help, privacy,
 * terms-of-service and title-bar views, stores them in a MenuBinding, sets the title and attaches
 * MenuClickListener with a separate code for each row. If any of these views is missing, it throws
 * and names that view.
 */
package com.apple.qq.ui.activity

import app.ads.show.AdShowHelper
import app.ui.handlers.MenuClickListener
import widgets.TitleBarBinding
import shared.MenuBinding
import views.ViewFinder
import android.widget.LinearLayout
import com.apple.qq.ui.bean.ShowBean
import com.breeze.code.cool.R

class MenuActivity: ConsentActivity() {

    /**ViewBinding*/
    lateinit var binding: MenuBinding

    /**
     * Nested lookups work as in MainActivity: `id` holds the view being looked for, so the
     * exception names the first one that was not found.
     */
    override fun initContentView() {

        val view = layoutInflater.inflate(R.layout.activity_menu, null, false)
        // Tracks the id being looked up so a missing view can be reported
        var id = R.id.menu_help
        val help = ViewFinder.findChildViewById(R.id.menu_help, view) as LinearLayout?
        if (help != null) {
            id = R.id.menu_privacy
            val privacy = ViewFinder.findChildViewById(R.id.menu_privacy, view) as LinearLayout?
            if (privacy != null) {
                id = R.id.menu_terms_of_service
                val termsOfService = ViewFinder.findChildViewById(R.id.menu_terms_of_service, view) as LinearLayout?
                if (termsOfService != null) {
                    id = R.id.menu_top
                    val topView = ViewFinder.findChildViewById(R.id.menu_top, view)
                    if (topView != null) {
                        // The back button and title text come from this title-bar binding.
                        val top = TitleBarBinding.bind(topView)
                        val root = view as LinearLayout
                        val menuBinding = MenuBinding()
                        menuBinding.help = help
                        menuBinding.privacy = privacy
                        menuBinding.termsOfService = termsOfService
                        menuBinding.top = top
                        binding = menuBinding
                        // After the content is set, MenuClickListener receives code 0 for back, 1
                        // for privacy, 2 for terms of service and 3 for help.
                        setContentView(root)

                        (binding.top as TitleBarBinding).back.setOnClickListener(MenuClickListener(this, 0))
                        (binding.top as TitleBarBinding).title.text = "Setting"

                        (binding.privacy as LinearLayout).setOnClickListener(MenuClickListener(this, 1))
                        (binding.termsOfService as LinearLayout).setOnClickListener(MenuClickListener(this, 2))
                        (binding.help as LinearLayout).setOnClickListener(MenuClickListener(this, 3))
                        // The return skips the exception, which is reached only when a lookup
                        // fails.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    /**
     * The ad request is issued before the default back handling runs, and that handling normally
     * finishes the activity.
     */
    override fun onBackPressed() {
        val mShowBean = ShowBean().also {
            it.adSlotId = 1836300984508747776L
            it.byCover = false
            it.canContinueApply = true
        }
        AdShowHelper.showInlayAdIfAvailable(this, mShowBean)
        super.onBackPressed()
    }
}
