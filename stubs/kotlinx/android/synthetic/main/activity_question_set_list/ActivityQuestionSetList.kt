// Stand-in for the view accessors that the retired kotlin-android-extensions plugin generated for activity_question_set_list.
package kotlinx.android.synthetic.main.activity_question_set_list

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.net.eldatia.liantigou.fsengineer.R
import cn.net.eldatia.liantigou.fsengineer.widget.NoScrollViewPager
import cn.net.eldatia.liantigou.fsengineer.widget.TitleBar
import com.google.android.material.tabs.TabLayout

/**
 * Each access looks the view up again, whereas the plugin's generated accessors cached each found
 * view per activity.
 */
val Activity.titleBar: TitleBar get() = findViewById(R.id.titleBar)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.btn_order: TextView get() = findViewById(R.id.btn_order)
val Activity.loading_target: View get() = findViewById(R.id.loading_target)
val Activity.viewPager: NoScrollViewPager get() = findViewById(R.id.viewPager)
