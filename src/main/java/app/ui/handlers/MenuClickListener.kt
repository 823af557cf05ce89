/*
 * Handles clicks on the menu screen. Mode 0 goes back. Every other mode opens PolicyActivity with
 * a title and a page address: mode 1 for the privacy policy, mode 2 for the terms of service, and
 * anything else for help.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import com.apple.qq.ui.activity.MenuActivity
import com.apple.qq.ui.activity.PolicyActivity

class MenuClickListener(
    val activity: MenuActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                val intent = Intent(activity, PolicyActivity::class.java)
                // PolicyActivity receives the title under the key args1 and the address under
                // args2, and all three page branches use these same keys.
                intent.putExtra("args1", "Privacy Policy")
                intent.putExtra("args2", "https://www.company.example/privacyPolicy.html")
                activity.startActivity(intent)
            }
            2 -> {
                val intent = Intent(activity, PolicyActivity::class.java)
                intent.putExtra("args1", "Term Of Service")
                intent.putExtra("args2", "https://www.company.example/termsOfService.html")
                activity.startActivity(intent)
            }
            else -> {
                // Any mode other than 0, 1 or 2, including negative values, opens the help page.
                val intent = Intent(activity, PolicyActivity::class.java)
                intent.putExtra("args1", "Help")
                intent.putExtra("args2", "https://www.company.example/help.html")
                activity.startActivity(intent)
            }
        }
    }
}
