package kotlinx.android.synthetic.main.blocking_dialog.view

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import ru.zennomex.driver.R

// The synthetic accessors the Kotlin Android Extensions plugin generates for the views with ids in
// layout/blocking_dialog, each looked up under the view it is called on.

val View.title: TextView get() = findViewById<TextView>(R.id.title)!!

val View.description: TextView get() = findViewById<TextView>(R.id.description)!!

val View.picture: ImageView get() = findViewById<ImageView>(R.id.picture)!!

val View.closeButton: ImageButton get() = findViewById<ImageButton>(R.id.closeButton)!!

val View.gotItButton: Button get() = findViewById<Button>(R.id.gotItButton)!!

val View.uploadDocumentsButton: Button get() = findViewById<Button>(R.id.uploadDocumentsButton)!!

val View.contactSupportButton: Button get() = findViewById<Button>(R.id.contactSupportButton)!!

val View.showRouteButton: Button get() = findViewById<Button>(R.id.showRouteButton)!!

val View.passFenteNorButton: Button get() = findViewById<Button>(R.id.passFenteNorButton)!!

val View.changeAccountButton: Button get() = findViewById<Button>(R.id.changeAccountButton)!!

val View.downloadAppButton: Button get() = findViewById<Button>(R.id.downloadAppButton)!!
