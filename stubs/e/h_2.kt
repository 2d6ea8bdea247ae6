// Stand-in: androidx.appcompat.app.AppCompatActivity under its shortened name (e.h_2), with the
// constructor that takes the content layout.
package e

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

open class h_2(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId)
