// Replacement for the Kotlin Android Extensions views of layout fragment_home_scan: looked up by id in the Fragment's view.
package kotlinx.android.synthetic.main.fragment_home_scan

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.cytaria.scan.omnipotent.R

/**
 * This throws when the Fragment has no view, where Kotlin Android Extensions gives null, and
 * nothing is cached.
 */
val Fragment.ll_home_top: LinearLayout get() = requireView().findViewById(R.id.ll_home_top)
val Fragment.ll_home1: LinearLayout get() = requireView().findViewById(R.id.ll_home1)
val Fragment.ll_home2: LinearLayout get() = requireView().findViewById(R.id.ll_home2)
val Fragment.ll_home3: LinearLayout get() = requireView().findViewById(R.id.ll_home3)
val Fragment.ll_home4: LinearLayout get() = requireView().findViewById(R.id.ll_home4)
val Fragment.ll_home5: LinearLayout get() = requireView().findViewById(R.id.ll_home5)
val Fragment.iv_setting: ImageView get() = requireView().findViewById(R.id.iv_setting)
val Fragment.fl_container: FrameLayout get() = requireView().findViewById(R.id.fl_container)
